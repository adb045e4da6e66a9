/*
 * Builds DestinationActivity's tag tabs from the tags response. For each tag it appends a title
 * and a DestinationListFragment3 for the activity's spCode and that tag name. It then refreshes
 * the pager and opens the tab whose code matches defaultTag.
 */
package com.solranex.etrip.activity.selfdriving;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.fragment.DestinationListFragment3;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TagsItem;
import com.solranex.etrip.vo.TagsVO;

class TagsCallback extends JsonResultCallback {
     final DestinationActivity activity;

     TagsCallback(DestinationActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onSuccess(String result) {
          int defaultPage = 0;
          TagsVO tags = JSON.parseObject(result, TagsVO.class);
          // Parsing is not null-checked, so a body that parses to null, or a missing list, throws
          // here.
          for (TagsItem t : tags.getTagsList()) {
               if (!TextUtils.isEmpty(activity.defaultTag)
                       && !TextUtils.isEmpty(t.getCode())
                       && activity.defaultTag.equals(t.getCode())) {
                    // The index is taken before the title is added, so it equals the new tab's
                    // position. For example, with two titles already present a match becomes page
                    // 2. If several tags match, the last one wins; with no match, page 0 stays.
                    defaultPage = activity.pageTitles.size();
               }
               activity.pageTitles.add(t.getTagName());
               activity.fragments.add(DestinationListFragment3.newInstance(
                       activity.spCode, t.getTagName()));
          }
          activity.pagerAdapter.notifyDataSetChanged();
          // Runs after notifyDataSetChanged, so the pager already knows the new page count when it
          // is asked to move.
          activity.viewPager.setCurrentItem(defaultPage);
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
