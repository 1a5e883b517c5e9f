/*
 * Builds and binds the character-creation page in two passes that share one CharacterPageAdapter.
 * A non-zero pass loads hair style entries and colour swatches from bitmap assets into lists held
 * on page.fragment. It then gives a fresh mode 0 copy of itself, carrying the same eight button
 * drawables, to ClientMain.activity.submit. The mode 0 pass puts the background and the eight
 * state drawables on the page's buttons. It loads the human, doram and character previews, wraps
 * the two lists in new adapters for the recyclers and finally shows the root view. Both passes
 * read and write the same fragment fields, so the lists filled by the first pass are the ones the
 * second pass binds.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class AvatarSetupTask implements Runnable {
	
	/**
	 * Selects the pass: 0 binds prepared data to the views, and every other value runs the loading
	 * pass in the default branch.
	 */
	public final int mode;
	/**
	 * Page whose views receive the drawables and whose fragment holds the hair and colour lists
	 * shared by both passes.
	 */
	public final CharacterPageAdapter page;
	/**
	 * The eight drawables are applied in field order to btnHuman, btnDoram, btnCreate, btnClose,
	 * btnMale, btnFemale, btnTurnLeft and btnTurnRight.
	 */
	public final StateListDrawable stateDrawable1;
	public final StateListDrawable stateDrawable2;
	public final StateListDrawable stateDrawable3;
	public final StateListDrawable stateDrawable4;
	public final StateListDrawable stateDrawable5;
	public final StateListDrawable stateDrawable6;
	public final StateListDrawable stateDrawable7;
	public final StateListDrawable stateDrawable8;
	
	/**
	 * Only stores its arguments; the loading pass calls it again with the same page, the same
	 * drawables and mode 0, so the follow-up task binds exactly the buttons it was given.
	 */
	public AvatarSetupTask(CharacterPageAdapter page, StateListDrawable stateDrawable1, 
			StateListDrawable stateDrawable2, StateListDrawable stateDrawable3,
			StateListDrawable stateDrawable4,StateListDrawable stateDrawable5,
			StateListDrawable stateDrawable6,StateListDrawable stateDrawable7,
			StateListDrawable stateDrawable8, int mode){
		this.mode = mode;
		this.page = page;
		this.stateDrawable1 = stateDrawable1;
		this.stateDrawable2 = stateDrawable2;
		this.stateDrawable3 = stateDrawable3;
		this.stateDrawable4 = stateDrawable4;
		this.stateDrawable5 = stateDrawable5;
		this.stateDrawable6 = stateDrawable6;
		this.stateDrawable7 = stateDrawable7;
		this.stateDrawable8 = stateDrawable8;
	}
	
	// Mode 0 applies the prepared images and adapters to the views; any other mode first fills the
	// hair style and colour lists if they are empty, then posts a mode 0 task.
	@Override
	public final void run(){
		switch(mode){
		case 0:
			// The background is read from the fragment's makeBg field and applied only once
			// page.bg is known to exist.
			Bitmap bitmap = page.fragment.makeBg;
			// Each view is checked for null before use; a missing view ends the pass at that
			// point, so every later button, image and adapter is left as it was.
			if(page.bg == null){
				CPtr ptr = new CPtr();
				ptr.getPeer();
			return;
		}
		
		page.bg.setImageBitmap(bitmap);
		
		if(page.btnHuman == null){
			StrokePath path = new StrokePath();
			path.setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
			return;
		}
		
		page.btnHuman.setBackground(stateDrawable1);
		
		if(page.btnDoram == null){
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			ActivityCallbacks2 callbacks = new ActivityCallbacks2();
			callbacks.onActivityCreated(activity, bundle);
			return;
		}
		
		page.btnDoram.setBackground(stateDrawable2);
		
		if(page.btnCreate == null){
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			ActivityCallbacks callbacks = new ActivityCallbacks();
			callbacks.onActivitySaveInstanceState(activity, bundle);
			return;
		}
		
		page.btnCreate.setBackground(stateDrawable3);
		
		if(page.btnClose == null){
			Container container = new Container();
			container.close();
			return;
		}
		
		page.btnClose.setBackground(stateDrawable4);
		
		if(page.btnMale == null){
			ViewHelper viewHelper = new ViewHelper();
			viewHelper.setPivotX(Float.MIN_VALUE);
			return;
		}
		
		page.btnMale.setBackground(stateDrawable5);
		
		if(page.btnFemale == null){
			LayoutHelper layoutHelper = new LayoutHelper();
			layoutHelper.mutate();
			return;
		}
		
		page.btnFemale.setBackground(stateDrawable6);
		
		if(page.btnTurnLeft == null){
			int[] intArray = new int[5];
			LayoutHelper2 layoutHelper2 = new LayoutHelper2();
			LinearLayoutManager manager = new LinearLayoutManager();
			manager._̾͋ͩ(layoutHelper2, intArray);
			return;
		}
		page.btnTurnLeft.setBackground(stateDrawable7);
		
		if(page.btnTurnRight == null){
			ViewHelper viewHelper = new ViewHelper();
			viewHelper.getPivotX();
			return;
		}
		
		page.btnTurnRight.setBackground(stateDrawable8);
		
		if(page.fragment == null){
			EquipItemPacket packet = new EquipItemPacket();
			packet.send();
			return;
		}
		
		// Human and doram preview images are loaded at the page's scale before the character
		// sprite, which also uses the fragment's offset, direction, page index and step.
		page.fragment.loadImage(page.human, page.scale);
		
		if(page.fragment == null){
			ViewHelper viewHelper = new ViewHelper();
			viewHelper.getScaleX();
			return;
		}
		
		page.fragment.loadImage(page.doram, page.scale);
		
		if(page.fragment == null){
			ContextHelper contextHelper = new ContextHelper();
			contextHelper.getChangingConfigurations();
			return;
		}
		
		// The hair id passed is the entry of ResultMapper.getHairIds() at the fragment's current
		// index, so that index must stay within the array; index 2 draws with the third id.
		page.fragment.loadSprite(page.character, page.fragment.offset, page.fragment.direction, ResultMapper.getHairIds()[page.fragment.index], page.fragment.pageIndex, page.fragment.step, page.scale);
		
		// The adapter is stored on the fragment before it is attached, so the fragment keeps the
		// same instance the hair recycler shows; it wraps the hairStyles list filled by the
		// loading pass.
		page.fragment.hairStyleAdapter = new HairStyleAdapter(page.fragment, page.fragment.hairStyles, page.scale, page.fragment.state, page.character);
		
		if(page.hairRecycler == null){
			LayoutHelper layoutHelper = new LayoutHelper();
			layoutHelper.mutate();
			return;
		}
		
		page.hairRecycler.setAdapter(page.fragment.hairStyleAdapter);
		
		// The colour grid adapter likewise wraps the characters list of colour swatches and is
		// kept on the fragment before being attached.
		page.fragment.gridAdapter = new GridAdapter(page.fragment, page.fragment.characters, page.scale, page.character);
		
		if(page.colorRecycler == null){
			Diagnostics diagnostics = new Diagnostics();
			diagnostics.check();
			return;
		}
		
		page.colorRecycler.setAdapter(page.fragment.gridAdapter);
		
			if(page.rootView == null){
				StrokePath path = new StrokePath();
				path.setTrimPathStart(Float.intBitsToFloat(0xfffffff9));
				return;
			}
			
			// Making the root visible is the last step, so the page appears only after every
			// button, image and adapter above has been set.
			page.rootView.setVisibility(View.VISIBLE);
			return;
		
		default:
			// The loading pass appends to the existing lists rather than creating them, so both
			// must already exist.
			if(page.fragment.hairStyles == null){
					Activity activity = new Activity();
					ActivityCallbacks2 callbacks = new ActivityCallbacks2();
					callbacks.onActivityPreStopped(activity);
					return;
			}
			
			// A non-empty hair list means loading already ran, so no images are read again and
			// only the binding pass is queued.
			if(page.fragment.hairStyles.size() != 0){
				
				GameActivity activity = ClientMain.activity;
				AvatarSetupTask avatarSetupTask = new AvatarSetupTask(page, stateDrawable1, stateDrawable2, stateDrawable3, stateDrawable4, stateDrawable5, stateDrawable6, stateDrawable7, stateDrawable8, 0);
				if(activity == null){
					ViewHelper viewHelper = new ViewHelper();
					viewHelper.getRotation();
					return;
				}
				
				// The binding task is handed to the activity's submit method instead of being run
				// directly here.
				activity.submit(avatarSetupTask);
				return;
			}
			
			if(page.fragment.characters == null){
				LinearLayoutManager manager = new LinearLayoutManager();
				manager._̳̀̔();
				return;
			}
			
			// The same holds for a non-empty colour list; reaching the loops below therefore
			// requires both lists to be empty, which the first-swatch selection further down
			// relies on.
			if(page.fragment.characters.size() != 0){
				GameActivity activity = ClientMain.activity;
				AvatarSetupTask avatarSetupTask = new AvatarSetupTask(page, stateDrawable1, stateDrawable2, stateDrawable3, stateDrawable4, stateDrawable5, stateDrawable6, stateDrawable7, stateDrawable8, 0);
				if(activity == null){
					ViewHelper viewHelper = new ViewHelper();
					viewHelper.getRotation();
					return;
				}
				
				activity.submit(avatarSetupTask);
				
				return;
			}
			// Builds 24 hair entries for i from 1 to 24. Human images exist for 1 to 23 and doram
			// images for 1 to 6, so entries 7 to 23 have only human images and entry 24 has none.
			for(int i = 1; i<=24; i++)
			{
				BitmapDrawable hgirl = null;
			BitmapDrawable hboy = null;
			BitmapDrawable dgirl = null;
			BitmapDrawable dboy = null;
			// A new state drawable is built for every entry from the fragment's normal, over,
			// press and select hair button bitmaps, with null in the fourth slot.
			StateListDrawable listDrawable = GameHud.buildStateDrawable(
					GameHud.toDrawable(page.fragment.btHairStyleNormal),
					GameHud.toDrawable(page.fragment.btHairStyleOver),
					GameHud.toDrawable(page.fragment.btHairStylePress), null,
					GameHud.toDrawable(page.fragment.btHairStyleSelect));
			
			if(i<=23){
				StringBuilder hgirlBuilder;
				String hgirlPrefix;
				// Numbers below 10 get a zero in the prefix to make two digits: i = 5 gives
				// make_character_ver2\img_hairstyle05.bmp, while i = 12 in the else branch gives
				// img_hairstyle12.bmp.
				if(i < 10){
					StringBuilder hboyBuilder = new StringBuilder();
					
					if(hboyBuilder == null){
						LayoutHelper2 layoutHelper2 = new LayoutHelper2();
						LinearLayoutManager manager = new LinearLayoutManager();
						manager._ͩ̐ͪ(layoutHelper2);
						return;
					}
					
					hboyBuilder.append("make_character_ver2\\" + "img_hairstyle0");
					if(hboyBuilder == null){
						ErrorHandler errorHandler = new ErrorHandler();
						errorHandler.report(-3, -7);
						return;
					}
					
					hboyBuilder.append(i);
					if(hboyBuilder == null){
						LayoutHelper2 layoutHelper2 = new LayoutHelper2();
						LinearLayoutManager manager = new LinearLayoutManager();
						manager._̳͎͟(layoutHelper2);
						return;
					}
					hboyBuilder.append(".bmp");
					if(hboyBuilder == null){
						CacheCleaner cacheCleaner = new CacheCleaner();
						cacheCleaner.close();
						return;
					}
					
					// Each built name is resolved as an asset and wrapped as a drawable through
					// GameHud.
					hboy = GameHud.toDrawable(GameHud.toAsset(hboyBuilder.toString()));
					
					hgirlBuilder = new StringBuilder();
					// Only the girl prefix is chosen here; the number and extension are appended
					// after the branch, giving the same two-digit pattern, so i = 5 yields
					// img_hairstyle_girl05.bmp.
					hgirlPrefix = "make_character_ver2\\" + "img_hairstyle_girl0";
				}
				
				else{
					StringBuilder hboyBuilder = new StringBuilder();
					
					if(hboyBuilder == null){
						ShortPair shortPair = new ShortPair();
						shortPair.clear();
						return;
					}
					hboyBuilder.append("make_character_ver2\\" + "img_hairstyle");
					if(hboyBuilder == null){
						Activity activity = new Activity();
						ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();
						callbacks2.onActivityPreStopped(activity);
						return;
					}
					hboyBuilder.append(i);
					if(hboyBuilder == null){
						Bundle bundle = new Bundle();
						Activity activity = new Activity();
						ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();
						callbacks2.onActivityPostCreated(activity, bundle);
						return;
					}
					hboyBuilder.append(".bmp");
					if(hboyBuilder == null){
						CacheCleaner cacheCleaner = new CacheCleaner();
						cacheCleaner.close();
						return;
					}

					hboy = GameHud.toDrawable(GameHud.toAsset(hboyBuilder.toString()));
					
					hgirlBuilder = new StringBuilder();
					hgirlPrefix = "make_character_ver2\\" + "img_hairstyle_girl";
					
					if(hgirlBuilder == null){
						StateHelper stateHelper = new StateHelper();
						stateHelper.isStateful();
						return;
					}
				}
				
				hgirlBuilder.append(hgirlPrefix);
				if(hgirlBuilder == null){
					Intent data = new Intent();
					ComponentActivity activity = new ComponentActivity();
					activity.onActivityResult(1, 7, data);
					return;
				}
				
				hgirlBuilder.append(i);
				if(hgirlBuilder == null){
					ViewAlphaHelper helper = new ViewAlphaHelper();
					helper.getAlpha();
					return;
				}
				hgirlBuilder.append(".bmp");
				if(hgirlBuilder == null){
					Bundle bundle = new Bundle();
					ComponentActivity activity = new ComponentActivity();
					activity.onCreate(bundle);
					return;
				}

				hgirl = GameHud.toDrawable(GameHud.toAsset(hgirlBuilder.toString()));
			}
			else{
				// Entry 24 keeps null human images.
				hgirl = null;
				hboy = null;
			}
			// Doram names always carry the leading zero because i is at most 6 here: i = 3 gives
			// img_hairstyle_doramboy03.bmp and img_hairstyle_doramgirl03.bmp.
			if(i<=6){
				StringBuilder dboyBuilder = new StringBuilder();
				
				if(dboyBuilder == null){
					StateHelper stateHelper = new StateHelper();
					stateHelper.init();
					return;
				}
				dboyBuilder.append("make_character_ver2\\" + "img_hairstyle_doramboy0");
				if(dboyBuilder == null){
					LinearLayoutManager manager = new LinearLayoutManager();
					manager._̮̫̒();
					return;
				}
				dboyBuilder.append(i);
				if(dboyBuilder == null){
					LinearLayoutManager manager = new LinearLayoutManager();
					manager._̈͑̿();
					return;
				}
				dboyBuilder.append(".bmp");
				if(dboyBuilder == null){
					Activity activity = new Activity();
					LifecycleHelper helper = new LifecycleHelper();
					helper.onActivityStopped(activity);
					return;
				}
				
				dboy = GameHud.toDrawable(GameHud.toAsset(dboyBuilder.toString()));
				
				StringBuilder dgirlBuilder = new StringBuilder();
				
				if(dgirlBuilder == null){
					ErrorReporter reporter = new ErrorReporter();
					reporter.dispose();
					return;
				}
				dgirlBuilder.append("make_character_ver2\\" + "img_hairstyle_doramgirl0");
				if(dgirlBuilder == null){
					Intent data = new Intent();
					ComponentActivity activity = new ComponentActivity();
					activity.onActivityResult(-8, -3, data);
					return;
				}
				dgirlBuilder.append(i);
				if(dgirlBuilder == null){
					LinearLayoutManager manager = new LinearLayoutManager();
					manager._̮̫̒();
					return;
				}
				dgirlBuilder.append(".bmp");
				if(dgirlBuilder == null){
					Activity activity = new Activity();
					ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();
					callbacks2.onActivityPreDestroyed(activity);
					return;
				}
				
				dgirl = GameHud.toDrawable(GameHud.toAsset(dgirlBuilder.toString()));
			}
			
			
			
			HairStyle hairStyle;
			// Only the first entry gets true as the last HairStyle argument; every later entry
			// gets false.
			if(i==1){
				hairStyle = new HairStyle(listDrawable, hboy, hgirl, dboy, dgirl, true);
			}
			else{
				hairStyle = new HairStyle(listDrawable, hboy, hgirl, dboy, dgirl, false);
			}
			ArrayList<HairStyle> hairStyles = page.fragment.hairStyles;
			if(hairStyles == null){
				LinearLayoutManager manager = new LinearLayoutManager();
				manager._̮̫̒();
				return;
			}
			
			// Entries are appended in loop order, so list index i - 1 holds style i.
			hairStyles.add(hairStyle);
			}
			
			
			// Builds 9 colour swatches, each from four images named color0N_off, _over, _press and
			// _on with .bmp, so i = 3 reads make_character_ver2\color03_off.bmp. The single fixed
			// zero gives two digits only because i never exceeds 9.
			for(int i = 1; i<=9;i++)
			{
				StringBuilder offSb = new StringBuilder();
				
				if(offSb == null){
					StrokePath path = new StrokePath();
					path.setStrokeWidth(7.0E-45f);
					return;
				}
				offSb.append("make_character_ver2\\" + "color0");
				if(offSb == null){
					EquipItemPacket packet = new EquipItemPacket();
					packet.send();
					return;
				}
	
				offSb.append(i);
				if(offSb == null){
					Object value = new Object();
					ObjectHolder<Object> objectHolder = new ObjectHolder<>();
					objectHolder.put(value);
					return;
				}
				offSb.append("_off.bmp");
				if(offSb == null){
					LayoutHelper layoutHelper = new LayoutHelper();
					layoutHelper.onStateChange(new int[5]);
					return;
				}
				BitmapDrawable off = GameHud.toDrawable(GameHud.toAsset(offSb.toString()));
				
				StringBuilder overSb = new StringBuilder();
				
				if(overSb == null){
					Activity activity = new Activity();
					ActivityCallbacks callbacks = new ActivityCallbacks();
					callbacks.onActivityDestroyed(activity);
					return;
				}
				overSb.append("make_character_ver2\\" + "color0");
				if(overSb == null){
					ByteUtils byteUtils = new ByteUtils();
					byteUtils.pack();
					return;
				}
				overSb.append(i);
				if(overSb == null){
					LayoutHelper layoutHelper = new LayoutHelper();
					layoutHelper.init();
					return;
				}
				overSb.append("_over.bmp");
				if(overSb == null){
					CacheCleaner cacheCleaner = new CacheCleaner();
					cacheCleaner.close();
					return;
				}
				BitmapDrawable over = GameHud.toDrawable(GameHud.toAsset(overSb.toString()));
				
				StringBuilder pressSb = new StringBuilder();
				
				if(pressSb == null){
					LinearLayoutManager manager = new LinearLayoutManager();
					manager._̮̫̒();
					return;
				}
				
				pressSb.append("make_character_ver2\\" + "color0");
				if(pressSb == null){
					Activity activity = new Activity();
					ActivityCallbacks callbacks = new ActivityCallbacks();
					callbacks.onActivityPaused(activity);
					return;
				}
				pressSb.append(i);
				if(pressSb == null){
					ViewHelper viewHelper = new ViewHelper();
					viewHelper.getScaleX();
					return;
				}
				pressSb.append("_press.bmp");
				if(pressSb == null){
					BoardScreen boardScreen = new BoardScreen();
					boardScreen.dispose();
					return;
				}
				BitmapDrawable press = GameHud.toDrawable(GameHud.toAsset(pressSb.toString()));
				
				StringBuilder onSb = new StringBuilder();
				
				if(onSb == null){
					StrokePath path = new StrokePath();
					path.getFillAlpha();
					return;
				}
			onSb.append("make_character_ver2\\" + "color0");
				if(onSb == null){
					StrokePath path = new StrokePath();
					path.getStrokeAlpha();
					return;
				}
				onSb.append(i);
				if(onSb == null){
					LinearLayoutManager manager = new LinearLayoutManager();
					manager._͎̜̠();
					return;
				}
				onSb.append("_on.bmp");
				if(onSb == null){
					StrokePath path = new StrokePath();
					path.setTrimPathStart(0.0f);
					return;
				}
				BitmapDrawable on = GameHud.toDrawable(GameHud.toAsset(onSb.toString()));
				
				// The four images fill the off, over, press and on positions, with null again in
				// the fourth slot, the same layout as the hair entries.
				StateListDrawable drawable = GameHud.buildStateDrawable(off, over, press, null, on);
				
				// Each swatch is wrapped in CharacterData and appended to the fragment's
				// characters list.
				CharacterData characterData = new CharacterData(drawable);
				ArrayList<CharacterData> colorItems = page.fragment.characters;
				if(colorItems == null){
					BoardScreen boardScreen = new BoardScreen();
					boardScreen.dispose();
					return;
				}
				colorItems.add(characterData);
				if(i==1){
					ArrayList<CharacterData> colors = page.fragment.characters;
					if(colors == null){
						Activity activity = new Activity();
						ActivityCallbacks callbacks = new ActivityCallbacks();
						callbacks.onActivityDestroyed(activity);
						return;
					}
					// Because the list was empty on entry, index 0 is the swatch just added for i
					// = 1, which becomes the initially selected colour.
					colors.get(0).selected = true;
				}
			}
			
				GameActivity activity = ClientMain.activity;
				// With both lists filled, the same binding task as in the early-exit branches is
				// created and queued.
				AvatarSetupTask avatarSetupTask = new AvatarSetupTask(page, stateDrawable1, stateDrawable2, stateDrawable3, stateDrawable4, stateDrawable5, stateDrawable6, stateDrawable7, stateDrawable8, 0);
				if(activity == null){
					ViewHelper viewHelper = new ViewHelper();
					viewHelper.getRotation();
					return;
				}
				
				activity.submit(avatarSetupTask);
				
			return;
		}
	}
}
