/*
 * Static helpers for checking input text, formatting numbers, money and time spans, measuring map
 * distance and testing the current time of day. None of them keeps state. A few depend on each
 * other: the isEmpty(String) test backs the varargs check, formatPicsList and validateHttpOrHttps.
 * validateNumber vets string input for format, whose output countZe trims, and getDistance uses
 * countCoupons to turn whole metres into kilometres. Most money arithmetic goes through BigDecimal
 * and is rounded half-up to two places.
 */
package com.data.qingdd.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Time;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isEnterprise(){
        return false;
    }

    public static String decodeBase64(String str) {
        // The helper named Base64 decodes the text, and the bytes are turned back into a String
        // with the platform's default charset.
        byte[] bytes = Base64.decode(str);
        return new String(bytes);
    }

    /**
     * True as soon as any element is null or blank; an empty argument list gives false.
     */
    public static boolean isEmpty(String... array) {
        for (String str : array) {
            if (isEmpty(str)) return true;
        }
        return false;
    }

    public static boolean isEmpty(String string) {
        // Whitespace-only text counts as empty because it is trimmed before the comparison.
        return string == null || "".equals(string.trim());
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * Description  验证手机号码是否有效
     */

    public static boolean vilidateNotPhone(String phone) {
        // Exact negation of validatePhone, so null and blank input give true here.
        return !validatePhone(phone);
    }

    /**
     * Returns false for null, blank, any length other than 11, or a first digit other than 1; only
     * then does the regex require the second digit to be 3 to 9 and the rest to be digits.
     * "13812345678" passes, while "12812345678" fails.
     */
    public static boolean validatePhone(String phone) {
        if (phone != null && !"".equals(phone.trim())) {
            if (phone.length() == 11 && phone.substring(0, 1).equals("1")) {
                Pattern pattern = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");
                Matcher matcher = pattern.matcher(phone);
                return matcher.matches();
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Description  判断集合是否为空
     */
    public static <V> boolean isEmpty(List<V> list) {
        // A null list counts as empty, the same as one with no elements.
        return list == null || list.size() == 0;
    }

    public static <V> boolean isNotEmpty(List<V> list) {
        return !isEmpty(list);
    }

    /**
     * Description  验证是否是数字
     */
    public static boolean validateNotNumber(String number) {
        return !validateNumber(number);
    }

    /**
     * A null argument throws NullPointerException. Without a dot, the text must be an optional
     * sign followed by digits only, so "-42" passes and "4e2" fails.
     */
    public static boolean validateNumber(String number) {
        if (number.contains(".")) {
            Pattern pattern = Pattern.compile("^[-+]?\\d+(.)\\d*$");
            Matcher matcher = pattern.matcher(number);
            return matcher.matches();
        } else {
            Pattern pattern = Pattern.compile("^[-+]?\\d+$");
            Matcher matcher = pattern.matcher(number);
            return matcher.matches();
        }
    }

    /**
     * Description  验证是否是身份证号
     */
    public static boolean validateNotIdentity(String identity) {
        return !validateIdentity(identity);
    }

    /**
     * Null throws. Only lengths 15 and 18 get to a regex. Both forms check the month field (00 to
     * 12) and the day field, and the 18-character form also lets the last character be x or X.
     */
    public static boolean validateIdentity(String identity) {
        int len = identity.length();
        if (len != 15 && len != 18) {
            return false;
        }
        Pattern pattern = null;
        if (len == 15) {
            pattern = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
        } else {
            pattern = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|x|X)$");
        }
        Matcher matcher = pattern.matcher(identity);
        return matcher.matches();
    }

    /**
     * Description  验证车牌号码的合法性
     */
    public static boolean validateNotPlateNumber(String plateNumber) {
        return !validatePlateNumber(plateNumber);
    }

    /**
     * The pattern makes the plate exactly seven characters: one CJK ideograph, one uppercase
     * letter, then five uppercase letters, digits or underscores. An eight-character plate fails.
     */
    public static boolean validatePlateNumber(String numberPlate) {
        String regex = "^[\\u4e00-\\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}$";
        /**
         * 正则表达式解析
         * []一般用来表示一类的区间字符
         ^表示特殊含义
         {}表示次数
         \u4e00-\u9fa5表示在Unicode码下汉字范围
         [A-Z]表示所有大写英文
         [A-Z_0-9]表示大写英文、下划线或数字
         */
        Pattern pattern = Pattern.compile(regex);
        // Null throws NullPointerException here rather than returning false.
        Matcher matcher = pattern.matcher(numberPlate);
        return matcher.matches();
    }


    /**
     * Description 验证含有特殊字符
     */
    public static boolean validateIllegalChar(String code) {
        // Returns true when the text does NOT match. The first character must be a letter, digit
        // or CJK ideograph; later ones may also be - ( ) , . ? or the full-width ，。？. An empty
        // string does not match and so gives true, and "abc!" also gives true.
        String regEx = "^[a-z0-9A-Z\\u4e00-\\u9fa5][-(),.?，。？a-z0-9A-Z\\u4e00-\\u9fa5]*$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(code);
        return !matcher.matches();
    }

    /**
     * 卡号每四位插入一个空格
     */
    public static String formatCardNumber(String cardNumber) {
        // Inserting from the highest multiple of four downward keeps the earlier offsets valid.
        // "1234567890" gives length 2: a space goes in at 8, then at 4, making "1234 5678 90".
        // "12345678" also gets a space at its end.
        int length = cardNumber.length() / 4;
        StringBuffer sb = new StringBuffer(cardNumber);
        while (length > 0) {
            sb.insert(length * 4, " ");
            length--;
        }
        return sb.toString();
    }

    /**
     * 金额转为12位字符串：10位整数部分 + 2位小数部分，不足补0
     */
    public static String convert12Money(String money) {
        // Pads the integer part with leading zeros to ten digits and cuts the fraction to two
        // digits without rounding, padding it if shorter. "123.4" gives "000000012340", and "5"
        // gives "000000000500". An integer part longer than ten digits is kept whole, so the
        // result is longer than 12.
        StringBuffer sb = new StringBuffer();
        if (money.indexOf(".") != -1) {
            String[] parts = money.split("\\.");
            for (int i = 0; i < 10 - parts[0].length(); i++) {
                sb.append("0");
            }
            sb.append(parts[0]);
            if (parts[1].length() > 2) {
                sb.append(parts[1].substring(0, 2));
            } else {
                sb.append(parts[1]);
                for (int i = 0; i < 2 - parts[1].length(); i++) {
                    sb.append("0");
                }
            }
        } else {
            for (int i = 0; i < 10 - money.length(); i++) {
                sb.append("0");
            }
            sb.append(money);
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * Strings shorter than 9 come back unchanged. Longer ones keep the first 3 and last 4
     * characters, so "13812345678" becomes "138****5678".
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.isEmpty()) return "";
        if (phone.length() < 9)
            return phone;
        return phone.substring(0, 3) + "****" + phone.substring((phone.length() - 4));
    }

    /**
     * The value is handed to Date as milliseconds since the epoch and printed in the default time
     * zone. A null or empty pattern falls back to a full date-time.
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null || format.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(seconds));
    }

    /**
     * 数字格式化，默认直接舍去多余位数
     *
     * @param value
     * @param scale
     * @return
     */
    public static String format(Object value, int scale) {
        // Truncates, so format("3.456", 2) gives "3.45".
        return format(value, scale, RoundingMode.DOWN);
    }

    /**
     * Null input, and strings that fail validateNumber, are formatted as 0. Other objects go
     * straight to DecimalFormat, which accepts only Number values. The pattern is "#0." followed
     * by scale zeros, so scale 2 gives "#0.00", and scale 0 leaves a trailing decimal separator.
     */
    public static String format(Object value, int scale, RoundingMode roundingMode) {
        Object number = 0;
        if (value != null) {
            if (value instanceof String) {
                if (validateNumber(value.toString()))
                    number = new BigDecimal(value.toString());
            } else {
                number = value;
            }
        }
        StringBuffer stringBuffer = new StringBuffer("");
        for (int i = 0; i < scale; i++) {
            stringBuffer.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0." + stringBuffer.toString());
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(number);
    }

    /**
     * The amount is rounded half-up to two places and prefixed with "¥ ". The currency sign is
     * drawn at 80% size, and everything from the dot onward at half size, so "12.5" shows "¥
     * 12.50" with ".50" smaller.
     */
    public static SpannableString Money(String prices) {
        String price = "¥ " + new BigDecimal(prices.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        SpannableString msp = new SpannableString(price);
        msp.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (price.contains("."))
            msp.setSpan(new RelativeSizeSpan(0.5f), price.indexOf("."), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * 取两个经纬度之间的距离，单位公里，保留两位小数
     */

    public static double getDistance(double longitudeA, double latitudeA, double longitudeB, double latitudeB) {
        // Haversine distance on a sphere with a 6378137 m radius. The longitude comes first in
        // each pair.
        double stationLat = latitudeB;
        double stationLng = longitudeB;
        double EARTH_RADIUS = 6378137;
        double radLat1 = rad(latitudeA);
        double radLat2 = rad(stationLat);
        double a = radLat1 - radLat2;
        double b = rad(longitudeA) - rad(stationLng);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Multiplying by 10000 and then dividing the rounded long by the int 10000 is integer
        // division, which leaves whole metres. countCoupons then multiplies by 0.01 and divides by
        // 10, which gives kilometres at two places. For example, 1234.5 m becomes 1234, and then
        // 1.23.
        s = s * EARTH_RADIUS * 10000;
        s = Math.round(s) / 10000;
        s = countCoupons(s, 0.01);
        return s;
    }

    /**
     * Degrees to radians.
     */
    private static double rad(double d) {

        return d * Math.PI / 180.0;

    }

    /**
     * new BigDecimal(double) takes the exact binary value, and the difference is then rounded
     * half-up to two places. numberSub(0.3, 0.1) gives 0.2.
     */
    public static double numberSub(double num1, double num2) {
        BigDecimal bigDecimal1 = new BigDecimal(num1);
        BigDecimal bigDecimal2 = new BigDecimal(num2);
        BigDecimal bigDecimal3 = bigDecimal1.subtract(bigDecimal2);
        return bigDecimal3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 加法
     *
     * @param d1
     * @param d2
     * @return
     */
    public static double add(double d1, double d2) { // 进行加法运算
        // No rounding is applied, so the result can carry binary noise from the inputs.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b2.add(b1).doubleValue();
    }

    /**
     * 秒时间间隔换算
     *
     * @param seconds
     * @return
     */
    public static String formatTimesByseconds(int seconds) {
        // Builds text such as "1小时 2分 5秒" by taking seconds mod 60, then minutes mod 60, then
        // whole hours. Parts equal to zero are left out, so 0 gives "" and 60 gives "1分 " with a
        // trailing space.
        String times = "";

        BigDecimal bigDecimal1 = new BigDecimal(seconds);
        BigDecimal bigDecimal2 = new BigDecimal(60);
        /**
         * 秒
         */
        BigDecimal div1 = bigDecimal1.remainder(bigDecimal2);
        // Trace for 3725: the remainder is 5, giving "5秒".
        int second = div1.intValue();
        if (second != 0) {

            times = second + "秒";
        }

        BigDecimal bigDecimal3 = new BigDecimal(second);
        /**
         * 分钟
         */
        BigDecimal div2 = bigDecimal1.subtract(bigDecimal3);
        // For 3725, div2 = 3720 and div3 = 62 minutes. div4 = 2, so "2分" is prepended and div3
        // drops to 60.
        if (div2.intValue()> 0)
        {
            BigDecimal div3 = div2.divide(bigDecimal2);
            BigDecimal div4 = div3.remainder(bigDecimal2);
            int minute = div4.intValue();

            if (minute != 0) {
                times = minute + "分" + " " + times;

                BigDecimal bigDecimal4 = new BigDecimal(minute);
                div3 = div3.subtract(bigDecimal4);
            }
            // div3 is now a multiple of 60, so dividing by 60 is exact. 60 gives h = 1, for "1小时
            // 2分 5秒". Hours are not split into days.
            if (div3.intValue()> 0)
            {
                // 剩余分钟数为60的整数倍，换算成小时
                BigDecimal div5 = div3.divide(bigDecimal2);

                int h = div5.intValue();
                if (h == 0) {
                    times = 1 + "小时" + " " + times;
                } else if (h > 0) {
                    times = h + "小时" + " " + times;
                }
            }
        }
        return times;
    }

    /**
     * Under 10 seconds gives "00时 00分5秒", and under a minute gives "00分45秒". Under an hour,
     * minutes and seconds are zero-padded, so 125 gives "02分05秒".
     */
    public static String getTime(int time) {
        if (time < 10) {
            return "00时 00分" + time + "秒";
        }
        if (time < 60) {
            return "00分" + time + "秒";
        }


        if (time < 3600) {
            int m = time / 60;
            int s = time - m * 60;
            if (m < 10) {
                if (s < 10) {

                    return "0" + m + "分0" + s + "秒";
                } else {

                    return "0" + m + "分" + s + "秒";
                }
            } else {
                if (s < 10) {

                    return "" + m + "分0" + s + "秒";
                } else {

                    return "" + m + "分" + s + "秒";
                }

            }

        }
        // Splits the value into days, hours, minutes and seconds. For example, 3725 gives d = 0, h
        // = 1, m = 2 and s = 5, which prints "01时 02分05秒".
        int d = time / (3600 * 24);
        int h = (time - d * 3600 * 24) / 3600;
        int h1 = h * 3600;
        int m = (time - d * 3600 * 24 - h1) / 60;
        int s = time - d * 3600 * 24 - h1 - m * 60;
        if (d > 0) {
            // Once a day is present, nothing after the day is zero-padded: 90061 gives
            // "01天1时1分1秒".
            return "0" + d + "天" + h + "时" + m + "分" + s + "秒";
        }
        if (h < 10) {
            if (m < 10) {
                if (s < 10) {
                    return "0" + h + "时 0" + m + "分0" + s + "秒";
                } else {
                    return "0" + h + "时0" + m + "分" + s + "秒";
                }
            } else {
                if (s < 10) {
                    return "0" + h + "时" + m + "分0" + s + "秒";
                } else {
                    return "0" + h + "时" + m + "分" + s + "秒";
                }

            }
        } else {
            if (m < 10) {
                if (s < 10) {
                    return h + "时0" + m + "分0" + s + "秒";
                } else {
                    return h + "时0" + m + "分" + s + "秒";
                }
            } else {
                if (s < 10) {
                    return h + "时" + m + "分0" + s + "秒";
                } else {
                    return h + "时" + m + "分" + s + "秒";
                }

            }
        }
    }

    /**
     * Joins the items with "|". A null list throws. Because a blank join so far counts as empty, a
     * leading blank item is replaced by the next one: ["", "a"] gives "a".
     */
    public static String formatPicsList(List<String> PicsList) {
        String pics = "";
        for (String item : PicsList) {
            if (isEmpty(pics)) {
                pics = item;
            } else {
                pics = pics + "|" + item;
            }
        }
        return pics;
    }


    /**
     * 乘法，保留两位小数
     *
     * @param d1
     * @param d2
     * @return
     */
    public static double countPrice(double d1, int d2) { // 进行乘法运算
        // The product of the exact binary values is rounded half-up to two places. 0.1 × 3 is
        // 0.3000000000000000166…, which gives 0.3.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double  divide(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // A zero divisor throws ArithmeticException. The quotient is truncated to a whole number,
        // so 10/3 gives 3.
        return b1.divide(b2, 0, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Same rounding as the int overload: 19.99 × 1.5 gives 29.985 plus binary noise, which rounds
     * to 29.99 or 29.98 depending on that noise.
     */
    public static double countPrice(double d1, double d2) { // 进行乘法运算
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Multiplies and rounds half-up to two places, the same way as countPrice(double, double).
     */
    public static double countPrice2(double d1, double d2) { // 进行乘法运算
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }




    /**
     * (yhje × percent) / 10, rounded half-up to two places. Dividing by 10 always terminates, so
     * divide() without a scale cannot throw here. For example, (100, 8) gives 80.0.
     */
    public static double countCoupons(double yhje, double percent) { // 相乘后除以10
        BigDecimal yhje2 = new BigDecimal(yhje);
        BigDecimal percent2 = new BigDecimal(percent);
        BigDecimal p = new BigDecimal(10);


        return (yhje2.multiply(percent2).divide(p)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The strings must parse as BigDecimal. (yhje × percent) / 100 is rounded half-up to a whole
     * number, so ("250", "15") gives 37.5, which becomes 38.
     */
    public static double countCoupons100(String yhje, String percent) { // 相乘后除以100
        BigDecimal yhje2 = new BigDecimal(yhje);
        BigDecimal percent2 = new BigDecimal(percent);
        BigDecimal p = new BigDecimal(100);


        return (yhje2.multiply(percent2).divide(p)).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Only the plain product is rounded half-up to a whole number; no division takes place.
     * ("12.5", "3") gives 37.5, which becomes 38.
     */
    public static double point(String yhje, String hdjf) { // 进行乘法运算
        BigDecimal yhje2 = new BigDecimal(yhje);
        BigDecimal percent2 = new BigDecimal(hdjf);
        BigDecimal p = new BigDecimal(100);


        return yhje2.multiply(percent2).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String countZe(String hys, String jgze) {
        // The strings are compared as text, so "0" or "0.0" do not take this branch.
        if (hys.equals("0.00") || jgze.equals("0.00")) {
            return "0折";
        }

        BigDecimal b1 = new BigDecimal(hys);
        BigDecimal b2 = new BigDecimal(jgze);
        // hys × 10 / jgze, truncated; format ends it with the decimal separator, which is cut.
        // ("80", "100") gives 8, shown as "8折"; equal amounts give "10折".
        double v = b1.multiply(new BigDecimal(10)).divide(b2, 0, BigDecimal.ROUND_DOWN).doubleValue();
        String zhe = format(v, 0);
        return zhe.substring(0, zhe.length() - 1) + "折";
    }


    /**
     * 加法
     *
     * @param d1
     * @param d2
     * @return
     */
    public static double adds(double d1, double d2) { // 进行加法运算
        // Unlike add, this rounds half-up to two places.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //保留两位小数
    public static String showMoney(double d) {
        // Uses the default locale, so the decimal separator can differ; 2.5 gives "2.50".
        return String.format("%.2f", d);
    }


    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        // Going through Double.toString makes 0.1 the decimal 0.1 rather than its binary
        // expansion, so mul(0.1, 3) gives exactly 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到
     * 小数点以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(double v1, double v2) {
        // div(1, 3) gives 0.3333333333.
        return div(v1, v2, 10);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected before dividing. A zero divisor still throws
        // ArithmeticException from BigDecimal.divide. div(1, 3, 2) gives 0.33.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean validateHttpOrHttps(String ss) {
        if (isEmpty(ss))
            return false;
        if (ss.length() > 4 && ("http".equals(ss.substring(0, 4)) || "https".equals(ss.substring(0, 5)))) {
            return true;
        }
        return false;
    }


    //判断字符串是否含有字母和数字
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // The loop needs at least one digit and one letter. The regex then rejects anything except
        // ASCII letters and digits, so "abc123" passes while "abc", "ab_1" and "数1" fail.
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isLetter && str.matches(regex);
    }

    /**
     * A null argument throws. The result uses full-width colons without zero padding.
     */
    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();//秒

        // For 3725, minute = 62 and second = 5. Then 62 > 60 gives hour = 1 and minute = 2, for
        // "1：2：5".
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }

    /**
     * 团购数量格式化
     *
     * @param n1
     * @return
     */
    public static String getGroupAmount(int n1) {
        // Zero and negative counts give "0", and counts up to 10000 are printed as is. Values from
        // 10001 to 99999 are shown in units of 10000 with one decimal, so 12345 gives "1.2".
        // 100000 and above gives "10W+".
        String amount = "0";
        if (n1 >= 100000) {
            amount = "10W+";
        } else {
            if (n1 > 10000) {
                String num = String.format("%.1f", n1 * 1.0f / 10000);
                amount = num;
            } else {
                if (n1 > 0) {
                    amount = n1 + "";
                }
            }
        }
        return amount;
    }

    /**
     * Takes the part above floor, so -2.5 gives 0.5. Values just under an integer, such as
     * 2.9999999999, give a fraction near 1 and count as not integral.
     */
    public static boolean isIntegerForDouble(double obj) {
        double each = obj - Math.floor(obj);//取小数部分
        return each < 0.0000000001;
    }

    /**
     * 判断时间是否在时间段内
     *
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @return
     */
    public static boolean isCurrentInTimeScope(int startHour, int startMin, int endHour, int endMin) {
        // The times are built on today's date in the current time zone. A range whose start is not
        // before its end is treated as crossing midnight.
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = startHour;
        startTime.minute = startMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;
        endTime.format("");
        // Overnight case, for example 22:00 to 06:00. The start moves to yesterday, so at 05:00
        // now lies between yesterday 22:00 and today 06:00.
        if (!startTime.before(endTime)) {
            //开始时间在结束时间之后的话，把开始时间向前调一天
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime);
            Time startTimeInThisDay = new Time();
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            // At 23:00, now is past today's start, so the range also matches. With equal start and
            // end, one of the two checks always holds.
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            //否则正常比较即可
            return !now.before(startTime) && !now.after(endTime);
        }

        return result;
    }

    /**
     * Returns today's instant at the given hour with minutes, seconds and milliseconds zeroed,
     * which can be earlier than now. Calendar is lenient by default, so 24 rolls over to tomorrow
     * at 00:00.
     */
    public static Long getMillisNextHour(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(c.HOUR_OF_DAY, hour);
        c.set(c.SECOND, 0);
        c.set(c.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        long millis = c.getTimeInMillis();
        return millis;
    }

    /**
     * Zero means no time and gives "". Other values print as yyyy/MM/dd in the default time zone.
     */
    public static String getFotmatTime(long millis) {
        if (millis == 0) return "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
        return df.format(new Date(millis));
    }
}
