/*
 * Holds the RESULT object of an InviteApprovalBean response: two string fields, inviteStatus and
 * updateDate, plus any other keys caught in additionalProperties. Output lists updateDate before
 * inviteStatus, whatever the field order, because @JsonPropertyOrder decides it.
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
        "updateDate",
        "inviteStatus"
})
public class StatusInvite {

    @JsonProperty("inviteStatus")
    private String inviteStatus;
    @JsonProperty("updateDate")
    private String updateDate;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("updateDate")
    public String getUpdateDate() {
        return updateDate;
    }

    @JsonProperty("updateDate")
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @JsonProperty("inviteStatus")
    public String getInviteStatus() {
        return inviteStatus;
    }

    @JsonProperty("inviteStatus")
    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
