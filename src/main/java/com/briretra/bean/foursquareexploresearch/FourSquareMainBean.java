/*
 * Models a response envelope whose RESULT is a list of FourSquareDataBean venues, with CODE and
 * MESSAGE alongside, for Jackson to read and write. Unrecognised keys do not fail reading and are
 * collected through the any-setter into additionalProperties.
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
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE","MESSAGE","RESULT"})
public class FourSquareMainBean {

	@JsonProperty("CODE")
	private Integer code;

	@JsonProperty("MESSAGE")
	private String message;

	// Starts as null rather than an empty list, so with NON_NULL a bean whose list was never set
	// writes no RESULT key, and callers must check for null before iterating.
	@JsonProperty("RESULT")
	private List<FourSquareDataBean> result = null;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	* 
	* @return
	* The CODE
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
	public List<FourSquareDataBean> getRESULT() {
		return result;
	}

	/**
	* 
	* @param result
	* The RESULT
	*/
	@JsonProperty("RESULT")
	public void setRESULT(List<FourSquareDataBean> result) {
		this.result = result;
	}

	// Exposes the live map, so extra keys a caller puts here are serialized as top-level fields
	// next to CODE, MESSAGE and RESULT.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
