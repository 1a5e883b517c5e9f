/*
 * Bank screen controller. The constructor labels the views from the string table and attaches
 * deposit and withdraw click listeners. onOpen sends an OutgoingPacket2 built from 7 each time the
 * screen opens. onRefresh shows the player's on-hand zeny and then sends one built from 8, and
 * both packets go out only while ClientMain.connection is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

public final class BankView extends Controller {
    /**
     * Field initializers run right after super(R.layout.bank) returns, so these lookups need
     * Controller's constructor to have set root from that layout. A view id missing from the
     * layout leaves its field null.
     */
    public Button depositButton = ((Button) this.root.findViewById(R.id.buttonDeposit));
    public TextView inBankLabel = ((TextView) this.root.findViewById(R.id.textViewInBank));
    public TextView inBankValue = ((TextView) this.root.findViewById(R.id.textViewInBankValue));
    public TextView onHandLabel = ((TextView) this.root.findViewById(R.id.textViewOnHand));
    public TextView onHandValue = ((TextView) this.root.findViewById(R.id.textViewOnHandValue));
    public EditText zenyEditText = ((EditText) this.root.findViewById(R.id.editTextZeny));
    public Button withdrawButton = ((Button) this.root.findViewById(R.id.buttonWithdraw));

    public BankView() {
        super(R.layout.bank);
        // Label texts come from the app's string table by fixed index; both click listeners
        // receive this view.
        this.inBankLabel.setText(ClientMain.data.tables.messages.getMessage(2773));
        this.onHandLabel.setText(ClientMain.data.tables.messages.getMessage(2774));
        this.withdrawButton.setText(ClientMain.data.tables.messages.getMessage(2776));
        this.depositButton.setText(ClientMain.data.tables.messages.getMessage(2775));
        this.depositButton.setOnClickListener(new DepositClickListener(this));
        this.withdrawButton.setOnClickListener(new WithdrawClickListener(this));
    }

    @Override
    public final void onOpen() {
        ConnectionThread connection = ClientMain.connection;
        OutgoingPacket2 packet = new OutgoingPacket2(7);
        if (connection == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityPostResumed(activity);
        } else {
            connection.send(packet);
        }
    }

    @Override
    public final void onRefresh() {
        TextView textView = this.onHandValue;
        StringBuilder stringBuilder = new StringBuilder();
        // The on-hand text is the wallet's zeny in plain decimal followed by " z", so 1500 becomes
        // "1500 z".
        String valueOf = String.valueOf(ClientMain.player.zeny);
        if (stringBuilder == null) {
            RecyclerScrollListener recyclerScrollListener = new RecyclerScrollListener();
            new LinearLayoutManager()._̳͎͟(recyclerScrollListener);
        } else {
            stringBuilder.append(valueOf);
            if (stringBuilder == null) {
                int[] iArr = new int[1];
                new LayoutHelper().onStateChange(iArr);
            } else {
                stringBuilder.append(" z");
                if (stringBuilder == null) {
                    new ComponentActivity().setContentView(-1);
                } else {
                    valueOf = stringBuilder.toString();
                    if (textView == null) {
                        new PlaceholderView().getPivotY();
                    } else {
                        textView.setText(valueOf);
                        // The packet is sent only after the label has been set, and every refresh
                        // sends one more.
                        ConnectionThread connection = ClientMain.connection;
                        OutgoingPacket2 packet = new OutgoingPacket2(8);
                        if (connection == null) {
                            Bundle bundle = new Bundle();
                            new SavedStateHost().onSaveInstanceState(bundle);
                        } else {
                            connection.send(packet);
                        }
                    }
                }
            }
        }
    }
}
