package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PopupClickListener implements View.OnClickListener {
   public final int action;
   public final CharacterPageAdapter adapter;

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         CharacterPageAdapter page = this.adapter;
         ArrayList styles = page.fragment.hairStyles;
         if(styles == null) {
            Bundle bundle = new Bundle();
            (new BundleHandler()).onSaveInstanceState(bundle);
         } else {
            Iterator iterator = styles.iterator();

            while(iterator.hasNext()) {
               HairStyle style = (HairStyle)iterator.next();
               style.selected = false;
               RecyclerAdapter currentAdapter = page.fragment.hairStyleAdapter;
               if(currentAdapter == null) {
                  byte[] buffer = new byte[5];
                  (new ByteHelper()).fill(buffer);
                  return;
               }

               currentAdapter.notifyDataChanged();
            }

            ArrayList resetStyles = page.fragment.hairStyles;
            if(resetStyles == null) {
               (new StateHelper()).update();
               return;
            }

            ((HairStyle)resetStyles.get(0)).selected = true;
            CharacterSelectFragment fragment = page.fragment;
            fragment.pageIndex = 1;
            fragment.enabled = true;
            fragment.reversed = false;
            fragment.offset = 0;
            if(fragment.expanded) {
               fragment.state = 0;
            } else {
               fragment.state = 1;
            }

            Button buttonA = page.btnMale;
            Button buttonB = page.btnFemale;
            Button buttonC = page.btnHuman;
            Button buttonD = page.btnDoram;
            if(page == null) {
               (new ViewHelper()).getTranslateY();
               return;
            }

            page.setButtonsSelected(buttonA, buttonB, buttonC, buttonD);
            CharacterSelectFragment fragmentA = page.fragment;
            ImageView imageA = page.human;
            int slotA = page.scale;
            if(fragmentA == null) {
               Activity activity = new Activity();
               (new ActivityCallbacks()).onActivityStarted(activity);
               return;
            }

            fragmentA.loadImage(imageA, slotA);
            CharacterSelectFragment fragmentB = page.fragment;
            ImageView imageB = page.doram;
            int slotB = page.scale;
            if(fragmentB == null) {
               (new EquipItemPacket()).send();
               return;
            }

            fragmentB.loadImage(imageB, slotB);
            CharacterSelectFragment preview = page.fragment;
            ImageView imageC = page.character;
            short offset = preview.offset;
            int direction = preview.direction;
            int[] positions = ResultMapper.getPositions();
            CharacterSelectFragment current = page.fragment;
            int position = positions[current.index];
            int pageIndex = current.pageIndex;
            int step = current.step;
            int slot = page.scale;
            if(preview == null) {
               (new ViewHelper()).getLocalMatrix();
               return;
            }

            preview.loadSprite(imageC, offset, direction, position, pageIndex, step, slot);
            CharacterSelectFragment target = page.fragment;
            target.hairStyleAdapter = new HairStyleAdapter(target, target.hairStyles, page.scale, target.state, page.character);
            RecyclerView recyclerView = page.hairRecycler;
            HairStyleAdapter newAdapter = page.fragment.hairStyleAdapter;
            if(recyclerView == null) {
               (new ErrorHandler()).handle(-4);
               return;
            }

            recyclerView.setAdapter(newAdapter);
            return;
         }

         return;
      }
      case 1: {
         CharacterPageAdapter page = this.adapter;
         ArrayList styles = page.fragment.hairStyles;
         if(styles == null) {
            (new ContextHelper()).getChangingConfigurations();
            return;
         }

         Iterator iterator = styles.iterator();

         while(iterator.hasNext()) {
            HairStyle style = (HairStyle)iterator.next();
            style.selected = false;
            RecyclerAdapter currentAdapter = page.fragment.hairStyleAdapter;
            if(currentAdapter == null) {
               (new StateHelper()).resetState2();
               return;
            }

            currentAdapter.notifyDataChanged();
         }

         ArrayList resetStyles = page.fragment.hairStyles;
         if(resetStyles == null) {
            Activity activity = new Activity();
            (new ActivityCallbacks2()).onActivityPreStopped(activity);
            return;
         }

         ((HairStyle)resetStyles.get(0)).selected = true;
         CharacterSelectFragment fragment = page.fragment;
         fragment.pageIndex = 1;
         fragment.reversed = true;
         fragment.enabled = false;
         fragment.offset = 4218;
         if(fragment.expanded) {
            fragment.state = 2;
         } else {
            fragment.state = 3;
         }

         Button buttonA = page.btnMale;
         Button buttonB = page.btnFemale;
         Button buttonC = page.btnHuman;
         Button buttonD = page.btnDoram;
         if(page == null) {
            (new StateHelper()).mutate();
            return;
         }

         page.setButtonsSelected(buttonA, buttonB, buttonC, buttonD);
         CharacterSelectFragment fragmentA = page.fragment;
         ImageView imageA = page.human;
         int slotA = page.scale;
         if(fragmentA == null) {
            (new LayoutHelper()).update();
            return;
         }

         fragmentA.loadImage(imageA, slotA);
         CharacterSelectFragment fragmentB = page.fragment;
         ImageView imageB = page.doram;
         int slotB = page.scale;
         if(fragmentB == null) {
            int[] states = new int[5];
            (new StateHelper()).onStateChange(states);
            return;
         }

         fragmentB.loadImage(imageB, slotB);
         CharacterSelectFragment preview = page.fragment;
         ImageView imageC = page.character;
         short offset = preview.offset;
         int direction = preview.direction;
         int[] positions = ResultMapper.getPositions();
         CharacterSelectFragment current = page.fragment;
         int position = positions[current.index];
         int pageIndex = current.pageIndex;
         int step = current.step;
         int slot = page.scale;
         if(preview == null) {
            (new ContextHelper()).getChangingConfigurations();
            return;
         }

         preview.loadSprite(imageC, offset, direction, position, pageIndex, step, slot);
         CharacterSelectFragment target = page.fragment;
         target.hairStyleAdapter = new HairStyleAdapter(target, target.hairStyles, page.scale, target.state, page.character);
         RecyclerView recyclerView = page.hairRecycler;
         HairStyleAdapter newAdapter = page.fragment.hairStyleAdapter;
         if(recyclerView == null) {
            RecyclerScrollListener listener = new RecyclerScrollListener();
            (new LinearLayoutManager())._ͩ̐ͪ(listener);
            return;
         }

         recyclerView.setAdapter(newAdapter);
         return;
      }
      case 2: {
         Dialog dialog = this.adapter.fragment.dialog;
         if(dialog == null) {
            Activity activity = new Activity();
            (new ActivityCallbacks2()).onActivityPreStopped(activity);
            return;
         }

         dialog.dismiss();
         return;
      }
      case 3: {
         CharacterPageAdapter page = this.adapter;
         View selectedButton = page.btnMale;
         if(selectedButton == null) {
            Activity activity = new Activity();
            (new ActivityCallbacks2()).onActivityStarted(activity);
            return;
         }

         selectedButton.setSelected(true);
         View otherButton = page.btnFemale;
         if(otherButton == null) {
            (new ErrorHandler()).logError();
            return;
         }

         otherButton.setSelected(false);
         CharacterSelectFragment fragment = page.fragment;
         fragment.expanded = true;
         fragment.collapsed = false;
         if(fragment.reversed) {
            fragment.state = 2;
         } else {
            fragment.state = 0;
         }

         fragment.direction = 2;
         ImageView imageC = page.character;
         short offset = fragment.offset;
         int[] positions = ResultMapper.getPositions();
         CharacterSelectFragment current = page.fragment;
         int position = positions[current.index];
         int pageIndex = current.pageIndex;
         int step = current.step;
         int slot = page.scale;
         if(fragment == null) {
            (new ViewHelper()).getScaleY();
            return;
         }

         fragment.loadSprite(imageC, offset, 2, position, pageIndex, step, slot);
         RecyclerView recyclerView = page.hairRecycler;
         HairStyleAdapter newAdapter = new HairStyleAdapter(page.fragment, page.fragment.hairStyles, page.scale, page.fragment.state, page.character);
         if(recyclerView == null) {
            (new ViewHelper()).setScaleX(Float.intBitsToFloat(0xfffffffb));
            return;
         }

         recyclerView.setAdapter(newAdapter);
         return;
      }
      case 4: {
         CharacterPageAdapter page = this.adapter;
         View selectedButton = page.btnFemale;
         if(selectedButton == null) {
            (new ErrorReporter()).report();
            return;
         }

         selectedButton.setSelected(true);
         View otherButton = page.btnMale;
         if(otherButton == null) {
            (new ViewHelper()).setTranslateY(6e-45F);
            return;
         }

         otherButton.setSelected(false);
         CharacterSelectFragment fragment = page.fragment;
         fragment.collapsed = true;
         fragment.expanded = false;
         if(fragment.reversed) {
            fragment.state = 3;
         } else {
            fragment.state = 1;
         }

         fragment.direction = 1;
         ImageView imageC = page.character;
         short offset = fragment.offset;
         int[] positions = ResultMapper.getPositions();
         CharacterSelectFragment current = page.fragment;
         int position = positions[current.index];
         int pageIndex = current.pageIndex;
         int step = current.step;
         int slot = page.scale;
         if(fragment == null) {
            (new PaintStyle()).getTrimPathOffset();
            return;
         }

         fragment.loadSprite(imageC, offset, 1, position, pageIndex, step, slot);
         RecyclerView recyclerView = page.hairRecycler;
         HairStyleAdapter newAdapter = new HairStyleAdapter(page.fragment, page.fragment.hairStyles, page.scale, page.fragment.state, page.character);
         if(recyclerView == null) {
            (new PaintStyle()).getFillAlpha();
            return;
         }

         recyclerView.setAdapter(newAdapter);
         return;
      }
      case 5: {
         CharacterPageAdapter page = this.adapter;
         CharacterSelectFragment fragment = page.fragment;
         // step back, wrapping around the 8 positions
         int index = fragment.index - 1;
         fragment.index = index;
         if(index < 0) {
            fragment.index = index + 8;
         }

         float halfTurn = Float.intBitsToFloat(1127481344);
         byte position = (byte)page.fragment.index;
         int angle = MapScreen.getAngle(halfTurn, position);
         CharacterSelectFragment current = page.fragment;
         ImageView imageC = page.character;
         short offset = current.offset;
         int direction = current.direction;
         int pageIndex = current.pageIndex;
         int step = current.step;
         int slot = page.scale;
         if(current == null) {
            (new EquipItemPacket()).send();
            return;
         }

         current.loadSprite(imageC, offset, direction, angle, pageIndex, step, slot);
         return;
      }
      case 6: {
         CharacterPageAdapter page = this.adapter;
         CharacterSelectFragment fragment = page.fragment;
         // step forward, wrapping around the 8 positions
         int index = fragment.index + 1;
         fragment.index = index;
         if(index >= 8) {
            fragment.index = index - 8;
         }

         float halfTurn = Float.intBitsToFloat(1127481344);
         byte position = (byte)page.fragment.index;
         int angle = MapScreen.getAngle(halfTurn, position);
         CharacterSelectFragment current = page.fragment;
         ImageView imageC = page.character;
         short offset = current.offset;
         int direction = current.direction;
         int pageIndex = current.pageIndex;
         int step = current.step;
         int slot = page.scale;
         if(current == null) {
            (new ViewHelper()).getScaleY();
            return;
         }

         current.loadSprite(imageC, offset, direction, angle, pageIndex, step, slot);
         return;
      }
      default: {
         Dialog dialog = this.adapter.fragment.dialog;
         if(dialog == null) {
            InputFilter[] filters = new InputFilter[0];
            (new FilterHelper()).apply(filters);
            return;
         }

         dialog.dismiss();
      }
      }

   }

   public PopupClickListener(CharacterPageAdapter adapter, int action) {
      this.action = action;
      this.adapter = adapter;
   }
}
