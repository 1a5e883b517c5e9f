/*
 * Shows a small profile panel built from the profile_mini layout, holding two progress bars and
 * four text views found in the constructor. When the panel is shown, it moves the HUD anchor view
 * below the panel's root by adding a rule to the anchor's RelativeLayout parameters.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

public final class MiniProfileFragment extends BaseActivity {
    public ProgressBar progressBarPrimary;
    public ProgressBar progressBarSecondary;

    public TextView rankTitleText;
    public TextView rankLabelText;
    public TextView rankValueText;
    public TextView gradeText;

    public MiniProfileFragment() {
        // rootView is read only after the superclass constructor runs, so the findViewById lookups
        // must stay after this call.
        super(R.layout.profile_mini);

        progressBarPrimary = rootView.findViewById(R.id.progressBar1);
        progressBarSecondary = rootView.findViewById(R.id.progressBar2);

        rankTitleText = rootView.findViewById(R.id.textView5);
        rankLabelText = rootView.findViewById(R.id.textView3);
        rankValueText = rootView.findViewById(R.id.textView6);
        gradeText = rootView.findViewById(R.id.textView7);
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onShown() {
        final var oldDrawerView = ClientMain.activity.hud.anchor;
        if (oldDrawerView == null) {
            new PaintStyle().setStrokeColor(6);
            return;
        }
        // The cast needs the anchor's parent to be a RelativeLayout; any other parameters type
        // throws ClassCastException.
        final var params = (RelativeLayout.LayoutParams)oldDrawerView.getLayoutParams();
        if (rootView == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
        }
        final var id = rootView.getId();
        if (params == null) {
            new LayoutHelper().reset();
            return;
        }
        // Rule 3 is RelativeLayout.BELOW, so the anchor is laid out under the view with this id.
        // This only works if the root has an id and shares the anchor's RelativeLayout parent.
        params.addRule(3, id);
        if (ClientMain.activity.hud.anchor == null) {
            new LayoutHelper().onStateChange(new int[3]);
            return;
        }
        // The parameters are set again so the changed rule takes effect in the next layout pass.
        ClientMain.activity.hud.anchor.setLayoutParams(params);
    }
}
