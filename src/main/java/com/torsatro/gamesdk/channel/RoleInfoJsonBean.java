/*
 * Read-only view of the role JSON a channel receives, with field names equal to the eleven keys
 * GameSdkFrameEntrance.reportRoleInfo writes; nothing here assigns them.
 */
package com.torsatro.gamesdk.channel;

/**
 * Describe: SDK框架传给渠道的角色JSON
 */
public class RoleInfoJsonBean {
    /**
     * Holds "createRole", "levelUp" or "enterServer", the strings reportType produces from the
     * upload type.
     */
    private String type;
    private String zoneId;
    private String zoneName;
    private String roleId;
    private String roleName;
    private String profession;
    private String gender;
    private String roleLevel;
    private String power;
    /**
     * Carries the role's party, while extra carries its legion name, as reportRoleInfo maps them.
     */
    private String balanceName;
    private String extra;

    public String getType() {
        return type;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getProfession() {
        return profession;
    }

    public String getGender() {
        return gender;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getPower() {
        return power;
    }

    public String getBalanceName() {
        return balanceName;
    }

    public String getExtra() {
        return extra;
    }
}
