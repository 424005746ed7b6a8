/*
 * Base class for a channel integration that the SDK frame drives. Subclasses implement init,
 * login, logout, pay, role reporting and exit, and return results through the
 * ChannelCallBackListener passed in. The lifecycle hooks are empty defaults that a subclass
 * overrides only when needed. GameSdkFrameEntrance forwards each activity callback to the hook of
 * the same name.
 */
package com.torsatro.qcfx.common.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashMap;

/**
 * Describe: 渠道基类，每个接入渠道继承它；生命周期回调默认不做处理
 */
public abstract class Channel {
    /**
     * Holds whatever context the constructor receives; GameSdkFrameEntrance passes the application
     * context, not the activity.
     */
    protected final Context mContext;

    public Channel(Context context) {
        this.mContext = context;
    }

    public abstract void init(Activity context, HashMap<String, Object> paramsInit, ChannelCallBackListener listener);

    public abstract void initChannel(String initInfoStr);

    public abstract void login(Activity context, HashMap<String, Object> paramsLogin, ChannelCallBackListener listener);

    public abstract String getSdkPlatform(Context context);

    public abstract void logout(Activity context, ChannelCallBackListener listener);

    /**
     * orderInfoStr is a JSON object whose keys are OrderJsonBean's field names.
     */
    public abstract void pay(Activity context, String orderInfoStr, ChannelCallBackListener listener);

    public abstract boolean isNeedUploadRealNameInfo();

    /**
     * roleInfoStr is a JSON object whose keys are RoleInfoJsonBean's field names.
     */
    public abstract void reportRoleInfo(Activity context, String roleInfoStr, ChannelCallBackListener listener);

    /**
     * Receives the key code and event unchanged from GameSdkFrameEntrance.exit.
     */
    public abstract void exit(Activity context, int keyCode, KeyEvent event, ChannelCallBackListener listener);

    public void onCreate(Activity context, Bundle savedInstanceState) {
    }

    public void onStart(Activity context) {
    }

    public void onResume(Activity context) {
    }

    public void onPause(Activity context) {
    }

    public void onStop(Activity context) {
    }

    public void onRestart(Activity context) {
    }

    public void onDestroy(Activity context) {
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity context, Intent intent) {
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
    }
}
