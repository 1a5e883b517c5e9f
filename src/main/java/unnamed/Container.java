package unnamed;

import java.util.ArrayList;

/**
 * A plain container: its items, whether it is shown, and the messages it logged.
 */
public final class Container {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<String> messages = new ArrayList<>();
    public boolean shown;
    public boolean ready;
    public boolean failed;
    public int layouts;
    public int fired;

    public void init() {
        ready = true;
    }

    public void show() {
        shown = true;
    }

    public void close() {
        shown = false;
    }

    public void fill() {
        items.add(null);
    }

    public void clear() {
        items.clear();
    }

    public void reset() {
        items.clear();
        messages.clear();
        shown = false;
        ready = false;
        failed = false;
    }

    public void relayout() {
        layouts++;
    }

    public void fire() {
        fired++;
    }

    public void run() {
        fire();
    }

    public void fail() {
        failed = true;
    }

    public void warn() {
        messages.add("warning");
    }

    public void logError() {
        messages.add("error");
    }

    public void handleNull() {
        messages.add("null value");
    }

    public void logMissingView() {
        messages.add("missing view");
    }
}
