/*
 * One country row with its code, name and phone code, all bound as text, plus any other keys of
 * the entry stored in additionalProperties. Because the values are Strings, a phone code sent as
 * text keeps any leading plus sign or zeros exactly as sent.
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
        "countryCode",
        "name",
        "phonecode"
})
public class CountryListBean {

    @JsonProperty("countryCode")
    private String countryCode;
    @JsonProperty("name")
    private String name;
    // The key is all lower case while countryCode is camel case; Jackson matches names
    // case-sensitively by default, so this spelling must equal the server's exactly or the value
    // falls into additionalProperties instead.
    @JsonProperty("phonecode")
    private String phonecode;
    // Holds unmatched keys; ignoreUnknown never drops them because the any-setter receives them
    // first.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The countryCode
     */
    @JsonProperty("countryCode")
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 
     * @param countryCode
     *     The countryCode
     */
    @JsonProperty("countryCode")
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 
     * @return
     *     The name
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The phonecode
     */
    @JsonProperty("phonecode")
    public String getPhonecode() {
        return phonecode;
    }

    /**
     * 
     * @param phonecode
     *     The phonecode
     */
    @JsonProperty("phonecode")
    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key keeps its last value.
        this.additionalProperties.put(name, value);
    }

}
