/*
 * Holds a row's background Button and hair ImageView, each found by id once in the constructor for
 * later binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.arunafeltzro.andro.R;

public final class StyleViewHolder extends BaseViewHolder {
    public Button background;

    public ImageView hair;

    public StyleViewHolder(View view) {
        super(view);
        background = view.findViewById(R.id.background);
        hair = view.findViewById(R.id.hair);
    }
}
