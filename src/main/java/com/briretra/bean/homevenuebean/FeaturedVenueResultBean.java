/*
 * Maps one venue entry of a RESULT list to and from JSON through Jackson. Every scalar value,
 * including coordinates, counts and yes/no flags, is held as a String, so any numeric or boolean
 * use needs parsing by the caller. The members array is held as a list of User. Each getter and
 * setter pair binds one key, and @JsonProperty fixes that key, so Java names such as
 * favouriteCount or users can differ from favourite_count or members. Keys with no matching
 * property are collected by the any-setter and written back by the any-getter. The class also
 * implements Android's Parcelable through describeContents and writeToParcel.
 */
package com.briretra.bean.homevenuebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.briretra.bean.FriendCheckIn.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listed keys are written first, in this order. venueType is bound below but not listed, so
 * Jackson writes it after the listed keys. Null fields, such as members when it was never set, are
 * omitted from output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "venueId",
        "foursquareId",
        "venueName",
        "venueAddress",
        "venueImage",
        "venueDescription",
        "venueLatitude",
        "venueLongitude",
        "venueRating",
        "createDate",
        "distance",
        "favourite_count",
        "checkin_count",
        "isFavourite",
        "isCheckin",
        "type",
        "eventDateTime",
        "eventEndTime",
        "members",
        "invite_member_count"
})
public class FeaturedVenueResultBean implements Parcelable{

        @JsonProperty("venueId")
        private String venueId;
        // A second identifier carried alongside venueId. Both are plain strings that this class
        // neither checks nor converts.
        @JsonProperty("foursquareId")
        private String foursquareId;
        @JsonProperty("venueName")
        private String venueName;
        @JsonProperty("venueAddress")
        private String venueAddress;
        // Stored as whatever string the response gives; this class does not build or validate it.
        @JsonProperty("venueImage")
        private String venueImage;
        @JsonProperty("venueDescription")
        private String venueDescription;
        // Coordinates arrive and stay as text, so turning them into numbers for maps or distance
        // work is up to the caller, which must handle an empty or non-numeric value.
        @JsonProperty("venueLatitude")
        private String venueLatitude;
        @JsonProperty("venueLongitude")
        private String venueLongitude;
        // Rating is kept as text, and no range or format is checked here.
        @JsonProperty("venueRating")
        private String venueRating;
        // Stored as raw text from the response; no date parsing happens in this class.
        @JsonProperty("createDate")
        private String createDate;
        // Stored exactly as set; this class neither computes it nor attaches a unit to it.
        @JsonProperty("distance")
        private String distance;
        // The Java field name differs from the JSON key. The annotation, not the field name,
        // decides the key, so renaming the field does not change the wire format, while editing
        // the annotation does.
        @JsonProperty("favourite_count")
        private String favouriteCount;
        @JsonProperty("checkin_count")
        private String checkinCount;
        // Flags are strings rather than booleans, so callers compare text values instead of
        // testing a boolean.
        @JsonProperty("isFavourite")
        private String isFavourite;
        @JsonProperty("isCheckin")
        private String isCheckin;
        // type and venueType are separate keys with separate fields, and neither is derived from
        // the other here.
        @JsonProperty("type")
        private String type;
        @JsonProperty("venueType")
        private String venueType;
        // Event start and end times are kept as unparsed text, and no ordering between them is
        // enforced.
        @JsonProperty("eventDateTime")
        private String eventDateTime;
        @JsonProperty("eventEndTime")
        private String eventEndTime;
        // A count sent as text and stored independently of the members list; nothing here checks
        // that it matches the size of that list.
        @JsonProperty("invite_member_count")
        private String inviteMemberCount;
        // Bound to the JSON key members. It stays null, not empty, when the response omits the
        // key, so callers must null-check it before iterating.
        @JsonProperty("members")
        private List<User> users = null;
        // Collects keys that match no property above. @JsonIgnore keeps the map itself out of
        // normal property handling, so it is reached only through the any-getter and the
        // any-setter.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         *
         * @return
         * The venueId
         */
        @JsonProperty("venueId")
        public String getVenueId() {
            return venueId;
        }

        /**
         *
         * @param venueId
         * The venueId
         */
        @JsonProperty("venueId")
        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        /**
         *
         * @return
         * The foursquareId
         */
        @JsonProperty("foursquareId")
        public String getFoursquareId() {
            return foursquareId;
        }

        /**
         *
         * @param foursquareId
         * The foursquareId
         */
        @JsonProperty("foursquareId")
        public void setFoursquareId(String foursquareId) {
            this.foursquareId = foursquareId;
        }

        /**
         *
         * @return
         * The venueName
         */
        @JsonProperty("venueName")
        public String getVenueName() {
            return venueName;
        }

        /**
         *
         * @param venueName
         * The venueName
         */
        @JsonProperty("venueName")
        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        /**
         *
         * @return
         * The venueAddress
         */
        @JsonProperty("venueAddress")
        public String getVenueAddress() {
            return venueAddress;
        }

        /**
         *
         * @param venueAddress
         * The venueAddress
         */
        @JsonProperty("venueAddress")
        public void setVenueAddress(String venueAddress) {
            this.venueAddress = venueAddress;
        }

        /**
         *
         * @return
         * The venueImage
         */
        @JsonProperty("venueImage")
        public String getVenueImage() {
            return venueImage;
        }

        /**
         *
         * @param venueImage
         * The venueImage
         */
        @JsonProperty("venueImage")
        public void setVenueImage(String venueImage) {
            this.venueImage = venueImage;
        }

        /**
         *
         * @return
         * The venueDescription
         */
        @JsonProperty("venueDescription")
        public String getVenueDescription() {
            return venueDescription;
        }

        /**
         *
         * @param venueDescription
         * The venueDescription
         */
        @JsonProperty("venueDescription")
        public void setVenueDescription(String venueDescription) {
            this.venueDescription = venueDescription;
        }

        /**
         *
         * @return
         * The venueLatitude
         */
        @JsonProperty("venueLatitude")
        public String getVenueLatitude() {
            return venueLatitude;
        }

        /**
         *
         * @param venueLatitude
         * The venueLatitude
         */
        @JsonProperty("venueLatitude")
        public void setVenueLatitude(String venueLatitude) {
            this.venueLatitude = venueLatitude;
        }

        /**
         *
         * @return
         * The venueLongitude
         */
        @JsonProperty("venueLongitude")
        public String getVenueLongitude() {
            return venueLongitude;
        }

        /**
         *
         * @param venueLongitude
         * The venueLongitude
         */
        @JsonProperty("venueLongitude")
        public void setVenueLongitude(String venueLongitude) {
            this.venueLongitude = venueLongitude;
        }

        /**
         *
         * @return
         * The venueRating
         */
        @JsonProperty("venueRating")
        public String getVenueRating() {
            return venueRating;
        }

        /**
         *
         * @param venueRating
         * The venueRating
         */
        @JsonProperty("venueRating")
        public void setVenueRating(String venueRating) {
            this.venueRating = venueRating;
        }

        /**
         *
         * @return
         * The createDate
         */
        @JsonProperty("createDate")
        public String getCreateDate() {
            return createDate;
        }

        /**
         *
         * @param createDate
         * The createDate
         */
        @JsonProperty("createDate")
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         *
         * @return
         * The venueType
         */
        @JsonProperty("venueType")
        public String getVenueType() {
            return venueType;
        }

        /**
         *
         * @param venueType
         * The venueType
         */
        @JsonProperty("venueType")
        public void setVenueType(String venueType) {
            this.venueType = venueType;
        }

        /**
         *
         * @return
         * The distance
         */
        @JsonProperty("distance")
        public String getDistance() {
            return distance;
        }

        /**
         *
         * @param distance
         * The distance
         */
        @JsonProperty("distance")
        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         *
         * @return
         * The favouriteCount
         */
        @JsonProperty("favourite_count")
        public String getFavouriteCount() {
            return favouriteCount;
        }

        /**
         *
         * @param favouriteCount
         * The favourite_count
         */
        @JsonProperty("favourite_count")
        public void setFavouriteCount(String favouriteCount) {
            this.favouriteCount = favouriteCount;
        }

        /**
         *
         * @return
         * The checkinCount
         */
        @JsonProperty("checkin_count")
        public String getCheckinCount() {
            return checkinCount;
        }

        /**
         *
         * @param checkinCount
         * The checkin_count
         */
        @JsonProperty("checkin_count")
        public void setCheckinCount(String checkinCount) {
            this.checkinCount = checkinCount;
        }

        /**
         *
         * @return
         * The isFavourite
         */
        @JsonProperty("isFavourite")
        public String getIsFavourite() {
            return isFavourite;
        }

        /**
         *
         * @param isFavourite
         * The isFavourite
         */
        @JsonProperty("isFavourite")
        public void setIsFavourite(String isFavourite) {
            this.isFavourite = isFavourite;
        }

        /**
         *
         * @return
         * The isCheckin
         */
        @JsonProperty("isCheckin")
        public String getIsCheckin() {
            return isCheckin;
        }

        /**
         *
         * @param isCheckin
         * The isCheckin
         */
        @JsonProperty("isCheckin")
        public void setIsCheckin(String isCheckin) {
            this.isCheckin = isCheckin;
        }

        /**
         *
         * @return
         * The type
         */
        @JsonProperty("type")
        public String getType() {
            return type;
        }

        /**
         *
         * @param type
         * The type
         */
        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
        }

        /**
         *
         * @return
         * The eventDateTime
         */
        @JsonProperty("eventDateTime")
        public String getEventDateTime() {
            return eventDateTime;
        }

        /**
         *
         * @param eventDateTime
         * The eventDateTime
         */
        @JsonProperty("eventDateTime")
        public void setEventDateTime(String eventDateTime) {
            this.eventDateTime = eventDateTime;
        }

        /**
         *
         * @return
         * The eventEndTime
         */
        @JsonProperty("eventEndTime")
        public String getEventEndTime() {
            return eventEndTime;
        }

        /**
         *
         * @param eventEndTime
         * The eventEndTime
         */
        @JsonProperty("eventEndTime")
        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        /**
         *
         * @return
         * The users
         */
        @JsonProperty("members")
        public List<User> getUsers() {
            // Returns the stored list itself, or null when members was absent; edits made through
            // it change this bean.
            return users;
        }

        /**
         *
         * @param users
         * The users
         */
        @JsonProperty("members")
        public void setUsers(List<User> users) {
            // Accepts null, which clears members and, under the NON_NULL rule, drops the key from
            // serialised output.
            this.users = users;
        }


        /**
         *
         * @return
         * The inviteMemberCount
         */
        @JsonProperty("invite_member_count")
        public String getInviteMemberCount() {
            return inviteMemberCount;
        }

        /**
         *
         * @param inviteMemberCount
         * The inviteMemberCount
         */
        @JsonProperty("invite_member_count")
        public void setInviteMemberCount(String inviteMemberCount) {
            this.inviteMemberCount = inviteMemberCount;
        }

        // Hands out the live map, so entries added through it are written as extra keys of this
        // venue object.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        // Jackson calls this once per unknown key; a key seen twice keeps its last value.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    // Returning 0 declares that the parcelled content holds no special objects such as file
    // descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
