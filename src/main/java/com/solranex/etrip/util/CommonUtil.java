/*
 * Converts between one comma-separated string and a list of its items, for image addresses and
 * tags.
 */
package com.solranex.etrip.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 逗号分隔的字符串（图片地址、标签）与列表互转
 */
public class CommonUtil {

    public static ArrayList<String> toList(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        // Each piece is trimmed and blank pieces are dropped, so " a, ,b," gives [a, b]; split
        // also discards trailing empty strings.
        for (String item : text.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public static String join(List<String> list) {
        if (list == null) {
            return "";
        }
        // An empty list gives ""; items are joined unchanged, so an item that itself holds a comma
        // comes back as two items through toList.
        return TextUtils.join(",", list);
    }
}
