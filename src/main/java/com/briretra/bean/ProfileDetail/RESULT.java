/*
 * Describes one venue entry as Jackson binds it from JSON. It holds identifiers, name and type,
 * check-in and favourite flags and counts, image, address, description, coordinates, rating, a
 * creation date, a checkInCurrDate number and a users list of User objects. Each JSON key is named
 * by an annotation on the field and on both accessors, so renaming a Java member leaves the wire
 * format unchanged. Output follows the listed key order, skips nulls, and ends with any keys
 * captured in additionalProperties.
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
 * Unmapped keys reach the any-setter below before ignoreUnknown applies, so unexpected venue
 * attributes are stored, not discarded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"venueId", "foursquareId", "venueName", "venueType", "isCheckin", "isFavourite", "checkinUsers", "favourite_count", "venueImage", "venueAddress", "venueDescription", "venueLatitude", "venueLongitude", "venueRating", "createDate", "checkInCurrDate", "users"})
public class RESULT {

    @JsonProperty("venueId")
    private String venueId;
    @JsonProperty("foursquareId")
    private String foursquareId;
    @JsonProperty("venueName")
    private String venueName;
    @JsonProperty("venueType")
    private String venueType;
    // Both flags are strings, not booleans, so a JSON true arrives as the text "true" and callers
    // must interpret the text themselves.
    @JsonProperty("isCheckin")
    private String isCheckin;
    @JsonProperty("isFavourite")
    private String isFavourite;
    // A single text value kept apart from the users list; nothing here keeps the two consistent.
    @JsonProperty("checkinUsers")
    private String checkinUsers;
    // This is the only key whose JSON spelling differs from the Java name. The snake-case
    // favourite_count must stay in the annotations on the field, the getter and the setter alike.
    @JsonProperty("favourite_count")
    private String favouriteCount;
    @JsonProperty("venueImage")
    private String venueImage;
    @JsonProperty("venueAddress")
    private String venueAddress;
    @JsonProperty("venueDescription")
    private String venueDescription;
    // Coordinates are kept as text. Code that computes with them has to parse them first, for
    // example "51.5" through Double.parseDouble, and handle null when the key was absent.
    @JsonProperty("venueLatitude")
    private String venueLatitude;
    @JsonProperty("venueLongitude")
    private String venueLongitude;
    @JsonProperty("venueRating")
    private String venueRating;
    @JsonProperty("createDate")
    private String createDate;
    // This is the only numeric scalar field. A JSON number such as 3 binds directly, while a
    // non-numeric value like "abc" makes Jackson reject the whole object instead of storing text.
    @JsonProperty("checkInCurrDate")
    private Integer checkInCurrDate;
    // Stays null, not empty, when the JSON has no users key, so callers need a null check before
    // iterating. NON_NULL also keeps an unset list out of the output.
    @JsonProperty("users")
    private List<User> users = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("venueId")
    public String getVenueId() {
        return venueId;
    }

    @JsonProperty("venueId")
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("foursquareId")
    public String getFoursquareId() {
        return foursquareId;
    }

    @JsonProperty("foursquareId")
    public void setFoursquareId(String foursquareId) {
        this.foursquareId = foursquareId;
    }

    @JsonProperty("venueName")
    public String getVenueName() {
        return venueName;
    }

    @JsonProperty("venueName")
    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    @JsonProperty("venueType")
    public String getVenueType() {
        return venueType;
    }

    @JsonProperty("venueType")
    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    @JsonProperty("isCheckin")
    public String getIsCheckin() {
        return isCheckin;
    }

    @JsonProperty("isCheckin")
    public void setIsCheckin(String isCheckin) {
        this.isCheckin = isCheckin;
    }

    @JsonProperty("isFavourite")
    public String getIsFavourite() {
        return isFavourite;
    }

    @JsonProperty("isFavourite")
    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    @JsonProperty("checkinUsers")
    public String getCheckinUsers() {
        return checkinUsers;
    }

    @JsonProperty("checkinUsers")
    public void setCheckinUsers(String checkinUsers) {
        this.checkinUsers = checkinUsers;
    }

    @JsonProperty("favourite_count")
    public String getFavouriteCount() {
        return favouriteCount;
    }

    @JsonProperty("favourite_count")
    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    @JsonProperty("venueImage")
    public String getVenueImage() {
        return venueImage;
    }

    @JsonProperty("venueImage")
    public void setVenueImage(String venueImage) {
        this.venueImage = venueImage;
    }

    @JsonProperty("venueAddress")
    public String getVenueAddress() {
        return venueAddress;
    }

    @JsonProperty("venueAddress")
    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    @JsonProperty("venueDescription")
    public String getVenueDescription() {
        return venueDescription;
    }

    @JsonProperty("venueDescription")
    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    @JsonProperty("venueLatitude")
    public String getVenueLatitude() {
        return venueLatitude;
    }

    @JsonProperty("venueLatitude")
    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    @JsonProperty("venueLongitude")
    public String getVenueLongitude() {
        return venueLongitude;
    }

    @JsonProperty("venueLongitude")
    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    @JsonProperty("venueRating")
    public String getVenueRating() {
        return venueRating;
    }

    @JsonProperty("venueRating")
    public void setVenueRating(String venueRating) {
        this.venueRating = venueRating;
    }

    @JsonProperty("createDate")
    public String getCreateDate() {
        return createDate;
    }

    @JsonProperty("createDate")
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @JsonProperty("checkInCurrDate")
    public Integer getCheckInCurrDate() {
        return checkInCurrDate;
    }

    @JsonProperty("checkInCurrDate")
    public void setCheckInCurrDate(Integer checkInCurrDate) {
        this.checkInCurrDate = checkInCurrDate;
    }

    @JsonProperty("users")
    public List<User> getUsers() {
        return users;
    }

    @JsonProperty("users")
    public void setUsers(List<User> users) {
        this.users = users;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so anything a caller puts here is written out with the venue's own
        // keys.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
