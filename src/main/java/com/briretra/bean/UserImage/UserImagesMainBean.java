/*
 * Wraps a UserImagesDataBean under VALUES together with a CODE number and a MESSAGE string, as the
 * outer JSON object Jackson reads and writes. Fields left null, including any key missing from the
 * input, are dropped from output by NON_NULL, and undeclared keys go to the side map and are
 * written back as top-level keys.
 */
package com.briretra.bean.UserImage;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE", "MESSAGE", "VALUES"})
public class UserImagesMainBean {

  // Boxed Integer, so an absent CODE reads as null; unboxing it into an int without a check throws
  // NullPointerException.
  @JsonProperty("CODE")
  private Integer cODE;
  @JsonProperty("MESSAGE")
  private String mESSAGE;
  @JsonProperty("VALUES")
  private UserImagesDataBean vALUES;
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
   * @return The vALUES
   */
  @JsonProperty("VALUES")
  public UserImagesDataBean getVALUES() {
    return vALUES;
  }

  /**
   * @param vALUES The VALUES
   */
  @JsonProperty("VALUES")
  public void setVALUES(UserImagesDataBean vALUES) {
    this.vALUES = vALUES;
  }

  // Returns the live map, not a copy, so callers that change it change what Jackson writes.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
