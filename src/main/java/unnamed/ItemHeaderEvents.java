package unnamed;

import android.util.Log;

/** Shows an item description sub-box. */
public final class ItemHeaderEvents {
    public static void description_subbox_header(short a, short b, int c, byte d, byte e, byte f, BufferReader2 cards, int g, byte h, byte i, int j, short k, ReaderB options, byte l, short m) { note("item " + c); }

    private static void note(String text) {
        Log.i("ItemHeaderEvents", text);
    }
}
