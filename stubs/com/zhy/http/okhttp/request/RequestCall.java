// Stands in for okhttputils' RequestCall (com.zhy:okhttputils, not served by any registry): turns a
// built form into an okhttp3 request and runs it through OkHttpUtils.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestCall {
    private final Request request;

    public RequestCall(String url, Object tag, Map<String, String> params, List<PostFormBuilder.FileInput> files) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A param with a null value is left out here, where okhttputils passes every param
                // on and okhttp's FormBody.Builder throws for a null value.
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    multipart.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (PostFormBuilder.FileInput f : files) {
                String type = URLConnection.guessContentTypeFromName(f.filename);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(f.key, f.filename, RequestBody.create(mediaType, f.file));
            }
            body = multipart.build();
        }
        request = new Request.Builder().url(url).tag(tag).post(body).build();
    }

    public void execute(Callback callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.execute(utils.getOkHttpClient().newCall(request), callback, 0);
    }
}
