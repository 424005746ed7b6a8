/*
 * Payment outcome a channel reports; the single-argument constructor sets the message to an empty
 * string rather than null.
 */
package com.torsatro.qcfx.common.result;

/**
 * Describe: 支付结果
 */
public class PayResult {
    public enum Type {
        SUCCESS, FAILED
    }

    private final Type type;
    private final String msg;

    public PayResult(Type type) {
        this(type, "");
    }

    public PayResult(Type type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public Type getType() {
        return type;
    }
}
