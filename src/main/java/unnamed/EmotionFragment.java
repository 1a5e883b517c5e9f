/*
 * Shows a grid of emotions in a panel built from the emotion layout resource. The constructor
 * attaches click and long-click listeners to the grid once. Each onShown places the root view
 * above the chat image and gives the grid a new EmotionAdapter. onHidden removes the adapter until
 * the next onShown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

public final class EmotionFragment extends BaseActivity {
   public ItemClickListener itemClick = new ItemClickListener(this);
   public ItemLongClickListener itemLongClick = new ItemLongClickListener(this);
   public GridView gridView;

   public EmotionFragment() {
      super(R.layout.emotion);
      // The grid is looked up in the constructor, so rootView must already be set by the
      // superclass constructor that receives the layout id.
      gridView = (GridView) this.rootView.findViewById(R.id.gridView1);
      gridView.setOnItemClickListener(itemClick);
      gridView.setOnItemLongClickListener(itemLongClick);
   }

   @Override
   public void onHidden() {
      final GridView grid = gridView;

      if (grid == null) {
         new ActivityCallbacks2().onActivityPostResumed(new Activity());
         return;
      }
      // With a null adapter the grid shows no cells, while the listeners set in the constructor
      // stay attached for the next show.
      grid.setAdapter(null);
   }

   @Override
   public void onShown() {
      final View view = this.rootView;
      if (view == null) {
         new ActivityCallbacks2().onActivityDestroyed(new Activity());
         return;
      }
      final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

      if (params == null) {
         new ByteHelper().fill(new byte[4]);
         return;
      }
      // Rule 2 is RelativeLayout.ABOVE, so the panel is laid out above the chat image view.
      params.addRule(2, R.id.imageview_chat);

      if (this.rootView == null) {
         new ViewHelper().getScaleX();
         return;
      }
      // The changed params are assigned back so the view requests a new layout with the added
      // rule.
      this.rootView.setLayoutParams(params);

      final GridView grid = gridView;
      // A new adapter is built on every show instead of reusing the one from the previous show.
      final EmotionAdapter emoAdapter = new EmotionAdapter(2);

      if (grid == null) {
         new ViewHelper().getTranslateY();
         return;
      }
      grid.setAdapter(emoAdapter);
   }
}
