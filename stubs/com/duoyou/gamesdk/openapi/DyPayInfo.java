// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
package com.duoyou.gamesdk.openapi;

public class DyPayInfo {
    String gameOrderId;
    long amount;
    String roleId;
    String roleName;
    String productId;
    String productInro;
    long power;
    int vip;
    int turn;
    String zoneId;
    String zoneName;
    int roleLevel;

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductInro(String productInro) {
        this.productInro = productInro;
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

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }
}
