/*
 * Looks up each child view once in the constructor and keeps it in a public field, so binding code
 * does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arunafeltzro.andro.R;

public final class ViewHolder extends BaseViewHolder {
    public RelativeLayout rootView;
    public ImageView background;
    /**
     * Text views for the header and for the two option panels, where each panel has a title and a
     * description.
     */
    public TextView title, titleHuman, titleDoram, descriptionHuman, descriptionDoram;
    public Button btnHuman, btnDoram, btnClose, btnCreate, btnMale, btnFemale, btnTurnLeft, btnTurnRight;
    public ImageView human, doram, character;
    public EditText etName;
    /**
     * The two recycler views get their adapters and layout managers from outside this class; none
     * is set here.
     */
    public RecyclerView hairRecycler, colorRecycler;
    public TextView hairTitle, colorTitle;
    public ViewHolder(View itemView) {
        // The base class receives the item view first; each lookup below searches that view and
        // yields null when the layout lacks the id, so a missing id only shows up when the field
        // is used.
        super(itemView);
        background = itemView.findViewById(R.id.bg);
        title = itemView.findViewById(R.id.title);
        btnHuman = itemView.findViewById(R.id.btn_human);
        btnDoram = itemView.findViewById(R.id.btn_doram);
        titleHuman = itemView.findViewById(R.id.title_human);
        titleDoram = itemView.findViewById(R.id.title_doram);
        descriptionHuman = itemView.findViewById(R.id.description_human);
        descriptionDoram = itemView.findViewById(R.id.description_doram);
        btnClose = itemView.findViewById(R.id.btn_close);
        btnCreate = itemView.findViewById(R.id.btn_create);
        etName = itemView.findViewById(R.id.et_name);
        human = itemView.findViewById(R.id.human);
        doram = itemView.findViewById(R.id.doram);
        btnMale = itemView.findViewById(R.id.btn_male);
        btnFemale = itemView.findViewById(R.id.btn_female);
        character = itemView.findViewById(R.id.character);
        btnTurnLeft = itemView.findViewById(R.id.btn_turn_left);
        btnTurnRight = itemView.findViewById(R.id.btn_turn_right);
        hairRecycler = itemView.findViewById(R.id.hair_recycler);
        colorRecycler = itemView.findViewById(R.id.color_recycler);
        hairTitle = itemView.findViewById(R.id.hair_title);
        colorTitle = itemView.findViewById(R.id.color_title);
        // The root layout is found by id inside the item view, so it can be a different view from
        // itemView itself.
        rootView = itemView.findViewById(R.id.rootView);
    }
}
