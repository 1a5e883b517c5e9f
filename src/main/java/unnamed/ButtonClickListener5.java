/*
 * Handles the three buttons of the refining panel, with the constructor's int choosing the
 * behaviour. Types 0 and 1 send a DataPacket for the current selection over the shared client
 * connection, then disable a button and grey out the price text so the request cannot be sent
 * twice. Type 1 also clears the panel's mode first and disables the back button instead of the
 * refine-again button. Any other type resets the panel and re-targets it with its current slot,
 * records and blessing count.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class ButtonClickListener5
implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 send a refine request, any other value re-targets the
     * panel.
     */
    public final int type;
    public final RefiningPanel panel;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RefiningPanel refiningPanel = this.panel;
                if (refiningPanel.records != null) {
                    ParsedRecord[] records = refiningPanel.records;
                    if (records != null) {
                        // Nothing is sent unless selectedIndex names an existing record, so an
                        // unselected (negative) or stale index is ignored.
                        int n = refiningPanel.selectedIndex;
                        if (n >= 0 && n < records.length) {
                            ConnectionThread connection = ClientMain.connection;
                            short slotId = refiningPanel.selectedId;
                            int typeId = records[n].id;
                            RelativeLayout[] layouts = refiningPanel.oreLayouts;
                            // The last ore layout acts as a toggle, and its selected state becomes
                            // the packet's boolean flag.
                            View lastView = layouts[layouts.length - 1];
                            if (lastView == null) {
                                Node[] nodes = new Node[1];
                                new NodeProcessor().process(nodes, 2);
                                return;
                            }
                            boolean flag = lastView.isSelected();
                            // The packet carries the panel's selected slot id, the chosen record's
                            // id and that flag.
                            DataPacket dataPacket = new DataPacket(slotId, typeId, flag);
                            if (connection == null) {
                                new ValueHandler().handle(-4);
                                return;
                            }
                            connection.send(dataPacket);
                            View button = refiningPanel.refineAgainButton;
                            if (button == null) {
                                new ViewHelper().getPivotX();
                                return;
                            }
                            // Disabling the button after sending stops a second click from sending
                            // a duplicate request before the panel updates.
                            button.setEnabled(false);
                            TextView label = refiningPanel.refineAgainPriceText;
                            if (label == null) {
                                new StateHelper().clear();
                                return;
                            }
                            // -5592406 is the ARGB colour 0xFFAAAAAA, an opaque grey, marking the
                            // price as inactive.
                            label.setTextColor(-5592406);
                        }
                    }
                }
                return;
            }
            case 1: {
                RefiningPanel refiningPanel = this.panel;
                if (refiningPanel.records != null) {
                    ParsedRecord[] records = refiningPanel.records;
                    if (records != null) {
                        int n = refiningPanel.selectedIndex;
                        if (n >= 0 && n < records.length) {
                            // Mode is reset before sending, which is the only difference from type
                            // 0 besides the button that gets disabled.
                            refiningPanel.mode = 0;
                            ConnectionThread connection = ClientMain.connection;
                            short slotId = refiningPanel.selectedId;
                            int typeId = records[n].id;
                            RelativeLayout[] layouts = refiningPanel.oreLayouts;
                            View lastView = layouts[layouts.length - 1];
                            if (lastView == null) {
                                Activity activity = new Activity();
                                new ActivityCallbacks().onActivityStopped(activity);
                                return;
                            }
                            boolean flag = lastView.isSelected();
                            DataPacket dataPacket = new DataPacket(slotId, typeId, flag);
                            if (connection == null) {
                                Intent intent = new Intent();
                                new ComponentActivity().onActivityResult(3, 6, intent);
                                return;
                            }
                            connection.send(dataPacket);
                            View altButton = refiningPanel.backButton;
                            if (altButton == null) {
                                new BoardScreen().setTimeout(-18953L);
                                return;
                            }
                            altButton.setEnabled(false);
                            TextView label = refiningPanel.refineAgainPriceText;
                            if (label == null) {
                                Bundle bundle = new Bundle();
                                new BundleHandler().onCreate(bundle);
                                return;
                            }
                            label.setTextColor(-5592406);
                        }
                    }
                }
                return;
            }
            default: {
                RefiningPanel refiningPanel = this.panel;
                // The slot id, records and blessing count are read before resetView runs, so
                // setRefineTarget gets the values from before the reset even if resetView clears
                // them.
                short slotId = refiningPanel.selectedId;
                ParsedRecord[] records = refiningPanel.records;
                byte page = refiningPanel.blessingCount;
                if (refiningPanel == null) {
                    new PaintStyle().setStrokeColor(-6);
                    return;
                }
                refiningPanel.resetView();
                if (refiningPanel == null) {
                    new LinearLayoutManager()._͈̤̝(true);
                    return;
                }
                refiningPanel.setRefineTarget(slotId, records, page);
                return;
            }
        }
    }

    /**
     * The panel and type are final, so one listener instance is bound to one button role for its
     * lifetime.
     */
    public ButtonClickListener5(RefiningPanel refiningPanel, int n) {
        this.type = n;
        this.panel = refiningPanel;
    }
}
