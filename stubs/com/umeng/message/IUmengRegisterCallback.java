// Stand-in for Umeng Push's IUmengRegisterCallback (not served by any registry): what PushAgent.register
// reports.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
