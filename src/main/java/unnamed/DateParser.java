package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateParser {
    Date parse(String str) throws ParseException;

    Date parse(String str, ParsePosition parsePosition);

    Object parseObject(String str) throws ParseException;

    Object parseObject(String str, ParsePosition parsePosition);

    String getPattern();

    TimeZone getTimeZone();

    Locale getLocale();
}
