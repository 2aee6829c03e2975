/*
 * Maps a JSON response with CODE, MESSAGE and a RESULT object that wraps the friend list, unlike
 * FriendFriendListMainBean, where RESULT is the list itself. Unknown keys are kept in
 * additionalProperties and written back on output, and null fields are left out when serializing.
 */
package com.briretra.bean.FriendFriendsList;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT"
})
public class FriendFriendsListBean {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("RESULT")
    private RESULT rESULT;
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
    public RESULT getRESULT() {
        return rESULT;
    }

    @JsonProperty("RESULT")
    public void setRESULT(RESULT rESULT) {
        this.rESULT = rESULT;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the backing map itself, so edits made through it show up in serialized output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
