/*
 * Results a channel reports back; GameSdkFrameEntrance implements it by relaying each call
 * unchanged to the game's SdkCallbackListener.
 */
package com.torsatro.qcfx.common.channel;

import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;

/**
 * Describe: 渠道向SDK框架回传结果的回调
 */
public interface ChannelCallBackListener {
    void onInitResult(boolean isSuccess, String errMsg);

    void onLoginResult(LoginResult loginResult);

    void onLogout();

    void onPayResult(PayResult payResult);
}
