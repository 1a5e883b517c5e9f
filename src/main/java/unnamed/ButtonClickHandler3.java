/*
 * Handles clicks for several controls that share one adapter; caseId, fixed at construction,
 * chooses the action. Cases 0 and 1 clear the selected flag on every style in the fragment's
 * hairStyles list and mark the first one selected. They then write a preset of mode, flags, page
 * and state into the fragment, refresh the adapter and pass 1 to the fragment's ViewPager2. Every
 * other caseId dismisses the adapter's dialog. All state lives in the adapter and its fragment, so
 * the handler keeps only its two final fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ButtonClickHandler3 implements View.OnClickListener {

   /**
    * Fixed per instance: 0 and 1 pick the two style presets, and any other value, including 2 or a
    * negative, dismisses the dialog.
    */
   public final int caseId;

   public ButtonClickHandler3(CharCreateAdapter adapter, int caseId) {
      super();
      this.caseId = caseId;
      this.adapter = adapter;
   }
   /**
    * Supplies the fragment, the dialog and notifyChanged that every case works through.
    */
   public final CharCreateAdapter adapter;


   @Override
   public final void onClick(View view) {
      switch(this.caseId) {
      case 0:
      {
          CharCreateAdapter owner = this.adapter;
          ArrayList styles = owner.fragment.hairStyles;
          if (styles == null) {
              new VectorGroup().getGroupName();
              return;
          }
          Iterator iterator = styles.iterator();

          // notifyChanged runs once per style inside the loop and once more after the preset, so
          // three styles give four refreshes.
          while (iterator.hasNext()) {
              ((HairStyle) iterator.next()).selected = false;
              if (owner == null) {
                  Activity activity = new Activity();
                  new PauseCallbacks().onActivityPaused(activity);
                  return;
              }

              owner.notifyChanged();
          }

          // The list must not be empty: with no styles the loop does nothing, and get(0) then
          // throws IndexOutOfBoundsException.
          ArrayList current = owner.fragment.hairStyles;
          if (current == null) {
              new Coordinator().sync();
              return;
          }

          ((HairStyle) current.get(0)).selected = true;
          CharacterSelectFragment fragment = owner.fragment;
          // Preset for case 0: mode 1, flag on, flag2 off, page 0, and state 0 when male or 1
          // otherwise.
          fragment.mode = 1;
          fragment.flag = true;
          fragment.flag2 = false;
          fragment.page = 0;
          if (fragment.male) {
              fragment.state = 0;
          } else {
              fragment.state = 1;
              if (owner == null) {
                  new EquipItemPacket().getPacketId();
                  return;
              }

          }

          owner.notifyChanged();
          ViewPager2 pager = owner.fragment.viewPager;
          if (pager == null) {
              new Dispatcher().flush();
              return;
          }

          pager._̲ͤ͜(1);
          break;
      }
      case 1:
      {
          CharCreateAdapter owner = this.adapter;
          ArrayList styles = owner.fragment.hairStyles;
          if (styles == null) {
              Object value = new Object();
              new ValueBox<>().store(value);
              return;
          }
          Iterator iterator = styles.iterator();

          while (iterator.hasNext()) {
              ((HairStyle) iterator.next()).selected = false;
              if (owner == null) {
                  Bundle bundle = new Bundle();
                  new HostScreen().onCreate(bundle);
                  return;
              }

              owner.notifyChanged();
          }

          ArrayList current = owner.fragment.hairStyles;
          if (current == null) {
              new VectorGroup().getTranslateY();
              return;
          }

          ((HairStyle) current.get(0)).selected = true;
          CharacterSelectFragment fragment = owner.fragment;
          // Case 1 differs from case 0 only in page, swapped flags and state 2 or 3; for example,
          // male false gives state 3.
          fragment.page = 4218;
          fragment.mode = 1;
          fragment.flag2 = true;
          fragment.flag = false;
          boolean male = fragment.male;
          byte state;
          if (male) {
              state = 2;
          } else {
              state = 3;
          }

          fragment.state = state;
          if (owner == null) {
              int[] stateSet = new int[1];
              new StateDrawable().onStateChange(stateSet);
              return;
          }

          owner.notifyChanged();
          ViewPager2 pager = owner.fragment.viewPager;
          if (pager == null) {
              new VectorGroup().getPivotX();
              return;
          }

          pager._̲ͤ͜(1);
          break;
      }
      case 2:
      {
          // Case 2 and the default branch both just dismiss the adapter's dialog and leave the
          // styles untouched.
          Dialog dialog = this.adapter.dialog;
          if (dialog == null) {
              Activity activity = new Activity();
              new LifecycleCallbacks().onActivityPostStarted(activity);
              return;
          } else {
              dialog.dismiss();
              break;
          }
      }
      default:
      {
          Dialog dialog = this.adapter.dialog;
          if (dialog == null) {
              new VectorGroup().getLocalMatrix();
              return;
          }

          dialog.dismiss();
          return;
      }
      }

   }
}
