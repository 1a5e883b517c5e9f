/*
 * View holder that looks up the grid_layout child once at construction and keeps it in a public
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;

import com.arunafeltzro.andro.R;

public final class GridViewHolder extends BaseViewHolder {

    public GridLayout gridLayout;

    public GridViewHolder(View view) {
        super(view);
        this.gridLayout = view.findViewById(R.id.grid_layout);
    }
}
