/*
 * Holds the RESULT object of a FriendFriendsListBean response, whose single named key frndList
 * carries FrndList entries. Any other keys inside RESULT go to additionalProperties and are
 * emitted again on serialization.
 */
package com.briretra.bean.FriendFriendsList;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("frndList")
public class RESULT {

    @JsonProperty("frndList")
    private List<FrndList> frndList = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("frndList")
    public List<FrndList> getFrndList() {
        return frndList;
    }

    @JsonProperty("frndList")
    public void setFrndList(List<FrndList> frndList) {
        this.frndList = frndList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Same live map that the any-setter fills.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
