// The stand-in backend (test scope): the app server at BaseURL.BASE_URL, played on 127.0.0.1 by the
// JDK's HttpServer, with in-memory state seeded from stubs/server/seed/*.json. Every endpoint is a
// POST of form fields to baseUrl + path, answered with one envelope {"code":0,"msg":"...","data":...};
// uploads are served back at baseUrl + "upload/<name>" (GET). Each part registers its endpoints in its
// own <Part>Endpoints class.
package com.solranex.etrip.server;

import com.bumptech.glide.Glide;
import com.solranex.etrip.base.BaseURL;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StandInServer {
    static final String ROOT = "/appserver/";
    private static StandInServer instance;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> encrypted = new HashSet<>();
    State state;

    private StandInServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(ROOT, this::serve);
        CommonEndpoints.register(this);
        ShellEndpoints.register(this);
        MineEndpoints.register(this);
        DiscoveryEndpoints.register(this);
        ContentDetailEndpoints.register(this);
        SelfDrivingEndpoints.register(this);
        ChargeEndpoints.register(this);
        DriveEndpoints.register(this);
        XubaoEndpoints.register(this);
        http.start();
    }

    /**
     * Starts the server once (per class loader), gives it fresh seeded state, points the app at it
     * (the system property etrip.base.url and BaseURL.BASE_URL), gives the app a new Glide and
     * returns its base URL.
     */
    public static synchronized String start() {
        try {
            if (instance == null) {
                instance = new StandInServer();
            }
            instance.state = new State(instance.baseUrl());
            // Glide is one per JVM. A picture load whose result was still queued on the main looper
            // when an earlier test ended never completes, and later loads of that picture would wait
            // on it; so each test starts with a new Glide.
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
        System.setProperty("etrip.base.url", instance.baseUrl());
        BaseURL.BASE_URL = instance.baseUrl();
        return instance.baseUrl();
    }

    /** The running server (after start()), e.g. to read its state in a test. */
    public static StandInServer get() {
        return instance;
    }

    public State state() {
        return state;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    /** Adds an endpoint: path as the app appends it to BASE_URL, e.g. "login.do" or "app/getBanners.do". */
    public void post(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    /** Adds a pay endpoint: its field values come AES-encrypted (and are decrypted for the handler), its data goes back encrypted. */
    public void postEncrypted(String path, Endpoint endpoint) {
        post(path, endpoint);
        encrypted.add(path);
    }

    private void serve(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().substring(ROOT.length());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (path.startsWith("upload/")) {
                byte[] file = state.upload(path.substring(7));
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, file == null ? 404 : 200, type == null ? "application/octet-stream" : type, file == null ? new byte[0] : file);
                return;
            }
            String reply;
            Endpoint endpoint = endpoints.get(path);
            Req req = null;
            try {
                req = new Req(this, path, exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestURI().getRawQuery(), body, encrypted.contains(path));
                if (endpoint == null) {
                    System.out.println("[stand-in] no endpoint " + path + " " + req.params);
                    reply = req.fail(404, "接口不存在: " + path);
                } else {
                    reply = endpoint.handle(req);
                }
            } catch (Fail f) {
                reply = Req.obj("code", f.code, "msg", f.getMessage()).toJSONString();
            }
            System.out.println("[stand-in] " + path + " " + (req == null ? "" : req.params) + " -> " + reply);
            send(exchange, 200, "application/json;charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
