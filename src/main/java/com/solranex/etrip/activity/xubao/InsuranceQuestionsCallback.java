/*
 * Loads the FAQ list for InsuranceQuestionsActivity. Parsed faqs are appended to the activity's
 * questions list and the adapter is notified, a failure shows the server message, and loading is
 * dismissed afterwards.
 */
package com.solranex.etrip.activity.xubao;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.QuestionsVO;

class InsuranceQuestionsCallback extends JsonResultCallback {
  final InsuranceQuestionsActivity activity;

  InsuranceQuestionsCallback(final InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    QuestionsVO questionsVO = JSON.parseObject(response, QuestionsVO.class);
    // Entries are added to whatever the list already holds; it is not cleared first.
    activity.questions.addAll(questionsVO.getFaqs());
    activity.questionAdapter.notifyDataSetChanged();
  }

  @Override
  public void onFail(int errCode, String errMsg) {
    ToastUtil.showShort(activity, errMsg);
  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
