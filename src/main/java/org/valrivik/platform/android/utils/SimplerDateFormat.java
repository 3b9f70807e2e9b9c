package org.valrivik.platform.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date pattern in a given locale and time zone, whose parse throws no checked exception.
 */
public class SimplerDateFormat {

    private final SimpleDateFormat format;

    public SimplerDateFormat(String pattern, Locale locale, TimeZone timeZone) {
        format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
    }

    /**
     * Throws IllegalArgumentException when the text does not match the pattern.
     */
    public Date parse(String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
