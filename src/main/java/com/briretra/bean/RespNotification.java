/*
 * Maps a JSON object keyed CODE, MESSAGE, RESULT, next_url and next_count, with RESULT read as a
 * list of RESULTNOTIFY. Known keys are bound through the annotated getters and setters. Everything
 * else is collected by setAdditionalProperty and emitted again by getAdditionalProperties, so a
 * read followed by a write keeps keys this class does not declare.
 */
package com.briretra.bean;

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
        "next_url",
        "next_count"
})
public class RespNotification {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Null by default, so with no RESULT key the getter returns null and NON_NULL keeps RESULT out
    // of the written JSON.
    @JsonProperty("RESULT")
    private List<RESULTNOTIFY> result = null;
    @JsonProperty("next_url")
    private String nextUrl;
    @JsonProperty("next_count")
    private Integer nextCount;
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
    public List<RESULTNOTIFY> getRESULT() {
        return result;
    }

    /**
     * 
     * @param result
     *     The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(List<RESULTNOTIFY> result) {
        this.result = result;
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands back the live map rather than a copy; its entries are written after the declared
        // keys.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
