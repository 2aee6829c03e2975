/*
 * Maps a JSON envelope of CODE, MESSAGE and RESULT in which RESULT is a nested object bound to
 * RatingVenueResultBean rather than a string. Jackson reads the three named keys through the
 * annotated setters and passes every other top-level key to the any-setter, which keeps it in
 * additionalProperties. When the bean is serialized, the any-getter writes those keys back at the
 * same level, and NON_NULL leaves out null named fields.
 */
package com.briretra.bean.ratingvenuebean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
    "CODE",
    "MESSAGE",
    "RESULT"
})
public class RatingVenueBaseBean {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Holds the nested RESULT object, which stays null when the response has no RESULT key, so
    // callers must check it before reading from it.
    @JsonProperty("RESULT")
    private RatingVenueResultBean result;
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
    public RatingVenueResultBean getRESULT() {
        return result;
    }

    /**
     * 
     * @param result
     *     The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(RatingVenueResultBean result) {
        this.result = result;
    }

    // Returns the live map, so changes a caller makes to it show up in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
