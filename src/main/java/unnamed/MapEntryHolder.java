/*
 * Holds one guild member together with the views of its list row. Builds the row's position text
 * and the emblem cache key from the member's fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MapEntryHolder {

    public GuildMember member;
    public RelativeLayout rowLayout;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public TextView levelView;
    public TextView statusView;
    public TextView countView;
    public Bitmap icon;

    public MapEntryHolder(GuildMember member) {
        this.member = member;
    }

    public final String describe() {
        // Gives x and y, each cast to int, then the label for the member's rank, separated by
        // single spaces.
        return (int) this.member.posX + " " + (int) this.member.posY + " " + ResultMapper.toLabel(this.member.rank);
    }

    // The cache key of the member's emblem.
    public final String key() {
        // The key depends only on rank, so every member of the same rank shares one key.
        return "guild_member_" + member.rank;
    }
}
