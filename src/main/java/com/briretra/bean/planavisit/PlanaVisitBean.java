/*
 * Binds a JSON envelope with keys CODE, MESSAGE and RESULT to a Jackson-mapped object, with RESULT
 * kept as a plain string rather than a nested bean. Jackson fills the three named fields through
 * the annotated setters and sends every other top-level key to the any-setter. On output it writes
 * the named fields in the listed order and flattens the collected extra keys into the same object.
 */
package com.briretra.bean.planavisit;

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
 * NON_NULL drops any of CODE, MESSAGE or RESULT that is null when writing, so a bean read from
 * {"CODE":1} serializes back without MESSAGE or RESULT.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT"
})
public class PlanaVisitBean {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private String result;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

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
    public String getRESULT() {
        return result;
    }

    /**
     * @param result The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(String result) {
        this.result = result;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key repeated in the input keeps only its last value, and a JSON null is stored as a null
    // map entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
