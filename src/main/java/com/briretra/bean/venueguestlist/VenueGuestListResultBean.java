/*
 * Binds one element of the RESULT array into five String fields through Jackson, with the declared
 * keys written in the listed order and null ones skipped. Any other key is stored in
 * additionalProperties on read and written back as a top-level key on output.
 */
package com.briretra.bean.venueguestlist;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"userId", "firstName", "lastName", "profilePic", "friendStatus"})
public class VenueGuestListResultBean {

    // userId is a String, so an id sent as a JSON number must be read as text here, and callers
    // comparing ids compare strings.
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("profilePic")
    private String profilePic;
    // friendStatus is free text. The class holds no set of allowed values, so any string is
    // accepted and kept.
    @JsonProperty("friendStatus")
    private String friendStatus;
    // Starts empty and, through @JsonIgnore, is never written as its own key. Only its entries
    // appear, through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("profilePic")
    public String getProfilePic() {
        return profilePic;
    }

    @JsonProperty("profilePic")
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @JsonProperty("friendStatus")
    public String getFriendStatus() {
        return friendStatus;
    }

    @JsonProperty("friendStatus")
    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the held map itself, so changes by the caller alter later output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // HashMap.put replaces an existing entry, so a repeated unknown key ends with its last
        // value.
        this.additionalProperties.put(name, value);
    }

}
