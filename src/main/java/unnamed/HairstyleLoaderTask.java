/*
 * Runnable that does one of two jobs, chosen by kind at construction: kind 0 pushes value into the
 * progress bar of a GameActivity's HUD, and any other kind fills a CharCreateAdapter's fragment
 * with character-creation entries. In that second job, when value is 0 and both the fragment's
 * hairStyles and characters lists are empty, it builds 24 hairstyle entries and then 9 colour
 * entries. Each bitmap is loaded by a path under make_character_ver2 through GameHud.decode and
 * GameHud.drawable, and images are paired into state-list buttons with GameHud.stateList. Because
 * the build only runs on empty lists, running the task again leaves already filled lists
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public final class HairstyleLoaderTask implements Runnable {
  /**
   * Selects the job in run: 0 for the progress update, every other value for the hairstyle and
   * colour build.
   */
  public final int kind;

  /**
   * Cast in run to GameActivity when kind is 0 and to CharCreateAdapter otherwise, so a target of
   * the wrong type throws ClassCastException when the task runs, not when it is built.
   */
  public final Object target;
  /**
   * Progress amount for kind 0; for any other kind the build happens only when this is 0.
   */
  public final int value;

  /**
   * Argument order is target, value, kind, while the fields are assigned kind first; callers must
   * pass kind last.
   */
  public HairstyleLoaderTask(Object target, int value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  /**
   * Switches on kind; each case returns on its own, so no path falls through.
   */
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        GameActivity gameActivity = (GameActivity) target;
        int progress = value;
        // The HUD's progress bar may be null, in which case the update is skipped.
        ProgressBar progressBar = gameActivity.hud.progressBar;
        if (progressBar != null) {
          progressBar.setProgress(progress);
        }
        return;
      default:
        // Any kind other than 0, for example 1, lands here.
        CharCreateAdapter charCreateAdapter = (CharCreateAdapter) target;
        int ver = value;
        Objects.requireNonNull(charCreateAdapter);  // null check

        // builds the hairstyle and colour buttons once, while both lists are still empty
        if (ver == 0) {
          ArrayList<HairStyle> hairStyles = charCreateAdapter.fragment.hairStyles;
          if (hairStyles == null) {
            BoardScreen boardScreen = new BoardScreen();
            boardScreen.fail(-25670L);
            return;
          }

          // A non-empty hairstyle list skips the whole build, including the colours.
          if (hairStyles.size() == 0) {
            ArrayList<CharacterData> colorItems = charCreateAdapter.fragment.characters;
            if (colorItems == null) {
              ChunkHelper chunkHelper = new ChunkHelper();
              chunkHelper.clear();
              return;
            }

            // Colours are checked too: if this list already holds entries, the run ends without
            // adding any hairstyles either.
            if (colorItems.size() == 0) {
              // Index i runs 1 through 24 and serves both as the file number in each path and as
              // the gate for which images exist: human hair images for 1 to 23, doram images for 1
              // to 6.
              for (int i = 1; i <= 24; i++) {
                // Every hairstyle button shares the same four fragment bitmaps for normal, over,
                // press and select, with null in the fourth slot, so only the preview images
                // differ between entries.
                StateListDrawable button =
                    GameHud.stateList(
                        GameHud.toDrawable(charCreateAdapter.fragment.btHairStyleNormal),
                        GameHud.toDrawable(charCreateAdapter.fragment.btHairStyleOver),
                        GameHud.toDrawable(charCreateAdapter.fragment.btHairStylePress),
                        null,
                        GameHud.toDrawable(charCreateAdapter.fragment.btHairStyleSelect));
                BitmapDrawable hairImage;
                BitmapDrawable girlHairImage;
                // For i = 24 this branch is skipped and both human hair images are null.
                if (i <= 23) {
                  StringBuilder girlBuilder;
                  String girlPrefix;
                  // Numbers below 10 get a literal 0 prefix so file names stay two digits: i = 7
                  // gives make_character_ver2\img_hairstyle07.bmp, while i = 12 gives
                  // make_character_ver2\img_hairstyle12.bmp.
                  if (i < 10) {
                    StringBuilder hairBuilder = new StringBuilder();
                    if (hairBuilder == null) {
                      new ViewHelper().getScaleY();
                      return;
                    }

                    hairBuilder.append("make_character_ver2\\img_hairstyle0");
                    if (hairBuilder == null) {
                      Intent intent = new Intent();
                      new ComponentActivity().onActivityResult(-1, 0, intent);
                      return;
                    }

                    hairBuilder.append(i);
                    if (hairBuilder == null) {
                      new BoardScreen().fail(-11441L);
                      return;
                    }

                    hairBuilder.append(".bmp");
                    if (hairBuilder == null) {
                      new ErrorHandler().report();
                      return;
                    }

                    // Only the boy image is decoded inside each digit branch; the branch just
                    // picks the girl prefix, and the girl path is finished after the if so both
                    // digit widths share that code.
                    hairImage = GameHud.drawable(GameHud.decode(hairBuilder.toString()));
                    girlBuilder = new StringBuilder();
                    girlPrefix = "make_character_ver2\\img_hairstyle_girl0";
                  } else {
                    StringBuilder hairBuilder = new StringBuilder();
                    if (hairBuilder == null) {
                      LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                      new LinearLayoutManager()._̧̞͝(layoutHelper2);
                      return;
                    }

                    hairBuilder.append("make_character_ver2\\img_hairstyle");
                    if (hairBuilder == null) {
                      new ViewHelper().setTranslateX(7.0E-45F);
                      return;
                    }

                    hairBuilder.append(i);
                    if (hairBuilder == null) {
                      Activity activity = new Activity();
                      new ActivityCallbacks().onActivityResumed(activity);
                      return;
                    }

                    hairBuilder.append(".bmp");
                    if (hairBuilder == null) {
                      DataRequest dataRequest = new DataRequest();
                      new ErrorHandler().send(dataRequest);
                      return;
                    }

                    hairImage = GameHud.drawable(GameHud.decode(hairBuilder.toString()));
                    girlBuilder = new StringBuilder();
                    girlPrefix = "make_character_ver2\\img_hairstyle_girl";
                    if (girlBuilder == null) {
                      new PaintStyle().setStrokeWidth(3.0E-45F);
                      return;
                    }
                  }

                  // The girl path mirrors the boy path: i = 7 gives
                  // make_character_ver2\img_hairstyle_girl07.bmp.
                  girlBuilder.append(girlPrefix);
                  if (girlBuilder == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityPrePaused(activity);
                    return;
                  }

                  girlBuilder.append(i);
                  if (girlBuilder == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityPostResumed(activity);
                    return;
                  }

                  girlBuilder.append(".bmp");
                  if (girlBuilder == null) {
                    new ShortPair().reset();
                    return;
                  }

                  girlHairImage = GameHud.drawable(GameHud.decode(girlBuilder.toString()));
                } else {
                  // Entry 24 carries no hair images, and since i > 6 it has no doram images
                  // either, leaving only its button.
                  hairImage = null;
                  girlHairImage = null;
                }

                BitmapDrawable doramBoyImage;
                BitmapDrawable doramGirlImage;
                // Doram images exist only for i from 1 to 6, always with a 0 prefix since i is a
                // single digit there; i = 3 gives make_character_ver2\img_hairstyle_doramboy03.bmp
                // and make_character_ver2\img_hairstyle_doramgirl03.bmp.
                if (i <= 6) {
                  StringBuilder doramBoyBuilder = new StringBuilder();
                  if (doramBoyBuilder == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityPreDestroyed(activity);
                    return;
                  }

                  doramBoyBuilder.append("make_character_ver2\\img_hairstyle_doramboy0");
                  if (doramBoyBuilder == null) {
                    new ComponentActivity().setContentView(3);
                    return;
                  }

                  doramBoyBuilder.append(i);
                  if (doramBoyBuilder == null) {
                    new ByteUtils().flush();
                    return;
                  }

                  doramBoyBuilder.append(".bmp");
                  if (doramBoyBuilder == null) {
                    int[] grantResults = new int[4];
                    String[] permissions = new String[0];
                    new ComponentActivity().onRequestPermissionsResult(-3, permissions, grantResults);
                    return;
                  }

                  doramBoyImage = GameHud.drawable(GameHud.decode(doramBoyBuilder.toString()));
                  StringBuilder doramGirlBuilder = new StringBuilder();
                  if (doramGirlBuilder == null) {
                    new Api29Impl().run();
                    return;
                  }

                  doramGirlBuilder.append("make_character_ver2\\img_hairstyle_doramgirl0");
                  if (doramGirlBuilder == null) {
                    new LayoutHelper().reset();
                    return;
                  }

                  doramGirlBuilder.append(i);
                  if (doramGirlBuilder == null) {
                    new ByteHelper().recycle();
                    return;
                  }

                  doramGirlBuilder.append(".bmp");
                  if (doramGirlBuilder == null) {
                    new LayoutHelper().mutate();
                    return;
                  }

                  doramGirlImage = GameHud.drawable(GameHud.decode(doramGirlBuilder.toString()));
                } else {
                  // From i = 7 on, both doram images are null.
                  doramBoyImage = null;
                  doramGirlImage = null;
                }

                HairStyle hairStyle;
                // The final HairStyle argument is true only for the first entry, i = 1, and false
                // for the other 23.
                if (i == 1) {
                  hairStyle = new HairStyle(button, hairImage, girlHairImage, doramBoyImage, doramGirlImage, true);
                } else {
                  hairStyle = new HairStyle(button, hairImage, girlHairImage, doramBoyImage, doramGirlImage, false);
                }

                // Entries are appended in i order, so list position i - 1 holds hairstyle i.
                ArrayList<HairStyle> hairStyleList = charCreateAdapter.fragment.hairStyles;
                if (hairStyleList == null) {
                  new ByteUtils().reset();
                  return;
                }

                hairStyleList.add(hairStyle);
              }

              // colour buttons from their off, over, press and on images
              for (int index = 1; index <= 9; index++) {
                // Each of the 9 colours needs four bitmaps named color0<index>_<state>.bmp; index
                // 3, for instance, reads color03_off.bmp, color03_over.bmp, color03_press.bmp and
                // color03_on.bmp under make_character_ver2.
                StringBuilder offBuilder = new StringBuilder();
                if (offBuilder == null) {
                  InputFilter[] filters = new InputFilter[4];
                  new FilterHelper().apply(filters);
                  return;
                }

                offBuilder.append("make_character_ver2\\color0");
                if (offBuilder == null) {
                  new PaintStyle().getStrokeWidth();
                  return;
                }

                offBuilder.append(index);
                if (offBuilder == null) {
                  new StateHelper().reset();
                  return;
                }

                offBuilder.append("_off.bmp");
                if (offBuilder == null) {
                  new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffffb));
                  return;
                }

                BitmapDrawable off = GameHud.drawable(GameHud.decode(offBuilder.toString()));
                StringBuilder overBuilder = new StringBuilder();
                if (overBuilder == null) {
                  Activity activity = new Activity();
                  new ActivityCallbacks().onActivityDestroyed(activity);
                  return;
                }

                overBuilder.append("make_character_ver2\\color0");
                if (overBuilder == null) {
                  new ByteUtils().flush();
                  return;
                }

                overBuilder.append(index);
                if (overBuilder == null) {
                  new ViewHelper().getLocalMatrix();
                  return;
                }

                overBuilder.append("_over.bmp");
                if (overBuilder == null) {
                  new ByteUtils().close();
                  return;
                }

                BitmapDrawable over = GameHud.drawable(GameHud.decode(overBuilder.toString()));
                StringBuilder pressBuilder = new StringBuilder();
                if (pressBuilder == null) {
                  new LayoutHelper().setVisible(true, false);
                  return;
                }

                pressBuilder.append("make_character_ver2\\color0");
                if (pressBuilder == null) {
                  new ErrorHandler().setLevel(4);
                  return;
                }

                pressBuilder.append(index);
                if (pressBuilder == null) {
                  new ShortPair().reset();
                  return;
                }

                pressBuilder.append("_press.bmp");
                if (pressBuilder == null) {
                  new ViewHelper().getScaleX();
                  return;
                }

                BitmapDrawable press = GameHud.drawable(GameHud.decode(pressBuilder.toString()));
                StringBuilder onBuilder = new StringBuilder();
                if (onBuilder == null) {
                  new Diagnostics().dump();
                  return;
                }

                onBuilder.append("make_character_ver2\\color0");
                if (onBuilder == null) {
                  new PaintStyle().setFillAlpha(1.0E-44F);
                  return;
                }

                onBuilder.append(index);
                if (onBuilder == null) {
                  new FilterHelper().setEnabled(true);
                  return;
                }

                onBuilder.append("_on.bmp");
                if (onBuilder == null) {
                  new PaintStyle().getTrimPathEnd();
                  return;
                }

                // Same slot order as the hairstyle buttons: off, over, press, null, then the on
                // image in the slot where hairstyles put their select image.
                StateListDrawable colorButton =
                    GameHud.stateList(
                        off,
                        over,
                        press,
                        null,
                        GameHud.drawable(GameHud.decode(onBuilder.toString())));
                // Each colour entry wraps only its state-list button.
                CharacterData colorItem = new CharacterData(colorButton);
                ArrayList<CharacterData> colorList = charCreateAdapter.fragment.characters;
                if (colorList == null) {
                  new ViewHelper().setScaleY(Float.intBitsToFloat(0xfffffffd));
                  return;
                }

                // Appended in index order, so position index - 1 holds colour index.
                colorList.add(colorItem);
                // Marking element 0 right after index 1 is added works because the list was empty
                // when the loop began, so element 0 is that first colour; the other eight keep
                // whatever selected value CharacterData starts with.
                if (index == 1) {
                  ArrayList<CharacterData> firstColorList = charCreateAdapter.fragment.characters;
                  if (firstColorList == null) {
                    new PaintStyle().setFillColor(-5);
                    return;
                  }

                  firstColorList.get(0).selected = true;
                }
              }
            }
          }
        }
        // Reached after a full build and also when value is not 0 or either list was not empty, in
        // which case nothing changed.
        return;
    }
  }
}
