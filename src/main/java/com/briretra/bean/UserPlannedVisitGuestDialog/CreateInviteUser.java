/*
 * Binds a JSON object with a createUser object and an inviteUsers array, which Jackson maps onto
 * CreateUser and InviteUser instances. It is the type of RESULT in PlannedUserDialogBean, so it is
 * filled while that outer object is read, and unrecognised keys are collected in the side map.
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
@JsonPropertyOrder({"createUser", "inviteUsers"})
public class CreateInviteUser {

  @JsonProperty("createUser")
  private CreateUser createUser;
  // Null until set, so input without inviteUsers leaves it null and output omits the key; an empty
  // JSON array gives an empty list instead, which is still written.
  @JsonProperty("inviteUsers")
  private java.util.List<InviteUser> inviteUsers = null;
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * @return The createUser
   */
  @JsonProperty("createUser")
  public CreateUser getCreateUser() {
    return createUser;
  }

  /**
   * @param createUser The createUser
   */
  @JsonProperty("createUser")
  public void setCreateUser(CreateUser createUser) {
    this.createUser = createUser;
  }

  /**
   * @return The inviteUsers
   */
  @JsonProperty("inviteUsers")
  public java.util.List<InviteUser> getInviteUsers() {
    return inviteUsers;
  }

  /**
   * @param inviteUsers The inviteUsers
   */
  @JsonProperty("inviteUsers")
  public void setInviteUsers(java.util.List<InviteUser> inviteUsers) {
    this.inviteUsers = inviteUsers;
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
