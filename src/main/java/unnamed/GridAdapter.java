package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/** The colour grid of the character creation: one button per colour, the picked one selected. */
public final class GridAdapter extends RecyclerAdapter<ColorButtonHolder> {
    public final CharacterSelectFragment fragment;
    public final ArrayList<CharacterData> characters;
    public final int spacing;
    public final ImageView imageView;

    public GridAdapter(CharacterSelectFragment fragment, ArrayList<CharacterData> characters, int spacing, ImageView imageView) {
        this.fragment = fragment;
        this.characters = characters;
        this.spacing = spacing;
        this.imageView = imageView;
    }

    @Override
    public final int getItemCount() {
        return characters.size();
    }

    @Override
    public final ColorButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(spacing * fragment.color01Off.getWidth(), spacing * fragment.color01Off.getHeight()));
        return new ColorButtonHolder(view);
    }

    @Override
    public final void onBindViewHolder(ColorButtonHolder holder, int position) {
        CharacterData item = characters.get(position);
        holder.view.setBackground(item.drawable);
        holder.view.setSelected(item.selected);
        holder.view.setOnClickListener(new CardClickListener(this, item, position, holder));
    }

    public final void refresh() {
        notifyDataChanged();
    }
}
