/*
 * Maps a JSON object with a CODE number, a MESSAGE string and an AcceptRequestDataBean under
 * RESULT for Jackson, read through the setters and written through the getters. Null fields are
 * omitted on output, and any undeclared key is stored by setAdditionalProperty and written back by
 * getAdditionalProperties.
 */
package com.briretra.bean.changestatus;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE", "MESSAGE", "RESULT"})
public class AcceptRequestMainBean {

  @JsonProperty("CODE")
  private Integer cODE;
  @JsonProperty("MESSAGE")
  private String mESSAGE;
  // Stays null when RESULT is missing or null in the input, and is then omitted when the bean is
  // written again.
  @JsonProperty("RESULT")
  private AcceptRequestDataBean rESULT;
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * @return The cODE
   */
  @JsonProperty("CODE")
  public Integer getCODE() {
    return cODE;
  }

  /**
   * @param cODE The CODE
   */
  @JsonProperty("CODE")
  public void setCODE(Integer cODE) {
    this.cODE = cODE;
  }

  /**
   * @return The mESSAGE
   */
  @JsonProperty("MESSAGE")
  public String getMESSAGE() {
    return mESSAGE;
  }

  /**
   * @param mESSAGE The MESSAGE
   */
  @JsonProperty("MESSAGE")
  public void setMESSAGE(String mESSAGE) {
    this.mESSAGE = mESSAGE;
  }

  /**
   * @return The rESULT
   */
  @JsonProperty("RESULT")
  public AcceptRequestDataBean getRESULT() {
    return rESULT;
  }

  /**
   * @param rESULT The RESULT
   */
  @JsonProperty("RESULT")
  public void setRESULT(AcceptRequestDataBean rESULT) {
    this.rESULT = rESULT;
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  // Each call puts into the HashMap, so a key seen twice keeps only its last value.
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
