/*
 * Holds the outcome of a channel login. The JSON constructor parses uid and token and sets SUCCESS
 * or FAILED from that. The Type constructor builds a result of the given type with no uid, no
 * token and no real-name map.
 */
package com.torsatro.qcfx.common.result;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Describe: 登录结果，由渠道的登录JSON（uid、token）生成，或由渠道直接给出失败
 */
public class LoginResult {
    public enum Type {
        SUCCESS, FAILED
    }

    private Type type;
    private String uid;
    private String token;
    private final Map<String, String> realNameInfo;

    public LoginResult(String loginJson, Map<String, String> realNameInfo) {
        this.realNameInfo = realNameInfo;
        try {
            JSONObject root = new JSONObject(loginJson);
            uid = root.getString("uid");
            token = root.getString("token");
            type = Type.SUCCESS;
        } catch (JSONException e) {
            type = Type.FAILED;
        }
    }

    public LoginResult(Type type) {
        this.type = type;
        this.realNameInfo = null;
    }

    public Type getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
