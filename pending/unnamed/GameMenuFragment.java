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
   public void onSetup() {
   }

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
         if (!ClientMain.itemSource.hideItem9 || id != 9) {
            if (!ClientMain.itemSource.hideItem2 || id != 2) {
               GameMenuItem item = new GameMenuItem(id);
               items[count++] = item;
            }
         }
      }

      items = Arrays.copyOf(items, count);
      ItemAdapter adapter = new ItemAdapter(items);
      this.listView.setAdapter(adapter);
   }

   @Override
   public void onLayout() {
      if (this.rootView == null) {
         new StateHelper().mutate();
      } else {
         android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)this.rootView.getLayoutParams();
         if (ClientMain.activity == null) {
            new LinearLayoutManager()._̳̀̔();
         } else {
            params.width = (int)ClientMain.activity.dpToPx(150.0F);
            if (ClientMain.activity.menu.anchor == null) {
               new ViewHelper().setTranslateX(3.0E-45F);
            } else {
               int anchorId = ClientMain.activity.menu.anchor.getId();
               if (params == null) {
                  new LinearLayoutManager()._͈̤̝(false);
               } else {
                  params.addRule(3, anchorId);
                  View root = this.rootView;
                  if (root == null) {
                     new LayoutHelper().setVisible(false, true);
                  } else {
                     root.setLayoutParams(params);
                  }
               }
            }
         }
      }
   }

   // action is a 1-based menu entry; 0 is not a valid entry
   public void handleAction(int action) {
      if (action != 0) {
         BaseActivity activity;
         switch(action - 1) {
            case 0:
               if (ClientMain.activity.menu.boardItem == null) {
                  BoardScreen boardPage = new BoardScreen();
                  boardPage.show();
                  return;
               }

               if (ClientMain.activity.menu.boardItem.isOpen()) {
                  if (ClientMain.activity.menu.boardItem == null) {
                     new PaintStyle().getStrokeAlpha();
                     return;
                  }

                  ClientMain.activity.menu.boardItem.open();
                  break;
               }

               activity = ClientMain.activity.menu.boardItem;
               activity.close();
               break;
            case 1:
               activity = ClientMain.activity.menu.rankItem;
               if (activity == null) {
                  new ViewHelper().getGroupName();
                  return;
               }

               activity.close();
               break;
            case 2:
               if (ClientMain.activity.menu.chatItem == null) {
                  new StateHelper().mutate();
                  return;
               }

               if (ClientMain.activity.menu.chatItem.isOpen()) {
                  if (ClientMain.activity.menu.chatItem == null) {
                     new LinearLayoutManager()._̳̀̔();
                     return;
                  }

                  ClientMain.activity.menu.chatItem.open();
               } else {
                  if (ClientMain.activity.menu.chatItem == null) {
                     new ChatLogHelper().clear();
                     return;
                  }

                  ClientMain.activity.menu.chatItem.collapse();
               }
               break;
            case 3:
               if (ClientMain.activity.menu.friendItem == null) {
                  new LinearLayoutManager()._̮̫̒();
                  return;
               }

               if (ClientMain.activity.menu.friendItem.isOpen()) {
                  activity = ClientMain.activity.menu.friendItem;
                  activity.open();
               } else {
                  activity = ClientMain.activity.menu.friendItem;
                  activity.close();
               }
               break;
            case 4:
               if (ClientMain.activity.menu.clanItem == null) {
                  new ErrorReporter().report();
                  return;
               }

               if (ClientMain.activity.menu.clanItem.isOpen()) {
                  if (ClientMain.activity.menu.clanItem == null) {
                     new Api29Impl().apply();
                     return;
                  }

                  ClientMain.activity.menu.clanItem.open();
               } else {
                  activity = ClientMain.activity.menu.clanItem;
                  activity.close();
               }
               break;
            case 5:
               if (ClientMain.activity.menu.shopItem == null) {
                  new ByteHelper().finalize();
                  return;
               }

               if (ClientMain.activity.menu.shopItem.isOpen()) {
                  ClientMain.activity.menu.shopItem.open();
               } else {
                  activity = ClientMain.activity.menu.shopItem;
                  activity.close();
               }
               break;
            case 6:
               if (ClientMain.activity.menu.sessionItem == null) {
                  new PaintStyle().getTrimPathStart();
                  return;
               }

               if (ClientMain.activity.menu.sessionItem.isOpen()) {
                  if (ClientMain.activity.menu.sessionItem == null) {
                     new ByteUtils().flush();
                     return;
                  }

                  ClientMain.activity.menu.sessionItem.start();
               } else {
                  activity = ClientMain.activity.menu.sessionItem;
                  activity.close();
               }
               break;
            case 7:
               activity = ClientMain.activity.menu.helpItem;
               activity.close();
               break;
            case 8:
               activity = ClientMain.activity.menu.exitItem;
               activity.close();
               break;
            case 9:
               if (ClientMain.activity.menu.settingsItem == null) {
                  new PaintStyle().getTrimPathStart();
                  return;
               }

               if (ClientMain.activity.menu.settingsItem.isOpen()) {
                  activity = ClientMain.activity.menu.settingsItem;
                  activity.open();
               } else {
                  activity = ClientMain.activity.menu.settingsItem;
                  activity.close();
               }
               break;
            case 10:
               SkillsFragment page = ClientMain.activity.menu.skillsItem;
               page.state = 3;
               if (page == null) {
                  new ActorView().init();
                  return;
               }

               page.close();
         }

         this.open();
      } else {
         throw null;
      }
   }
}
