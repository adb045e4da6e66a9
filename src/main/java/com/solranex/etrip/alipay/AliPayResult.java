/*
 * Splits Alipay's raw result on ";" and keeps only the resultStatus and result values, dropping
 * fields such as memo. A null or empty input leaves both values null.
 */
package com.solranex.etrip.alipay;

import android.text.TextUtils;

/**
 * The result string that Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}",
 * split into its fields. resultStatus 9000 means paid.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String field : rawResult.split(";")) {
            if (field.startsWith("resultStatus")) {
                resultStatus = valueOf(field, "resultStatus");
            } else if (field.startsWith("result")) {
                result = valueOf(field, "result");
            }
        }
    }

    private static String valueOf(String field, String key) {
        String prefix = key + "={";
        // The value is the text between "key={" and the last "}": "resultStatus={9000}" starts at
        // index 14 and ends before index 18, giving "9000".
        return field.substring(field.indexOf(prefix) + prefix.length(), field.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
