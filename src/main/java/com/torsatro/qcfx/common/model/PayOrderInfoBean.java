/*
 * Immutable order that the game passes to GameSdkFrameEntrance.payment. payment logs the whole
 * object as JSON and then copies eight getters into the channel's order JSON under new names.
 * orderId becomes gameOrderId, orderMoney becomes amount, goodsId becomes productId, goodsDesc
 * becomes productInro, and serverId and serverName become zoneId and zoneName. Fields without a
 * getter, sign included, still appear in that log line, because Gson serializes private fields.
 */
package com.torsatro.qcfx.common.model;

/**
 * Describe: 游戏下单信息，sign由游戏按约定顺序拼接后md5生成
 */
public class PayOrderInfoBean {
    private final String appId;
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final String goodsName;
    private final String goodsId;
    private final String goodsDesc;
    private final String orderId;
    private final String extInfo;
    private final String ctime;
    /**
     * The amount stays a string and is passed to the channel unparsed.
     */
    private final String orderMoney;
    private final String sign;

    public PayOrderInfoBean(String appId, String serverId, String serverName, String roleId, String roleName,
                            String goodsName, String goodsId, String goodsDesc, String orderId, String extInfo,
                            String ctime, String orderMoney, String sign) {
        this.appId = appId;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.goodsDesc = goodsDesc;
        this.orderId = orderId;
        this.extInfo = extInfo;
        this.ctime = ctime;
        this.orderMoney = orderMoney;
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

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }
}
