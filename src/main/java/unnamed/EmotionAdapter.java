package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

/**
 * The emotions the player can show (GameConstants.emotionIds): each cell an ItemHolder, its itemId the emotion's code,
 * its icon the emotion's picture (action i of the emotion sprite, as an emotion hotkey shows it); columns is the grid's column count.
 */
public final class EmotionAdapter extends BaseAdapter {
    public final int columns;
    public final ArrayList<ItemHolder> holders = new ArrayList<>();

    public EmotionAdapter(int columns) {
        this.columns = columns;
        int[] codes = GameConstants.emotionIds();
        for (int i = 0; i < codes.length; i++) {
            ImageView icon = (ImageView) LayoutInflater2.inflate(ClientMain.activity, R.layout.emotion_item);
            icon.setImageBitmap(ClientMain.spriteLoader.loadSprite(ClientMain.world.mapScreen.emotions, i, HotkeyItem.ICON_SIZE));
            ItemHolder holder = new ItemHolder(icon, icon);
            holder.itemId = codes[i];
            holders.add(holder);
        }
    }

    @Override
    public int getCount() {
        return holders.size();
    }

    @Override
    public Object getItem(int position) {
        return holders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return holders.get(position).itemView;
    }
}
