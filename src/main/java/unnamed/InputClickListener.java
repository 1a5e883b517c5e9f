/*
 * Shared click listener whose mode decides both what the owner object is cast to and what the
 * click does. Mode 0 sends chat room input. Modes 1 and 2 build an EntryWrapper from a barter
 * item, dispatch it through the hud dispatcher and then update it. Mode 3 selects list items from
 * an adapter. Mode 4 reads a dialog's text field, sends it as a numeric or text Command tagged
 * with the owner's index, then clears the field and dismisses the dialog. Any other mode hides a
 * BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

public final class InputClickListener implements View.OnClickListener {
    /**
     * An owner whose type does not match the mode throws ClassCastException on click.
     */
    public final int mode;
    public final Object owner;

    public InputClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ChatRoomActivity chatRoomActivity = (ChatRoomActivity)this.owner;

                if (chatRoomActivity != null) {
                    chatRoomActivity.sendInput();
                } else {
                    new ActivityCallbacks2().onActivityPreDestroyed(new Activity());
                }
                break;
            }
            case 1: {
                // Mode 1 expects a view holder, and the wrapper copies its item's id, label and
                // amount.
                BarterItem barterItem = ((BarterItemViewHolder)this.owner).item;

                EntryWrapper entryWrapper = new EntryWrapper(barterItem.itemId, barterItem.label, barterItem.amount);

                Dispatcher dispatcher = ClientMain.activity.hud.dispatcher;
                if (dispatcher != null) {
                    dispatcher.dispatch(entryWrapper);
                } else {
                    new ErrorReporter().report();
                    // Leaving early skips the update when nothing was dispatched.
                    break;
                }
                // The same hud field is read again as DispatcherBase, so update runs on the object
                // that just received the entry.
                DispatcherBase baseActivity = ClientMain.activity.hud.dispatcher;
                if (baseActivity != null) {
                    baseActivity.update();
                } else {
                    new BoardScreen().show(-16774L);
                }
                break;
            }
            case 2: {
                BarterItem barterItem = (BarterItem)this.owner;

                // Mode 2 uses only the first need's key, with 1 as the second argument. An empty
                // needs array throws ArrayIndexOutOfBoundsException.
                EntryWrapper entryWrapper = new EntryWrapper(barterItem.needs[0].key, 1);
                Dispatcher dispatcher = ClientMain.activity.hud.dispatcher;
                if (dispatcher != null) {
                    dispatcher.dispatch(entryWrapper);
                } else {
                    new ErrorHandler().failCode(6,2);
                    break;
                }

                DispatcherBase baseActivity = ClientMain.activity.hud.dispatcher;
                if (baseActivity != null) {
                    baseActivity.update();
                } else {
                    new StateHelper().mutate();
                }
                break;
            }
            case 3: {
                ItemHandler fragmentSeekableItem = (ItemHandler)this.owner;
                ListView listView = fragmentSeekableItem.listView;
                if (listView != null) {
                    Adapter adapter = listView.getAdapter();
                    if (adapter != null) {
                        // Calls select once for every non-null item, in adapter order, not just
                        // for one of them.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            ListItem listItem = (ListItem)adapter.getItem(i);
                            if (listItem != null) {

                                if (fragmentSeekableItem != null) {
                                    fragmentSeekableItem.select(listItem);
                                } else {
                                    Bundle bundle = new Bundle();

                                    new BundleHandler().onCreate(bundle);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    new ErrorHandler().failEmpty();
                }
                break;
            }
            case 4: {
                PositionState baseNavDrawer = (PositionState)this.owner;

                Dialog dialog = baseNavDrawer.dialog;
                if (dialog != null) {
                    TextView textView = (TextView)dialog.findViewById(R.id.edit_text);
                    if (textView != null) {
                        String string = textView.getText().toString();
                        if (string == null) {
                            new ActivityCallbacks2().onActivityStopped(new Activity());
                            break;
                        }

                        // Empty input falls through to the outer break: nothing is sent and the
                        // dialog stays open.
                        if (string.length() != 0) {
                            if (baseNavDrawer.numeric) {
                                int i;
                                // Text that cannot be parsed becomes -1 so that it shares the
                                // rejection of negative numbers. For example, "12a" gives -1 and
                                // "-5" gives -5, and both show the toast.
                                try {
                                    i = Integer.parseInt(string);

                                } catch (NumberFormatException numberFormatException) {
                                    i = -1;
                                }

                                if (i < 0) {
                                    // Duration 0 is Toast.LENGTH_SHORT. After the toast, the text
                                    // and the dialog stay as they are.
                                    Toast toast = Toast.makeText(ClientMain.activity, "Please input a valid number", 0);
                                    if (toast != null) {
                                        toast.show();
                                    } else {

                                        new CacheCleaner().clean();
                                    }
                                    break;
                                }

                                ConnectionThread connectionThread = ClientMain.connection;
                                // Numeric mode sends the parsed value with the owner's index; for
                                // example, input "42" at index 3 builds Command(42, 3).
                                Command command1 = new Command(i, baseNavDrawer.index);
                                if (connectionThread != null) {
                                    connectionThread.send(command1);
                                } else {
                                    new LinearLayoutManager()._̮̫̒();
                                    break;
                                }
                            } else {

                                ConnectionThread connectionThread = ClientMain.connection;
                                // Text mode sends the raw string unchanged with the same index.
                                Command command1 = new Command(string, baseNavDrawer.index);
                                if (connectionThread != null) {
                                    connectionThread.send(command1);
                                } else {
                                    new ArgHandler().apply(7);
                                    break;
                                }
                            }

                            // The field is cleared and the dialog dismissed only after a send. A
                            // missing connection breaks out above and leaves both untouched.
                            if (textView != null) {
                                textView.setText("");
                            } else {

                                new CacheCleaner().clean();
                                break;
                            }

                            Dialog dialog1 = baseNavDrawer.dialog;
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            } else {
                                new ViewHelper().getLocalMatrix();
                            }
                            break;
                        }
                    } else {
                        new LifecycleCallbacks().onActivityStopped(new Activity());
                    }
                } else {
                    new DeferredTask().run();
                }
                break;
            }

            default:
                // Reached for every mode other than 0 to 4.
                BaseActivity baseActivity = (BaseActivity)this.owner;
                if (baseActivity != null) {
                    baseActivity.hide();
                } else {
                    new ByteUtils().reset();
                }
                break;
        }
    }
}
