// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
package com.duoyou.gamesdk.openapi;

public class DyRoleInfo {
    String type;
    String zoneId;
    String zoneName;
    String roleId;
    String roleName;
    int professionId;
    String profession;
    String gender;
    int roleLevel;
    long power;
    int vip;
    int turn;
    int balanceId;
    String balanceName;
    int balanceNum;
    String extra;

    public String getRoleName() {
        return roleName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public void setBalanceId(int balanceId) {
        this.balanceId = balanceId;
    }

    public void setBalanceName(String balanceName) {
        this.balanceName = balanceName;
    }

    public void setBalanceNum(int balanceNum) {
        this.balanceNum = balanceNum;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
