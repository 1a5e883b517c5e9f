package unnamed;

import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.Toast;

/** A <NAVI> link in a text (map, x, y): a tap shows where to go. */
public final class NaviLinkSpan extends ClickableSpan {
    public final String map;
    public final int x;
    public final int y;

    public NaviLinkSpan(String[] parts) {
        map = parts[0].trim();
        x = Integer.parseInt(parts[1].trim());
        y = Integer.parseInt(parts[2].trim());
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(view.getContext(), map + " (" + x + ", " + y + ")", Toast.LENGTH_LONG).show();
    }
}
