package unnamed;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Parses the timestamps of a directory listing: a recent one (no year, e.g. "Jan 5 14:30") is
 * put in the last twelve months; an older one has its year ("Jan 5 2019"). The formats, month
 * names, time zone and leniency come from a MonthNames configuration.
 */
public final class DateParser implements ResultCallback4 {
    public SimpleDateFormat defaultFormat = new SimpleDateFormat("MMM d yyyy");
    public SimpleDateFormat recentFormat = new SimpleDateFormat("MMM d HH:mm");
    public boolean lenientFutureDates;

    public DateParser() {
        defaultFormat.setLenient(false);
        recentFormat.setLenient(false);
    }

    @Override
    public final void onResult(MonthNames config) {
        DateFormatSymbols symbols = config.suffix != null ? MonthNames.parseSymbols(config.suffix)
                : MonthNames.symbolsFor(config.prefix != null ? config.prefix : "en");
        if (config.label == null) {
            throw new IllegalArgumentException("defaultFormatString cannot be null");
        }
        defaultFormat = new SimpleDateFormat(config.label, symbols);
        defaultFormat.setLenient(false);
        recentFormat = config.pattern == null ? null : new SimpleDateFormat(config.pattern, symbols);
        if (recentFormat != null) {
            recentFormat.setLenient(false);
        }
        if (config.format != null) {
            TimeZone zone = TimeZone.getTimeZone(config.format);
            defaultFormat.setTimeZone(zone);
            if (recentFormat != null) {
                recentFormat.setTimeZone(zone);
            }
        }
        lenientFutureDates = config.lenient;
    }

    public final Calendar parse(String timestamp) throws ParseException {
        Calendar now = Calendar.getInstance(defaultFormat.getTimeZone());
        Calendar result = Calendar.getInstance(defaultFormat.getTimeZone());
        if (recentFormat != null) {
            Calendar limit = (Calendar) now.clone();
            if (lenientFutureDates) {
                limit.add(Calendar.DAY_OF_MONTH, 1);
            }
            int year = now.get(Calendar.YEAR);
            ParsePosition position = new ParsePosition(0);
            recentFormat.set2DigitYearStart(new Date(0));
            Date parsed = new SimpleDateFormat(recentFormat.toPattern() + " yyyy", recentFormat.getDateFormatSymbols())
                    .parse(timestamp + " " + year, position);
            if (parsed != null && position.getIndex() == timestamp.length() + 5) {
                result.setTime(parsed);
                if (result.after(limit)) {
                    result.add(Calendar.YEAR, -1);
                }
                return result;
            }
        }
        ParsePosition position = new ParsePosition(0);
        Date parsed = defaultFormat.parse(timestamp, position);
        if (parsed == null || position.getIndex() != timestamp.length()) {
            throw new ParseException("Timestamp '" + timestamp + "' could not be parsed using a server time of " + now.getTime(),
                    position.getErrorIndex());
        }
        result.setTime(parsed);
        return result;
    }
}
