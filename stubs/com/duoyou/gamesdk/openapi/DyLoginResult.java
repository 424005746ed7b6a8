// Stand-in for the Duoyou game SDK (an outside sign-in and billing service): only what DuoyouImpl calls.
// A sign-in here is a guest account: its name is its user id and it has no profile.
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

    public String getUsername() {
        return userId;
    }

    public boolean getIsCert() {
        return false;
    }

    public int getAge() {
        return 0;
    }

    public String getNickname() {
        return userId;
    }

    public String getAvatar() {
        return "";
    }

    public int getSex() {
        return 0;
    }
}
