package unnamed;

import android.content.DialogInterface;

/** Picks a map of the warp portal list: sends it with the skill id. */
public final class ItemSelectListener implements DialogInterface.OnClickListener {
    public final String[] items;
    public final short skillId;

    public ItemSelectListener(String[] items, short skillId) {
        this.items = items;
        this.skillId = skillId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClientMain.connection.send(new CommandMessage(skillId, items[which]));
    }
}
