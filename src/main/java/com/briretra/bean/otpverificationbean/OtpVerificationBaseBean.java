/*
 * Models a JSON reply for Jackson with an integer CODE, a MESSAGE string and a single nested
 * OtpVerificationResultBean under RESULT. Jackson sets each field through its annotated setter.
 * Any other top-level key goes through the any-setter into a side map, which the any-getter writes
 * back out on serialisation.
 */
package com.briretra.bean.otpverificationbean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are omitted when writing, and the listed keys come out in CODE, MESSAGE, RESULT
 * order. Because result starts null, RESULT is left out until a value is set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT"
})
public class OtpVerificationBaseBean {

        @JsonProperty("CODE")
        private Integer code;
        @JsonProperty("MESSAGE")
        private String message;
        // A single object rather than a list. Code reading it must handle null when the reply has
        // no RESULT key.
        @JsonProperty("RESULT")
        private OtpVerificationResultBean result;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         *
         * @return
         * The code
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
         * The message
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
         * The result
         */
        @JsonProperty("RESULT")
        public OtpVerificationResultBean getRESULT() {
            return result;
        }

        /**
         *
         * @param result
         * The RESULT
         */
        @JsonProperty("RESULT")
        public void setRESULT(OtpVerificationResultBean result) {
            this.result = result;
        }

        // Returns the live map, so entries added by a caller are emitted as extra top-level keys.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

}
