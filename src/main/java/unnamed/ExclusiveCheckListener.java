/*
 * Keeps the two check buttons of a CheckGroup mutually exclusive and records in the group's state
 * which of them is checked.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public ExclusiveCheckListener(CheckGroup owner) {
        group = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Uncheck events stop here, so the setChecked(false) calls below end at this line if they
        // reach this listener again.
        if (!isChecked) return;
        CheckGroup cb = group;
        CompoundButton first = cb.first;
        if (button == first) {
            // state 1 means first is checked; any other button counts as the second and gives 2.
            cb.state = 1;
            CompoundButton second = cb.second;
            if (second == null) {
                new VectorGroupItem().setRotation(Float.intBitsToFloat(0xfffffffd));
                return;
            }
            second.setChecked(false);
        } else {
            cb.state = 2;
            if (first == null) {
                new VectorGroupItem().setScaleX(6e-45F);
                return;
            }
            first.setChecked(false);
        }
    }

    public final CheckGroup group;
}
