/*
 * Adapts the channel SDK reached through DyApiImpl to the shared Channel contract. init registers
 * one login callback that reports login success, login failure and logout to the stored listener,
 * while login, logout, pay and exit forward their work to the SDK. Role data reported by the game
 * is parsed into lastRoleInfo and reused by every later role upload, including the enter-server
 * report after login and the exit-server report before the process ends. init must run before
 * login, pay and exit, because the listener they report to is only set there. Lifecycle hooks
 * other than onCreate only log and defer to Channel.
 */
package com.torsatro.gamesdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.duoyou.gamesdk.openapi.DyLoginResult;
import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyPayResult;
import com.duoyou.gamesdk.openapi.DyRoleInfo;
import com.duoyou.gamesdk.openapi.OnExitCallback;
import com.duoyou.gamesdk.openapi.OnLoginCallback;
import com.duoyou.gamesdk.openapi.OnPayCallback;
import com.google.gson.Gson;
import com.torsatro.qcfx.common.channel.Channel;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 游戏接入渠道实现类
 */
public class DuoyouImpl extends Channel {
    private static final String TAG = "多游";

    public DuoyouImpl(Context context) {
        super(context);
    }

    /**
     * Set only in init; all SDK callbacks, including those raised from pay, report to this
     * listener.
     */
    private ChannelCallBackListener mChannelCallBackListener;
    /**
     * Latest role parsed by reportRoleInfo. It is null until then and again after each successful
     * login, and while it is null, uploads carry only the event type.
     */
    private RoleInfoJsonBean lastRoleInfo;

    @Override
    public void init(final Activity context, HashMap<String, Object> paramsInit, ChannelCallBackListener listener) {
        this.mChannelCallBackListener = listener;
        //设置登录回调监听
        DyApiImpl.getDyApi().setLoginCallback(new OnLoginCallback() {
            @Override
            public void onLoginSuccess(DyLoginResult data) {
                Log.d(TAG, "onLoginSuccess");
                String token = data.getToken();
                String uid = data.getUserId();

                // The login payload is serialized to JSON with uid and token keys and handed over
                // together with a fixed real-name map.
                Map<String, String> loginJson = new HashMap<>();
                loginJson.put("uid", uid);
                loginJson.put("token", token);
                Map<String, String> realNameInfo = new HashMap<>();
                realNameInfo.put("type", "1");
                realNameInfo.put("value", "18");
                mChannelCallBackListener.onLoginResult(new LoginResult(GsonUtils.toJson(loginJson), realNameInfo));
                // Cleared before the enterServer upload so a role from an earlier account is not
                // sent for the new login, which means that upload carries only its type.
                lastRoleInfo = null;
                //登录成功后上报角色进入游戏事件
                uploadRoleInfo(context, "enterServer");
            }

            @Override
            public void onLoginFailed(String code, String msg) {
                Log.d(TAG, "onLoginFailed: " + msg);
                // The code and message are logged, but the game receives a bare FAILED result.
                mChannelCallBackListener.onLoginResult(new LoginResult(LoginResult.Type.FAILED));
            }

            @Override
            public void onLogOut(String uid) {
                // 通知游戏账号已登出
                mChannelCallBackListener.onLogout();
            }
        });

        // Init reports success right after registering the callback, so no SDK call here can fail
        // it.
        mChannelCallBackListener.onInitResult(true, "");
    }

    @Override
    public void initChannel(String initInfoStr) {

    }

    @Override
    public void login(Activity context, HashMap<String, Object> paramsLogin, ChannelCallBackListener listener) {

        // The result arrives later through the login callback registered in init.
        DyApiImpl.getDyApi().login(context,true);
    }

    @Override
    public String getSdkPlatform(Context context) {
        // Fixed platform identifier, returned regardless of context.
        return "duoyou1";
    }

    @Override
    public void logout(Activity context, ChannelCallBackListener listener) {
        DyApiImpl.getDyApi().loginOut();
    }

    @Override
    public void pay(Activity context, String orderInfoStr, ChannelCallBackListener listener) {
        Log.d(TAG, "pay: ");
        // orderInfoStr must be JSON matching OrderJsonBean. Amount, power and role level arrive as
        // strings and are parsed below, so a non-numeric value throws NumberFormatException before
        // the SDK is called.
        OrderJsonBean orderJsonBean = new Gson().fromJson(orderInfoStr, OrderJsonBean.class);

        DyPayInfo info = new DyPayInfo();
        info.setGameOrderId(orderJsonBean.getGameOrderId());
        info.setAmount(Long.parseLong(orderJsonBean.getAmount()));
        info.setRoleId(orderJsonBean.getRoleId());
        info.setRoleName(orderJsonBean.getRoleName());
        info.setProductId(orderJsonBean.getProductId());
        info.setProductInro(orderJsonBean.getProductInro());
        // Power "无" is mapped to 0 before parsing. For example, "无" gives 0 and "1500" gives 1500,
        // while any other non-numeric text throws.
        info.setPower(Long.parseLong(TextUtils.equals("无",orderJsonBean.getPower())?"0":orderJsonBean.getPower()));
        // VIP and turn are always sent as 0 rather than taken from the order.
        info.setVip(0);
        info.setTurn(0);
        info.setZoneId(orderJsonBean.getZoneId());
        info.setZoneName(orderJsonBean.getZoneName());
        info.setRoleLevel(Integer.parseInt(orderJsonBean.getRoleLevel()));

        DyApiImpl.getDyApi().pay(context, info, new OnPayCallback() {
            @Override
            public void onPaySuccess(DyPayResult data) {
                mChannelCallBackListener.onPayResult(new PayResult(PayResult.Type.SUCCESS));
            }

            @Override
            public void onPayFailure(String errorCode, String errorMsg) {
                // Unlike login failure, the SDK's error message is passed on to the game here.
                mChannelCallBackListener.onPayResult(new PayResult(PayResult.Type.FAILED, errorMsg));
            }
        });
    }

    @Override
    public boolean isNeedUploadRealNameInfo() {
        return false;
    }

    @Override
    public void reportRoleInfo(Activity context, String roleInfoStr, ChannelCallBackListener listener) {
        Log.d(TAG, "reportRoleInfo: ");
        // Stored so that later uploads, such as exitServer, reuse this role; the upload type comes
        // from the JSON's type field.
        lastRoleInfo = new Gson().fromJson(roleInfoStr, RoleInfoJsonBean.class);
        uploadRoleInfo(context, lastRoleInfo.getType());
    }

    @Override
    public void exit(final Activity context, int keyCode, KeyEvent event, ChannelCallBackListener listener) {
        // The SDK decides whether to quit, and keyCode and event play no part in that decision.
        DyApiImpl.getDyApi().exist(context, new OnExitCallback() {
            @Override
            public void onExitCallback(boolean exit) {
                // exit 为 true 时游戏准备退出
                if (exit) {
                    // The exit report is sent before finish and System.exit(0) so it goes out
                    // while the process is still alive. When exit is false, nothing happens and
                    // the game keeps running.
                    uploadRoleInfo(context, "exitServer");
                    context.finish();
                    System.exit(0);
                }
            }
        });
    }

    /**
     * Builds a DyRoleInfo with the given event type and, when a role is known, fills it from
     * lastRoleInfo. Profession id, VIP, turn, balance id and balance number are fixed at 0.
     */
    private void uploadRoleInfo(Activity context, String type) {
        DyRoleInfo roleInfo = new DyRoleInfo();
        roleInfo.setType(type);
        if (lastRoleInfo != null) {
            roleInfo.setZoneId(lastRoleInfo.getZoneId());
            roleInfo.setZoneName(lastRoleInfo.getZoneName());
            roleInfo.setRoleId(lastRoleInfo.getRoleId());
            roleInfo.setRoleName(lastRoleInfo.getRoleName());
            roleInfo.setProfessionId(0);
            roleInfo.setProfession(lastRoleInfo.getProfession());
            roleInfo.setGender(lastRoleInfo.getGender());
            roleInfo.setRoleLevel(Integer.parseInt(lastRoleInfo.getRoleLevel()));
            // Uses the same mapping as pay, so "无" becomes 0. The role level on the line above
            // must be an integer string, or parsing throws.
            roleInfo.setPower(Long.parseLong(TextUtils.equals("无", lastRoleInfo.getPower()) ? "0" : lastRoleInfo.getPower()));
            roleInfo.setVip(0);
            roleInfo.setTurn(0);
            roleInfo.setBalanceId(0);
            roleInfo.setBalanceName(lastRoleInfo.getBalanceName());
            roleInfo.setBalanceNum(0);
            roleInfo.setExtra(lastRoleInfo.getExtra());
        }
        Log.d(TAG, "uploadRoleInfo: 上报类型：" + type + "，上报角色名：" + roleInfo.getRoleName());
        DyApiImpl.getDyApi().uploadRoleInfo(context, roleInfo);
    }

    @Override
    public void onCreate(Activity context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        // Only onCreate is forwarded to the SDK; the other lifecycle hooks below just log.
        DyApiImpl.getDyApi().onCreate(context);
    }

    @Override
    public void onStart(Activity context) {
        super.onStart(context);
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume(Activity context) {
        super.onResume(context);
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onStop(Activity context) {
        super.onStop(context);
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onRestart(Activity context) {
        super.onRestart(context);
        Log.d(TAG, "onRestart: ");
    }

    @Override
    public void onDestroy(Activity context) {
        super.onDestroy(context);
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }
}
