// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
// A sign-in here is a guest account: a user id and a token.
package com.duoyou.gamesdk.openapi;

public class DyLoginResult {
    private final String userId;
    private final String token;

    DyLoginResult(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
