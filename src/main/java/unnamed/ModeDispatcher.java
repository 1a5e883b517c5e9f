/*
 * Decodes several small packets that each carry one int id, and mode, fixed at construction, picks
 * which. Mode 0 passes the id to the client's selectId. Mode 1 restarts the animator on that
 * user's board. Mode 2 rebuilds the NPC shop list from the player's entries. Mode 3 shows the
 * buy/sell dealer. Any other mode reads the id and calls unsupported(). Each branch sets packetId,
 * then reads the id and stores it in the id field; with discard set it stops there, so the buffer
 * still advances but nothing on screen changes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public final class ModeDispatcher extends PacketHandler {
   /**
    * Values 0 to 3 have their own branch and every other value takes the default branch.
    */
   public final int mode;
   /**
    * Holds the last id read, even when the packet is discarded.
    */
   public int id;

   @Override
   public void handle(ByteBuffer input, int idx, boolean discard, int pos) {
      switch (mode) {
         case 0: // 288
            packetId = 288;

            if (input == null) {
               new ByteUtils().skip();
               return;
            }
            final int selectId = input.getInt();
            id = selectId;

            if (discard) { break; }

            final ClientMain main = ClientMain.instance;
            if (main == null) {
               new PaintStyle().getTrimPathStart();
               return;
            }
            main.selectId(selectId);
            break;
         case 1: // 306
            packetId = 306;

            if (input == null) {
               new ViewAlphaHelper().getAlpha();
               return;
            }
            final int userId = input.getInt();
            id = userId;

            if (discard) { break; }

            final MapController mapController = ClientMain.mapController;
            if (mapController == null) {
               new PaintStyle().getFillColor();
               return;
            }
            final BoardScreen card = mapController.getBoard(userId);
            if (card == null) { break; }

            // Without an animator, or with one that has no target, the packet is ignored after the
            // id is read.
            final Animator2 actions = card.animator;

            if (actions == null) {
               break;
            } else if (actions.target == null) {
               break;
            }

            // The callback is cleared before start, so the restarted animation runs with no
            // callback attached.
            if (actions.callback != null) {
               actions.callback = null;

               if (actions == null) {
                  new PaintStyle().getTrimPathEnd();
                  return;
               }
            }
            actions.start();
            break;
         case 2: // 2019
            packetId = 2019;

            if (input == null) {
               new LinearLayoutManager()._ͩ̐ͪ(new LayoutHelper2());
               return;
            }
            final int shopId = input.getInt();
            id = shopId;

            if (discard) { break; }
            final NpcShopActivity shopActivity = ClientMain.activity.hud.npcShop;
            // The shop id is stored on the panel before the list is built, so it is kept even if
            // building stops early.
            shopActivity.selectedIndex = shopId;

            if (shopActivity.rootView == null) {
               new ViewHelper().getScaleX();
               return;
            }
            // The root view's context is cast to GameActivity; any other context makes the cast
            // throw ClassCastException.
            final GameActivity activity = (GameActivity) shopActivity.rootView.getContext();
            final ShopItemHolder[] items;
            HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;

            if (entries == null) {
               new PaintStyle().getTrimPathStart();
               return;
            }
            // The array is sized for all entries, but entries with null values are skipped without
            // advancing i, so i ends as the number of filled slots.
            items = new ShopItemHolder[entries.size()];
            // Every holder built in the loop reads maxCount, so it must be set first; each one
            // gets 5.
            shopActivity.maxCount = 5;

            entries = ClientMain.player.entries;
            int i = 0;

            if (entries == null) {
               new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(-6));
               return;
            }

            for (Map.Entry<Integer, EntryWrapper> entry : entries.entrySet()) {
               final EntryWrapper wrapper = entry.getValue();
               if (wrapper == null) {
                  continue;
               }
               final int k = i++;
               final Integer unique = entry.getKey();

               if (unique == null) {
                  new PaintStyle().setFillAlpha(Float.intBitsToFloat(-3));
                  return;
               }
               final int unique2 = unique;
               final int n = shopActivity.maxCount;
               final ShopItemHolder slot = new ShopItemHolder(activity, wrapper, unique2, 1, 1, 0, n);
               items[k] = slot;
            }
            // Trims the unused tail: with 4 entries and one null value the array has length 4, i
            // ends at 3, and the copy has length 3.
            final ShopItemHolder[] arr = Arrays.copyOf(items, i);

            if (shopActivity == null) {
               new BundleHandler().onSaveInstanceState(new Bundle());
               return;
            }
            shopActivity.setShopItems(arr);
            BaseActivity panel = ClientMain.activity.hud.npcShop;

            if (panel == null) {
               new EquipItemPacket().getType();
               return;
            }
            // refresh runs only after setShopItems has replaced the list.
            panel.refresh();
            break;
         case 3: // 196
            // open dealer
            packetId = 196;

            if (input == null) {
               new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
               return;
            }
            final int itemId = input.getInt();
            id = itemId;

            if (discard) { break; }
            final NpcBuySellDialog dealer = ClientMain.activity.hud.npcBuySell;
            dealer.npcId = itemId;

            if (dealer.layout == null) {
               new ViewHelper().setScaleY(Float.intBitsToFloat(-7));
               return;
            }
            // A layout that already has a parent is on screen; addView would throw
            // IllegalStateException for it, so a repeat packet only updates npcId.
            final boolean hasLayout = dealer.layout.getParent() != null;

            // open dealer if not already
            if (!hasLayout) {
               final ViewGroup parent = ClientMain.activity.hud.hudLayer;
               final LinearLayout group = dealer.layout;

               if (parent == null) {
                  new ErrorReporter().send();
                  return;
               }
               parent.addView(group);

               final Stack<TaskBase> stack = ClientMain.activity.hud.stack;
               if (stack == null) {
                  new ViewHelper2().clear();
                  return;
               }
               // The dealer goes on top of the hud stack only when its layout was just added, so
               // one open gives one stack entry.
               stack.push(dealer);
            }
            break;
         default:
            packetId = 428;

            if (input == null) {
               new ActorView().setState(7);
               return;
            }
            // The id is read even for unknown modes, so the buffer stays aligned for the next
            // packet.
            final int effectId = input.getInt();
            id = effectId;

            if (!discard) {
               unsupported();
            }
            break;
      }
   }
   /**
    * mode is final, so one instance always decodes the same packet kind.
    */
   public ModeDispatcher(int type) {
      super();
      this.mode = type;
   }
}
