/*
 * Reports a newly created game role, sending its role id and server id with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

public class CreateRoleRequest extends BaseRequest {

    private String roleId;
    private String serverId;

    /**
     * Takes the server id before the role id, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public CreateRoleRequest(Context mContext,
                             String serverId,
                             String roleId) {
        super(mContext);
        this.roleId = roleId;
        this.serverId = serverId;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=createRole";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        pars.put("role_id", roleId);
        pars.put("server_id", serverId);
        return pars;
    }
}
