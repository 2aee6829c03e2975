/*
 * Holds one planned venue visit as Jackson reads it from JSON: venue details, counts and flags,
 * plan timing, the person shown with the plan, and a list of members. Every scalar is kept as a
 * string, so callers parse numbers, coordinates, dates and flags themselves. Each field is bound
 * to its wire key by an annotation repeated on the field and on both accessors, which lets the
 * Java names differ from keys such as favourite_count. Keys outside the declared set go through
 * the any-setter into a map and come back out through the any-getter when the object is written.
 */
package com.briretra.bean.MyPlannedVisitBean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null fields are skipped when writing; the declared keys come out in this listed order, and any
 * extra keys from the map follow them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"venueId", "foursquareId", "venueName", "venueType", "venueAddress", "venueImage", "venueDescription", "venueLatitude", "venueLongitude", "venueRating", "createDate", "distance", "favourite_count", "checkin_count", "isFavourite", "isCheckin", "planId", "planDate", "planTime", "chkinDate", "createrId", "invite_count", "userId", "firstName", "lastName", "profilePic", "members"})
public class MyPlannedVisitDataBean {

    // An opaque identifier taken as text; nothing here checks its form or that it is non-empty.
    @JsonProperty("venueId")
    private String venueId;
    // Stored beside venueId with no link between the two made anywhere in this class.
    @JsonProperty("foursquareId")
    private String foursquareId;
    @JsonProperty("venueName")
    private String venueName;
    @JsonProperty("venueType")
    private String venueType;
    @JsonProperty("venueAddress")
    private String venueAddress;
    @JsonProperty("venueImage")
    private String venueImage;
    @JsonProperty("venueDescription")
    private String venueDescription;
    // Latitude and longitude are plain text, so arithmetic needs parsing first, and a null or
    // blank value has to be handled by the caller.
    @JsonProperty("venueLatitude")
    private String venueLatitude;
    @JsonProperty("venueLongitude")
    private String venueLongitude;
    @JsonProperty("venueRating")
    private String venueRating;
    @JsonProperty("createDate")
    private String createDate;
    // Held as text with no unit attached in this class; the caller decides how to read it.
    @JsonProperty("distance")
    private String distance;
    // The wire key has an underscore while the field is camelCase; the annotation alone ties them,
    // so the Java name can change freely but editing the annotation text changes the JSON key.
    @JsonProperty("favourite_count")
    private String favouriteCount;
    @JsonProperty("checkin_count")
    private String checkinCount;
    // Flags arrive as strings, so testing them means comparing text; this class gives no meaning
    // to any particular value.
    @JsonProperty("isFavourite")
    private String isFavourite;
    @JsonProperty("isCheckin")
    private String isCheckin;
    // Identifies the plan itself, as opposed to venueId for the place.
    @JsonProperty("planId")
    private String planId;
    // Date and time of the plan are separate strings and are never combined or parsed here.
    @JsonProperty("planDate")
    private String planDate;
    @JsonProperty("planTime")
    private String planTime;
    @JsonProperty("chkinDate")
    private String chkinDate;
    // The field keeps the wire spelling createrId; the annotation must match the key the JSON
    // actually uses or the value is lost to the extra map.
    @JsonProperty("createrId")
    private String createrId;
    // Same underscore-to-camelCase mapping as favourite_count.
    @JsonProperty("invite_count")
    private String inviteCount;
    // Top-level person fields, separate from the entries of the members list.
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("profilePic")
    private String profilePic;
    // Starts as null rather than an empty list, so input without members leaves it null and
    // writing then omits the key; callers must check for null before iterating.
    @JsonProperty("members")
    private List<Member> members = null;
    // Catches every key not matched by a declared field, last value winning on duplicates.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("venueId")
    public String getVenueId() {
        return venueId;
    }

    // Stores the given value as is, with no check; the same holds for every setter below.
    @JsonProperty("venueId")
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    // The repeated annotation keeps the accessor and the field as one JSON property under the
    // exact key given.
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

    @JsonProperty("venueAddress")
    public String getVenueAddress() {
        return venueAddress;
    }

    @JsonProperty("venueAddress")
    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    @JsonProperty("venueImage")
    public String getVenueImage() {
        return venueImage;
    }

    @JsonProperty("venueImage")
    public void setVenueImage(String venueImage) {
        this.venueImage = venueImage;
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

    @JsonProperty("distance")
    public String getDistance() {
        return distance;
    }

    @JsonProperty("distance")
    public void setDistance(String distance) {
        this.distance = distance;
    }

    // Without this annotation Jackson would name the getter-derived property favouriteCount and
    // treat it apart from the field's favourite_count key, so both keys could be written.
    @JsonProperty("favourite_count")
    public String getFavouriteCount() {
        return favouriteCount;
    }

    @JsonProperty("favourite_count")
    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    @JsonProperty("checkin_count")
    public String getCheckinCount() {
        return checkinCount;
    }

    @JsonProperty("checkin_count")
    public void setCheckinCount(String checkinCount) {
        this.checkinCount = checkinCount;
    }

    @JsonProperty("isFavourite")
    public String getIsFavourite() {
        return isFavourite;
    }

    @JsonProperty("isFavourite")
    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    @JsonProperty("isCheckin")
    public String getIsCheckin() {
        return isCheckin;
    }

    @JsonProperty("isCheckin")
    public void setIsCheckin(String isCheckin) {
        this.isCheckin = isCheckin;
    }

    @JsonProperty("planId")
    public String getPlanId() {
        return planId;
    }

    @JsonProperty("planId")
    public void setPlanId(String planId) {
        this.planId = planId;
    }

    @JsonProperty("planDate")
    public String getPlanDate() {
        return planDate;
    }

    @JsonProperty("planDate")
    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    @JsonProperty("planTime")
    public String getPlanTime() {
        return planTime;
    }

    @JsonProperty("planTime")
    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    @JsonProperty("chkinDate")
    public String getChkinDate() {
        return chkinDate;
    }

    @JsonProperty("chkinDate")
    public void setChkinDate(String chkinDate) {
        this.chkinDate = chkinDate;
    }

    @JsonProperty("createrId")
    public String getCreaterId() {
        return createrId;
    }

    @JsonProperty("createrId")
    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    // Like the favourite count accessors, this pins the underscored key so the getter does not
    // create a second camelCase property.
    @JsonProperty("invite_count")
    public String getInviteCount() {
        return inviteCount;
    }

    @JsonProperty("invite_count")
    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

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

    @JsonProperty("profilePic")
    public String getProfilePic() {
        return profilePic;
    }

    @JsonProperty("profilePic")
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @JsonProperty("members")
    public List<Member> getMembers() {
        return members;
    }

    // Stores the caller's list reference, so later changes to that list show up in this object and
    // in its next serialization.
    @JsonProperty("members")
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    // Returns the live map; entries are written as ordinary keys of this object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson once for each unmatched key while reading; a later call with the same name
    // replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
