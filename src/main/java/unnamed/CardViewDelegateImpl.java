/*
 * Lets CardView be driven through the CardViewDelegate interface: it records shadow insets on the
 * card and reports the card's corner-overlap setting.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public final class CardViewDelegateImpl implements CardViewDelegate {
    public Drawable shadowBackground;
    public final CardView cardView;

    public CardViewDelegateImpl(CardView view) {
        cardView = view;
    }

    public final void setInsets(int i, int i2, int i3, int i4) {
        Rect rect = cardView.mShadowBounds;
        if (rect == null) {
            new ByteHelper().logMissing();
            return;
        }
        rect.set(i, i2, i3, i4);
        CardView cardView2 = cardView;
        Rect rect2 = cardView2.mContentPadding;
        // The padding applied is each shadow inset plus the matching content padding, so an inset
        // of 4 with a left padding of 8 gives 12.
        CardView._̵͂̓(cardView2, i + rect2.left, i2 + rect2.top, i3 + rect2.right, i4 + rect2.bottom);
    }

    public final boolean getPreventCornerOverlap() {
        CardView cardView2 = cardView;
        if (cardView2 == null) {
            new LayoutHelper().mutate();
            return false;
        }
        return cardView2.getPreventCornerOverlap();
    }
}
