/*
 * Handles a next-page reply for TravelsMainActivity. It either appends the notes, refreshes the
 * adapter and advances page, or shows a toast saying there is nothing more.
 */
package com.solranex.etrip.activity.selfdriving;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TravelNotesVO;

class TravelNotesCallback extends JsonResultCallback {
     final TravelsMainActivity activity;

     TravelNotesCallback(TravelsMainActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onSuccess(String result) {
          TravelNotesVO travelNotesVO = JSON.parseObject(result, TravelNotesVO.class);
          // A body that parses to null is ignored without any toast.
          if (travelNotesVO == null) {
               return;
          }
          if (travelNotesVO.getNotes().isEmpty()) {
               ToastUtil.showShort(activity, R.string.common_have_not_more);
          } else {
               activity.notes.addAll(travelNotesVO.getNotes());
               activity.adapter.notifyDataSetChanged();
               // page advances only when notes arrive. After page 2 loads, page becomes 2, and the
               // next request asks for 3.
               activity.page++;
          }
     }

     @Override
     public void onFail(int code, String msg) {
          ToastUtil.showShort(activity, msg);
     }

     @Override
     public void onAfter(int code) {
          // Stops the load-more spinner that loadNextPage left running.
          activity.refreshLayout.setLoadingMore(false);
     }
}
