/*
 * Handles the server reply to the end-of-drive submission that EndDriveSubmitListener makes. On
 * success it stores the end readings as the next drive's start values, parses the reply into a
 * HistoryItem, and opens HistoryDetailActivity with that trip's code and rank figures. On failure
 * it shows a network toast, and onAfter hides the loading indicator shown before the request.
 */
package com.solranex.etrip.activity.drive;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.HistoryItem;
import com.solranex.etrip.vo.StartInfo;

/**
 * Http call-back for submit end drive data.
 */
class EndDriveSubmitCallback extends JsonResultCallback {
    /**
     * Gives access to the activity whose text fields hold the end readings.
     */
    final EndDriveSubmitListener submitListener;

    EndDriveSubmitCallback(EndDriveSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Saves the end readings, shows any earned points, then opens the detail screen and closes
     * this one. Any exception is printed and reported to the user, and this screen stays open.
     */
    @Override
    public void onSuccess(String response) {
        try {
            // 结束本次行驶，用结束数据保存起始信息
            StartInfo info = new StartInfo();
            // Saved before the reply is parsed, so these values persist even when parsing or the
            // screen change below throws and the catch runs.
            info.setStartMileage(submitListener.activity.totalMileText.getText().toString());
            info.setStartLifeMileage(submitListener.activity.leftMileText.getText().toString());
            info.setStartElectricity(submitListener.activity.leftElectricityText.getText().toString());
            // Weight is always stored as "0", as StartCountdownTimer also does.
            info.setStartWeight("0");
            AppPreferences.saveStartInfo(submitListener.activity, info);
            HistoryItem historyItem = JSON.parseObject(response, HistoryItem.class);
            // 如果有积分增加，给提示
            if (historyItem.getAddScore() > 0) {
                Toast.makeText(submitListener.activity, "提交行驶记录获取" + historyItem.getAddScore() + "积分!", Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent();
            intent.setClass(submitListener.activity, HistoryDetailActivity.class);
            // These extra keys must match the names HistoryDetailActivity reads; is_from_history
            // is always true on this path.
            intent.putExtra("detail_data", historyItem.getTravelCode());
            intent.putExtra("rank_num", historyItem.getRankElectricityNum());
            intent.putExtra("rank_speed", historyItem.getRankHightSpeed());
            intent.putExtra("rank_mileage", historyItem.getRankMileage());
            intent.putExtra("is_from_history", true);
            submitListener.activity.startActivity(intent);
            // Finished only after startActivity, so the user lands on the detail screen.
            submitListener.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(submitListener.activity, "行驶记录已提交，但详情加载失败");
        }

    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(submitListener.activity, "提交失败，请检查您的网络状况");
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismissLoading();
    }
}
