/*
 * Bundles one of five UI jobs into a single Runnable, chosen by the integer type, with two untyped
 * arguments that each branch casts to what it needs. Type 0 runs a wrapped task and passes any
 * throwable to the activity's exception handler. Type 1 shows a scaled image with centred text in
 * a reusable full-screen dialog, and type 2 loads the system-box and OK-button bitmaps and then
 * posts a dialog build. Type 3 applies a view's move state and raises a done flag, and any other
 * type shows a two-button download prompt.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

import java.util.HashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 to 3 have their own cases, and every other value falls to the
     * download prompt.
     */
    public final int type;
    public final Object field0;
    public final Object field1;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                GameActivity activity = (GameActivity) field0;
                Runnable runnable = (Runnable) field1;
                try {
                    runnable.run();
                } catch (Throwable e) {
                    // Catching Throwable, not only Exception, sends errors thrown by the task to
                    // the activity's handler as well, reported against whichever thread is running
                    // this.
                    activity.exceptionHandler.uncaughtException(Thread.currentThread(), e);
                }
                return;
            }
            case 1: {
                CharSelectPager pager = (CharSelectPager) field0;
                String text = (String) field1;
                Rect rect = new Rect();
                // The visible frame's top is subtracted from the screen height when testing the
                // fit, so the space above the frame is not counted as room for the image.
                ClientMain.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                Point screenSize = new Point();
                Point imageSize = new Point(pager.winMsgBitmap.getWidth(), pager.winMsgBitmap.getHeight());
                pager.display.getSize(screenSize);
                // largest scale from 3 down to 1 at which the image fits the visible frame
                int scale = 3;
                while (true) {
                    pager.scale = scale;
                    if (scale <= 1 || screenSize.x >= imageSize.x * scale && screenSize.y - top >= imageSize.y * scale) {
                        break;
                    }
                    // Subtracting 0.5 and truncating steps 3 to 2 and 2 to 1, so at most three
                    // scales are tried: a 300-pixel-wide image on an 800-pixel screen fails at 3
                    // (900) and settles at 2 (600). Scale 1 is accepted even if the image still
                    // overflows.
                    scale = (int) (scale - 0.5F);
                }

                ViewGroup group = new RelativeLayout(ClientMain.activity);
                ImageView imageView = new ImageView(ClientMain.activity);
                imageView.setImageBitmap(pager.winMsgBitmap);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
                imageParams.width = pager.winMsgBitmap.getWidth() * pager.scale;
                imageParams.height = pager.winMsgBitmap.getHeight() * pager.scale;
                // Rule 13 is CENTER_IN_PARENT; the -2 WRAP_CONTENT sizes from the constructor are
                // replaced by the scaled bitmap size.
                imageParams.addRule(13);
                imageView.setLayoutParams(imageParams);
                group.addView(imageView);

                TextView textView = new TextView(ClientMain.activity);
                textView.setTextColor(ClientMain.activity.getResources().getColor(R.color.Black));
                // Unit 0 is pixels, so the text grows with the same scale as the image, for
                // example 33 px at scale 3.
                textView.setTextSize(0, pager.scale * 11);
                textView.setText(text);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
                textParams.addRule(13);
                int textScale = pager.scale;
                textParams.width = textScale * 240;
                textParams.height = textScale * 60;
                textView.setLayoutParams(textParams);
                group.addView(textView);

                // The dialog is built once per pager and then reused, so later calls only swap its
                // content view.
                if (pager.dialog == null) {
                    Dialog dialog = new Dialog(ClientMain.activity);
                    pager.dialog = dialog;
                    // Feature 1 removes the title bar, and the transparent ColorDrawable leaves
                    // only the centred content visible in the full-screen window.
                    dialog.requestWindowFeature(1);
                    pager.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                pager.dialog.setContentView(group);
                pager.dialog.getWindow().setLayout(-1, -1);
                pager.dialog.show();
                return;
            }
            case 2: {
                ImageCacheEntry imgCache = (ImageCacheEntry) field0;
                Dialog dialog = (Dialog) field1;
                Bitmap ldBmp, lmBmp, luBmp, mdBmp, bgBmp, muBmp, rdBmp, rmBmp, ruBmp, btnOkBmp, btnOkBmpA, btnOkBmpB;
                // All twelve bitmaps are loaded in this run, so the posted lambda only assembles
                // the dialog from images that are already loaded.
                ldBmp = GameHud.loadBitmap("sysbox_ld.bmp");
                lmBmp = GameHud.loadBitmap("sysbox_lm.bmp");
                luBmp = GameHud.loadBitmap("sysbox_lu.bmp");
                mdBmp = GameHud.loadBitmap("sysbox_md.bmp");
                bgBmp = GameHud.loadBitmap("sysbox_bg.bmp");
                muBmp = GameHud.loadBitmap("sysbox_mu.bmp");
                rdBmp = GameHud.loadBitmap("sysbox_rd.bmp");
                rmBmp = GameHud.loadBitmap("sysbox_rm.bmp");
                ruBmp = GameHud.loadBitmap("sysbox_ru.bmp");
                btnOkBmp = GameHud.loadBitmap("basic_interface\\btn_ok.bmp");
                btnOkBmpA = GameHud.loadBitmap("basic_interface\\btn_ok_a.bmp");
                btnOkBmpB = GameHud.loadBitmap("basic_interface\\btn_ok_b.bmp");

                // The build runs later through the activity's post, not inside this run; the
                // lambda captures the bitmaps, the cache entry and the dialog.
                ClientMain.activity.post(() -> CharSelectPager.buildDialog(bgBmp, btnOkBmp, btnOkBmpA, btnOkBmpB, ldBmp, lmBmp, luBmp, mdBmp, muBmp, rdBmp, rmBmp, ruBmp, imgCache, dialog));
                return;
            }
            case 3: {
                UnitMoveView view = (UnitMoveView) field0;
                boolean[] done = (boolean[]) field1;
                view.applyMoveState(view.moveState);
                // Set only after the state has been applied, so any holder of the same array sees
                // true once the work is done.
                done[0] = true;
                return;
            }
            default: {
                // Both flag arrays go to the button listeners, which also get the dialog plus 0
                // for the yes button or 1 for the no button.
                boolean[] first = (boolean[]) field0;
                boolean[] second = (boolean[]) field1;
                HashMap<String, ResourceEntry> entries = ResourceRegistry.entries;
                Dialog dialog = new Dialog(ClientMain.activity, R.style.dialog_theme);
                dialog.setContentView(R.layout.messagebox_nores);
                dialog.setCancelable(true);
                Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
                Button noButton = (Button) dialog.findViewById(R.id.btn_no);
                TextView content = (TextView) dialog.findViewById(R.id.content);
                // One params object serves both buttons: weight 1 splits the row evenly between
                // them, with 2.5 dp margins on each side and a fixed 20 dp height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2, 1.0F);
                params.rightMargin = params.leftMargin = (int) ClientMain.activity.dpToPx(2.5F);
                params.height = (int) ClientMain.activity.dpToPx(20.0F);
                yesButton.setLayoutParams(params);
                noButton.setLayoutParams(params);
                yesButton.setText("Download now!");
                noButton.setText("Download later");
                content.setText("Download full client? (~3 Gb)");
                yesButton.setOnClickListener(new DialogButtonListener(first, second, dialog, 0));
                noButton.setOnClickListener(new DialogButtonListener(first, second, dialog, 1));
                dialog.show();
                return;
            }
        }
    }

    /**
     * The arguments come in the order field0, field1, type, which differs from the order of the
     * fields.
     */
    public DispatchRunnable(Object obj, Object object, int n) {
        this.type = n;
        this.field0 = obj;
        this.field1 = object;
    }

}
