/*
 * Runs one refining-panel UI step, chosen by an integer id, and is meant to be posted to the game
 * activity's handler. Step 0 loads skin-dependent bitmaps and button selectors into the panel,
 * then posts an ImageLoadTask with the pieces it did not store. Steps 3 to 7 chain: each does its
 * work on the shared RefiningPanel and posts a new RefineRunnable with a follow-up id, either at
 * once or after an animation's length. Every later step reads and writes panel fields and the
 * ClientMain statics rather than any state of its own, and several end in resetView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds no state beyond its id and panel, so each scheduled step is a new instance.
 */
public final class RefineRunnable implements Runnable {

	/**
	 * Selects the branch in run; ids 0 to 12 have their own case, and any other value, such as the
	 * 13 posted by step 6, falls to the default resetView.
	 */
	public final int id;
	/**
	 * Panel whose views, drawables and counters every branch reads and writes.
	 */
	public final RefiningPanel panel;

	public RefineRunnable(RefiningPanel panel, int id) {
		this.id = id;
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		switch(this.id) {
		case 0 :
		{
			final RefiningPanel panel = this.panel;
			{
				{
					SpriteBitmapLoader loader = ClientMain.spriteLoader;
					// Paths embed the current skinName, so each skin supplies its own
					// basic_interface images; the separators are backslashes.
					String left = "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\btnbar_left2.bmp";
					String mid = "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\btnbar_mid2.bmp";
					String right = "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\btnbar_right2.bmp";
				    // Joins the left, middle and right pieces into one bar bitmap, which is only
				    // handed to ImageLoadTask below.
				    final Bitmap buttonBarBitmap = loader.stitch(left, mid, right);
				    loader = ClientMain.spriteLoader;
					left = "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\titlebar_left.bmp";
					mid = "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\titlebar_mid.bmp";
					right = "data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\titlebar_right.bmp";
					final Bitmap titleBarBitmap = loader.stitch(left, mid, right);

				    Bitmap[] waitAnimationFrames = panel.loadFrames("bg_refining_wait_", 0, 2);
				    // A fresh AnimationDrawable replaces any earlier idleAnim each time step 0
				    // runs, with every frame lasting 100 ms.
				    panel.idleAnim = new AnimationDrawable();
				    for(final Bitmap frame : waitAnimationFrames) {
				    	panel.idleAnim.addFrame(GameHud.toDrawable(frame), 100);
				    }

				    loader = ClientMain.spriteLoader;
				    final Bitmap stateBitmap = loader.loadBitmap("data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\sys_base_off.bmp", 1, false);
				    loader = ClientMain.spriteLoader;
				    final Bitmap focusBitmap = loader.loadBitmap("data\\texture\\" + ClientMain.data.names.dirs.skinName + "\\basic_interface\\sys_base_on.bmp", 1, false);
				    // The off image is the first state and the on image fills the second and
				    // third; the last two states get null.
				    final StateListDrawable refineButton = GameHud.stateList(GameHud.toDrawable(stateBitmap), GameHud.toDrawable(focusBitmap), GameHud.toDrawable(focusBitmap), null, null);
				    loader = ClientMain.spriteLoader;
				    final Bitmap messageIcon = loader.loadBitmap(RefiningPanel.resourcePath("ico_notice.bmp"), 1, false);
				    // every slot but the last uses a numbered blue frame, the last one the red frame
				    for(int i = 0; i < panel.oreDrawables.length; ++i) {
					    String slotImage;
				    	// With four slots, indices 0 to 2 load slot_select_blue0 to
				    	// slot_select_blue2, and index 3 loads slot_select_red.
				    	if(i < panel.oreDrawables.length - 1)
				    		slotImage = "slot_select_blue" + i + ".bmp"; else
				    		slotImage = "slot_select_red.bmp";
					    slotImage = RefiningPanel.resourcePath(slotImage);
					    loader = ClientMain.spriteLoader;
					    panel.oreDrawables[i] = GameHud.toDrawable(loader.loadBitmap(slotImage, 1, false));
					}

				    loader = ClientMain.spriteLoader;
					// Each path sits in a one-element array and is read back at index 0.
					final String[] retryPathNormalA = { RefiningPanel.resourcePath("bt_refining_again_fail_normal.bmp") };
					final Bitmap retryBitmapNormalA = loader.loadBitmap(retryPathNormalA[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathPressedA = { RefiningPanel.resourcePath("bt_refining_again_fail_press.bmp") };
					final Bitmap retryBitmapPressedA = loader.loadBitmap(retryPathPressedA[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathDisableA = { RefiningPanel.resourcePath("bt_refining_again_fail_disable.bmp") };
					final Bitmap retryBitmapDisableA = loader.loadBitmap(retryPathDisableA[0], 1, false);
					// againBgMode1 and againBgMode2 use the same three images, but each is built
					// from its own loads into a separate selector object.
					panel.againBgMode1 = GameHud.buttonSelector(GameHud.toDrawable(retryBitmapNormalA), null, GameHud.toDrawable(retryBitmapPressedA), GameHud.toDrawable(retryBitmapDisableA), null);

				    loader = ClientMain.spriteLoader;
					final String[] retryPathNormalB = { RefiningPanel.resourcePath("bt_refining_again_fail_normal.bmp") };
					final Bitmap retryBitmapNormalB = loader.loadBitmap(retryPathNormalB[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathPressedB = { RefiningPanel.resourcePath("bt_refining_again_fail_press.bmp") };
					final Bitmap retryBitmapPressedB = loader.loadBitmap(retryPathPressedB[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathDisableB = { RefiningPanel.resourcePath("bt_refining_again_fail_disable.bmp") };
					final Bitmap retryBitmapDisableB = loader.loadBitmap(retryPathDisableB[0], 1, false);
					panel.againBgMode2 = GameHud.buttonSelector(GameHud.toDrawable(retryBitmapNormalB), null, GameHud.toDrawable(retryBitmapPressedB), GameHud.toDrawable(retryBitmapDisableB), null);

					loader = ClientMain.spriteLoader;
					final String[] exitPathNormalA = { RefiningPanel.resourcePath("bt_refining_return_fail_normal.bmp") };
					final Bitmap exitBitmapNormalA = loader.loadBitmap(exitPathNormalA[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] exitPathPressedA = { RefiningPanel.resourcePath("bt_refining_return_fail_press.bmp") };
					final Bitmap exitBitmapPressedA = loader.loadBitmap(exitPathPressedA[0], 1, false);
					// The first back selector uses the fail images and the second the success
					// images; neither has a disabled state.
					panel.backBgMode1 = GameHud.buttonSelector(GameHud.toDrawable(exitBitmapNormalA), null, GameHud.toDrawable(exitBitmapPressedA), null, null);

					loader = ClientMain.spriteLoader;
					final String[] exitPathNormalB = { RefiningPanel.resourcePath("bt_refining_return_success_normal.bmp") };
					final Bitmap exitBitmapNormalB = loader.loadBitmap(exitPathNormalB[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] exitPathPressedB = { RefiningPanel.resourcePath("bt_refining_return_success_press.bmp") };
					final Bitmap exitBitmapPressedB = loader.loadBitmap(exitPathPressedB[0], 1, false);
					panel.backBgMode2 = GameHud.buttonSelector(GameHud.toDrawable(exitBitmapNormalB), null, GameHud.toDrawable(exitBitmapPressedB), null, null);

					loader = ClientMain.spriteLoader;
					final String[] enterPathNormal = { RefiningPanel.resourcePath("bt_refining_normal.bmp") };
					final Bitmap enterBitmapNormal = loader.loadBitmap(enterPathNormal[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] enterPathPressed = { RefiningPanel.resourcePath("bt_refining_press.bmp") };
					final Bitmap enterBitmapPressed = loader.loadBitmap(enterPathPressed[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] enterPathDisable = { RefiningPanel.resourcePath("bt_refining_disable.bmp") };
					final Bitmap enterBitmapDisable = loader.loadBitmap(enterPathDisable[0], 1, false);
					// Refine button selector with normal, pressed and disabled images.
					panel.refineBg = GameHud.buttonSelector(GameHud.toDrawable(enterBitmapNormal), null, GameHud.toDrawable(enterBitmapPressed), GameHud.toDrawable(enterBitmapDisable), null);

					final GameActivity gameActivity = (ClientMain.activity);
					{
						Runnable runnable = new ImageLoadTask(panel, buttonBarBitmap, titleBarBitmap, refineButton, messageIcon);
						// With no activity the task is never posted, so the two bars, the refine
						// button state list and the notice icon are dropped.
						if(gameActivity != null) gameActivity.post(runnable);
					}
				}
			}
			} break;
			case 1 :
			{
				RefiningPanel panel = this.panel;
				{
					// Hides the notice; a missing text view ends the step before the icon is
					// touched.
					if(panel.noticeText == null)
						return;
					panel.noticeText.setVisibility(View.INVISIBLE);
					if(panel.noticeIcon != null)
						panel.noticeIcon.setVisibility(View.INVISIBLE);
				}
				} break;
				case 2 :
				{
					final RefiningPanel panel = this.panel;
					{
						{
							panel.refreshing = false;
							// Fills every slot but the last from records, one item each. With 5
							// layouts and 2 records, slots 0 and 1 get records 0 and 1, slots 2
							// and 3 are cleared, and slot 4 is left to the code below.
							for(int i = 0; i < panel.oreLayouts.length - 1; ++i) {
								if(i < panel.records.length) {
									final int itemId = panel.records[i].id;
									panel.setOreSlot(i, itemId, 1);
								}
								else
									panel.clearOreSlot(i);
							}
							final int suggestedSlot = panel.oreLayouts.length - 1;
							// The last slot shows the fixed item 6635 with blessingCount as its
							// count, or is cleared when the count is zero or less.
							if(panel.blessingCount > 0)
								panel.setOreSlot(suggestedSlot, 6635, panel.blessingCount);
							else
								panel.clearOreSlot(suggestedSlot);
							
							
							final GameHud uiBinder = ClientMain.activity.hud;
							final ImageView icon = panel.refiningItemImage;
							final EntryWrapper data = panel.selectedEntry;
							// Each null check ends the step, so the views after it stay as they
							// were. A null refineBtnLayout, for example, leaves the chance, price
							// and name views unchanged.
							if(uiBinder == null) {
								return;
							}
							{
								uiBinder.showEntry(icon, data, false);
							}
							
							if(panel.refineBtnLayout == null) {
								return;
							}
							panel.refineBtnLayout.setVisibility(View.VISIBLE);
							
							if(panel.successChanceText == null) {
								return;
							}
							panel.successChanceText.setVisibility(View.VISIBLE);
							
							if(panel.refineBtnPrice == null) {
								return;
							}
							panel.refineBtnPrice.setVisibility(View.VISIBLE);
							
							if(panel.selectedEntry == null) {
								return;
							}
							// The label of the selected entry becomes the item name text.
							String message = panel.selectedEntry.getLabel();
							if(panel.itemNameText != null) {
			 					panel.itemNameText.setText(message);
							}
						}
					}
					} break;
					case 3 :
					{
						final RefiningPanel panel = this.panel;
						{
							{
								if(panel.refineBtnLayout == null) {
									return;
								}
								panel.refineBtnLayout.setVisibility(View.VISIBLE);
								panel.updateSelectedInfo();
								
								// A count of 1 plays processAnimA and then schedules step 9. Any
								// other count plays processAnimB and then schedules step 10.
								final int STATE_FAST = 1;
								if(panel.count == STATE_FAST) {
									{
										if(panel.processAnimA == null) {
											return;
										}
										// Stopping before start restarts the animation from its
										// first frame, because AnimationDrawable.start does
										// nothing while it is already running.
										panel.processAnimA.stop();
										panel.processAnimA.start();
										if(panel.bgImage == null) {
											return;
										}
										panel.bgImage.setImageDrawable(panel.processAnimA);
										
										// The delay is the frame count times 100 ms; 12 frames,
										// for example, give 1200 ms before step 9 runs.
										long duration = panel.processAnimA.getNumberOfFrames() * 100L;
										final GameActivity gameActivity = (ClientMain.activity);
										{
											final RefineRunnable r = new RefineRunnable(panel, 0x9);
											if(gameActivity != null) {
												gameActivity.postDelayed(r, duration);
											}
										}
									}
								}
								else {
									if(panel.processAnimB == null) {
										return;
									}
									panel.processAnimB.stop();
									panel.processAnimB.start();
									if(panel.bgImage == null) {
										return;
									}
									panel.bgImage.setImageDrawable(panel.processAnimB);
									
									// Same timing for the other branch; 8 frames give 800 ms
									// before step 10.
									long duration = panel.processAnimB.getNumberOfFrames() * 100L;
									final GameActivity gameActivity = (ClientMain.activity);
									{
										final RefineRunnable r = new RefineRunnable(panel, 0xa);
										if(gameActivity != null) {
											gameActivity.postDelayed(r, duration);
										}
									}
								}
							}
						}
						} break;
						case 4 :
						{
							final RefiningPanel panel = this.panel;
							{
								// Prepares the success animations before playing, then queues step
								// 11, which resets the view.
								panel.ensureSuccessAnims();
								panel.playAnimation();
								final GameActivity gameActivity = (ClientMain.activity);
								{
									final RefineRunnable r = new RefineRunnable(panel, 0xb);
									if(gameActivity != null) {
										gameActivity.post(r);
									}
								}
							}
							} break;
							case 5 :
							{
								final RefiningPanel panel = this.panel;
								{
									// Prepares the fail animations before playing, then queues
									// step 8, which resets the view.
									panel.ensureFailAnims();
									panel.playAnimation();
									final GameActivity gameActivity = (ClientMain.activity);
									{
										final RefineRunnable r = new RefineRunnable(panel, 0x8);
										if(gameActivity != null) {
											gameActivity.post(r);
										}
									}
								}
								} break;
								case 6 :
								{
									final RefiningPanel panel = this.panel;
									{
										panel.ensureSuccessAnims();
										// Hides everything after preparing the success animations,
										// then queues id 13, which reaches the default branch and
										// its resetView.
										panel.hideAll();
										final GameActivity gameActivity = (ClientMain.activity);
										{
											final RefineRunnable r = new RefineRunnable(panel, 0xd);
											if(gameActivity != null) {
												gameActivity.post(r);
											}
										}
									}
									} break;
									case 7 :
									{
										final RefiningPanel panel = this.panel;
										{
											// Fail counterpart of step 6, queuing step 12, which
											// also resets the view.
											panel.ensureFailAnims();
											panel.hideAll();
											final GameActivity gameActivity = (ClientMain.activity);
											{
												final RefineRunnable r = new RefineRunnable(panel, 0xc);
												if(gameActivity != null) {
													gameActivity.post(r);
												}
											}
										}
										} break;
										case 8 :
										{
											RefiningPanel panel = this.panel;
											// Step 8, queued by step 5.
											panel.resetView();
											} break;
											case 9 :
											{
												RefiningPanel panel = this.panel;
												// Scheduled by step 3 after processAnimA; restarts
												// successAnimA and shows it in bgImage.
												if(panel.successAnimA == null) {
													return;
												}
												panel.successAnimA.stop();
												panel.successAnimA.start();
												if(panel.bgImage == null) {
													return;
												}
												panel.bgImage.setImageDrawable(panel.successAnimA);
												} break;
												case 0xa :
												{
													RefiningPanel panel = this.panel;
													// Scheduled by step 3 after processAnimB; restarts
													// failAnimFirst and shows it in bgImage.
													if(panel.failAnimFirst == null) {
														return;
													}
													panel.failAnimFirst.stop();
													panel.failAnimFirst.start();
													if(panel.bgImage == null) {
														return;
													}
													panel.bgImage.setImageDrawable(panel.failAnimFirst);
													} break;
													case 0xb :
													{
														RefiningPanel panel = this.panel;
														// Step 11, queued by step 4.
														panel.resetView();
														} break;
														case 0xc :
														{
															RefiningPanel panel = this.panel;
															// Step 12, queued by step 7.
															panel.resetView();
															} break;
															default :
															{
																// Catches id 13 from step 6 and any id without a
																// case.
																RefiningPanel panel = this.panel;
																panel.resetView();
																} break;

		}
	}
}
