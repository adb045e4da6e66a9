// Part of the stand-in backend (test scope): thrown by a handler to answer with an error envelope.
package com.solranex.etrip.server;

public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
