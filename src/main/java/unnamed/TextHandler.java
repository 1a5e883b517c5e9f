package unnamed;

import android.view.View;

/** A shortcut's clear button: empties the shortcut and saves it. */
public final class TextHandler implements View.OnClickListener {
    public final ShortcutHolder holder;

    public TextHandler(ShortcutHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.text = "";
        holder.editText.setText("");
        ClientMain.prefs.put("shortcuts" + holder.indexInAdapter(), 0, "");
        ClientMain.prefs.save();
    }
}
