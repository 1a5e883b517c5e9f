package unnamed;

import java.util.ArrayList;

/** The notices shown on the HUD, with their colours, oldest first. */
public final class MessageLog {
    public static final int LIMIT = 200;
    public final ArrayList<String> texts = new ArrayList<>();
    public final ArrayList<Integer> colors = new ArrayList<>();

    public final void add(String text, int rgb) {
        texts.add(text);
        colors.add(rgb);
        if (texts.size() > LIMIT) {
            texts.remove(0);
            colors.remove(0);
        }
    }
}
