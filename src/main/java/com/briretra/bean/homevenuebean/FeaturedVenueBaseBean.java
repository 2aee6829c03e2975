/*
 * Holds the top-level JSON reply that carries a list of venue entries, bound by Jackson: an
 * integer CODE, a MESSAGE, a MESSAGECOUNT kept as text, and a RESULT list of
 * FeaturedVenueResultBean items. Jackson fills each field through its annotated setter. Any key
 * that matches no property goes through the any-setter into a side map, and the any-getter writes
 * it back out, so a read-then-write round trip keeps unknown keys.
 */
package com.briretra.bean.homevenuebean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null fields are left out when writing, and the four listed keys come out in this order. Because
 * result starts as an empty list, RESULT is still written, as an empty array, unless a caller sets
 * it to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "MESSAGECOUNT",
        "RESULT"
})
public class FeaturedVenueBaseBean {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private List<FeaturedVenueResultBean> result = new ArrayList<FeaturedVenueResultBean>();
    // MESSAGECOUNT is held as a String while CODE is an Integer, so callers must parse it before
    // any numeric use.
    @JsonProperty("MESSAGECOUNT")
    private String messageCount;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The code
     */
    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    /**
     *
     * @param code
     * The CODE
     */
    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    /**
     *
     * @return
     * The message
     */
    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    /**
     *
     * @param message
     * The MESSAGE
     */
    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    /**
     *
     * @return
     * The result
     */
    @JsonProperty("RESULT")
    public List<FeaturedVenueResultBean> getRESULT() {
        return result;
    }

    /**
     *
     * @param result
     * The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(List<FeaturedVenueResultBean> result) {
        this.result = result;
    }

    // Returns the live map rather than a copy, so entries a caller puts into it are emitted as
    // extra top-level keys on serialisation.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each unrecognised key; a key that appears twice keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     *
     * @return
     * The messageCount
     */
    @JsonProperty("MESSAGECOUNT")
    public String getMESSAGECOUNT() {
        return messageCount;
    }

    /**
     *
     * @param messageCount
     * The MESSAGECOUNT
     */
    @JsonProperty("MESSAGECOUNT")
    public void setMESSAGECOUNT(String messageCount) {
        this.messageCount = messageCount;
    }


}
