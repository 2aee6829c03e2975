/*
 * Maps an invite-approval JSON response whose RESULT is a single StatusInvite object holding
 * inviteStatus and updateDate strings, with CODE and MESSAGE alongside. Jackson fills fields by
 * JSON name through the annotated accessors and collects unrecognised keys in
 * additionalProperties. It writes those keys back after MESSAGE, RESULT and CODE, omitting nulls.
 */
package com.briretra.bean.InviteApproval;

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
        "MESSAGE",
        "RESULT",
        "CODE"
})
public class InviteApprovalBean {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("RESULT")
    private StatusInvite rESULT;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    @JsonProperty("RESULT")
    public StatusInvite getRESULT() {
        return rESULT;
    }

    @JsonProperty("RESULT")
    public void setRESULT(StatusInvite rESULT) {
        this.rESULT = rESULT;
    }

    @JsonProperty("CODE")
    public Integer getCODE() {
        return cODE;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer cODE) {
        this.cODE = cODE;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the same map the any-setter fills, so a caller's changes carry into the output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
