// Part of the stand-in backend (test scope): one endpoint of the app server.
package com.solranex.etrip.server;

/** Computes the reply to one request: return req.ok(data) or req.fail(code, msg), or throw a Fail. */
public interface Endpoint {
    String handle(Req req) throws Exception;
}
