/*
 * Handles the response to a stub data update check for StubMapFragment. If the response names a
 * non-empty dbUrl, the owner downloads that file along with the reported data version. Otherwise
 * StubHelper applies the response to the database, and the owner's dataUpdated flag is set.
 * onAfter cancels the current toast whatever the outcome, and a failure otherwise does nothing.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.database.StubHelper;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StubUpdateVO;

class StubUpdateCallback extends JsonResultCallback {
    final StubMapFragment owner;
    final StubHelper stubHelper;

    StubUpdateCallback(StubMapFragment owner, StubHelper stubHelper) {
        this.owner = owner;
        this.stubHelper = stubHelper;
    }

    @Override
    public void onSuccess(String response) {
        StubUpdateVO vo = JSON.parseObject(response, StubUpdateVO.class);
        // Both null and the empty string count as no file to download.
        if (vo.getDbUrl() != null && !vo.getDbUrl().equals("")) {
            owner.downloadFile(vo.getDbUrl(), vo.getDataVerison());
        } else {
            stubHelper.updateDatabase(vo);
            // Set only on the in-place update path; the download path does not set it here.
            owner.dataUpdated = true;
        }
    }

    @Override
    public void onFail(int errCode, String message) {
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.cancel();
    }
}
