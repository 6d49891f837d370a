package com.ixrivio.kitchen.util;

import androidx.annotation.StringRes;

import com.ixrivio.kitchen.base.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers: checks, number and date formatting, and byte/bit strings of scale advertisements.
 */
public class StringUtil {

    /**
     * Mainland mobile number: 11 digits starting with 13x-19x.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Password: 6 to 16 letters or digits.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isPhone(String phone) {
        return !isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isPassword(String password) {
        return !isEmpty(password) && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * Hides the middle four digits of a phone number: 13812345678 gives 138****5678. Shorter text
     * is returned unchanged.
     */
    public static String phoneConversion(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Formats a string resource with the application's resources.
     */
    public static String format(@StringRes int resId, Object... args) {
        return MyApplication.getInstance().getResources().getString(resId, args);
    }

    /**
     * Two decimal places, rounded half up: 12.345 gives "12.35", 0 gives "0.00".
     */
    public static String doubleToStr(double value) {
        return doubleToStr(value, 2);
    }

    /**
     * The given number of decimal places, rounded half up.
     */
    public static String doubleToStr(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    public static String doubleTog(double value) {
        return doubleToStr(value) + "g";
    }

    public static String doubleToMg(double value) {
        return doubleToStr(value) + "mg";
    }

    public static String doubleToUg(double value) {
        return doubleToStr(value) + "μg";
    }

    public static String doubleToCal(double value) {
        return doubleToStr(value) + "kcal";
    }

    /**
     * yyyy-MM-dd, e.g. 2024-03-05.
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Upper-case hex pairs joined by single spaces: {0x14, (byte) 0xFF, (byte) 0x81} gives
     * "14 FF 81".
     */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Bits [from, to) of the byte's 8-character binary string, most significant bit first:
     * for 0x81 ("10000001") getTwoBit(b, 7, 8) gives "1" and getTwoBit(b, 0, 4) gives "1000".
     */
    public static String getTwoBit(byte b, int from, int to) {
        String bits = Integer.toBinaryString((b & 0xFF) | 0x100).substring(1);
        return bits.substring(from, to);
    }
}
