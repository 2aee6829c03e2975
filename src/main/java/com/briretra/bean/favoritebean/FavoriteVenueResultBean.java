/*
 * Maps a single favouriteStatus string. Other keys pass through the any-setter into a map and are
 * written after it, and a null status is omitted on output.
 */
package com.briretra.bean.favoritebean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("favouriteStatus")
public class FavoriteVenueResultBean {

	@JsonProperty("favouriteStatus")
	private String favouriteStatus;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return
	 * The favouriteStatus
	 */
	@JsonProperty("favouriteStatus")
	public String getFavouriteStatus() {
		return favouriteStatus;
	}

	/**
	 * 
	 * @param favouriteStatus
	 * The favouriteStatus
	 */
	@JsonProperty("favouriteStatus")
	public void setFavouriteStatus(String favouriteStatus) {
		this.favouriteStatus = favouriteStatus;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		// Live map: entries put into it are written out as extra keys.
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
