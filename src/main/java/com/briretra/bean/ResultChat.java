/*
 * Maps one chat row: a user's UID, first name, last name, picture and display name as strings,
 * plus a nested ChatInfo object. Jackson fills one instance from each element of RespAllChat's
 * RESULT array. It writes the keys in the listed order and leaves out any that is null. Unmatched
 * keys go into a HashMap through the any-setter and are written after the named keys in that map's
 * iteration order, which is not insertion order.
 */
package com.briretra.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * UID is an upper-case key: without the annotations Jackson would name getUID "uid".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "UID",
        "firstName",
        "lastName",
        "profilePic",
        "displayName",
        "chatInfo"
})
public class ResultChat {

    @JsonProperty("UID")
    private String uID;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("profilePic")
    private String profilePic;
    @JsonProperty("displayName")
    private String displayName;
    @JsonProperty("chatInfo")
    private ChatInfo chatInfo;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The uID
     */
    @JsonProperty("UID")
    public String getUID() {
        return uID;
    }

    /**
     * 
     * @param uID
     *     The UID
     */
    @JsonProperty("UID")
    public void setUID(String uID) {
        this.uID = uID;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @param firstName
     *     The firstName
     */
    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @param lastName
     *     The lastName
     */
    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * 
     * @return
     *     The profilePic
     */
    @JsonProperty("profilePic")
    public String getProfilePic() {
        return profilePic;
    }

    /**
     * 
     * @param profilePic
     *     The profilePic
     */
    @JsonProperty("profilePic")
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * 
     * @return
     *     The displayName
     */
    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 
     * @param displayName
     *     The displayName
     */
    @JsonProperty("displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return
     *     The chatInfo
     */
    @JsonProperty("chatInfo")
    public ChatInfo getChatInfo() {
        // Returns the nested object itself, so changes made through it change this row.
        return chatInfo;
    }

    /**
     * 
     * @param chatInfo
     *     The chatInfo
     */
    @JsonProperty("chatInfo")
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The map is live, so an entry a caller puts in becomes an extra key in the serialized
        // JSON.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
