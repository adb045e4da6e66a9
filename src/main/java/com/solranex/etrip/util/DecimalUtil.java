/*
 * Fixed-scale decimal arithmetic on doubles. The add, subtract and multiply helpers turn both
 * operands into BigDecimal, compute the result exactly, round half-up to the requested scale and
 * convert back to double. The Formatted variants then pass that double to formatDecimal, which
 * renders it as text with exactly that many fraction digits. Every method turns a negative scale
 * into 2.
 */
package com.solranex.etrip.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtil {

    //加法运算，用String返回相加后的值
    public static String addFormatted(double curParamValue, double addParamValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        // new BigDecimal(double) keeps the exact binary value of each operand, so rounding is
        // applied to that value. 0.1 + 0.2 at scale 2 gives 0.30, returned as 0.3. An input like
        // 1.005 is stored slightly below 1.005, so add(1.005, 0, 2) gives 1.00.
        double addParamValueAfter = new BigDecimal(curParamValue).
                add(new BigDecimal(addParamValue)).setScale(setScale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDecimal(addParamValueAfter, setScale);
    }

    //加法运算，用double返回相加后的值
    public static double add2(double curParamValue, double addParamValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        double addParamValueAfter = new BigDecimal(curParamValue).
                add(new BigDecimal(addParamValue)).setScale(setScale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return addParamValueAfter;
    }

    //减法运算，用double返回相减后的值
    public static double subtract2(double curParamValue, double subTractParamValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        double subTractParamValueAfter = new BigDecimal(curParamValue).
                subtract(new BigDecimal(subTractParamValue)).setScale(setScale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return subTractParamValueAfter;
    }

    //减法运算，用String返回相减后的值
    public static String subtractFormatted(double curParamValue, double subTractParamValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        double subTractParamValueAfter = new BigDecimal(curParamValue).
                subtract(new BigDecimal(subTractParamValue)).setScale(setScale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDecimal(subTractParamValueAfter, setScale);
    }

    //乘法运算，用double返回相乘后的值
    public static double multiply2(double curParamValue, double multiplyParamValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        double multiplyParamValueAfter = new BigDecimal(curParamValue).
                multiply(new BigDecimal(multiplyParamValue)).setScale(setScale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return multiplyParamValueAfter;
    }

    //乘法运算，用String返回相乘后的值
    public static String multiplyFormatted(double curParamValue, double multiplyParamValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        // Rounds half-up through multiply2 first, so formatDecimal only pads the result: 2.5 × 1.1
        // at scale 2 gives "2.75".
        return formatDecimal(multiply2(curParamValue, multiplyParamValue, setScale), setScale);
    }

    //格式化实数，保留setScale位小数
    public static String formatDecimal(double paramValue, int setScale) {
        if (setScale < 0) {
            setScale = 2;
        }
        StringBuilder patternBuilder = new StringBuilder();
        // The run of # signs adds no padding. The single 0 keeps a leading zero below one, and
        // each appended 0 adds a fixed fraction digit, so formatDecimal(0.5, 2) gives "0.50".
        // DecimalFormat uses the default locale's separator.
        patternBuilder.append("####################################0.");
        for (int i = 0; i < setScale; i++) {
            patternBuilder.append("0");
        }
        return new DecimalFormat(patternBuilder.toString()).format(paramValue);
    }
}
