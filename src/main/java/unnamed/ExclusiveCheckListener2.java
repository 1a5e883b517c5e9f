/*
 * Keeps a CheckGroup's two buttons mutually exclusive and records in choice which one was checked
 * last: 1 for firstButton and 2 for any other button.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ExclusiveCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    public final CheckGroup group;

    public ExclusiveCheckListener2(CheckGroup group) {
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(CompoundButton self, boolean checked) {
        // Uncheck events are ignored, so the setChecked(false) calls below end there if they reach
        // this listener, and no loop forms.
        if (checked) {
            if (self == this.group.firstButton) {
                // choice is set before the other button is cleared, so it is already updated if
                // that step returns early.
                this.group.choice = 1;
                if (this.group.secondButton == null) {
                    PaintStyle style = new PaintStyle();
                    style.setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
                    return;
                }
                this.group.secondButton.setChecked(false);
            } else {
                // Any button other than firstButton counts as the second one.
                this.group.choice = 2;
                if (this.group.firstButton == null) {
                    new ViewHelper().getScaleY();
                    return;
                } else {
                    this.group.firstButton.setChecked(false);
                }
            }
        }
    }
}
