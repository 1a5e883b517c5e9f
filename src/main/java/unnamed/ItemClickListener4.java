/*
 * Handles slot clicks on a character select screen, with the action fixed at construction choosing
 * the response. Action 0 stores the position as the screen's selection and refreshes; actions 1
 * and 2 forward the click to the slot view at that position; any other action resets page, phase
 * and offset, derives an absolute index and refreshes.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         CharacterSelectScreen screen = this.screen;
         // Written before refreshSlots so the refresh sees the new selection.
         screen.selected = this.position;
         if(screen == null) {
            new Cleaner().clean();
            return;
         }
         screen.refreshSlots();
         return;
      }
      case 1: {
         CharacterSelectScreen screen = this.screen;
         int position = this.position;
         View slotView = screen.slots[position].slotView;
         if(slotView == null) {
            new Dispatcher().stop();
            return;
         }
         slotView.performClick();
         return;
      }
      case 2: {
         CharacterSelectScreen screen = this.screen;
         int position = this.position;
         View slotView = screen.slots[position].slotView;
         if(slotView == null) {
            new VectorGroup().getLocalMatrix();
            return;
         }
         slotView.performClick();
         return;
      }
      default: {
         CharacterSelectScreen screen = this.screen;
         int position = this.position;
         screen.page = 0;
         screen.phase = 1;
         screen.offset = 0;
         // With 4 slots, selected 2 and position 1 this gives 4 * 2 + 1 = 9.
         screen.selectedIndex = screen.slots.length * screen.selected + position;
         if(screen == null) {
            new StackDrawable().invalidateLayers();
            return;
         }
         screen.refreshSlots();
         return;
      }
      }
   }

   public ItemClickListener4(CharacterSelectScreen screen, int position, int action) {
      this.action = action;
      this.screen = screen;
      this.position = position;
   }

   public final int action;
   public final CharacterSelectScreen screen;
   public final int position;
}
