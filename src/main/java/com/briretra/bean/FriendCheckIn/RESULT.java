/*
 * Maps one JSON object that mixes venue keys, plan keys and user keys, so any key a given object
 * lacks stays null. Jackson fills the fields through the annotated setters and reads the nested
 * users and members arrays as lists of User and Member. Any key not declared here goes through the
 * any-setter into a side map, and the any-getter writes that map back at the top level after the
 * ordered keys. Almost every scalar is held as text, with checkInCurrDate the one exception, so
 * numeric work such as sorting or arithmetic needs the caller to parse first.
 */
package com.briretra.bean.FriendCheckIn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.briretra.bean.MyInvites.Member;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null fields are left out when writing, so an object read from a venue-only reply writes back
 * without the plan or user keys. The listed order sets the key order in that output, and unlisted
 * extra keys come after it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "venueId",
        "foursquareId",
        "venueName",
        "venueType",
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
        "share_link",
        "checkInCurrDate",
        "planId",
        "planDate",
        "planTime",
        "chkinDate",
        "createrId",
        "inviteStatus",
        "invite_member_count",
        "userId",
        "firstName",
        "lastName",
        "profilePic",
        "users",
        "members"
})
public class RESULT {

    // Held as text rather than a number, so the value is kept exactly as sent, leading zeros
    // included.
    @JsonProperty("venueId")
    private String venueId;
    // A separate key from venueId; the two fields are independent, so either may be set without
    // the other.
    @JsonProperty("foursquareId")
    private String foursquareId;
    @JsonProperty("venueName")
    private String venueName;
    @JsonProperty("venueType")
    private String venueType;
    // A single text field; no parts such as a city or a postal code are split out here.
    @JsonProperty("venueAddress")
    private String venueAddress;
    @JsonProperty("venueImage")
    private String venueImage;
    @JsonProperty("venueDescription")
    private String venueDescription;
    // Coordinates are Strings, so a caller needing a number must parse them. Double.parseDouble
    // throws NullPointerException when the key was absent and NumberFormatException on non-numeric
    // text.
    @JsonProperty("venueLatitude")
    private String venueLatitude;
    // Parsed the same way as venueLatitude; the two are independent fields, so one may be present
    // without the other.
    @JsonProperty("venueLongitude")
    private String venueLongitude;
    // Text, so a rating must be parsed before it can be sorted as a number; compared as Strings,
    // "10" sorts before "9".
    @JsonProperty("venueRating")
    private String venueRating;
    // Kept as the raw text sent; no date format is applied here, so parsing and time zone are left
    // to the caller.
    @JsonProperty("createDate")
    private String createDate;
    // Text like the coordinates; nothing here computes it, so it is whatever value the JSON held.
    @JsonProperty("distance")
    private String distance;
    // The Java name differs from the snake_case key. The annotation on the field and on both
    // accessors ties it to favourite_count, so renaming the field alone leaves the JSON unchanged.
    @JsonProperty("favourite_count")
    private String favouriteCount;
    // A count kept as text, so incrementing it means parsing and formatting back, e.g.
    // Integer.parseInt("12") + 1 gives 13.
    @JsonProperty("checkin_count")
    private String checkinCount;
    // A flag held as text, not as a boolean, so its meaning rests on the exact string sent. It is
    // null when the key is absent, so compare it in a null-safe way before treating it as true or
    // false.
    @JsonProperty("isFavourite")
    private String isFavourite;
    // Same text-flag form as isFavourite; the two are independent keys.
    @JsonProperty("isCheckin")
    private String isCheckin;
    // Free-form text; no set of values is enforced here.
    @JsonProperty("type")
    private String type;
    // Bound to share_link; stored as given, with no URL check.
    @JsonProperty("share_link")
    private String shareLink;
    // The only scalar here bound to a number type. It is boxed, so an absent key gives null, and
    // unboxing that null into an int throws NullPointerException.
    @JsonProperty("checkInCurrDate")
    private Integer checkInCurrDate;
    // Plan keys; on an object without them these stay null and are then left out of the output.
    @JsonProperty("planId")
    private String planId;
    @JsonProperty("planDate")
    private String planDate;
    // Date and time come as separate strings; combining them is left to the caller.
    @JsonProperty("planTime")
    private String planTime;
    // A separate key from checkInCurrDate: this one is text, that one is a number.
    @JsonProperty("chkinDate")
    private String chkinDate;
    // The JSON key is spelled createrId, and the annotation must keep that exact spelling to bind.
    @JsonProperty("createrId")
    private String createrId;
    // Status as text; no set of allowed values is checked here.
    @JsonProperty("inviteStatus")
    private String inviteStatus;
    // Bound to invite_member_count. It is a count in text form and is independent of the size of
    // members, since nothing here ties the two together.
    @JsonProperty("invite_member_count")
    private String inviteMemberCount;
    // User keys flattened into this object, separate from the nested users list.
    @JsonProperty("userId")
    private String userId;
    // Name parts arrive separately; a display name must join them and handle either one being
    // null.
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    // Stored as sent; nothing here checks or resolves it.
    @JsonProperty("profilePic")
    private String profilePic;
    // Starts null, not empty, so a missing users key leaves it null; iterate only after a null
    // check. With NON_NULL a null list is left out of the output, while an empty list is written
    // as [].
    @JsonProperty("users")
    private List<User> users = null;
    // Plan rows list their guests under members; callers copy them into users.
    @JsonProperty("members")
    private List<Member> members = null;
    // Kept out of the output under its own name; its entries appear only as top-level keys through
    // the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The venueId
     */
    @JsonProperty("venueId")
    public String getVenueId() {
        return venueId;
    }

    /**
     * 
     * @param venueId
     *     The venueId
     */
    @JsonProperty("venueId")
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * 
     * @return
     *     The foursquareId
     */
    @JsonProperty("foursquareId")
    public String getFoursquareId() {
        return foursquareId;
    }

    /**
     * 
     * @param foursquareId
     *     The foursquareId
     */
    @JsonProperty("foursquareId")
    public void setFoursquareId(String foursquareId) {
        this.foursquareId = foursquareId;
    }

    /**
     * 
     * @return
     *     The venueName
     */
    @JsonProperty("venueName")
    public String getVenueName() {
        return venueName;
    }

    /**
     * 
     * @param venueName
     *     The venueName
     */
    @JsonProperty("venueName")
    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /**
     * 
     * @return
     *     The venueType
     */
    @JsonProperty("venueType")
    public String getVenueType() {
        return venueType;
    }

    /**
     * 
     * @param venueType
     *     The venueType
     */
    @JsonProperty("venueType")
    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * 
     * @return
     *     The venueAddress
     */
    @JsonProperty("venueAddress")
    public String getVenueAddress() {
        return venueAddress;
    }

    /**
     * 
     * @param venueAddress
     *     The venueAddress
     */
    @JsonProperty("venueAddress")
    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    /**
     * 
     * @return
     *     The venueImage
     */
    @JsonProperty("venueImage")
    public String getVenueImage() {
        return venueImage;
    }

    /**
     * 
     * @param venueImage
     *     The venueImage
     */
    @JsonProperty("venueImage")
    public void setVenueImage(String venueImage) {
        this.venueImage = venueImage;
    }

    /**
     * 
     * @return
     *     The venueDescription
     */
    @JsonProperty("venueDescription")
    public String getVenueDescription() {
        return venueDescription;
    }

    /**
     * 
     * @param venueDescription
     *     The venueDescription
     */
    @JsonProperty("venueDescription")
    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    /**
     * 
     * @return
     *     The venueLatitude
     */
    @JsonProperty("venueLatitude")
    public String getVenueLatitude() {
        return venueLatitude;
    }

    /**
     * 
     * @param venueLatitude
     *     The venueLatitude
     */
    @JsonProperty("venueLatitude")
    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    /**
     * 
     * @return
     *     The venueLongitude
     */
    @JsonProperty("venueLongitude")
    public String getVenueLongitude() {
        return venueLongitude;
    }

    /**
     * 
     * @param venueLongitude
     *     The venueLongitude
     */
    @JsonProperty("venueLongitude")
    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    /**
     * 
     * @return
     *     The venueRating
     */
    @JsonProperty("venueRating")
    public String getVenueRating() {
        return venueRating;
    }

    /**
     * 
     * @param venueRating
     *     The venueRating
     */
    @JsonProperty("venueRating")
    public void setVenueRating(String venueRating) {
        this.venueRating = venueRating;
    }

    /**
     * 
     * @return
     *     The createDate
     */
    @JsonProperty("createDate")
    public String getCreateDate() {
        return createDate;
    }

    /**
     * 
     * @param createDate
     *     The createDate
     */
    @JsonProperty("createDate")
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * 
     * @return
     *     The distance
     */
    @JsonProperty("distance")
    public String getDistance() {
        return distance;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    @JsonProperty("distance")
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The favouriteCount
     */
    @JsonProperty("favourite_count")
    public String getFavouriteCount() {
        return favouriteCount;
    }

    /**
     * 
     * @param favouriteCount
     *     The favourite_count
     */
    @JsonProperty("favourite_count")
    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    /**
     * 
     * @return
     *     The checkinCount
     */
    @JsonProperty("checkin_count")
    public String getCheckinCount() {
        return checkinCount;
    }

    /**
     * 
     * @param checkinCount
     *     The checkin_count
     */
    @JsonProperty("checkin_count")
    public void setCheckinCount(String checkinCount) {
        this.checkinCount = checkinCount;
    }

    /**
     * 
     * @return
     *     The isFavourite
     */
    @JsonProperty("isFavourite")
    public String getIsFavourite() {
        return isFavourite;
    }

    /**
     * 
     * @param isFavourite
     *     The isFavourite
     */
    @JsonProperty("isFavourite")
    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * 
     * @return
     *     The isCheckin
     */
    @JsonProperty("isCheckin")
    public String getIsCheckin() {
        return isCheckin;
    }

    /**
     * 
     * @param isCheckin
     *     The isCheckin
     */
    @JsonProperty("isCheckin")
    public void setIsCheckin(String isCheckin) {
        this.isCheckin = isCheckin;
    }

    /**
     * 
     * @return
     *     The type
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The shareLink
     */
    @JsonProperty("share_link")
    public String getShareLink() {
        return shareLink;
    }

    /**
     * 
     * @param shareLink
     *     The share_link
     */
    @JsonProperty("share_link")
    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * 
     * @return
     *     The checkInCurrDate
     */
    @JsonProperty("checkInCurrDate")
    public Integer getCheckInCurrDate() {
        return checkInCurrDate;
    }

    /**
     * 
     * @param checkInCurrDate
     *     The checkInCurrDate
     */
    @JsonProperty("checkInCurrDate")
    public void setCheckInCurrDate(Integer checkInCurrDate) {
        this.checkInCurrDate = checkInCurrDate;
    }

    /**
     * 
     * @return
     *     The planId
     */
    @JsonProperty("planId")
    public String getPlanId() {
        return planId;
    }

    /**
     * 
     * @param planId
     *     The planId
     */
    @JsonProperty("planId")
    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * 
     * @return
     *     The planDate
     */
    @JsonProperty("planDate")
    public String getPlanDate() {
        return planDate;
    }

    /**
     * 
     * @param planDate
     *     The planDate
     */
    @JsonProperty("planDate")
    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    /**
     * 
     * @return
     *     The planTime
     */
    @JsonProperty("planTime")
    public String getPlanTime() {
        return planTime;
    }

    /**
     * 
     * @param planTime
     *     The planTime
     */
    @JsonProperty("planTime")
    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    /**
     * 
     * @return
     *     The chkinDate
     */
    @JsonProperty("chkinDate")
    public String getChkinDate() {
        return chkinDate;
    }

    /**
     * 
     * @param chkinDate
     *     The chkinDate
     */
    @JsonProperty("chkinDate")
    public void setChkinDate(String chkinDate) {
        this.chkinDate = chkinDate;
    }

    /**
     * 
     * @return
     *     The createrId
     */
    @JsonProperty("createrId")
    public String getCreaterId() {
        return createrId;
    }

    /**
     * 
     * @param createrId
     *     The createrId
     */
    @JsonProperty("createrId")
    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    /**
     * 
     * @return
     *     The inviteStatus
     */
    @JsonProperty("inviteStatus")
    public String getInviteStatus() {
        return inviteStatus;
    }

    /**
     * 
     * @param inviteStatus
     *     The inviteStatus
     */
    @JsonProperty("inviteStatus")
    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    /**
     * 
     * @return
     *     The inviteMemberCount
     */
    @JsonProperty("invite_member_count")
    public String getInviteMemberCount() {
        return inviteMemberCount;
    }

    /**
     * 
     * @param inviteMemberCount
     *     The invite_member_count
     */
    @JsonProperty("invite_member_count")
    public void setInviteMemberCount(String inviteMemberCount) {
        this.inviteMemberCount = inviteMemberCount;
    }

    /**
     * 
     * @return
     *     The userId
     */
    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @param firstName
     *     The firstName
     */
    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @param lastName
     *     The lastName
     */
    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * 
     * @return
     *     The profilePic
     */
    @JsonProperty("profilePic")
    public String getProfilePic() {
        return profilePic;
    }

    /**
     * 
     * @param profilePic
     *     The profilePic
     */
    @JsonProperty("profilePic")
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * 
     * @return
     *     The users
     */
    @JsonProperty("users")
    public List<User> getUsers() {
        // Returns the stored list itself, not a copy, so adding to it changes this object.
        return users;
    }

    /**
     * 
     * @param users
     *     The users
     */
    @JsonProperty("users")
    public void setUsers(List<User> users) {
        // Keeps the caller's list reference, so later changes to that list show through getUsers.
        this.users = users;
    }

    /**
     * 
     * @return
     *     The members
     */
    @JsonProperty("members")
    public List<Member> getMembers() {
        // Returns the live list as stored; it is null when the JSON had no members key.
        return members;
    }

    /**
     * 
     * @param members
     *     The members
     */
    @JsonProperty("members")
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries put here by any code are written on the next
        // serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key repeated in the input keeps only its last value; HashMap also accepts a null value
        // here.
        this.additionalProperties.put(name, value);
    }

}
