/*
 * Maps the object found under RESULT in CheckInBaseBean for Jackson: seven string keys about one
 * check-in, plus any extra keys. Every declared value, including createDate and the ids, is held
 * as a String, so no date parsing or number conversion happens here and callers must convert
 * values themselves. Unknown keys go to the side map and are written back out beside the declared
 * ones.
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

/**
 * Output follows this list, with venueId first and checkinId last, rather than the reverse order
 * in which the fields are declared. A key on a new field that is not added to this list is written
 * after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"venueId", "userId", "checkinShareWith", "checkinPost", "checkinMessage", "createDate", "checkinId"})
public class CheckInResultBean {

  @JsonProperty("checkinId")
  private String checkinId;
  @JsonProperty("checkinMessage")
  private String checkinMessage;
  @JsonProperty("checkinPost")
  private String checkinPost;
  @JsonProperty("checkinShareWith")
  private String checkinShareWith;
  // Kept as the raw string from the JSON, so its format is whatever the input carried, and any
  // comparison of it is textual.
  @JsonProperty("createDate")
  private String createDate;
  @JsonProperty("userId")
  private String userId;
  @JsonProperty("venueId")
  private String venueId;
  // Created once per instance and never replaced, so setAdditionalProperty can always put into it.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * @return The venueId
   */
  @JsonProperty("venueId")
  public String getVenueId() {
    return venueId;
  }

  /**
   * @param venueId The venueId
   */
  @JsonProperty("venueId")
  public void setVenueId(String venueId) {
    this.venueId = venueId;
  }

  /**
   * @return The userId
   */
  @JsonProperty("userId")
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId The userId
   */
  @JsonProperty("userId")
  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * @return The checkinShareWith
   */
  @JsonProperty("checkinShareWith")
  public String getCheckinShareWith() {
    return checkinShareWith;
  }

  /**
   * @param checkinShareWith The checkinShareWith
   */
  @JsonProperty("checkinShareWith")
  public void setCheckinShareWith(String checkinShareWith) {
    this.checkinShareWith = checkinShareWith;
  }

  /**
   * @return The checkinPost
   */
  @JsonProperty("checkinPost")
  public String getCheckinPost() {
    return checkinPost;
  }

  /**
   * @param checkinPost The checkinPost
   */
  @JsonProperty("checkinPost")
  public void setCheckinPost(String checkinPost) {
    this.checkinPost = checkinPost;
  }

  /**
   * @return The checkinMessage
   */
  @JsonProperty("checkinMessage")
  public String getCheckinMessage() {
    return checkinMessage;
  }

  /**
   * @param checkinMessage The checkinMessage
   */
  @JsonProperty("checkinMessage")
  public void setCheckinMessage(String checkinMessage) {
    this.checkinMessage = checkinMessage;
  }

  /**
   * @return The createDate
   */
  @JsonProperty("createDate")
  public String getCreateDate() {
    return createDate;
  }

  /**
   * @param createDate The createDate
   */
  @JsonProperty("createDate")
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  /**
   * @return The checkinId
   */
  @JsonProperty("checkinId")
  public String getCheckinId() {
    return checkinId;
  }

  /**
   * @param checkinId The checkinId
   */
  @JsonProperty("checkinId")
  public void setCheckinId(String checkinId) {
    this.checkinId = checkinId;
  }

  // Returns the live map itself, so entries a caller adds here are written as extra top-level keys
  // the next time the bean is serialised.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
