/*
 * Click listener whose fixed position code picks the action taken on a character-select fragment.
 * Code 0 calls selectSlot with the currently selected index. Code 2 passes the image entry of the
 * slot at that index to cancelPendingRequest. Code 1 and every other value pass that slot itself
 * to selectItem.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ItemClickListener9 implements View.OnClickListener {
    public final CharacterSelectFragment fragment;
    public final int position;

    public ItemClickListener9(CharacterSelectFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0: {
                // The fragment is assigned without a cast, so CharacterSelectFragment must be a
                // CharSelectPager subtype.
                CharSelectPager pager = fragment;
                int index = pager.selectedIndex;
                if (pager == null) {
                    new LinearLayoutManager()._̈͑̿();
                    return;
                }
                pager.selectSlot(index);
                break;
            }

            case 1: {
                CharSelectPager pager = fragment;
                // Indexing slots with selectedIndex throws unless the index lies between 0 and
                // slots.length - 1.
                FrameAnimationState item = pager.slots[pager.selectedIndex];
                if (pager == null) {
                    new PagerFallback().handleMissingPager();
                    return;
                }
                pager.selectItem(item);
                break;
            }

            case 2: {
                CharSelectPager pager = fragment;
                // Reading entry also requires the slot at the selected index to be non-null.
                ImageCacheEntry image = pager.slots[pager.selectedIndex].entry;
                if (pager == null) {
                    new ImageFallback().handleMissingImage();
                    return;
                }
                pager.cancelPendingRequest(image);
                break;
            }

            // The default branch repeats case 1, so any code other than 0 and 2 selects the
            // current slot's item.
            default: {
                CharSelectPager pager = fragment;
                FrameAnimationState item = pager.slots[pager.selectedIndex];
                if (pager == null) {
                    new TransformGroup().setPivotX(Float.intBitsToFloat(0xfffffffa));
                    return;
                }
                pager.selectItem(item);
            }
        }
    }
}
