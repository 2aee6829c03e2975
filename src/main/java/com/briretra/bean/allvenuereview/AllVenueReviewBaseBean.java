/*
 * Maps a JSON object with CODE, MESSAGE and a RESULT array of AllVenueReviewResultBean entries for
 * Jackson, which fills it through the setters and writes it back through the getters. Null fields
 * are left out of the output, and keys not declared here go to a side map that is written back as
 * extra top-level keys.
 */
package com.briretra.bean.allvenuereview;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "CODE",
    "MESSAGE",
    "RESULT"
})
public class AllVenueReviewBaseBean {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    // Unlike the other list fields here, this one starts empty rather than null, so input without
    // RESULT still gives callers a list to iterate. Because an empty list is not null, RESULT is
    // written as [] unless it is set to null, as an explicit null in the input does.
    @JsonProperty("RESULT")
    private List<AllVenueReviewResultBean> rESULT = new ArrayList<AllVenueReviewResultBean>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The cODE
     */
    @JsonProperty("CODE")
    public Integer getCODE() {
        return cODE;
    }

    /**
     * @param cODE The CODE
     */
    @JsonProperty("CODE")
    public void setCODE(Integer cODE) {
        this.cODE = cODE;
    }

    /**
     * @return The mESSAGE
     */
    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    /**
     * @param mESSAGE The MESSAGE
     */
    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    /**
     * @return The rESULT
     */
    @JsonProperty("RESULT")
    public List<AllVenueReviewResultBean> getRESULT() {
        return rESULT;
    }

    /**
     * @param rESULT The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(List<AllVenueReviewResultBean> rESULT) {
        this.rESULT = rESULT;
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
