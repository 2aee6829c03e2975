/*
 * Holds a JSON object of a userId string and a veImg string array for Jackson, which fills it
 * through the setters when reading and uses the getters when writing. Keys it does not declare are
 * kept in a side map, so they survive a read-then-write round trip.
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
@JsonPropertyOrder({"userId", "veImg"})
public class UserImagesDataBean {

  @JsonProperty("userId")
  private String userId;
  // Starts as null, not an empty list, so NON_NULL leaves veImg out of the output until a list is
  // set, and readers must allow for null.
  @JsonProperty("veImg")
  private java.util.ArrayList<String> veImg = null;
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
   * @return The veImg
   */
  @JsonProperty("veImg")
  public java.util.ArrayList<String> getVeImg() {
    return veImg;
  }

  /**
   * @param veImg The veImg
   */
  @JsonProperty("veImg")
  public void setVeImg(java.util.ArrayList<String> veImg) {
    this.veImg = veImg;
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
