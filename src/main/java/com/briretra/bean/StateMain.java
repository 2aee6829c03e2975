/*
 * Maps a JSON object keyed CODE, MESSAGE and RESULT, with RESULT read as a list of StateListBean.
 * Any other key is kept in a side map and written back out by the any-getter.
 */
package com.briretra.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With an any-setter present, unknown keys are routed into additionalProperties rather than
 * discarded, so ignoreUnknown has no visible effect here. It matters only without the any-setter,
 * when unknown keys would be dropped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT"
})
public class StateMain {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private List<StateListBean> result = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The code
     */
    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    /**
     * 
     * @param code
     *     The CODE
     */
    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The message
     */
    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    /**
     * 
     * @param message
     *     The MESSAGE
     */
    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The result
     */
    @JsonProperty("RESULT")
    public List<StateListBean> getRESULT() {
        return result;
    }

    /**
     * 
     * @param result
     *     The RESULT
     */
    @JsonProperty("RESULT")
    public void setRESULT(List<StateListBean> result) {
        this.result = result;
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
