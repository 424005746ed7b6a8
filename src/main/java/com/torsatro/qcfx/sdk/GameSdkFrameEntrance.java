/*
 * Single entry point the game uses to drive one channel integration. Game calls go to the Channel,
 * with role and order beans rewritten as the channel's JSON strings. Channel results come back
 * through one listener that relays them to the game's SdkCallbackListener. onCreate must run
 * first, because it creates the channel that every other method dereferences. sdkInit must run
 * before the channel reports anything, because it installs the game listener. reportRoleInfo must
 * come before payment for orders to carry roleLevel and power.
 */
package com.torsatro.qcfx.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.torsatro.gamesdk.channel.DuoyouImpl;
import com.torsatro.qcfx.common.channel.Channel;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.model.PayOrderInfoBean;
import com.torsatro.qcfx.common.model.RoleInfoBean;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.GsonUtils;
import com.torsatro.qcfx.sdk.callback.SdkCallbackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: SDK框架入口，游戏通过它驱动接入的渠道，渠道的结果经它回传给游戏
 */
public class GameSdkFrameEntrance {
    private static final String TAG = "GameSdkFrame";
    /**
     * Created lazily by getInstance and never reset, so the channel, the game listener and the
     * last role outlive any single activity.
     */
    private static GameSdkFrameEntrance sInstance;

    /**
     * Activity from the latest onCreate; logout and reportRoleInfo pass this one to the channel
     * instead of taking their own.
     */
    private Activity mActivity;
    private Channel mChannel;
    private SdkCallbackListener mSdkCallbackListener;
    // The last reported role; pay takes the role level and power from it.
    private RoleInfoBean mRoleInfo;

    /**
     * Each callback dereferences mSdkCallbackListener, so a channel result arriving before sdkInit
     * throws NullPointerException.
     */
    private final ChannelCallBackListener mChannelCallBackListener = new ChannelCallBackListener() {
        @Override
        public void onInitResult(boolean isSuccess, String errMsg) {
            mSdkCallbackListener.onInitResult(isSuccess, errMsg);
        }

        @Override
        public void onLoginResult(LoginResult loginResult) {
            mSdkCallbackListener.onLoginResult(loginResult);
        }

        @Override
        public void onLogout() {
            mSdkCallbackListener.onLogout();
        }

        @Override
        public void onPayResult(PayResult payResult) {
            mSdkCallbackListener.onPayResult(payResult);
        }
    };

    /**
     * synchronized so that two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized GameSdkFrameEntrance getInstance() {
        if (sInstance == null) {
            sInstance = new GameSdkFrameEntrance();
        }
        return sInstance;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
        // A later onCreate, such as after the activity is recreated, keeps the existing channel
        // and only updates mActivity before passing the call on.
        if (mChannel == null) {
            mChannel = new DuoyouImpl(activity.getApplicationContext());
        }
        mChannel.onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        mChannel.onStart(activity);
    }

    public void onResume(Activity activity) {
        mChannel.onResume(activity);
    }

    public void onPause(Activity activity) {
        mChannel.onPause(activity);
    }

    public void onStop(Activity activity) {
        mChannel.onStop(activity);
    }

    public void onRestart(Activity activity) {
        mChannel.onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        mChannel.onDestroy(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mChannel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mChannel.onNewIntent(activity, intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mChannel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void sdkInit(Activity activity, SdkCallbackListener listener) {
        mSdkCallbackListener = listener;
        // The channel gets an empty parameter map, and its result reaches the game through
        // onInitResult.
        mChannel.init(activity, new HashMap<String, Object>(), mChannelCallBackListener);
    }

    public void sdkLogin(Activity activity) {
        mChannel.login(activity, new HashMap<String, Object>(), mChannelCallBackListener);
    }

    public void logout() {
        mChannel.logout(mActivity, mChannelCallBackListener);
    }

    /**
     * 渠道是否提供账号注销；多游渠道没有注销接口
     */
    public boolean sdkIsLogOff(Activity activity) {
        // Always false whatever the activity; correspondingly, sdkLogOff only writes a log line
        // and calls nothing on the channel.
        return false;
    }

    public void sdkLogOff(Activity activity) {
        Log.i(TAG, "sdkLogOff: the channel offers no account log-off");
    }

    public void reportRoleInfo(RoleInfoBean roleInfo) {
        Log.d(TAG, "reportRoleInfo: " + GsonUtils.toJson(roleInfo));
        // Saved before the channel call so that payment can add this role's level and power to
        // orders placed later.
        mRoleInfo = roleInfo;
        // A HashMap fixes no key order, so the resulting JSON has to be read by key, not by
        // position.
        Map<String, String> json = new HashMap<>();
        json.put("type", reportType(roleInfo.getUploadType()));
        json.put("zoneId", roleInfo.getServerId());
        json.put("zoneName", roleInfo.getServerName());
        json.put("roleId", roleInfo.getRoleId());
        json.put("roleName", roleInfo.getRoleName());
        json.put("roleLevel", roleInfo.getRoleLevel());
        json.put("power", roleInfo.getFightingCapacity());
        json.put("profession", roleInfo.getProfession());
        json.put("gender", roleInfo.getSex());
        json.put("balanceName", roleInfo.getParty());
        json.put("extra", roleInfo.getLegionName());
        mChannel.reportRoleInfo(mActivity, GsonUtils.toJson(json), mChannelCallBackListener);
    }

    private static String reportType(RoleInfoBean.UploadType type) {
        // A null upload type throws NullPointerException here; JOIN_SERVER, and any constant
        // without a case, falls through to "enterServer".
        switch (type) {
            case CREATE_ROLE:
                return "createRole";
            case UPGRADE:
                return "levelUp";
            default:
                return "enterServer";
        }
    }

    public void payment(Activity activity, PayOrderInfoBean order) {
        Log.d(TAG, "payment: " + GsonUtils.toJson(order));
        Map<String, String> json = new HashMap<>();
        json.put("gameOrderId", order.getOrderId());
        json.put("amount", order.getOrderMoney());
        json.put("roleId", order.getRoleId());
        json.put("roleName", order.getRoleName());
        json.put("productId", order.getGoodsId());
        json.put("productInro", order.getGoodsDesc());
        json.put("zoneId", order.getServerId());
        json.put("zoneName", order.getServerName());
        // Without a prior reportRoleInfo, the roleLevel and power keys are left out entirely
        // rather than sent empty.
        if (mRoleInfo != null) {
            json.put("roleLevel", mRoleInfo.getRoleLevel());
            json.put("power", mRoleInfo.getFightingCapacity());
        }
        // Uses the activity passed in, unlike logout and reportRoleInfo, which use mActivity.
        mChannel.pay(activity, GsonUtils.toJson(json), mChannelCallBackListener);
    }

    public void exit(Activity activity, int keyCode, KeyEvent event) {
        mChannel.exit(activity, keyCode, event, mChannelCallBackListener);
    }

    /**
     * 框架自带的退出确认框，供自身不弹退出框的渠道使用
     */
    public void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish followed by System.exit(0) ends the whole process; the negative
                        // button has no listener and only dismisses the dialog.
                        activity.finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }
}
