/*
 * Holds one user record with every value as text, bound by Jackson through the annotated
 * accessors. Keys outside the declared ones are not rejected: Jackson gives them to the any-setter
 * before the ignoreUnknown setting applies, so they land in the side map and the any-getter writes
 * them back. On output, null fields are skipped, so whichever of accessToken and otp was received
 * is the only one that appears again.
 */
package com.briretra.bean;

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
 * The user returned by login, signup and profile update (RESULT), and by the own profile fetch
 * (VALUES of EditProfileBean). accessToken comes only for a verified user, otp only for an
 * unverified one. Every value is a String; dob is "yyyy-MM-dd" and isVerified is "1" or "0".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "userId",
        "firstName",
        "lastName",
        "email",
        "dob",
        "gender",
        "relationShipStatus",
        "countryName",
        "stateName",
        "cityName",
        "countryId",
        "stateId",
        "cityId",
        "zipCode",
        "profilePic",
        "mobileNo",
        "countryCode",
        "isVerified",
        "accessToken",
        "otp"
})
public class LoginResultBean {

    // A text id, kept exactly as sent, leading zeros included.
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    // Stored as given; no format check.
    @JsonProperty("email")
    private String email;
    // Not a date type: a value outside the documented pattern is stored unchanged and fails only
    // where a caller parses it.
    @JsonProperty("dob")
    private String dob;
    // Text as sent; no set of values is enforced here.
    @JsonProperty("gender")
    private String gender;
    // The key keeps its mid-word capital S, and the annotation string must match it exactly, since
    // Jackson matches names case-sensitively by default.
    @JsonProperty("relationShipStatus")
    private String relationShipStatus;
    // Names and ids of country, state and city arrive as separate keys; nothing here keeps a name
    // consistent with its id.
    @JsonProperty("countryName")
    private String countryName;
    @JsonProperty("stateName")
    private String stateName;
    @JsonProperty("cityName")
    private String cityName;
    @JsonProperty("countryId")
    private String countryId;
    @JsonProperty("stateId")
    private String stateId;
    @JsonProperty("cityId")
    private String cityId;
    // Text keeps leading zeros: "01234" stays as is, where an int would hold 1234.
    @JsonProperty("zipCode")
    private String zipCode;
    // Stored as sent; nothing here resolves or checks it.
    @JsonProperty("profilePic")
    private String profilePic;
    // Text, so a leading zero or a plus sign in the number survives.
    @JsonProperty("mobileNo")
    private String mobileNo;
    // Kept apart from mobileNo; joining the two is left to the caller.
    @JsonProperty("countryCode")
    private String countryCode;
    // Comparing as "1".equals(getIsVerified()) gives false instead of throwing when the key was
    // absent and the field is null.
    @JsonProperty("isVerified")
    private String isVerified;
    // Null for an unverified user, so the output from such a bean has no accessToken key at all.
    @JsonProperty("accessToken")
    private String accessToken;
    // Text, so a code with leading zeros such as "0427" keeps all four digits.
    @JsonProperty("otp")
    private String otp;
    // Receives every undeclared key despite ignoreUnknown, because Jackson routes unknown keys to
    // the any-setter first. They are written back at the top level after the ordered keys.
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

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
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

    @JsonProperty("cityName")
    public String getCityName() {
        return cityName;
    }

    @JsonProperty("cityName")
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @JsonProperty("countryId")
    public String getCountryId() {
        return countryId;
    }

    @JsonProperty("countryId")
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    @JsonProperty("stateId")
    public String getStateId() {
        return stateId;
    }

    @JsonProperty("stateId")
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @JsonProperty("cityId")
    public String getCityId() {
        return cityId;
    }

    @JsonProperty("cityId")
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @JsonProperty("zipCode")
    public String getZipCode() {
        return zipCode;
    }

    @JsonProperty("zipCode")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @JsonProperty("profilePic")
    public String getProfilePic() {
        return profilePic;
    }

    @JsonProperty("profilePic")
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @JsonProperty("mobileNo")
    public String getMobileNo() {
        return mobileNo;
    }

    @JsonProperty("mobileNo")
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @JsonProperty("countryCode")
    public String getCountryCode() {
        return countryCode;
    }

    @JsonProperty("countryCode")
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @JsonProperty("isVerified")
    public String getIsVerified() {
        return isVerified;
    }

    @JsonProperty("isVerified")
    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    @JsonProperty("accessToken")
    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty("accessToken")
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @JsonProperty("otp")
    public String getOtp() {
        return otp;
    }

    @JsonProperty("otp")
    public void setOtp(String otp) {
        this.otp = otp;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries added here appear in the next output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

}
