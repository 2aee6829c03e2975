/*
 * Holds the RESULT object of a venue-details response: venue identity, location, rating, favourite
 * and check-in state, distance, a review count with its review and event lists, a time window and
 * a share link. Jackson binds each JSON key to its field through the annotated setters and
 * collects any unlisted key in additionalProperties through the any-setter. Three properties use
 * snake_case wire names: favourite_count, checkin_count and share_link. On output the listed
 * properties follow the declared order, null fields are omitted, and the extra keys are written
 * back into the same object.
 */
package com.briretra.bean.venuedetailsbean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order list controls output order regardless of field declaration order, which is why
 * startTime, endTime and share_link come last in the JSON even though their fields are declared
 * after the map; a new property not added here is written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "venueId",
        "foursquareId",
        "venueName",
        "venueImage",
        "venueAddress",
        "venueDescription",
        "venueContactNo",
        "venueSiteUrl",
        "venueLatitude",
        "venueLongitude",
        "venueRating",
        "isFavourite",
        "favourite_count",
        "checkin_count",
        "isCheckin",
        "distance",
        "reviewCount",
        "reviews",
        "events",
        "startTime",
        "endTime",
        "share_link"
})
public class VenueDetailsResultBean {

    @JsonProperty("venueId")
    private String venueId;
    @JsonProperty("foursquareId")
    private String foursquareId;
    @JsonProperty("venueName")
    private String venueName;
    // Starts null, unlike reviews and events. When the response has no venueImage key the getter
    // returns null and NON_NULL leaves the key out on output, so callers must null-check before
    // iterating.
    @JsonProperty("venueImage")
    private List<String> venueImage = null;
    @JsonProperty("venueAddress")
    private String venueAddress;
    @JsonProperty("venueDescription")
    private String venueDescription;
    @JsonProperty("venueContactNo")
    private String venueContactNo;
    @JsonProperty("venueSiteUrl")
    private String venueSiteUrl;
    // Coordinates are kept as text exactly as received, so code needing numbers must parse them:
    // Double.parseDouble("12.5") gives 12.5, while a blank or non-numeric value throws
    // NumberFormatException.
    @JsonProperty("venueLatitude")
    private String venueLatitude;
    @JsonProperty("venueLongitude")
    private String venueLongitude;
    // Kept as a string like the counts and distance below, so sorting by it compares text, and
    // "10" sorts before "9".
    @JsonProperty("venueRating")
    private String venueRating;
    // Stored as the raw JSON text rather than a boolean, so callers compare it against the value
    // the response sends instead of testing it directly.
    @JsonProperty("isFavourite")
    private String isFavourite;
    // The field name is camelCase while the wire name is favourite_count. The field, getter and
    // setter annotations must all carry the same wire name, or Jackson treats them as separate
    // properties.
    @JsonProperty("favourite_count")
    private String favouriteCount;
    @JsonProperty("checkin_count")
    private String checkinCount;
    @JsonProperty("isCheckin")
    private String isCheckin;
    @JsonProperty("distance")
    private String distance;
    // Unlike the string counts, this is an Integer, so a missing key leaves it null and unboxing
    // it into an int throws NullPointerException. It is stored separately from reviews and is not
    // computed from that list's size.
    @JsonProperty("reviewCount")
    private Integer reviewCount;
    // Starts as an empty list, so without a reviews key the getter returns an empty list and
    // output writes "reviews":[] because NON_NULL does not drop empty lists. An explicit JSON null
    // replaces it with null through the setter.
    @JsonProperty("reviews")
    private List<VenueDetailsReviewBean> reviews = new ArrayList<VenueDetailsReviewBean>();
    // Has the same defaults as reviews: empty when the key is missing, and null only when the JSON
    // sends null.
    @JsonProperty("events")
    private List<VenueDetailsEventsBean> events = new ArrayList<VenueDetailsEventsBean>();
    // Catches keys not named above; listed properties never land here because Jackson matches them
    // to their setters first.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    // The times are plain strings with no parsing or validation here, so their format is whatever
    // the response carries.
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("endTime")
    private String endTime;
    // The wire name share_link differs from the Java name, so keep its field, getter and setter
    // annotations in step as with favourite_count.
    @JsonProperty("share_link")
    private String shareLink;

    /**
     * @return The venueId
     */
    @JsonProperty("venueId")
    public String getVenueId() {
        return venueId;
    }

    /**
     * @param venueId The venueId
     */
    @JsonProperty("venueId")
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * @return The foursquareId
     */
    @JsonProperty("foursquareId")
    public String getFoursquareId() {
        return foursquareId;
    }

    /**
     * @param foursquareId The foursquareId
     */
    @JsonProperty("foursquareId")
    public void setFoursquareId(String foursquareId) {
        this.foursquareId = foursquareId;
    }

    /**
     * @return The venueName
     */
    @JsonProperty("venueName")
    public String getVenueName() {
        return venueName;
    }

    /**
     * @param venueName The venueName
     */
    @JsonProperty("venueName")
    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /**
     * @return The venueImage
     */
    @JsonProperty("venueImage")
    public List<String> getVenueImage() {
        // Returns the stored list itself, so changes by the caller alter this bean's later output.
        return venueImage;
    }

    /**
     * @param venueImage The venueImage
     */
    @JsonProperty("venueImage")
    public void setVenueImage(List<String> venueImage) {
        this.venueImage = venueImage;
    }

    /**
     * @return The venueAddress
     */
    @JsonProperty("venueAddress")
    public String getVenueAddress() {
        return venueAddress;
    }

    /**
     * @param venueAddress The venueAddress
     */
    @JsonProperty("venueAddress")
    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    /**
     * @return The venueDescription
     */
    @JsonProperty("venueDescription")
    public String getVenueDescription() {
        return venueDescription;
    }

    /**
     * @param venueDescription The venueDescription
     */
    @JsonProperty("venueDescription")
    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    /**
     * @return The venueContactNo
     */
    @JsonProperty("venueContactNo")
    public String getVenueContactNo() {
        return venueContactNo;
    }

    /**
     * @param venueContactNo The venueContactNo
     */
    @JsonProperty("venueContactNo")
    public void setVenueContactNo(String venueContactNo) {
        this.venueContactNo = venueContactNo;
    }

    /**
     * @return The venueSiteUrl
     */
    @JsonProperty("venueSiteUrl")
    public String getVenueSiteUrl() {
        return venueSiteUrl;
    }

    /**
     * @param venueSiteUrl The venueSiteUrl
     */
    @JsonProperty("venueSiteUrl")
    public void setVenueSiteUrl(String venueSiteUrl) {
        this.venueSiteUrl = venueSiteUrl;
    }

    /**
     * @return The venueLatitude
     */
    @JsonProperty("venueLatitude")
    public String getVenueLatitude() {
        return venueLatitude;
    }

    /**
     * @param venueLatitude The venueLatitude
     */
    @JsonProperty("venueLatitude")
    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    /**
     * @return The venueLongitude
     */
    @JsonProperty("venueLongitude")
    public String getVenueLongitude() {
        return venueLongitude;
    }

    /**
     * @param venueLongitude The venueLongitude
     */
    @JsonProperty("venueLongitude")
    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    /**
     * @return The venueRating
     */
    @JsonProperty("venueRating")
    public String getVenueRating() {
        return venueRating;
    }

    /**
     * @param venueRating The venueRating
     */
    @JsonProperty("venueRating")
    public void setVenueRating(String venueRating) {
        this.venueRating = venueRating;
    }

    /**
     * @return The isFavourite
     */
    @JsonProperty("isFavourite")
    public String getIsFavourite() {
        return isFavourite;
    }

    /**
     * @param isFavourite The isFavourite
     */
    @JsonProperty("isFavourite")
    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * @return The favouriteCount
     */
    @JsonProperty("favourite_count")
    public String getFavouriteCount() {
        return favouriteCount;
    }

    /**
     * @param favouriteCount The favourite_count
     */
    @JsonProperty("favourite_count")
    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    /**
     * @return The checkinCount
     */
    @JsonProperty("checkin_count")
    public String getCheckinCount() {
        return checkinCount;
    }

    /**
     * @param checkinCount The checkin_count
     */
    @JsonProperty("checkin_count")
    public void setCheckinCount(String checkinCount) {
        this.checkinCount = checkinCount;
    }

    /**
     * @return The isCheckin
     */
    @JsonProperty("isCheckin")
    public String getIsCheckin() {
        return isCheckin;
    }

    /**
     * @param isCheckin The isCheckin
     */
    @JsonProperty("isCheckin")
    public void setIsCheckin(String isCheckin) {
        this.isCheckin = isCheckin;
    }

    /**
     * @return The distance
     */
    @JsonProperty("distance")
    public String getDistance() {
        return distance;
    }

    /**
     * @param distance The distance
     */
    @JsonProperty("distance")
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * @return The reviewCount
     */
    @JsonProperty("reviewCount")
    public Integer getReviewCount() {
        return reviewCount;
    }

    /**
     * @param reviewCount The reviewCount
     */
    @JsonProperty("reviewCount")
    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * @return The reviews
     */
    @JsonProperty("reviews")
    public List<VenueDetailsReviewBean> getReviews() {
        return reviews;
    }

    /**
     * @param reviews The reviews
     */
    @JsonProperty("reviews")
    public void setReviews(List<VenueDetailsReviewBean> reviews) {
        // Replaces the list wholesale; passing null makes getReviews return null rather than an
        // empty list.
        this.reviews = reviews;
    }

    /**
     * @return The events
     */
    @JsonProperty("events")
    public List<VenueDetailsEventsBean> getEvents() {
        return events;
    }

    /**
     * @param events The events
     */
    @JsonProperty("events")
    public void setEvents(List<VenueDetailsEventsBean> events) {
        this.events = events;
    }

    // Returns the live map, whose entries are written at the same level as the named properties
    // when serializing.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key repeated in the input keeps only its last value, and a JSON null is stored as a null
    // entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * @return The startTime
     */
    @JsonProperty("startTime")
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The startTime
     */
    @JsonProperty("startTime")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return The endTime
     */
    @JsonProperty("endTime")
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime The endTime
     */
    @JsonProperty("endTime")
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // The getter and setter carry the same share_link name as the field, so all three bind to one
    // property.
    @JsonProperty("share_link")
    public String getShareLink() {
        return shareLink;

    }

    @JsonProperty("share_link")
    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }


}
