package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * The choice made on a hotkey's long-press menu (0 move, 1 zoom, 2 delete), or an entry picked in
 * the magnifier's list (handed to its callback).
 */
public final class ItemClickHandler implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    public final HotkeyItem hotkey;
    public final MagnifierActivity magnifier;

    public ItemClickHandler(HotkeyItem hotkey) {
        this.hotkey = hotkey;
        this.magnifier = null;
    }

    public ItemClickHandler(MagnifierActivity magnifier) {
        this.hotkey = null;
        this.magnifier = magnifier;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                hotkey.disabled = !hotkey.disabled;
                hotkey.updateFilter();
                break;
            case 1:
                new ResizeSource(hotkey).show();
                break;
            default:
                ClientMain.activity.hud.removeHotkey(hotkey.type, hotkey.emoteId);
                ClientMain.activity.hud.saveHotkeys();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (magnifier.callback != null) {
            magnifier.callback.onEvent((ActionEvent) parent.getItemAtPosition(position));
        }
        magnifier.hide();
    }
}
