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
        // The request is only sent while no cooldown is running and nothing is selected;
        // otherwise a notice is shown.
        long cooldown = mActivity.mCooldown;
        if (cooldown <= 0) {
            EntryWrapper[] wrapper = mActivity.entries;
            if (wrapper == null || wrapper.length <= 0) {
                ConnectionThread conn = ClientMain.connection;
                ActionTarget2 act = mActivity.mActionTarget;
                OutgoingPacket2 pkt = new OutgoingPacket2(act.mId, act.mType, 15);
                if (conn == null) {
                    new ErrorHandler().handle();
                    return;
                } 
                conn.send(pkt);
                return;
            } 
        } 
        GameActivity context = ClientMain.activity;
        MessageTableLoader strings = ClientMain.data.tables.messages;
        if (strings == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        Toast toast = Toast.makeText(context, strings.getString(2613), 0);
        if (toast == null) {
            new Container().fail();
            return;
        }
        toast.show();
    }

    
}
