/*
 * Formats dates and durations with Chinese-locale SimpleDateFormat patterns, writes relative time
 * text onto a TextView, and runs a 60-second resend countdown on a button. Each format or parse
 * call builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package com.solranex.etrip.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时长格式化
 */
public class DateUtil {

    /**
     * Durations in milliseconds; the L suffix keeps the products in long arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatMonthDay(long millis) {
        return formatDate(millis, "MM月dd日");
    }

    /**
     * 解析失败时返回0
     */
    public static long parseToMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 时长（毫秒）：1小时5分 / 5分20秒
     */
    public static String formatDuration(long millis) {
        long hours = millis / HOUR;
        // Each remainder strips the larger unit: 3,920,000 ms gives 1 hour, 5 minutes and 20
        // seconds, shown as 1小时5分 with the seconds left out.
        long minutes = millis % HOUR / MINUTE;
        long seconds = millis % MINUTE / 1000;
        if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        return minutes + "分" + seconds + "秒";
    }

    /**
     * 刚刚 / N分钟前 / N小时前 / N天前，超过一个月显示日期
     */
    public static void setRelativeTime(TextView textView, long time, long now) {
        // A time later than now gives a negative difference, which lands in the first branch.
        long diff = now - time;
        String text;
        if (diff < MINUTE) {
            text = "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: a difference of 5,400,000 ms (90 minutes) fails this
            // test and shows 1小时前 in the next branch.
            text = diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            text = diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            text = diff / DAY + "天前";
        } else {
            text = formatDate(time, "yyyy-MM-dd");
        }
        textView.setText(text);
    }

    /**
     * 获取验证码按钮60秒倒计时，期间不可点击
     */
    public static void startCountDown(final TextView button) {
        // Captured before the label changes, so onFinish can put it back.
        final CharSequence originalText = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms remaining shows 59.
                button.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(originalText);
            }
        }.start();
    }
}
