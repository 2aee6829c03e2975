/*
 * Binds a JSON envelope with CODE, MESSAGE and RESULT keys to and from Java through Jackson, where
 * RESULT is a single FavoriteVenueResultBean object. Fields, getters and setters carry the same
 * @JsonProperty names, so the uppercase keys hold whatever the Java method names are.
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

/**
 * Properties left null are dropped when writing, and the remaining keys come out in the CODE,
 * MESSAGE, RESULT order given below.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE","MESSAGE","RESULT"})
public class FavoriteVenueBaseBean {

	@JsonProperty("CODE")
	private Integer code;
	@JsonProperty("MESSAGE")
	private String message;
	@JsonProperty("RESULT")
	private FavoriteVenueResultBean result;
	// Collects every incoming key that matches none of the three properties; as a HashMap, the
	// order of those extra keys is unspecified.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return
	 * THe CODE
	 */
	@JsonProperty("CODE")
	public Integer getCODE() {
		return code;
	}

	/**
	 * 
	 * @param code
	 * The CODE
	 */
	@JsonProperty("CODE")
	public void setCODE(Integer code) {
		this.code = code;
	}

	/**
	 * 
	 * @return
	 * The MESSAGE
	 */
	@JsonProperty("MESSAGE")
	public String getMESSAGE() {
		return message;
	}

	/**
	 * 
	 * @param message
	 * The MESSAGE
	 */
	@JsonProperty("MESSAGE")
	public void setMESSAGE(String message) {
		this.message = message;
	}

	/**
	 * 
	 * @return
	 * The RESULT
	 */
	@JsonProperty("RESULT")
	public FavoriteVenueResultBean getRESULT() {
		return result;
	}

	/**
	 * 
	 * @param result The RESULT
	 */
	@JsonProperty("RESULT")
	public void setRESULT(FavoriteVenueResultBean result) {
		this.result = result;
	}

	// Hands out the live map, not a copy, so entries a caller adds are written back as top-level
	// keys on serialization.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
