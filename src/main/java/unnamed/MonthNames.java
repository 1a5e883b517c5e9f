/*
 * Holds a key with a label, pattern and formatting options, and maps language codes to month-name
 * symbols. symbolsFor looks a code up in the shared SYMBOLS table, which holds either a Locale or
 * a pipe-separated string of twelve short month names. Strings go through parseSymbols, and
 * unknown codes fall back to US symbols.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TreeMap;

public final class MonthNames {
    /**
     * Values are mixed, either Locale objects or pipe-delimited month strings, so readers must
     * check the type as symbolsFor does.
     */
    public static final TreeMap SYMBOLS = new TreeMap();
    public final String key;
    public String label;
    /**
     * Defaults to true; the first constructor leaves it so, while both copy constructors take it
     * from other.
     */
    public boolean lenient = true;
    public String pattern;
    public boolean strict;
    public String prefix;
    public String suffix;
    public String format;

    public MonthNames(String key, String label, String pattern) {
        this.key = key;
        this.label = label;
        this.pattern = pattern;
    }

    public static DateFormatSymbols parseSymbols(String names) {
        StringTokenizer tokenizer = new StringTokenizer(names, "|");
        // StringTokenizer drops empty tokens, so "a||b" counts as two tokens; the input needs
        // exactly twelve non-empty names.
        if (12 != tokenizer.countTokens()) {
            throw new IllegalArgumentException("expecting a pipe-delimited string containing 12 tokens");
        }
        // DateFormatSymbols expects a 13th (empty) month entry
        String[] months = new String[13];
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            months[i] = tokenizer.nextToken();
            ++i;
        }
        // After the loop i is 12, so this fills the thirteenth slot.
        months[i] = "";
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);
        symbols.setShortMonths(months);
        return symbols;
    }

    /**
     * Copies every setting from other except the key, which is replaced by the given one.
     */
    public MonthNames(String key, MonthNames other) {
        this.key = key;
        this.label = other.label;
        this.lenient = other.lenient;
        this.pattern = other.pattern;
        this.strict = other.strict;
        this.prefix = other.prefix;
        this.suffix = other.suffix;
        this.format = other.format;
    }

    public MonthNames(MonthNames other) {
        this.key = other.key;
        this.label = other.label;
        this.lenient = other.lenient;
        this.pattern = other.pattern;
        this.strict = other.strict;
        this.prefix = other.prefix;
        this.suffix = other.suffix;
        this.format = other.format;
    }

    static {
        SYMBOLS.put("en", Locale.ENGLISH);
        SYMBOLS.put("de", Locale.GERMAN);
        SYMBOLS.put("it", Locale.ITALIAN);
        SYMBOLS.put("es", new Locale("es", "", ""));
        SYMBOLS.put("pt", new Locale("pt", "", ""));
        SYMBOLS.put("da", new Locale("da", "", ""));
        SYMBOLS.put("sv", new Locale("sv", "", ""));
        SYMBOLS.put("no", new Locale("no", "", ""));
        SYMBOLS.put("nl", new Locale("nl", "", ""));
        SYMBOLS.put("ro", new Locale("ro", "", ""));
        SYMBOLS.put("sq", new Locale("sq", "", ""));
        SYMBOLS.put("sh", new Locale("sh", "", ""));
        SYMBOLS.put("sk", new Locale("sk", "", ""));
        SYMBOLS.put("sl", new Locale("sl", "", ""));
        SYMBOLS.put("fr", "jan|f\u00e9v|mar|avr|mai|jun|jui|ao\u00fb|sep|oct|nov|d\u00e9c");
    }

    public static DateFormatSymbols symbolsFor(String language) {
        Object entry = SYMBOLS.get(language);
        if (entry != null) {
            if (entry instanceof Locale) {
                return new DateFormatSymbols((Locale)entry);
            }
            if (entry instanceof String) {
                return MonthNames.parseSymbols((String)entry);
            }
        }
        // Reached both for unknown codes and for entries that are neither a Locale nor a String.
        return new DateFormatSymbols(Locale.US);
    }
}
