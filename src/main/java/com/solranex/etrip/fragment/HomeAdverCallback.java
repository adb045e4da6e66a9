/*
 * Callback for the home adverts request: on success it parses the JSON response into a
 * HomeAdverListVO with fastjson and passes it to the fragment's showAdverts.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.HomeAdverListVO;

class HomeAdverCallback extends JsonResultCallback {
    final HomeFragment fragment;

    HomeAdverCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        HomeAdverListVO listVO = JSON.parseObject(response, HomeAdverListVO.class);
        fragment.showAdverts(listVO);
    }

    @Override
    public void onFail(int errorCode, String desc) {
    }

    @Override
    public void onAfter(int stateCode) {
    }
}
