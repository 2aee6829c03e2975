/*
 * Maps a JSON object keyed CODE, MESSAGE, RESULT, next_count and next_url onto a mutable Jackson
 * bean, with RESULT read as one nested ChatBeanResult object rather than a list. Named keys bind
 * through the annotated accessors. Any other key goes through setAdditionalProperty into a map
 * that the any-getter writes back out, so unknown keys survive a read followed by a write.
 */
package com.briretra.bean.ChatBeanService;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are omitted when written, and the order list fixes the key order, with next_count
 * ahead of next_url.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT",
        "next_count",
        "next_url"
})
public class ChatBean {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private ChatBeanResult result;
    // Boxed Integer, so an absent next_count stays null and is dropped from output rather than
    // written as 0.
    @JsonProperty("next_count")
    private Integer nextCount;
    @JsonProperty("next_url")
    private String nextUrl;
    // Starts empty and is reached only through the two any-accessors below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The code
     */
    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    /**
     * 
     * @param code
     *     The CODE
     */
    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The message
     */
    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    /**
     * 
     * @param message
     *     The MESSAGE
     */
    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The result
     */
    @JsonProperty("RESULT")
    public ChatBeanResult getRESULT() {
        return result;
    }

    /**
     * 
     * @param result
     *     The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(ChatBeanResult result) {
        this.result = result;
    }

    /**
     * 
     * @return
     *     The nextCount
     */
    @JsonProperty("next_count")
    public Integer getNextCount() {
        return nextCount;
    }

    /**
     * 
     * @param nextCount
     *     The next_count
     */
    @JsonProperty("next_count")
    public void setNextCount(Integer nextCount) {
        this.nextCount = nextCount;
    }

    /**
     * 
     * @return
     *     The nextUrl
     */
    @JsonProperty("next_url")
    public String getNextUrl() {
        return nextUrl;
    }

    /**
     * 
     * @param nextUrl
     *     The next_url
     */
    @JsonProperty("next_url")
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so entries a caller adds here are written as top-level
        // keys after the declared ones.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key replaces the earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

}
