/*
 * Represents one notification as Jackson reads and writes it: identifiers, type, message, read
 * state, sender and receiver, request status, a plan friend id, and display name, picture and
 * creation date. Every field is a string, so no parsing or validation happens here. Keys beyond
 * the declared twelve go into a map through the any-setter and are emitted again through the
 * any-getter.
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
 * Null fields are skipped when writing, and the twelve declared keys appear in this order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "notificationId",
        "notificationType",
        "notificationTypeId",
        "notificationMessage",
        "notificationIsRead",
        "senderId",
        "recieverId",
        "requestStatus",
        "planFriendId",
        "displayName",
        "profilePic",
        "createDate"
})
public class RESULTNOTIFY {

    // Identifier text for the notification; nothing enforces uniqueness or a format.
    @JsonProperty("notificationId")
    private String notificationId;
    @JsonProperty("notificationType")
    private String notificationType;
    // Kept apart from notificationType; this class does not relate the two values.
    @JsonProperty("notificationTypeId")
    private String notificationTypeId;
    @JsonProperty("notificationMessage")
    private String notificationMessage;
    // Read state held as a string, so callers compare text to decide whether it was read.
    @JsonProperty("notificationIsRead")
    private String notificationIsRead;
    @JsonProperty("senderId")
    private String senderId;
    // Spelled recieverId to match the wire key; renaming the field is harmless, but the annotation
    // text must stay as the JSON sends it.
    @JsonProperty("recieverId")
    private String recieverId;
    // Status text with no fixed set of values enforced in this class.
    @JsonProperty("requestStatus")
    private String requestStatus;
    @JsonProperty("planFriendId")
    private String planFriendId;
    @JsonProperty("displayName")
    private String displayName;
    @JsonProperty("profilePic")
    private String profilePic;
    // Left as an unparsed string, so ordering notifications by date needs parsing elsewhere.
    @JsonProperty("createDate")
    private String createDate;
    // Holds each unmatched key, later duplicates replacing earlier ones.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The notificationId
     */
    @JsonProperty("notificationId")
    public String getNotificationId() {
        return notificationId;
    }

    /**
     * 
     * @param notificationId
     *     The notificationId
     */
    @JsonProperty("notificationId")
    public void setNotificationId(String notificationId) {
        // Stores the value as given; none of the setters here validates input.
        this.notificationId = notificationId;
    }

    /**
     * 
     * @return
     *     The notificationType
     */
    @JsonProperty("notificationType")
    public String getNotificationType() {
        return notificationType;
    }

    /**
     * 
     * @param notificationType
     *     The notificationType
     */
    @JsonProperty("notificationType")
    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    /**
     * 
     * @return
     *     The notificationTypeId
     */
    @JsonProperty("notificationTypeId")
    public String getNotificationTypeId() {
        return notificationTypeId;
    }

    /**
     * 
     * @param notificationTypeId
     *     The notificationTypeId
     */
    @JsonProperty("notificationTypeId")
    public void setNotificationTypeId(String notificationTypeId) {
        this.notificationTypeId = notificationTypeId;
    }

    /**
     * 
     * @return
     *     The notificationMessage
     */
    @JsonProperty("notificationMessage")
    public String getNotificationMessage() {
        return notificationMessage;
    }

    /**
     * 
     * @param notificationMessage
     *     The notificationMessage
     */
    @JsonProperty("notificationMessage")
    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    /**
     * 
     * @return
     *     The notificationIsRead
     */
    @JsonProperty("notificationIsRead")
    public String getNotificationIsRead() {
        return notificationIsRead;
    }

    /**
     * 
     * @param notificationIsRead
     *     The notificationIsRead
     */
    @JsonProperty("notificationIsRead")
    public void setNotificationIsRead(String notificationIsRead) {
        this.notificationIsRead = notificationIsRead;
    }

    /**
     * 
     * @return
     *     The senderId
     */
    @JsonProperty("senderId")
    public String getSenderId() {
        return senderId;
    }

    /**
     * 
     * @param senderId
     *     The senderId
     */
    @JsonProperty("senderId")
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * 
     * @return
     *     The recieverId
     */
    @JsonProperty("recieverId")
    public String getRecieverId() {
        // The annotation on this accessor keeps it bound to the misspelled key shared with the
        // field.
        return recieverId;
    }

    /**
     * 
     * @param recieverId
     *     The recieverId
     */
    @JsonProperty("recieverId")
    public void setRecieverId(String recieverId) {
        this.recieverId = recieverId;
    }

    /**
     * 
     * @return
     *     The requestStatus
     */
    @JsonProperty("requestStatus")
    public String getRequestStatus() {
        return requestStatus;
    }

    /**
     * 
     * @param requestStatus
     *     The requestStatus
     */
    @JsonProperty("requestStatus")
    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * 
     * @return
     *     The planFriendId
     */
    @JsonProperty("planFriendId")
    public String getPlanFriendId() {
        return planFriendId;
    }

    /**
     * 
     * @param planFriendId
     *     The planFriendId
     */
    @JsonProperty("planFriendId")
    public void setPlanFriendId(String planFriendId) {
        this.planFriendId = planFriendId;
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
     *     The createDate
     */
    @JsonProperty("createDate")
    public String getCreateDate() {
        return createDate;
    }

    /**
     * 
     * @param createDate
     *     The createDate
     */
    @JsonProperty("createDate")
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    // Entries of the map are written as plain keys of the notification object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every key not matched above while reading.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
