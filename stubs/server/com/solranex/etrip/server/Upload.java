// Part of the stand-in backend (test scope): one file part of a multipart form post.
package com.solranex.etrip.server;

public class Upload {
    public final String field;
    public final String filename;
    public final String contentType;
    public final byte[] data;

    Upload(String field, String filename, String contentType, byte[] data) {
        this.field = field;
        this.filename = filename;
        this.contentType = contentType;
        this.data = data;
    }
}
