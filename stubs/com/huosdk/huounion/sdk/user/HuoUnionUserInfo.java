// Stand-in for the HuoUnion SDK (the channel's sign-in and billing service, not served by any
// registry): the role report handed to HuoUnionHelper.submitRoleEvent.
package com.huosdk.huounion.sdk.user;

public class HuoUnionUserInfo {
    private String event;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private long create_time;
    private int roleVip;

    public void setEvent(String event) { this.event = event; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setCreate_time(long create_time) { this.create_time = create_time; }
    public void setRoleVip(int roleVip) { this.roleVip = roleVip; }

    @Override
    public String toString() {
        return "HuoUnionUserInfo{event=" + event + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", create_time=" + create_time + ", roleVip=" + roleVip + "}";
    }
}
