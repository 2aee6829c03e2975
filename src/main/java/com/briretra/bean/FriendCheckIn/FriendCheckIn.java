/*
 * Maps a JSON object keyed CODE, MESSAGE, RESULT, next_count and next_url, with RESULT read as an
 * array of RESULT elements. Named keys are bound through the annotated accessors. Unlisted keys
 * pass through setAdditionalProperty into a map that the any-getter flattens back into the written
 * object, so they round-trip unchanged.
 */
package com.briretra.bean.FriendCheckIn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT",
        "next_count",
        "next_url"
})
public class FriendCheckIn {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private List<RESULT> result = null;
    // Integer, not int, so a missing next_count stays null and is omitted rather than written as
    // 0.
    @JsonProperty("next_count")
    private Integer nextCount;
    @JsonProperty("next_url")
    private String nextUrl;
    // Excluded from ordinary binding; only the any-getter and any-setter touch it. It starts
    // empty, so a bean with no unknown keys adds nothing to the output.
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
    public List<RESULT> getRESULT() {
        return result;
    }

    /**
     * 
     * @param result
     *     The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(List<RESULT> result) {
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
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later duplicate of an unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
