/*
 * Read-only view of the order JSON a channel receives. Its field names are exactly the keys
 * GameSdkFrameEntrance.payment writes, and nothing here assigns them, so their values come from
 * mapping those JSON keys onto field names. roleLevel and power stay null when no role was
 * reported before the order.
 */
package com.torsatro.gamesdk.channel;

/**
 * Describe: SDK框架传给渠道的订单JSON
 */
public class OrderJsonBean {
    private String gameOrderId;
    private String amount;
    private String roleId;
    private String roleName;
    private String productId;
    /**
     * Spelled productInro to match the key payment writes; renaming only this field would leave it
     * null.
     */
    private String productInro;
    private String power;
    private String zoneId;
    private String zoneName;
    private String roleLevel;

    public String getGameOrderId() {
        return gameOrderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductInro() {
        return productInro;
    }

    public String getPower() {
        return power;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
