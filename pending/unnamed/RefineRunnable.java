package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

public final class RefineRunnable implements Runnable {

	public final int id;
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
					String left = "data\\texture\\" + loader.resources.textures.skin.basePath + "\\basic_interface\\btnbar_left2.bmp";
					String mid = "data\\texture\\" + loader.resources.textures.skin.basePath + "\\basic_interface\\btnbar_mid2.bmp";
					String right = "data\\texture\\" + loader.resources.textures.skin.basePath + "\\basic_interface\\btnbar_right2.bmp";
				    final Bitmap buttonBarBitmap = loader.stitch(left, mid, right);
				    loader = ClientMain.spriteLoader;
					left = "data\\texture\\" + loader.resources.textures.skin.basePath + "\\basic_interface\\titlebar_left.bmp";
					mid = "data\\texture\\" + loader.resources.textures.skin.basePath + "\\basic_interface\\titlebar_mid.bmp";
					right = "data\\texture\\" + loader.resources.textures.skin.basePath + "\\basic_interface\\titlebar_right.bmp";
					final Bitmap titleBarBitmap = loader.stitch(left, mid, right);

				    Bitmap[] waitAnimationFrames = panel.loadFrames("bg_refining_wait_", 0, 2);
				    panel.waitAnimation = new AnimationDrawable();
				    for(final Bitmap frame : waitAnimationFrames) {
				    	panel.waitAnimation.addFrame(GameHud.toDrawable(frame), 100);
				    }

				    loader = ClientMain.spriteLoader;
				    final Bitmap stateBitmap = loader.loadBitmap("data\\texture\\" + ClientMain.spriteLoader.resources.textures.skin.basePath + "\\basic_interface\\sys_base_off.bmp", 1, false);
				    loader = ClientMain.spriteLoader;
				    final Bitmap focusBitmap = loader.loadBitmap("data\\texture\\" + ClientMain.spriteLoader.resources.textures.skin.basePath + "\\basic_interface\\sys_base_on.bmp", 1, false);
				    final StateListDrawable refineButton = GameHud.stateList(GameHud.toDrawable(stateBitmap), GameHud.toDrawable(focusBitmap), GameHud.toDrawable(focusBitmap), null, null);
				    loader = ClientMain.spriteLoader;
				    final Bitmap messageIcon = loader.loadBitmap(RefiningPanel.resourcePath("ico_notice.bmp"), 1, false);
				    // every slot but the last uses a numbered blue frame, the last one the red frame
				    for(int i = 0; i < panel.slotDrawables.length; ++i) {
					    String slotImage;
				    	if(i < panel.slotDrawables.length - 1)
				    		slotImage = "slot_select_blue" + i + ".bmp"; else
				    		slotImage = "slot_select_red.bmp";
					    slotImage = RefiningPanel.resourcePath(slotImage);
					    loader = ClientMain.spriteLoader;
					    panel.slotDrawables[i] = GameHud.toDrawable(loader.loadBitmap(slotImage, 1, false));
					}

				    loader = ClientMain.spriteLoader;
					final String[] retryPathNormalA = { RefiningPanel.resourcePath("bt_refining_again_fail_normal.bmp") };
					final Bitmap retryBitmapNormalA = loader.loadBitmap(retryPathNormalA[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathPressedA = { RefiningPanel.resourcePath("bt_refining_again_fail_press.bmp") };
					final Bitmap retryBitmapPressedA = loader.loadBitmap(retryPathPressedA[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathDisableA = { RefiningPanel.resourcePath("bt_refining_again_fail_disable.bmp") };
					final Bitmap retryBitmapDisableA = loader.loadBitmap(retryPathDisableA[0], 1, false);
					panel.againButton = GameHud.stateList(GameHud.toDrawable(retryBitmapNormalA), null, GameHud.toDrawable(retryBitmapPressedA), GameHud.toDrawable(retryBitmapDisableA), null);

				    loader = ClientMain.spriteLoader;
					final String[] retryPathNormalB = { RefiningPanel.resourcePath("bt_refining_again_fail_normal.bmp") };
					final Bitmap retryBitmapNormalB = loader.loadBitmap(retryPathNormalB[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathPressedB = { RefiningPanel.resourcePath("bt_refining_again_fail_press.bmp") };
					final Bitmap retryBitmapPressedB = loader.loadBitmap(retryPathPressedB[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] retryPathDisableB = { RefiningPanel.resourcePath("bt_refining_again_fail_disable.bmp") };
					final Bitmap retryBitmapDisableB = loader.loadBitmap(retryPathDisableB[0], 1, false);
					panel.againButtonAlt = GameHud.stateList(GameHud.toDrawable(retryBitmapNormalB), null, GameHud.toDrawable(retryBitmapPressedB), GameHud.toDrawable(retryBitmapDisableB), null);

					loader = ClientMain.spriteLoader;
					final String[] exitPathNormalA = { RefiningPanel.resourcePath("bt_refining_return_fail_normal.bmp") };
					final Bitmap exitBitmapNormalA = loader.loadBitmap(exitPathNormalA[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] exitPathPressedA = { RefiningPanel.resourcePath("bt_refining_return_fail_press.bmp") };
					final Bitmap exitBitmapPressedA = loader.loadBitmap(exitPathPressedA[0], 1, false);
					panel.returnButton = GameHud.stateList(GameHud.toDrawable(exitBitmapNormalA), null, GameHud.toDrawable(exitBitmapPressedA), null, null);

					loader = ClientMain.spriteLoader;
					final String[] exitPathNormalB = { RefiningPanel.resourcePath("bt_refining_return_success_normal.bmp") };
					final Bitmap exitBitmapNormalB = loader.loadBitmap(exitPathNormalB[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] exitPathPressedB = { RefiningPanel.resourcePath("bt_refining_return_success_press.bmp") };
					final Bitmap exitBitmapPressedB = loader.loadBitmap(exitPathPressedB[0], 1, false);
					panel.returnSuccessButton = GameHud.stateList(GameHud.toDrawable(exitBitmapNormalB), null, GameHud.toDrawable(exitBitmapPressedB), null, null);

					loader = ClientMain.spriteLoader;
					final String[] enterPathNormal = { RefiningPanel.resourcePath("bt_refining_normal.bmp") };
					final Bitmap enterBitmapNormal = loader.loadBitmap(enterPathNormal[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] enterPathPressed = { RefiningPanel.resourcePath("bt_refining_press.bmp") };
					final Bitmap enterBitmapPressed = loader.loadBitmap(enterPathPressed[0], 1, false);
					loader = ClientMain.spriteLoader;
					final String[] enterPathDisable = { RefiningPanel.resourcePath("bt_refining_disable.bmp") };
					final Bitmap enterBitmapDisable = loader.loadBitmap(enterPathDisable[0], 1, false);
					panel.refineButton = GameHud.stateList(GameHud.toDrawable(enterBitmapNormal), null, GameHud.toDrawable(enterBitmapPressed), GameHud.toDrawable(enterBitmapDisable), null);

					final GameActivity gameActivity = (ClientMain.gameActivity);
					{
						Runnable runnable = new ImageLoadTask(panel, buttonBarBitmap, titleBarBitmap, refineButton, messageIcon);
						if(gameActivity != null) gameActivity.post(runnable);
					}
				}
			}
			} break;
			case 1 :
			{
				RefiningPanel panel = this.panel;
				{
					if(panel.waitLayer == null)
						return;
					panel.waitLayer.setVisibility(View.INVISIBLE);
					if(panel.waitImage != null)
						panel.waitImage.setVisibility(View.INVISIBLE);
				}
				} break;
				case 2 :
				{
					final RefiningPanel panel = this.panel;
					{
						{
							panel.running = false;
							for(int i = 0; i < panel.slotViews.length - 1; ++i) {
								if(i < panel.records.length) {
									final int itemId = panel.records[i].value;
									panel.setSlot(i, itemId, 1);
								}
								else
									panel.clearSlot(i);
							}
							final int suggestedSlot = panel.slotViews.length - 1;
							if(panel.level > 0)
								panel.setSlot(suggestedSlot, 6635, panel.level);
							else
								panel.clearSlot(suggestedSlot);
							
							
							final GameHud uiBinder = ClientMain.gameActivity.hud;
							final ImageView icon = panel.itemIcon;
							final EntryWrapper data = panel.target;
							if(uiBinder == null) {
								return;
							}
							{
								uiBinder.bind(icon, data, false);
							}
							
							if(panel.rateView == null) {
								return;
							}
							panel.rateView.setVisibility(View.VISIBLE);
							
							if(panel.chanceView == null) {
								return;
							}
							panel.chanceView.setVisibility(View.VISIBLE);
							
							if(panel.costView == null) {
								return;
							}
							panel.costView.setVisibility(View.VISIBLE);
							
							if(panel.target == null) {
								return;
							}
							String message = panel.target.getLabel();
							if(panel.messageText != null) {
			 					panel.messageText.setText(message);
							}
						}
					}
					} break;
					case 3 :
					{
						final RefiningPanel panel = this.panel;
						{
							{
								if(panel.dialogView == null) {
									return;
								}
								panel.dialogView.setVisibility(View.VISIBLE);
								panel.refreshView();
								
								final int STATE_FAST = 1;
								if(panel.state == STATE_FAST) {
									{
										if(panel.fastAnim == null) {
											return;
										}
										panel.fastAnim.stop();
										panel.fastAnim.start();
										if(panel.animImage == null) {
											return;
										}
										panel.animImage.setImageDrawable(panel.fastAnim);
										
										long duration = panel.fastAnim.getNumberOfFrames() * 100L;
										final GameActivity gameActivity = (ClientMain.gameActivity);
										{
											final RefineRunnable r = new RefineRunnable(panel, 0x9);
											if(gameActivity != null) {
												gameActivity.postDelayed(r, duration);
											}
										}
									}
								}
								else {
									if(panel.slowAnim == null) {
										return;
									}
									panel.slowAnim.stop();
									panel.slowAnim.start();
									if(panel.animImage == null) {
										return;
									}
									panel.animImage.setImageDrawable(panel.slowAnim);
									
									long duration = panel.slowAnim.getNumberOfFrames() * 100L;
									final GameActivity gameActivity = (ClientMain.gameActivity);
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
								panel.prepareA();
								panel.showA();
								final GameActivity gameActivity = (ClientMain.gameActivity);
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
									panel.prepareB();
									panel.showA();
									final GameActivity gameActivity = (ClientMain.gameActivity);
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
										panel.prepareA();
										panel.showB();
										final GameActivity gameActivity = (ClientMain.gameActivity);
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
											panel.prepareB();
											panel.showB();
											final GameActivity gameActivity = (ClientMain.gameActivity);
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
											panel.reset();
											} break;
											case 9 :
											{
												RefiningPanel panel = this.panel;
												if(panel.anim == null) {
													return;
												}
												panel.anim.stop();
												panel.anim.start();
												if(panel.animImage == null) {
													return;
												}
												panel.animImage.setImageDrawable(panel.anim);
												} break;
												case 0xa :
												{
													RefiningPanel panel = this.panel;
													if(panel.altAnim == null) {
														return;
													}
													panel.altAnim.stop();
													panel.altAnim.start();
													if(panel.animImage == null) {
														return;
													}
													panel.animImage.setImageDrawable(panel.altAnim);
													} break;
													case 0xb :
													{
														RefiningPanel panel = this.panel;
														panel.reset();
														} break;
														case 0xc :
														{
															RefiningPanel panel = this.panel;
															panel.reset();
															} break;
															default :
															{
																RefiningPanel panel = this.panel;
																panel.reset();
																} break;

		}
	}
}
