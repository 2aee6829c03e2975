/*
 * Maps the nested object with keys createUser and inviteUsers, read as one CreateUser and a list
 * of InviteUser. Any other key is kept in a side map through the any-setter and written back out
 * through the any-getter.
 */
package com.briretra.bean.ChatBeanService;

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
@JsonPropertyOrder({
        "createUser",
        "inviteUsers"
})
public class ChatBeanResult {

    @JsonProperty("createUser")
    private CreateUser createUser;
    @JsonProperty("inviteUsers")
    private List<InviteUser> inviteUsers = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The createUser
     */
    @JsonProperty("createUser")
    public CreateUser getCreateUser() {
        return createUser;
    }

    /**
     * 
     * @param createUser
     *     The createUser
     */
    @JsonProperty("createUser")
    public void setCreateUser(CreateUser createUser) {
        this.createUser = createUser;
    }

    /**
     * 
     * @return
     *     The inviteUsers
     */
    @JsonProperty("inviteUsers")
    public List<InviteUser> getInviteUsers() {
        return inviteUsers;
    }

    /**
     * 
     * @param inviteUsers
     *     The inviteUsers
     */
    @JsonProperty("inviteUsers")
    public void setInviteUsers(List<InviteUser> inviteUsers) {
        this.inviteUsers = inviteUsers;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Unknown keys land here during reading. The getter above returns this same map, so
        // changes made through it reach the output.
        this.additionalProperties.put(name, value);
    }

}
