/*
 * Parses time strings into Date, choosing the pattern from the string length.
 */
package com.lordator.syz.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 解析服务器返回的时间："yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"
 */
public class TimeParse {

    public static Date parseTime(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        // A date-only string is 10 characters long, so anything longer is read with the
        // date-and-time pattern. A new SimpleDateFormat is created on each call, so no formatter
        // is shared between threads.
        if (time.length() > 10) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
    }
}
