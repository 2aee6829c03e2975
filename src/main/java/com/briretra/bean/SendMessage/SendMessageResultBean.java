/*
 * Maps a message record as six strings: chat id, sender id, receiver id, message text, a read flag
 * and a creation date. Jackson reads and writes these keys in the declared order and omits any
 * that is null. Every other key goes through the any-setter into a map that the any-getter writes
 * out after the six named keys.
 */
package com.briretra.bean.SendMessage;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"chatId", "senderId", "receiverId", "message", "isMessageRead", "createDate"})
public class SendMessageResultBean {

    @JsonProperty("chatId")
    private String chatId;
    @JsonProperty("senderId")
    private String senderId;
    @JsonProperty("receiverId")
    private String receiverId;
    @JsonProperty("message")
    private String message;
    // Held as text, so whoever tests it compares or parses the string. The bean does no conversion
    // to boolean.
    @JsonProperty("isMessageRead")
    private String isMessageRead;
    // Kept as the raw string from the JSON. No date parsing or format check happens in this class.
    @JsonProperty("createDate")
    private String createDate;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("chatId")
    public String getChatId() {
        return chatId;
    }

    @JsonProperty("chatId")
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @JsonProperty("senderId")
    public String getSenderId() {
        return senderId;
    }

    @JsonProperty("senderId")
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @JsonProperty("receiverId")
    public String getReceiverId() {
        return receiverId;
    }

    @JsonProperty("receiverId")
    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("isMessageRead")
    public String getIsMessageRead() {
        return isMessageRead;
    }

    @JsonProperty("isMessageRead")
    public void setIsMessageRead(String isMessageRead) {
        this.isMessageRead = isMessageRead;
    }

    @JsonProperty("createDate")
    public String getCreateDate() {
        return createDate;
    }

    @JsonProperty("createDate")
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so edits to it change what is serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Calling this again with the same name overwrites the stored value.
        this.additionalProperties.put(name, value);
    }

}
