/*
 * Maps a paged JSON response whose RESULT is an array of FriendFriendListDataBean items, with
 * CODE, MESSAGE and the paging fields total_count, next_count and next_url alongside, using
 * Jackson. On reading, each named key reaches its field through the annotated setters and every
 * other key lands in additionalProperties. On writing, null fields are dropped, and the extra keys
 * are written back at top level after the listed ones.
 */
package com.briretra.bean.FriendFriendList;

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
        "total_count",
        "next_count",
        "next_url"
})
public class FriendFriendListMainBean {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("RESULT")
    private List<FriendFriendListDataBean> rESULT = null;
    @JsonProperty("total_count")
    private String totalCount;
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
    public List<FriendFriendListDataBean> getRESULT() {
        return rESULT;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<FriendFriendListDataBean> rESULT) {
        this.rESULT = rESULT;
    }

    @JsonProperty("total_count")
    public String getTotalCount() {
        return totalCount;
    }

    @JsonProperty("total_count")
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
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
        // Returns the live map, not a copy, so changes made by a caller alter what gets
        // serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, so the last one read is kept.
        this.additionalProperties.put(name, value);
    }

}
