/*
 * Callbacks the game implements. The entrance's channel listener drives onInitResult,
 * onLoginResult, onLogout and onPayResult, while onReportRoleInfoResult and onExit have no
 * counterpart in ChannelCallBackListener.
 */
package com.torsatro.qcfx.sdk.callback;

import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;

/**
 * Describe: 游戏接收SDK框架结果的回调
 */
public interface SdkCallbackListener {
    void onInitResult(boolean isSuccess, String errMsg);

    void onLoginResult(LoginResult loginResult);

    void onReportRoleInfoResult(boolean isSuccess, String errMsg);

    void onPayResult(PayResult payResult);

    void onExit();

    void onLogout();
}
