// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
// Sign-in is a guest account with no screen; billing answers unpaid unless a test has set it to pay;
// role reports and orders are logged under the tag "DyApi"; the exit prompt is a plain dialog.
package com.duoyou.gamesdk.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.UUID;

public class DyApiImpl {
    private static final String TAG = "DyApi";
    private static final DyApiImpl sDyApi = new DyApiImpl();
    private static boolean sPaysForTests = false;

    private OnLoginCallback mLoginCallback;
    private String mUserId;

    public static DyApiImpl getDyApi() {
        return sDyApi;
    }

    /** Billing is not rebuilt: only a test's own call may make pay succeed. */
    public static void setPaysForTests(boolean pays) {
        sPaysForTests = pays;
    }

    public void setLoginCallback(OnLoginCallback callback) {
        mLoginCallback = callback;
    }

    public void onCreate(Activity activity) {
    }

    public void login(Activity activity, boolean autoLogin) {
        if (mUserId == null) {
            mUserId = "guest-" + UUID.randomUUID().toString().substring(0, 8);
        }
        mLoginCallback.onLoginSuccess(new DyLoginResult(mUserId, UUID.randomUUID().toString()));
    }

    public void loginOut() {
        mLoginCallback.onLogOut(mUserId);
    }

    public void pay(Activity activity, DyPayInfo info, OnPayCallback callback) {
        Log.i(TAG, "pay order=" + info.gameOrderId + " amount=" + info.amount + " product=" + info.productId
                + " zone=" + info.zoneId + " role=" + info.roleId + " level=" + info.roleLevel + " power=" + info.power);
        if (sPaysForTests) {
            callback.onPaySuccess(new DyPayResult());
        } else {
            callback.onPayFailure("-1", "unpaid: no billing service here");
        }
    }

    public void uploadRoleInfo(Activity activity, DyRoleInfo info) {
        Log.i(TAG, "uploadRoleInfo type=" + info.type + " zone=" + info.zoneId + " role=" + info.roleId
                + " name=" + info.roleName + " level=" + info.roleLevel + " power=" + info.power);
    }

    public void exist(Activity activity, final OnExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCallback(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCallback(false);
                    }
                })
                .show();
    }
}
