/*
 * Maps an image-upload JSON response with MESSAGE, CODE and a single VALUES object of type
 * ImagesUploadDataBean. On output the order is MESSAGE, VALUES and CODE, then any extra keys
 * caught on input, and null fields are skipped.
 */
package com.briretra.bean.ImageUpload;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "MESSAGE",
        "VALUES",
        "CODE"
})
public class ImagesUploadMainBean {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    // A single object, not a list; null when VALUES is absent or JSON null, and then omitted on
    // output.
    @JsonProperty("VALUES")
    private ImagesUploadDataBean  vALUES;
    // Excluded from output under its own name; the any-getter writes its entries as top-level
    // keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    @JsonProperty("VALUES")
    public ImagesUploadDataBean getVALUES() {
        return vALUES;
    }

    @JsonProperty("VALUES")
    public void setVALUES(ImagesUploadDataBean vALUES) {
        this.vALUES = vALUES;
    }

    @JsonProperty("CODE")
    public Integer getCODE() {
        return cODE;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer cODE) {
        this.cODE = cODE;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives each key that has no matching @JsonProperty in this class; a key seen twice
        // keeps its last value.
        this.additionalProperties.put(name, value);
    }

}
