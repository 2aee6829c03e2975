/*
 * Maps a JSON envelope with CODE, MESSAGE and a nested VALUES object, written in that key order
 * with null fields omitted. Keys other than these three are kept in additionalProperties rather
 * than dropped, because Jackson hands them to the any-setter before ignoreUnknown is consulted.
 * The any-getter writes them back out after the ordered keys.
 */
package com.briretra.bean.ProfileDetail;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE", "MESSAGE", "VALUES"})
public class FriendDetail {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("VALUES")
    private VALUES vALUES;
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

    @JsonProperty("VALUES")
    public VALUES getVALUES() {
        return vALUES;
    }

    @JsonProperty("VALUES")
    public void setVALUES(VALUES vALUES) {
        this.vALUES = vALUES;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the internal map itself rather than a copy, so entries a caller adds here are
        // serialized with the object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key replaces the earlier value, so {"X":1,"X":2} leaves X mapped to
        // 2.
        this.additionalProperties.put(name, value);
    }

}
