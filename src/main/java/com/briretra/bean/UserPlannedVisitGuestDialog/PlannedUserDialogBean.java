/*
 * Maps the outer JSON object with CODE, MESSAGE, a CreateInviteUser under RESULT, and the
 * snake_case keys next_count and next_url onto one bean for Jackson. Reading calls the setters
 * only for the keys present and leaves the rest null. Writing emits only the non-null fields, in
 * the annotated order, plus any undeclared keys kept in the side map.
 */
package com.briretra.bean.UserPlannedVisitGuestDialog;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The order list, not field declaration order, sets output order: RESULT is written before
 * next_count and next_url, although its field is declared after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE", "MESSAGE", "RESULT", "next_count", "next_url"})
public class PlannedUserDialogBean {

  @JsonProperty("CODE")
  private Integer cODE;
  @JsonProperty("MESSAGE")
  private String mESSAGE;
  // The Java names are camelCase, but these annotations keep the JSON keys as next_count and
  // next_url; renaming the field alone does not change the key.
  @JsonProperty("next_count")
  private Integer nextCount;
  @JsonProperty("next_url")
  private String nextUrl;
  @JsonProperty("RESULT")
  private CreateInviteUser rESULT;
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
  public CreateInviteUser getRESULT() {
    return rESULT;
  }

  /**
   * @param rESULT The RESULT
   */
  @JsonProperty("RESULT")
  public void setRESULT(CreateInviteUser rESULT) {
    this.rESULT = rESULT;
  }

  /**
   * @return The nextCount
   */
  @JsonProperty("next_count")
  public Integer getNextCount() {
    return nextCount;
  }

  /**
   * @param nextCount The next_count
   */
  @JsonProperty("next_count")
  public void setNextCount(Integer nextCount) {
    this.nextCount = nextCount;
  }

  /**
   * @return The nextUrl
   */
  @JsonProperty("next_url")
  public String getNextUrl() {
    return nextUrl;
  }

  /**
   * @param nextUrl The next_url
   */
  @JsonProperty("next_url")
  public void setNextUrl(String nextUrl) {
    this.nextUrl = nextUrl;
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
