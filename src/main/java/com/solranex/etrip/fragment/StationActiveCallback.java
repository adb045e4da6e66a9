/*
 * Parses a successful response into a StationActiveVo and stores it on the station detail
 * fragment. It then opens the promotion dialog with the fragment's activity. A failure only shows
 * the server tip as a short toast. onAfter does nothing.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.StationActiveVo;

class StationActiveCallback extends JsonResultCallback {
    final StationDetailFragment fragment;

    StationActiveCallback(StationDetailFragment owner) {
        fragment = owner;
    }

    @Override
    public void onSuccess(String response) {
        // stationActive is assigned before the promotion dialog opens.
        fragment.stationActive = JSON.parseObject(response, StationActiveVo.class);
        fragment.openPromotionDialog(fragment.getActivity());
    }

    @Override
    public void onFail(int errCode, String tip) {
        ToastUtil.showShort(fragment.getActivity(), tip);
    }

    @Override
    public void onAfter(int id) {
    }
}
