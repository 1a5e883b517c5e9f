/*
 * Handles taps on HUD buttons: each instance carries a fixed action code, and a single switch on
 * that code picks the behaviour. Codes 0 and 9 release the HUD and end the process. Code 2 shows
 * or hides the chat log. Code 1 selects a state icon and rebuilds its list of description labels.
 * Codes 3 to 8, and every other value, turn one of the HUD's Controller fields on or off. Case 1
 * reads and writes the static GameHud.focusId and GameHud.descLabels, so what a tap does depends
 * on the taps before it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.HashMap;
import java.util.TreeMap;

import org.keplerproject.luajava.CPtr;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Values 0 to 9 have their own case; any other value falls to the
     * default case, which toggles toggleE.
     */
    public final int action;
    /**
     * The HUD whose controllers, chat log and selection methods the cases act on. Cases 2 to 8 and
     * the default read its fields with no null check, so it must be non-null for those actions.
     */
    public final GameHud clanInfo;

    public ActionClickListener(GameHud clanInfo, int action) {
        this.action = action;
        this.clanInfo = clanInfo;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                {
                    GameHud clanInfo = this.clanInfo;
                    if (clanInfo == null) {
                        new StateHolder3().onCreate(new Bundle());
                        return;
                    }
                    // Release runs first because System.exit does not return, so nothing placed
                    // after it would run.
                    clanInfo.release();
                    System.exit(0);
                    return;
                }
            case 1:
                {
                    GameHud clan = this.clanInfo;
                    if (view == null) {
                        new LinearLayoutManager()._̈͑̿();
                        return;
                    }
                    // Only the low 16 bits of the view id serve as the icon key: an id of
                    // 0x7F0A1234 gives 0x1234, which is 4660.
                    int viewId = view.getId() & 65535;
                    // A second tap on the icon that already has focus clears the labels and stops,
                    // so the same button shows and hides its description.
                    if (GameHud.focusId == viewId) {
                        GameHud.clearDescLabels();
                        return;
                    }
                    // select runs before the table lookup. An icon with no entry, or with null
                    // infos, is still selected, but the old labels and focusId stay as they were.
                    clan.select(viewId);
                    HashMap<Integer, DataBundle> items = ClientMain.data.tables.stateIcons.entries;
                    Integer itemId = viewId;
                    if (items == null) {
                        new ErrorReporter().reportMissing();
                        return;
                    }
                    DataBundle bundle = items.get(itemId);
                    if (bundle == null || bundle.infos == null) {
                        return;
                    }
                    DataBundle dataBundle = bundle;
                    View view2 = ClientMain.activity.hud.hudLayer;
                    if (view2 == null) {
                        new PathHolder().setStrokeAlpha(Float.intBitsToFloat(0xfffffffd));
                        return;
                    }
                    RelativeLayout relativeLayout = (RelativeLayout) view2.findViewById(R.id.sc_desc_layout);
                    StateIconEntry[] entries = dataBundle.infos;
                    // count is the 1-based line number and also the key into descLabels. It is
                    // incremented before each lookup, so after the loop it equals entries.length,
                    // and the cleanup loop starts at the next key.
                    int count = 0;
                    int index = 0;
                    for (; index < entries.length; index++) {
                        StateIconEntry descEntry = entries[index];
                        TreeMap<Integer, TextView> descViews = GameHud.descLabels;
                        count++;
                        int itemId2 = count;
                        if (descViews == null) {
                            new PathHolder().getTrimPathStart();
                            return;
                        }
                        // Labels are reused by line number and only a missing one is created, so a
                        // reused label keeps the position rule it got when it was first added.
                        TextView textView = descViews.get(Integer.valueOf(itemId2));
                        if (textView == null) {
                            // -2 is WRAP_CONTENT for both width and height.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                            if (count == 1) {
                                if (layoutParams == null) {
                                    Activity activity = new Activity();
                                    new ActivityHelper().onActivityPaused(activity);
                                    return;
                                }
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            } else {
                                // Place below the previous description line
                                Integer value = Integer.valueOf((count - 1) + 1048576);
                                if (layoutParams == null) {
                                    new PlaceholderView().getLocalMatrix();
                                    return;
                                }
                                layoutParams.addRule(RelativeLayout.BELOW, value.intValue());
                            }
                            textView = (TextView) LayoutInflater2.inflate(ClientMain.activity, R.layout.sc_desc);
                            Integer value2 = Integer.valueOf(count + 1048576);
                            if (textView == null) {
                                new Timer().start(1);
                                return;
                            }
                            // This id is what the next line's BELOW rule points at.
                            textView.setId(value2.intValue());
                            if (relativeLayout == null) {
                                new PlaceholderView().setScaleX(Float.intBitsToFloat(0xfffffffe));
                                return;
                            }
                            relativeLayout.addView(textView, layoutParams);
                            TreeMap<Integer, TextView> descViews2 = GameHud.descLabels;
                            Integer valueOf = Integer.valueOf(count);
                            if (descViews2 == null) {
                                new DrawableHolder().onStateChange(new int[0]);
                                return;
                            }
                            // The label is stored under its line number so later taps reuse it and
                            // the cleanup loop can find it.
                            descViews2.put(valueOf, textView);
                        }
                        String text = descEntry.desc;
                        if (textView == null) {
                            new LinearLayoutManager()._̮̫̒();
                            return;
                        }
                        textView.setText(text);
                        // Setting the top bit forces alpha to at least 0x80, so a color with no
                        // alpha, such as 0x00FF0000, becomes 0x80FF0000 and the text is never
                        // fully transparent.
                        int color = descEntry.color | 0x80000000;
                        if (textView == null) {
                            Activity activity = new Activity();
                            new ActivityListener().onActivityDestroyed(activity);
                            return;
                        }
                        textView.setTextColor(color);
                    }
                    // Remove leftover lines from a previous selection
                    while (true) {
                        TreeMap<Integer, TextView> descViews3 = GameHud.descLabels;
                        count++;
                        int itemId3 = count;
                        if (descViews3 == null) {
                            new Resetter().clear();
                            return;
                        }
                        // The loop stops at the first missing key, so it relies on keys running
                        // from 1 with no gaps. With 5 old lines and 3 new ones, it removes keys 4
                        // and 5, finds no label at 6 and ends.
                        TextView textView2 = descViews3.get(Integer.valueOf(itemId3));
                        if (textView2 == null) {
                            // focusId changes only after the labels are rebuilt, which sends the
                            // next tap on this icon down the clear path above.
                            GameHud.focusId = viewId;
                            if (clan == null) {
                                new ResultSink().reportCode(7);
                                return;
                            }
                            clan.refresh();
                            GameActivity gameActivity = ClientMain.activity;
                            ProgressUpdateTask progressUpdateTask = new ProgressUpdateTask(clan, 5);
                            if (gameActivity == null) {
                                new PlaceholderView().getScaleY();
                                return;
                            }
                            // The ProgressUpdateTask built with code 5 goes to the activity's
                            // postDelayed with zero delay instead of being run directly in this
                            // click.
                            gameActivity.postDelayed(progressUpdateTask, 0L);
                            return;
                        }
                        if (relativeLayout == null) {
                            new CPtr().getPeer();
                            return;
                        }
                        relativeLayout.removeView(textView2);
                        // The view and its map entry are both removed. A later, longer description
                        // then creates a new label and adds it to the layout, instead of reusing
                        // one that is no longer attached.
                        descViews3.remove(Integer.valueOf(itemId3));
                    }
                }
            case 2:
                {
                    GameHud clan2 = this.clanInfo;
                    ChatLog chatSink = clan2.chatLog;
                    if (chatSink == null) {
                        new LinearLayoutManager()._͎̜̠();
                        return;
                    }
                    // The current visibility decides the call, so each tap flips the chat log.
                    if (chatSink.isVisible()) {
                        ChatLog chatSink2 = chatSink;
                        if (chatSink2 == null) {
                            new ByteHelper().fill(new byte[2]);
                            return;
                        }
                        chatSink2.hide();

                    } else {
                        chatSink.show();
                    }
                    return;
                }
            case 3:
                {
                    GameHud clan3 = this.clanInfo;
                    Controller controller = clan3.primary;
                    if (controller == null) {
                        new PathHolder().getStrokeWidth();
                        return;
                    }
                    // Three-way choice over primary and primary.next. If primary is on, it is
                    // turned off. Otherwise, if next is on, next is turned off. Otherwise primary
                    // is turned on. Starting with both off, one tap enables primary and the next
                    // tap disables it; next is never enabled from here.
                    if (controller.isEnabled()) {
                        Controller sessionHandler = this.clanInfo.primary;
                        if (sessionHandler != null) {
                            sessionHandler.disable();
                            return;
                        } else {
                            new Releaser().check(new Object());
                            return;
                        }
                    } else {
                        Controller controller2 = this.clanInfo.primary.next;
                        if (controller2 == null) {
                            Activity activity = new Activity();
                            new ActivityHelper().onActivityPreDestroyed(activity);
                            return;
                        }
                        if (controller2.isEnabled()) {
                            Controller controller3 = this.clanInfo.primary.next;
                            if (controller3 != null) {
                                controller3.disable();
                                return;
                            } else {
                                new ByteReader().next();
                                return;
                            }
                        } else {
                            this.clanInfo.primary.enable();
                            return;
                        }
                    }
                }
            case 4:
                {
                    GameHud clan4 = this.clanInfo;
                    // The check reads the activity's HUD info, not clanInfo. While that info is
                    // null, alt is left alone and only the dialog is shown.
                    if (ClientMain.activity.hud.info == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
                        if (builder == null) {
                            new PlaceholderView().setScaleX(1e-44F);
                            return;
                        }
                        builder.setMessage("Skill information not loaded. Please try again later");
                        if (builder == null) {
                            new LinearLayoutManager()._̮̫̒();
                            return;
                        }
                        builder.show();

                    } else {
                        // alt is toggled: a controller that is on is turned off, and one that is
                        // off is turned on.
                        Controller controller5 = clan4.alt;
                        if (controller5 == null) {
                            new ArraysUtils().show();
                            return;
                        } else if (controller5.isEnabled()) {
                            Controller controller6 = this.clanInfo.alt;
                            controller6.disable();
                            return;
                        } else {
                            Controller controller7 = this.clanInfo.alt;
                            if (controller7 != null) {
                                controller7.enable();
                                return;
                            } else {
                                new PlaceholderView().setScaleX(Float.intBitsToFloat(0xfffffff8));
                                return;
                            }
                        }
                    }
                    return;
                }
            // Cases 5 to 8 and the default repeat the toggle pattern of case 4, each on its own
            // field: 5 toggleA, 6 toggleB, 7 toggleC, 8 toggleD, default toggleE.
            case 5:
                {
                    GameHud clan5 = this.clanInfo;
                    Controller controller8 = clan5.toggleA;
                    if (controller8 == null) {
                        new SocketController().setEnabled(false);
                        return;
                    }
                    if (controller8.isEnabled()) {
                        Controller controller9 = this.clanInfo.toggleA;
                        controller9.disable();
                        return;
                    } else {
                        Controller controller10 = this.clanInfo.toggleA;
                        if (controller10 != null) {
                            controller10.enable();
                            return;
                        } else {
                            new ViewHelper().getChangingConfigurations();
                            return;
                        }
                    }
                }
            case 6:
                {
                    GameHud clan6 = this.clanInfo;
                    Controller controller11 = clan6.toggleB;
                    if (controller11 == null) {
                        new PlaceholderView().getScaleX();
                        return;
                    }
                    if (controller11.isEnabled()) {
                        Controller controller12 = this.clanInfo.toggleB;
                        controller12.disable();
                        return;
                    } else {
                        Controller controller13 = this.clanInfo.toggleB;
                        if (controller13 != null) {
                            controller13.enable();
                            return;
                        } else {
                            new Element().setDelay(-22088L);
                            return;
                        }
                    }
                }
            case 7:
                {
                    GameHud clan7 = this.clanInfo;
                    Controller controller14 = clan7.toggleC;
                    if (controller14 == null) {
                        new PathHolder().setTrimPathStart(Float.intBitsToFloat(0xfffffffc));
                        return;
                    }
                    if (controller14.isEnabled()) {
                        Controller controller15 = this.clanInfo.toggleC;
                        controller15.disable();
                        return;
                    } else {
                        Controller controller16 = this.clanInfo.toggleC;
                        if (controller16 != null) {
                            controller16.enable();
                            return;
                        } else {
                            new ByteHelper().clear();
                            return;
                        }
                    }
                }
            case 8:
                {
                    GameHud clan8 = this.clanInfo;
                    Controller controller17 = clan8.toggleD;
                    if (controller17 == null) {
                        new PathHolder().getStrokeAlpha();
                        return;
                    }
                    if (controller17.isEnabled()) {
                        Controller controller18 = this.clanInfo.toggleD;
                        controller18.disable();
                        return;
                    } else {
                        Controller controller19 = this.clanInfo.toggleD;
                        if (controller19 != null) {
                            controller19.enable();
                            return;
                        } else {
                            Activity activity = new Activity();
                            new ActivityListener().onActivityStopped(activity);
                            return;
                        }
                    }
                }
            case 9:
                {
                    // For a non-null HUD this matches case 0: release first, then end the process.
                    GameHud clan9 = this.clanInfo;
                    if (clan9 != null) {
                        clan9.release();
                        System.exit(0);
                        return;
                    }
                    new PlaceholderView().setTranslateX(0.0f);
                    return;
                }
            default:
                {
                    // Reached by any action outside 0 to 9, for example 10 or -1.
                    GameHud clan10 = this.clanInfo;
                    Controller controller20 = clan10.toggleE;
                    if (controller20 == null) {
                        new VectorShape().getRootAlpha();
                        return;
                    }
                    if (controller20.isEnabled()) {
                        Controller controller21 = this.clanInfo.toggleE;
                        controller21.disable();
                        return;
                    } else {
                        Controller controller22 = this.clanInfo.toggleE;
                        if (controller22 != null) {
                            controller22.enable();
                            return;
                        }
                        Activity activity = new Activity();
                        new ActivityListener().onActivityDestroyed(activity);
                        return;
                    }
                }
        }
    }
}
