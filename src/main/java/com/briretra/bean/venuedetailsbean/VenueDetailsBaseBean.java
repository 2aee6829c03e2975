/*
 * Maps the top-level CODE, MESSAGE and RESULT envelope of a venue-details response, with RESULT
 * bound to VenueDetailsResultBean. Named keys go through the annotated setters. Any other key is
 * passed to the any-setter and stored in additionalProperties, which the any-getter flattens back
 * into the same JSON object on output.
 */
package com.briretra.bean.venuedetailsbean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Because an any-setter is present, unknown keys are captured in the map rather than dropped, even
 * though ignoreUnknown is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT"
})
public class VenueDetailsBaseBean {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Left null when RESULT is missing, and the NON_NULL rule then also omits it on output.
    @JsonProperty("RESULT")
    private VenueDetailsResultBean result;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The code
     */
    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    /**
     * @param code The CODE
     */
    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    /**
     * @return The message
     */
    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    /**
     * @param message The MESSAGE
     */
    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    /**
     * @return The result
     */
    @JsonProperty("RESULT")
    public VenueDetailsResultBean getRESULT() {
        return result;
    }

    /**
     * @param result The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(VenueDetailsResultBean result) {
        this.result = result;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key repeated in the input overwrites its earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
