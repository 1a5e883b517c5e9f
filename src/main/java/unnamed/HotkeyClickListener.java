/*
 * Handles a tap on a hotkey button by acting on its item according to the item's numeric type.
 * Depending on that type it uses a HUD slot, finds a matching player entry and sends a packet
 * built from that entry's key, sends an emotion packet, toggles one of two HUD tint flags while
 * dimming or restoring the button's icon, or selects a game-menu index. Every path reads shared
 * state from ClientMain's static fields (the activity's HUD, the registry, the player scene state
 * and the connection), so these must be set before a click arrives. Unknown types are only logged.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HotkeyClickListener implements View.OnClickListener {
    /**
     * Only the reference is fixed; the item's type, emoteId, count and icon are read again on each
     * click.
     */
    public final HotkeyItem item;

    public HotkeyClickListener(HotkeyItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        HotkeyItem hotkey = this.item;
        int type = hotkey.type;
        // Type 3 passes the item's emoteId and count straight to the HUD's slot call as its index
        // and count.
        if (type == 3) {
            GameHud hud = ClientMain.activity.hud;
            int index = hotkey.emoteId;
            int count = hotkey.count;
            if (hud != null) {
                hud.useSlot(index, count);
            } else {
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityDestroyed(activity);
            }
            
        } else if (type == 2) {
            // Type 2 goes on only if the registry, the player scene state and its entries map all
            // exist; otherwise nothing is sent.
            DrawableRegistry registry = ClientMain.registry;
            if (registry != null) {
                SceneState sceneState = ClientMain.player;
                if (sceneState != null) {
                    HashMap<Integer, EntryWrapper> entries = sceneState.entries;
                    if (entries != null) {
                        Iterator<Map.Entry<Integer, EntryWrapper>> iterator = entries.entrySet().iterator();
                        
                        EntryWrapper wrapper = null;
                        int slot = -1;
                        // Takes the first entry whose id equals emoteId and whose effectId is 0.
                        // HashMap iteration order is unspecified, so when several entries match,
                        // which key is chosen is not defined.
                        while (iterator.hasNext()) {
                            Map.Entry entry = iterator.next();
                            EntryWrapper entryWrapper = (EntryWrapper)entry.getValue();
                            if (entryWrapper.id == hotkey.emoteId && entryWrapper.effectId == 0) {
                                Integer key = (Integer)entry.getKey();
                                if (key == null) {
                                    new ViewAlphaHelper().getRootAlpha();
                                    return;
                                }
                                // The packets carry the map key, not the entry. It is narrowed to
                                // short when a packet is built, so a key of 40000 would wrap to
                                // -25536.
                                slot = key;
                                wrapper = entryWrapper;
                                break;
                            }
                            
                        }
                        
                        // Nothing is sent when no entry matched or when the matched entry's count
                        // is zero or less.
                        if (wrapper != null && wrapper.count > 0) {
                            // The entry id maps to a type and then to a category number that picks
                            // the packet. Category 0 sends the key alone, 1 sends the key with the
                            // count, and any other value is logged with the item's name.
                            int id = GameConstants.typeOf(wrapper.id);
                            int category = ArrayFactory.ordinal(id);
                            if (category == 0) {
                                ConnectionThread connection = ClientMain.connection;
                                Message packet = new Message((short) slot);
                                if (connection != null) {
                                    connection.send(packet);
                                } else {
                                    new ByteUtils().prepare();
                                }
                                
                            } else if (category == 1) {
                                ConnectionThread connection = ClientMain.connection;
                                short idx = (short) slot;
                                if (wrapper != null) {
                                    ShortIntPacket packet = new ShortIntPacket(idx, wrapper.count);
                                    connection.send(packet);
                                } else {
                                    new ViewAlphaHelper().getRootAlpha();
                                }

                            } else {
                                StringBuilder prefix = LookupTables.prefix("Unexpected hotkeyed item type: ");
                                String name = LookupTables.nameOf(wrapper.id);
                                if (prefix != null) {
                                    prefix.append(name);
                                    if (prefix != null) {
                                        Logger.log(prefix.toString());
                                    } else {
                                        new LinearLayoutManager()._͈̤̝(true);
                                    }
                                    
                                } else {
                                    new ViewHelper().setRotation(6.0E-45F);
                                }
                                
                            }
                            
                        }
                        
                    } else {
                        new ErrorHandler().report(-2, 3);
                    }
                    
                }
                
            }
            
        } else if (type == 4) {
            ConnectionThread connection = ClientMain.connection;
            // Type 4 uses emoteId as an index into the emotion id table; an index outside that
            // table throws ArrayIndexOutOfBoundsException.
            int code = GameConstants.emotionIds()[hotkey.emoteId];
            OutgoingPacket packet = new OutgoingPacket(code, (ArrayFactory) null);
            if (connection != null) {
                connection.send(packet);
            } else {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                ActivityCallbacks cb = new ActivityCallbacks();
                cb.onActivityPostCreated(activity, bundle);
            }
            
        } else if (type == 5) {
            // Types 5 and 6 toggle a HUD flag. When the flag is set the icon's filter is cleared,
            // otherwise the icon is dimmed, and then the flag flips. A missing icon returns early
            // and leaves the flag unchanged.
            if (ClientMain.activity.hud.tintOne) {
                ImageView icon = hotkey.icon;
                if (icon != null) {
                    icon.clearColorFilter();
                } else {
                    new FrameRenderer().draw(-4);
                    return;
                }
                
            } else {
                ImageView icon = hotkey.icon;
                if (icon != null) {
                    // The colour resource is resolved through the icon's context resources into a
                    // colour value before it is applied as the filter.
                    icon.setColorFilter(icon.getContext().getResources().getColor(R.color.HalfTransparentBlack));
                } else {
                    new Allocator().fill(new Slot[7], 5);
                    return;
                }
                
            }
            
            ClientMain.activity.hud.tintOne ^= true;
        } else if (type == 6) {
            // Same toggle as type 5, but on tintTwo, so the two flags keep independent states.
            if (ClientMain.activity.hud.tintTwo) {
                ImageView icon = hotkey.icon;
                if (icon != null) {
                    icon.clearColorFilter();
                } else {
                    new Allocator().fill(new Slot[4], -8);
                    return;
                }
                
            } else {
                ImageView icon = hotkey.icon;
                if (icon != null) {
                    icon.setColorFilter(R.color.HalfTransparentBlack);
                } else {
                    new ViewHelper().getTranslateY();
                    return;
                }
                
            }
            
            ClientMain.activity.hud.tintTwo ^= true;
        } else if (type == 1) {
            GameMenuFragment menu = ClientMain.activity.hud.gameMenu;
            // Type 1 translates emoteId through the index table and selects the result in the game
            // menu; an emoteId outside the table throws.
            int idx = ResultMapper.indices()[hotkey.emoteId];
            if (menu != null) {
                menu.select(idx);
            } else {
                new ViewHelper().setRotation(3.0E-45F);
            }
            
        } else {
            // Any other type, including 0 and negative values, is only logged with its label, and
            // no state changes.
            StringBuilder prefix = LookupTables.prefix("unexpceted hotkey type");
            String name = ResultMapper.typeLabel(hotkey.type);
            if (prefix != null) {
                prefix.append(name);
                if (prefix != null) {
                    Logger.log(prefix.toString());
                } else {
                    new ViewHelper().setPivotX(4.0E-45F);
                }
                
            } else {
                new ErrorReporter().fail();
            }
            
        }
        
    }
}
