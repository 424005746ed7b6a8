// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
package com.duoyou.gamesdk.openapi;

public interface OnLoginCallback {
    void onLoginSuccess(DyLoginResult data);

    void onLoginFailed(String code, String msg);

    void onLogOut(String uid);
}
