/*
 * Maps a JSON object with CODE, MESSAGE and a CheckInResultBean under RESULT for Jackson. Reading
 * fills the fields through the setters and maps the RESULT object into a CheckInResultBean.
 * Writing skips null fields and adds any keys the side map collected.
 */
package com.briretra.bean.checkinbean;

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
public class CheckInBaseBean {

  // Boxed, so a missing CODE stays null instead of defaulting to zero, which lets callers tell
  // absence apart from a zero code; NON_NULL then omits it.
  @JsonProperty("CODE")
  private Integer cODE;
  @JsonProperty("MESSAGE")
  private String mESSAGE;
  @JsonProperty("RESULT")
  private CheckInResultBean rESULT;
  // The field is ignored, so the map is not written as an additionalProperties key; its entries
  // reach output only through the any-getter.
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
  public CheckInResultBean getRESULT() {
    return rESULT;
  }

  /**
   * @param rESULT The RESULT
   */
  @JsonProperty("RESULT")
  public void setRESULT(CheckInResultBean rESULT) {
    this.rESULT = rESULT;
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
