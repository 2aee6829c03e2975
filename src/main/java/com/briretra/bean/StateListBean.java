/*
 * Maps one state entry with a code and a name, both strings, under stateCode and stateName, and
 * leaves out null values when writing. Unknown keys do not make the read fail, because the class
 * ignores unknown properties and also defines an any-setter. The any-setter stores extra keys in a
 * map, and the any-getter writes them back after the two named keys.
 */
package com.briretra.bean;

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
@JsonPropertyOrder({
        "stateCode",
        "stateName"
})
public class StateListBean {

    @JsonProperty("stateCode")
    private String stateCode;
    @JsonProperty("stateName")
    private String stateName;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The stateCode
     */
    @JsonProperty("stateCode")
    public String getStateCode() {
        return stateCode;
    }

    /**
     * 
     * @param stateCode
     *     The stateCode
     */
    @JsonProperty("stateCode")
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * 
     * @return
     *     The stateName
     */
    @JsonProperty("stateName")
    public String getStateName() {
        return stateName;
    }

    /**
     * 
     * @param stateName
     *     The stateName
     */
    @JsonProperty("stateName")
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Live map: callers that modify it change the serialized output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Later calls with the same name overwrite the earlier value.
        this.additionalProperties.put(name, value);
    }

}
