/*
 * Binds one JSON object to five String fields through Jackson, matching each key by its
 * @JsonProperty name, while any key not named here is handed to setAdditionalProperty and kept in
 * additionalProperties. When written back out, null named fields are left out, the named keys come
 * in the listed order, and the extra map entries reappear as top-level keys through
 * getAdditionalProperties. A read followed by a write therefore keeps keys this class does not
 * declare.
 */
package com.briretra.bean.venuedetailsbean;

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
@JsonPropertyOrder({"eventName", "eventDescription", "eventImage", "eventDateTime", "eventEndTime"})
public class VenueDetailsEventsBean {

    @JsonProperty("eventName")
    private String eventName;
    @JsonProperty("eventDescription")
    private String eventDescription;
    @JsonProperty("eventImage")
    private String eventImage;
    // Both time values are plain Strings, so nothing checks their format here: any text is
    // accepted, and comparing or sorting times needs the caller to parse them.
    @JsonProperty("eventDateTime")
    private String eventDateTime;
    @JsonProperty("eventEndTime")
    private String eventEndTime;
    // @JsonIgnore stops the map itself from being written as a key called additionalProperties;
    // its entries reach the output only through the any-getter below. It starts as an empty map
    // and the shown code never replaces it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The eventName
     */
    @JsonProperty("eventName")
    public String getEventName() {
        return eventName;
    }

    /**
     * @param eventName The eventName
     */
    @JsonProperty("eventName")
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * @return The eventDescription
     */
    @JsonProperty("eventDescription")
    public String getEventDescription() {
        return eventDescription;
    }

    /**
     * @param eventDescription The eventDescription
     */
    @JsonProperty("eventDescription")
    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    /**
     * @return The eventImage
     */
    @JsonProperty("eventImage")
    public String getEventImage() {
        return eventImage;
    }

    /**
     * @param eventImage The eventImage
     */
    @JsonProperty("eventImage")
    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    /**
     * @return The eventDateTime
     */
    @JsonProperty("eventDateTime")
    public String getEventDateTime() {
        return eventDateTime;
    }

    /**
     * @param eventDateTime The eventDateTime
     */
    @JsonProperty("eventDateTime")
    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    /**
     * @return The eventEndTime
     */
    @JsonProperty("eventEndTime")
    public String getEventEndTime() {
        return eventEndTime;
    }

    /**
     * @param eventEndTime The eventEndTime
     */
    @JsonProperty("eventEndTime")
    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller that adds or removes entries
        // changes what the next serialization writes.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key that appears twice keeps its later value, since HashMap.put replaces. Keys
        // matching a declared property never arrive here, because Jackson binds them to that
        // property instead.
        this.additionalProperties.put(name, value);
    }

}
