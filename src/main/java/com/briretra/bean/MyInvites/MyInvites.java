/*
 * Maps a paged invites JSON response made of CODE, MESSAGE, a RESULT array and the next_count and
 * next_url paging fields. The list elements are the RESULT type imported from the FriendCheckIn
 * package, not a type from this package. Jackson binds keys by name through the annotated
 * accessors, sends unknown keys to additionalProperties and writes them back last, leaving out
 * null fields.
 */
package com.briretra.bean.MyInvites;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.briretra.bean.FriendCheckIn.RESULT;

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
public class MyInvites {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("RESULT")
    private List<RESULT> rESULT = null;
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
    public List<RESULT> getRESULT() {
        return rESULT;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<RESULT> rESULT) {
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
        // Puts each unmapped key into the shared map; a later duplicate replaces the earlier
        // value.
        this.additionalProperties.put(name, value);
    }

}
