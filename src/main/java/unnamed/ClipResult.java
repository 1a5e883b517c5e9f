package unnamed;

import android.content.ClipData;

/**
 * Content given to a view (pasted, dropped, inserted by a keyboard).
 */
public final class ClipResult {
    public final ContentInfoImpl compat;

    public ClipResult(ContentInfoImpl compat) {
        this.compat = compat;
    }

    public final ClipData getClip() {
        return compat.getClip();
    }

    public final int getSource() {
        return compat.getSource();
    }

    public final int getFlags() {
        return compat.getFlags();
    }

    @Override
    public final String toString() {
        return compat.toString();
    }
}
