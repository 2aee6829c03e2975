/*
 * Describes a friend-list response for Jackson: CODE and MESSAGE, a RESULT list of FrndList
 * entries, and the total_count, next_count and next_url fields. Writing omits null properties and
 * emits keys in the @JsonPropertyOrder sequence, while any incoming key without a matching
 * property goes to setAdditionalProperty.
 */
package com.briretra.bean.getfriendlist;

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
 * With no ignoreUnknown here, tolerance of extra keys rests on the any-setter below; removing it
 * would make an unknown key fail the read under Jackson's default settings.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE","MESSAGE","RESULT","total_count","next_count","next_url"})
public class GetFriendList {

	@JsonProperty("CODE")
	private Integer code;
	@JsonProperty("MESSAGE")
	private String message;
	@JsonProperty("RESULT")
	private List<FrndList> result = null;
	// total_count is held as a String and next_count as an Integer, so code that compares the two
	// must convert one side first.
	@JsonProperty("total_count")
	private String totalCount;
	@JsonProperty("next_count")
	private Integer nextCount;
	// next_url is stored exactly as received; no parsing or validation happens in this class.
	@JsonProperty("next_url")
	private String nextUrl;
	// Holds keys outside the six declared properties; @JsonIgnore keeps the map itself from
	// appearing as a key.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	private boolean isChecked = false;
	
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
	public List<FrndList> getRESULT() {
		return result;
	}

	/**
	 * 
	 * @param result
	 * The RESULT
	 */
	@JsonProperty("RESULT")
	public void setRESULT(List<FrndList> result) {
		this.result = result;
	}

	/**
	 * 
	 * @return
	 * The totalCount
	 */
	@JsonProperty("total_count")
	public String getTotalCount() {
		return totalCount;
	}

	/**
	 * 
	 * @param totalCount
	 * The total_count
	 */
	@JsonProperty("total_count")
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * 
	 * @return
	 * The nextCount
	 */
	@JsonProperty("next_count")
	public Integer getNextCount() {
		return nextCount;
	}

	/**
	 * 
	 * @param nextCount
	 * The next_count
	 */
	@JsonProperty("next_count")
	public void setNextCount(Integer nextCount) {
		this.nextCount = nextCount;
	}

	/**
	 * 
	 * @return
	 * The nextUrl
	 */
	@JsonProperty("next_url")
	public String getNextUrl() {
		return nextUrl;
	}

	/**
	 * 
	 * @param nextUrl
	 * The next_url
	 */
	@JsonProperty("next_url")
	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}

	
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}


}
