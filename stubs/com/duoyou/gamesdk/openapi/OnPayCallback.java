// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
package com.duoyou.gamesdk.openapi;

public interface OnPayCallback {
    void onPaySuccess(DyPayResult data);

    void onPayFailure(String errorCode, String errorMsg);
}
