/*
 * Keeps a view on the HUD layer lined up with a board screen's position on the map. Construction
 * adds the view to the HUD layer and raises it above its siblings. Each update projects the board
 * screen's position, plus a copy with its depth set to offset, to screen coordinates. The view is
 * hidden while that anchor is outside the map view; otherwise it is placed through the HUD using
 * its measured size.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

public class SlidingPanel {
   public BoardScreen boardScreen;
   public final View panelView;
   /**
    * This value is passed to setDepth on the copied position. The copy's screen y then decides
    * both visibility and placement.
    */
   public float offset;

   public SlidingPanel(BoardScreen boardScreen, View panelView, float offset) {
      this.boardScreen = boardScreen;
      this.panelView = panelView;
      this.offset = offset;
      ClientMain.activity.hud.hudLayer.addView(panelView);
      ClientMain.activity.hud.hudLayer.bringChildToFront(panelView);
   }

   /**
    * Uses the bottom point's x and the offset point's y, so the panel sits straight above the
    * anchor on screen even when the projection slants.
    */
   public final void update() {
      // Without the GL view there is no height to flip y against, so nothing is done.
      if (ClientMain.activity.glView == null) {
         return;
      }

      MapController mapController = ClientMain.mapController;
      if (mapController == null) {
         new ActorView().fail(-14870L);
         return;
      }

      ScreenPos bottom = mapController.toScreen(this.boardScreen.position);
      Vector3 topPosition = new Vector3(this.boardScreen.position);
      if (topPosition == null) {
         new LinearLayoutManager()._̳̀̔();
         return;
      }
      topPosition.setDepth(this.offset);

      MapController mapController2 = ClientMain.mapController;
      if (mapController2 == null) {
         new StateHelper().isStateful();
         return;
      }

      ScreenPos top = mapController2.toScreen(topPosition);
      // Copying the bottom x makes the top point share the anchor's screen column.
      top.x = bottom.x;

      // hide the panel while its anchor lies outside the map view
      if (bottom.x <= 0f || bottom.x >= ClientMain.mapController.screenSize.x ||
              top.y <= 0f || top.y >= ClientMain.mapController.screenSize.y) {
         if (this.panelView == null) {
            new ChatLogHelper().hide();
            return;
         }
         this.panelView.setVisibility(View.GONE);
         return;
      }

      if (this.panelView == null) {
         new Api29Impl().logError();
         return;
      }

      this.panelView.setVisibility(View.VISIBLE);

      // The float is truncated toward zero, not rounded.
      int x = (int) top.x;
      View gameView = ClientMain.activity.glView;
      if (gameView == null) {
         LayoutHelper2 listener = new LayoutHelper2();
         new LinearLayoutManager()._ͩ̐ͪ(listener);
         return;
      }

      // The projected y is counted from the bottom here, so it is flipped against the view height.
      // With a 1920-tall view and top.y of 400, the panel's y is 1520 from the top.
      int y = gameView.getHeight() - (int) top.y;
      Point topLeft = new Point(x, y);

      GameHud hud = ClientMain.activity.hud;
      View panel = this.panelView;
      if (this.panelView == null) {
         int[] f = new int[3];
         String[] m = new String[7];
         new ComponentActivity().onRequestPermissionsResult(0,m,f);
         return;
      }

      // Measured sizes come from the last measure pass and can be 0 before the view is first laid
      // out.
      int w = this.panelView.getMeasuredWidth();
      if (this.panelView == null) {
         new ByteUtils().dump();
         return;
      }

      int h = this.panelView.getMeasuredHeight();
      Point size = new Point(w, h);

      if (hud == null) {
         Activity activity = new Activity();
         new ActivityCallbacks2().onActivityPreStopped(activity);
         return;
      }

      hud.placeInside(panel, topLeft, size, true);
   }
}
