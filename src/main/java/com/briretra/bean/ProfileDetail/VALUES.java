/*
 * Holds a profile read from JSON by Jackson: text fields for personal details and status, boxed
 * integer counts, a list of image strings, and a RESULT list whose element type comes from this
 * package. Unknown keys do not fail the read, and each declared key is tied to its field by an
 * annotation repeated on both accessors. Any other key is stored in a map and written back flat
 * when the object is serialized; null fields are dropped on output.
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
import java.util.List;
import java.util.Map;

/**
 * Skips nulls on write and writes the declared keys in this order, extras after them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"userId", "dob", "gender", "relationShipStatus", "countryName", "stateName", "friendStatus", "isProfilePublic", "chkInCount", "plannedVisits", "frndCount", "veImg", "RESULT"})
public class VALUES {

    @JsonProperty("userId")
    private String userId;
    // Kept as an unparsed string, so any date format check or conversion is up to the caller.
    @JsonProperty("dob")
    private String dob;
    @JsonProperty("gender")
    private String gender;
    @JsonProperty("relationShipStatus")
    private String relationShipStatus;
    @JsonProperty("countryName")
    private String countryName;
    @JsonProperty("stateName")
    private String stateName;
    @JsonProperty("friendStatus")
    private String friendStatus;
    // A flag carried as text; this class attaches no meaning to its values.
    @JsonProperty("isProfilePublic")
    private String isProfilePublic;
    // The three counts are boxed, so a missing key leaves null rather than zero and unboxing
    // without a check throws NullPointerException.
    @JsonProperty("chkInCount")
    private Integer chkInCount;
    @JsonProperty("plannedVisits")
    private Integer plannedVisits;
    @JsonProperty("frndCount")
    private Integer frndCount;
    // Null until set, so a profile without veImg has no list, and output then leaves the key out.
    @JsonProperty("veImg")
    private List<String> veImg = null;
    // The field keeps the name rESULT while the annotation fixes the JSON key as RESULT; like
    // veImg it starts as null.
    @JsonProperty("RESULT")
    private List<RESULT> rESULT = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("dob")
    public String getDob() {
        return dob;
    }

    @JsonProperty("dob")
    public void setDob(String dob) {
        this.dob = dob;
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("relationShipStatus")
    public String getRelationShipStatus() {
        return relationShipStatus;
    }

    @JsonProperty("relationShipStatus")
    public void setRelationShipStatus(String relationShipStatus) {
        this.relationShipStatus = relationShipStatus;
    }

    @JsonProperty("countryName")
    public String getCountryName() {
        return countryName;
    }

    @JsonProperty("countryName")
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @JsonProperty("stateName")
    public String getStateName() {
        return stateName;
    }

    @JsonProperty("stateName")
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @JsonProperty("friendStatus")
    public String getFriendStatus() {
        return friendStatus;
    }

    @JsonProperty("friendStatus")
    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    @JsonProperty("isProfilePublic")
    public String getIsProfilePublic() {
        return isProfilePublic;
    }

    @JsonProperty("isProfilePublic")
    public void setIsProfilePublic(String isProfilePublic) {
        this.isProfilePublic = isProfilePublic;
    }

    @JsonProperty("chkInCount")
    public Integer getChkInCount() {
        return chkInCount;
    }

    @JsonProperty("chkInCount")
    public void setChkInCount(Integer chkInCount) {
        this.chkInCount = chkInCount;
    }

    @JsonProperty("plannedVisits")
    public Integer getPlannedVisits() {
        return plannedVisits;
    }

    @JsonProperty("plannedVisits")
    public void setPlannedVisits(Integer plannedVisits) {
        this.plannedVisits = plannedVisits;
    }

    @JsonProperty("frndCount")
    public Integer getFrndCount() {
        return frndCount;
    }

    @JsonProperty("frndCount")
    public void setFrndCount(Integer frndCount) {
        this.frndCount = frndCount;
    }

    @JsonProperty("veImg")
    public List<String> getVeImg() {
        return veImg;
    }

    @JsonProperty("veImg")
    public void setVeImg(List<String> veImg) {
        this.veImg = veImg;
    }

    // The annotation keeps this accessor bound to the RESULT key instead of a name Jackson would
    // derive from the method name.
    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
        return rESULT;
    }

    // Stores the caller's list reference without copying it.
    @JsonProperty("RESULT")
    public void setRESULT(List<RESULT> rESULT) {
        this.rESULT = rESULT;
    }

    // Exposes the live map; edits by callers change what is written next.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
