/*
 * Handles a click on the letter reading screen. When the letter holds no zeny and no entries, it
 * sends a packet for the current item over the shared connection. Otherwise it shows a short toast
 * with message 2613 from the message table.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class SubmitClickListener3 implements View.OnClickListener {

    public final LetterReadActivity mActivity;
    
    public SubmitClickListener3(LetterReadActivity aActivity) {
        mActivity = aActivity;
    }
    
    @Override
    public final void onClick(View view) {
        // The delete request is only sent while the mail holds no zeny and no items;
        // otherwise a notice is shown.
        long cooldown = mActivity.zeny;
        // Zeny of zero or less counts as none. Entries count as empty when the array is null or
        // has length 0, and both conditions must hold before sending.
        if (cooldown <= 0) {
            EntryWrapper[] wrapper = mActivity.entries;
            if (wrapper == null || wrapper.length <= 0) {
                ConnectionThread conn = ClientMain.connection;
                ItemRecord act = mActivity.current;
                // The packet carries the current record's slot and id, with 15 as its third
                // argument.
                OutgoingPacket2 pkt = new OutgoingPacket2(act.slot, act.id, 15);
                // Without a connection, the error handler runs and nothing is sent.
                if (conn == null) {
                    new ErrorHandler().handle();
                    return;
                } 
                conn.send(pkt);
                return;
            } 
        } 
        // Reached whenever zeny is positive or entries are present.
        GameActivity context = ClientMain.activity;
        MessageTableLoader strings = ClientMain.data.tables.messages;
        if (strings == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(context, strings.getString(2613), 0);
        if (toast == null) {
            new Container().fail();
            return;
        }
        toast.show();
    }

    
}
