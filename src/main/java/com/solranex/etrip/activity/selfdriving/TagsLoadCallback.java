/*
 * Appends the tag names from the tags response to PostTravelTagActivity's suggestedTags and
 * redraws them with renderTags(1). A failure shows a toast, and onAfter dismisses the indicator.
 */
package com.solranex.etrip.activity.selfdriving;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TagsItem;
import com.solranex.etrip.vo.TagsVO;

import java.util.ArrayList;

class TagsLoadCallback extends JsonResultCallback {
     final PostTravelTagActivity activity;

     TagsLoadCallback(PostTravelTagActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onSuccess(String result) {
          TagsVO tags = JSON.parseObject(result, TagsVO.class);
          ArrayList<TagsItem> items = tags.getTagsList();
          // An empty list leaves the suggestions as they are and skips the redraw. Names are
          // appended, so a second response adds to the earlier ones.
          if (!items.isEmpty()) {
               for (TagsItem t : items) {
                    activity.suggestedTags.add(t.getTagName());
               }
               activity.renderTags(1);
          }
     }

     @Override
     public void onFail(int errorCode, String errorDesc) {
          ToastUtil.showShort(activity, errorDesc);
     }

     @Override
     public void onAfter(int code) {
          ToastUtils.dismiss();
     }
}
