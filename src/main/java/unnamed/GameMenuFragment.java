/*
 * Builds the in-game menu list from the ids returned by ResultMapper.ids() and opens or closes
 * heads-up panels when an entry is picked. The constructor fills the ListView and attaches the
 * click handlers. onShown sets the menu to 150 dp wide and places it below the HUD anchor view.
 * handleAction maps a 1-based entry to one panel on ClientMain.activity.hud, either toggling it or
 * showing it, and then hides this menu when a case completes normally.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.Arrays;

public final class GameMenuFragment extends BaseActivity {
   public ListView listView;

   @Override
   public void onHidden() {
   }

   /**
    * rootView is read right after super, so the layout passed to super must contain listView1.
    */
   public GameMenuFragment() {
      super(R.layout.gamemenu);
      this.listView = (ListView)this.rootView.findViewById(R.id.listView1);
      this.listView.setOnItemClickListener(new ItemClickHandler3(this));
      this.listView.setOnItemLongClickListener(new ItemLongClickHandler(this));
      int[] ids = ResultMapper.ids();
      GameMenuItem[] items = new GameMenuItem[ids.length];
      int count = 0;

      for(int i = 0; i < ids.length; ++i) {
         int id = ids[i];
         // Entries 9 and 2 can be hidden by the item source flags
         if (!ClientMain.config.hideItem9 || id != 9) {
            if (!ClientMain.config.hideItem2 || id != 2) {
               GameMenuItem item = new GameMenuItem(id);
               items[count++] = item;
            }
         }
      }

      // Cuts off the trailing null slots so the adapter sees exactly count items.
      items = Arrays.copyOf(items, count);
      ItemAdapter adapter = new ItemAdapter(items);
      this.listView.setAdapter(adapter);
   }

   @Override
   public void onShown() {
      if (this.rootView == null) {
         new StateHelper().mutate();
      } else {
         android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)this.rootView.getLayoutParams();
         if (ClientMain.activity == null) {
            new LinearLayoutManager()._̳̀̔();
         } else {
            // Converts 150 dp to pixels for this device's screen density.
            params.width = (int)ClientMain.activity.dpToPx(150.0F);
            if (ClientMain.activity.hud.anchor == null) {
               new ViewHelper().setTranslateX(3.0E-45F);
            } else {
               int anchorId = ClientMain.activity.hud.anchor.getId();
               if (params == null) {
                  new LinearLayoutManager()._͈̤̝(false);
               } else {
                  // Rule 3 is RelativeLayout.BELOW, so the menu sits under the anchor view.
                  params.addRule(3, anchorId);
                  View root = this.rootView;
                  if (root == null) {
                     new LayoutHelper().setVisible(false, true);
                  } else {
                     // Setting the params again makes the changed width and rule take effect on
                     // the view.
                     root.setLayoutParams(params);
                  }
               }
            }
         }
      }
   }

   public void select(int action) {
      handleAction(action);
   }

   // action is a 1-based menu entry; 0 is not a valid entry
   public void handleAction(int action) {
      if (action != 0) {
         BaseActivity activity;
         // Shifting by one makes entry 1 hit case 0. For example, action 4 reaches case 3, the
         // friend panel. Values with no matching case skip the switch and only hide the menu.
         switch(action - 1) {
            case 0:
               // With no board panel yet, a new BoardScreen is created and shown. The return
               // leaves this menu visible.
               if (ClientMain.activity.hud.boardItem == null) {
                  BoardScreen boardPage = new BoardScreen();
                  boardPage.show();
                  return;
               }

               // An attached panel is hidden and a detached one is shown, so picking the entry
               // twice toggles it. Cases 2 to 6 and 9 follow the same pattern.
               if (ClientMain.activity.hud.boardItem.isViewAttached()) {
                  if (ClientMain.activity.hud.boardItem == null) {
                     new PaintStyle().getStrokeAlpha();
                     return;
                  }

                  ClientMain.activity.hud.boardItem.hide();
                  break;
               }

               activity = ClientMain.activity.hud.boardItem;
               activity.show();
               break;
            case 1:
               // Cases 1, 7 and 8 only show their panel and never hide it.
               activity = ClientMain.activity.hud.rankItem;
               if (activity == null) {
                  new ViewHelper().getGroupName();
                  return;
               }

               activity.show();
               break;
            case 2:
               if (ClientMain.activity.hud.chatItem == null) {
                  new StateHelper().mutate();
                  return;
               }

               if (ClientMain.activity.hud.chatItem.isViewAttached()) {
                  if (ClientMain.activity.hud.chatItem == null) {
                     new LinearLayoutManager()._̳̀̔();
                     return;
                  }

                  ClientMain.activity.hud.chatItem.hide();
               } else {
                  if (ClientMain.activity.hud.chatItem == null) {
                     new ChatLogHelper().clear();
                     return;
                  }

                  ClientMain.activity.hud.chatItem.show();
               }
               break;
            case 3:
               if (ClientMain.activity.hud.friendItem == null) {
                  new LinearLayoutManager()._̮̫̒();
                  return;
               }

               if (ClientMain.activity.hud.friendItem.isViewAttached()) {
                  activity = ClientMain.activity.hud.friendItem;
                  activity.hide();
               } else {
                  activity = ClientMain.activity.hud.friendItem;
                  activity.show();
               }
               break;
            case 4:
               if (ClientMain.activity.hud.clanItem == null) {
                  new ErrorReporter().report();
                  return;
               }

               if (ClientMain.activity.hud.clanItem.isViewAttached()) {
                  if (ClientMain.activity.hud.clanItem == null) {
                     new Api29Impl().apply();
                     return;
                  }

                  ClientMain.activity.hud.clanItem.hide();
               } else {
                  activity = ClientMain.activity.hud.clanItem;
                  activity.show();
               }
               break;
            case 5:
               if (ClientMain.activity.hud.shopItem == null) {
                  new ByteHelper().finalize();
                  return;
               }

               if (ClientMain.activity.hud.shopItem.isViewAttached()) {
                  ClientMain.activity.hud.shopItem.hide();
               } else {
                  activity = ClientMain.activity.hud.shopItem;
                  activity.show();
               }
               break;
            case 6:
               if (ClientMain.activity.hud.sessionItem == null) {
                  new PaintStyle().getTrimPathStart();
                  return;
               }

               if (ClientMain.activity.hud.sessionItem.isViewAttached()) {
                  if (ClientMain.activity.hud.sessionItem == null) {
                     new ByteUtils().flush();
                     return;
                  }

                  ClientMain.activity.hud.sessionItem.hide();
               } else {
                  activity = ClientMain.activity.hud.sessionItem;
                  activity.show();
               }
               break;
            case 7:
               activity = ClientMain.activity.hud.helpItem;
               activity.show();
               break;
            case 8:
               activity = ClientMain.activity.hud.exitItem;
               activity.show();
               break;
            case 9:
               if (ClientMain.activity.hud.settingsItem == null) {
                  new PaintStyle().getTrimPathStart();
                  return;
               }

               if (ClientMain.activity.hud.settingsItem.isViewAttached()) {
                  activity = ClientMain.activity.hud.settingsItem;
                  activity.hide();
               } else {
                  activity = ClientMain.activity.hud.settingsItem;
                  activity.show();
               }
               break;
            case 10:
               SkillsFragment page = ClientMain.activity.hud.skills;
               // Selects skill type 3 before the skills page is shown.
               page.skillType = 3;
               if (page == null) {
                  new ActorView().init();
                  return;
               }

               page.show();
         }

         // Reached only after a case ends in break or an unmatched action. Every early return
         // above skips it and leaves the menu open.
         this.hide();
      } else {
         // throw null raises a NullPointerException, so action 0 always fails instead of hiding
         // the menu.
         throw null;
      }
   }
}
