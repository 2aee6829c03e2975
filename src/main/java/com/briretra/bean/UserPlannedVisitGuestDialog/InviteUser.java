/*
 * Maps one invited user as five strings: id, first name, last name, picture and invite status.
 * They are written in that key order, with null values dropped. Extra keys in the input are stored
 * in a map by the any-setter and written back after the five named ones by the any-getter.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"userId", "firstName", "lastName", "profilePic", "inviteStatus"})
public class InviteUser {

  @JsonProperty("userId")
  private String userId;
  @JsonProperty("firstName")
  private String firstName;
  @JsonProperty("lastName")
  private String lastName;
  @JsonProperty("profilePic")
  private String profilePic;
  @JsonProperty("inviteStatus")
  private String inviteStatus;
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
   * @return The firstName
   */
  @JsonProperty("firstName")
  public String getFirstName() {
    return firstName;
  }

  /**
   * @param firstName The firstName
   */
  @JsonProperty("firstName")
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  /**
   * @return The lastName
   */
  @JsonProperty("lastName")
  public String getLastName() {
    return lastName;
  }

  /**
   * @param lastName The lastName
   */
  @JsonProperty("lastName")
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  /**
   * @return The profilePic
   */
  @JsonProperty("profilePic")
  public String getProfilePic() {
    return profilePic;
  }

  /**
   * @param profilePic The profilePic
   */
  @JsonProperty("profilePic")
  public void setProfilePic(String profilePic) {
    this.profilePic = profilePic;
  }

  /**
   * @return The inviteStatus
   */
  @JsonProperty("inviteStatus")
  public String getInviteStatus() {
    return inviteStatus;
  }

  /**
   * @param inviteStatus The inviteStatus
   */
  @JsonProperty("inviteStatus")
  public void setInviteStatus(String inviteStatus) {
    this.inviteStatus = inviteStatus;
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    // Returns the live map, so entries a caller adds are serialized with the bean.
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    // A duplicate name replaces the earlier value, and the HashMap does not keep the order in
    // which keys arrived.
    this.additionalProperties.put(name, value);
  }

}
