/*
 * Maps a rating and a user review as strings, under rating and userReview, written in that order
 * with nulls omitted. Unknown keys do not fail the read: the any-setter collects them in a map,
 * and the any-getter emits them after the two named keys.
 */
package com.briretra.bean.ratingvenuebean;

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
        "rating",
        "userReview"
})
public class RatingVenueResultBean {

    @JsonProperty("rating")
    private String rating;
    @JsonProperty("userReview")
    private String userReview;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The rating
     */
    @JsonProperty("rating")
    public String getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    @JsonProperty("rating")
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return
     *     The userReview
     */
    @JsonProperty("userReview")
    public String getUserReview() {
        return userReview;
    }

    /**
     * 
     * @param userReview
     *     The userReview
     */
    @JsonProperty("userReview")
    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Live map: anything added to it is serialized alongside rating and userReview.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name overwrites the value stored before it.
        this.additionalProperties.put(name, value);
    }

}
