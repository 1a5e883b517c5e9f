/*
 * Adapts a linked list of ActionEvent entries for an Android list view: the count, each item and
 * each id come from that list, and every row view is built by the entry itself. The list is public
 * and read again on each adapter call, so swapping it changes the next query's answer.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.activity.ComponentActivity;

import java.util.LinkedList;

public final class ItemAdapter2 extends BaseAdapter {
    public LinkedList<ActionEvent> items;

    public ItemAdapter2(LinkedList<ActionEvent> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        if (this.items == null) {
            new ByteUtils().reportEmpty();
            return -8;
        }
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        if (this.items == null) {
            new ViewHelper().getTranslateY();
            return new Object();
        }
        // LinkedList.get walks from the nearer end, so each lookup costs time in proportion to the
        // position.
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        if (this.items == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return -7380;
        }
        // The row id is the id of the entry's source, so two entries sharing one source report the
        // same id.
        return this.items.get(position).entry.id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; every call builds a new view through the entry's
        // createView.
        return this.items.get(position).createView();
    }
}
