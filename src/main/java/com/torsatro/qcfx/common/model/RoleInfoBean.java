/*
 * Immutable role snapshot the game hands to GameSdkFrameEntrance.reportRoleInfo, which keeps it
 * for later orders and rewrites it as channel role JSON. In that JSON the server fields become
 * zone fields, fightingCapacity becomes power, sex becomes gender, party becomes balanceName and
 * legionName becomes extra. appId, balance, vip, ctime and sign have no getter and appear only in
 * the logged copy.
 */
package com.torsatro.qcfx.common.model;

/**
 * Describe: 游戏上报的角色信息，sign由游戏按约定顺序拼接后md5生成
 */
public class RoleInfoBean {
    /**
     * reportType maps CREATE_ROLE to "createRole", UPGRADE to "levelUp", and JOIN_SERVER, through
     * its default branch, to "enterServer".
     */
    public enum UploadType {
        CREATE_ROLE, JOIN_SERVER, UPGRADE
    }

    private final String appId;
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String balance;
    private final String vip;
    private final String party;
    private final String legionName;
    /**
     * payment also sends this value as power, together with roleLevel, on orders placed after this
     * role was reported.
     */
    private final String fightingCapacity;
    private final String profession;
    private final String sex;
    private final String ctime;
    /**
     * Must not be null when reported, because reportType switches on it and a null enum there
     * throws NullPointerException.
     */
    private final UploadType uploadType;
    private final String sign;

    public RoleInfoBean(String appId, String serverId, String serverName, String roleId, String roleName,
                        String roleLevel, String balance, String vip, String party, String legionName,
                        String fightingCapacity, String profession, String sex, String ctime,
                        UploadType uploadType, String sign) {
        this.appId = appId;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.balance = balance;
        this.vip = vip;
        this.party = party;
        this.legionName = legionName;
        this.fightingCapacity = fightingCapacity;
        this.profession = profession;
        this.sex = sex;
        this.ctime = ctime;
        this.uploadType = uploadType;
        this.sign = sign;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getParty() {
        return party;
    }

    public String getLegionName() {
        return legionName;
    }

    public String getFightingCapacity() {
        return fightingCapacity;
    }

    public String getProfession() {
        return profession;
    }

    public String getSex() {
        return sex;
    }

    public UploadType getUploadType() {
        return uploadType;
    }
}
