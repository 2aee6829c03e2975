/*
 * Holds a JSON response envelope: an Integer code, a message, a RESULT array bound element by
 * element into VenueGuestListResultBean objects, and the next_count and next_url values, all set
 * and read through plain accessors. There is no ignoreUnknown setting, yet unknown keys still do
 * not fail the read, because the any-setter collects them. On output, null fields are omitted and
 * the collected keys are written back as top-level keys.
 */
package com.briretra.bean.venueguestlist;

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
@JsonPropertyOrder({"CODE", "MESSAGE", "RESULT", "next_count", "next_url"})
public class VenueGuestListBaseBean {

    // An Integer, so a missing CODE leaves it null. Unboxing it, as in int c = getCODE(), then
    // throws NullPointerException.
    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    // Stays null when RESULT is absent, so getRESULT can return null rather than an empty list,
    // and NON_NULL leaves the key out when writing.
    @JsonProperty("RESULT")
    private List<VenueGuestListResultBean> rESULT = null;
    // next_count and next_url are only carried. No logic in this class reads or combines them, and
    // either may be null when its key is absent.
    @JsonProperty("next_count")
    private Integer nextCount;
    @JsonProperty("next_url")
    private String nextUrl;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("CODE")
    public Integer getCODE() {
        return cODE;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer cODE) {
        this.cODE = cODE;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    @JsonProperty("RESULT")
    public List<VenueGuestListResultBean> getRESULT() {
        return rESULT;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<VenueGuestListResultBean> rESULT) {
        this.rESULT = rESULT;
    }

    @JsonProperty("next_count")
    public Integer getNextCount() {
        return nextCount;
    }

    @JsonProperty("next_count")
    public void setNextCount(Integer nextCount) {
        this.nextCount = nextCount;
    }

    @JsonProperty("next_url")
    public String getNextUrl() {
        return nextUrl;
    }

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
        // Collects any key other than the five declared ones. A duplicate key keeps its last
        // value.
        this.additionalProperties.put(name, value);
    }

}
