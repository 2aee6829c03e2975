/*
 * Maps one JSON venue record onto typed Java properties for Jackson, mixing camelCase keys with
 * the snake_case favourite_count and checkin_count. Reading tolerates unknown keys, which are
 * routed into additionalProperties through the any-setter, while writing omits null properties and
 * follows the fixed key order of @JsonPropertyOrder. Instances are plain mutable holders: each
 * setter only stores its argument, and FourSquareMainBean's RESULT list is made of them.
 */
package com.briretra.bean.foursquareexploresearch;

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
@JsonPropertyOrder({"foursquareId","venueName","venueLatitude","venueLongitude","venueAddress","venueType","venueDescription","venueImage","favourite_count","checkin_count","isFavourite","isCheckin","venueRating","venueId","createDate","distance"})
public class FourSquareDataBean {

	// createDate and distance are kept as raw strings, so whatever text the source sends is stored
	// without parsing or unit conversion.
	@JsonProperty("createDate")
	private String createDate;
	@JsonProperty("distance")
	private String distance;
	@JsonProperty("foursquareId")
	private String foursquareId;
	@JsonProperty("venueName")
	private String venueName;
	// Coordinates are boxed Doubles, so a missing value stays null instead of defaulting to 0.0.
	@JsonProperty("venueLatitude")
	private Double venueLatitude;
	@JsonProperty("venueLongitude")
	private Double venueLongitude;
	@JsonProperty("venueAddress")
	private String venueAddress;
	@JsonProperty("venueType")
	private String venueType;
	@JsonProperty("venueDescription")
	private String venueDescription;
	@JsonProperty("venueImage")
	private String venueImage;
	// The JSON key is favourite_count while the Java name is favouriteCount; the annotation
	// bridges the two, so renaming the field alone leaves the wire format unchanged.
	@JsonProperty("favourite_count")
	private Integer favouriteCount;
	@JsonProperty("checkin_count")
	private Integer checkinCount;
	// isFavourite and isCheckin are Integers rather than booleans, so they take JSON numbers, and
	// null stands for a flag that was absent.
	@JsonProperty("isFavourite")
	private Integer isFavourite;	
	@JsonProperty("isCheckin")
	private Integer isCheckin;
	@JsonProperty("venueRating")
	private Integer venueRating;
	@JsonProperty("venueId")
	private String venueId;
	// @JsonIgnore keeps the map from being written as its own additionalProperties key; its
	// contents instead go out flat through the any-getter.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	
	
	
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
	 * The venueLatitude
	 */
	@JsonProperty("venueLatitude")
	public Double getVenueLatitude() {
		return venueLatitude;
	}

	/**
	 * 
	 * @param venueLatitude
	 * The venueLatitude
	 */
	@JsonProperty("venueLatitude")
	public void setVenueLatitude(Double venueLatitude) {
		this.venueLatitude = venueLatitude;
	}
	
	/**
	 * 
	 * @return
	 * The venueLongitude
	 */
	@JsonProperty("venueLongitude")
	public Double getVenueLongitude() {
		return venueLongitude;
	}

	/**
	 * 
	 * @param venueLongitude
	 * The venueLongitude
	 */
	@JsonProperty("venueLongitude")
	public void setVenueLongitude(Double venueLongitude) {
		this.venueLongitude = venueLongitude;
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
	 * The favouriteCount
	 */
	@JsonProperty("favourite_count")
	public Integer getFavouriteCount() {
		return favouriteCount;
	}

	/**
	 * 
	 * @param favouriteCount
	 * The favourite_count
	 */
	@JsonProperty("favourite_count")
	public void setFavouriteCount(Integer favouriteCount) {
		this.favouriteCount = favouriteCount;
	}

	/**
	 * 
	 * @return
	 * The checkinCount
	 */
	@JsonProperty("checkin_count")
	public Integer getCheckinCount() {
		return checkinCount;
	}

	/**
	 * 
	 * @param checkinCount
	 * The checkin_count
	 */
	@JsonProperty("checkin_count")
	public void setCheckinCount(Integer checkinCount) {
		this.checkinCount = checkinCount;
	}

	/**
	 * 
	 * @return
	 * The isFavourite
	 */
	@JsonProperty("isFavourite")
	public Integer getIsFavourite() {
		return isFavourite;
	}

	/**
	 * 
	 * @param isFavourite
	 * The isFavourite
	 */
	@JsonProperty("isFavourite")
	public void setIsFavourite(Integer isFavourite) {
		this.isFavourite = isFavourite;
	}
	
	/**
	 * 
	 * @return
	 * The isCheckin
	 */
	@JsonProperty("isCheckin")
	public Integer getIsCheckin() {
		return isCheckin;
	}

	/**
	 * 
	 * @param isCheckin
	 * The isCheckin
	 */
	@JsonProperty("isCheckin")
	public void setIsCheckin(Integer isCheckin) {
		this.isCheckin = isCheckin;
	}
	
	/**
	 * 
	 * @return
	 * The venueRating
	 */
	@JsonProperty("venueRating")
	public Integer getVenueRating() {
		return venueRating;
	}

	/**
	 * 
	 * @param venueRating
	 * The venueRating
	 */
	@JsonProperty("venueRating")
	public void setVenueRating(Integer venueRating) {
		this.venueRating = venueRating;
	}
	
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

	// Returns the backing map itself, so a caller's put here adds a key to the next serialized
	// output.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated name replaces the earlier value, since HashMap.put keeps one entry per key; a
		// null value is stored as given.
		this.additionalProperties.put(name, value);
	}

}
