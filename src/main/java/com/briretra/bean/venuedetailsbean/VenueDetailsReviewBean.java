/*
 * Maps one JSON object with six text keys onto String fields through Jackson, and keeps every
 * undeclared key in additionalProperties through the any-setter. On output, null fields are
 * dropped, named keys follow the listed order, and the kept extra keys are written back beside
 * them through the any-getter. Reading and then writing an object therefore preserves keys this
 * class does not know about.
 */
package com.briretra.bean.venuedetailsbean;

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
@JsonPropertyOrder({"firstName", "lastName", "profilePic", "rating", "userReview", "adminReply"})
public class VenueDetailsReviewBean {

    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("profilePic")
    private String profilePic;
    // rating is held as text, so a value such as "4.5" stays a String. Any numeric use needs
    // parsing by the caller, and a malformed rating only fails where it is parsed, not when the
    // JSON is read.
    @JsonProperty("rating")
    private String rating;
    @JsonProperty("userReview")
    private String userReview;
    // Under NON_NULL, an object whose adminReply was never set is written with no adminReply key
    // at all, not with "adminReply": null.
    @JsonProperty("adminReply")
    private String adminReply;
    // Excluded from direct output by @JsonIgnore. The map starts empty and is only filled by
    // setAdditionalProperty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The firstName
     */
    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The firstName
     */
    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The lastName
     */
    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The profilePic
     */
    @JsonProperty("profilePic")
    public String getProfilePic() {
        return profilePic;
    }

    /**
     * @param profilePic The profilePic
     */
    @JsonProperty("profilePic")
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * @return The rating
     */
    @JsonProperty("rating")
    public String getRating() {
        return rating;
    }

    /**
     * @param rating The rating
     */
    @JsonProperty("rating")
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * @return The userReview
     */
    @JsonProperty("userReview")
    public String getUserReview() {
        return userReview;
    }

    /**
     * @param userReview The userReview
     */
    @JsonProperty("userReview")
    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

    /**
     * @return The adminReply
     */
    @JsonProperty("adminReply")
    public String getAdminReply() {
        return adminReply;
    }

    /**
     * @param adminReply The adminReply
     */
    @JsonProperty("adminReply")
    public void setAdminReply(String adminReply) {
        this.adminReply = adminReply;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The caller gets the same map the bean holds, not a copy, so edits to it show up in the
        // next serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Repeated unknown keys overwrite, leaving the last value read, because HashMap.put
        // replaces an existing entry.
        this.additionalProperties.put(name, value);
    }

}
