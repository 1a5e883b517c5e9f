package unnamed;

import android.view.View;

/**
 * A hair style of the creation list picked: it alone is selected, the fragment takes its number (the first is 1)
 * and the preview is drawn with it.
 */
public final class HairClickListener implements View.OnClickListener {
    public final HairStyleAdapter adapter;
    public final HairStyle style;
    public final StyleViewHolder holder;
    public final int position;
    public final int variant;

    public HairClickListener(HairStyleAdapter adapter, HairStyle style, StyleViewHolder holder, int position, int variant) {
        this.adapter = adapter;
        this.style = style;
        this.holder = holder;
        this.position = position;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        for (HairStyle other : adapter.hairStyles) {
            other.selected = false;
        }
        style.selected = true;
        CharacterSelectFragment fragment = adapter.fragment;
        fragment.pageIndex = position + 1;
        adapter.notifyDataChanged();
        fragment.loadSprite(adapter.preview, fragment.offset, fragment.direction, ResultMapper.getPositions()[fragment.index],
                fragment.pageIndex, fragment.step, adapter.scale);
    }
}
