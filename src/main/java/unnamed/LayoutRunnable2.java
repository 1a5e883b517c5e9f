/*
 * Resizes and skins a login screen so its artwork fits the current display. The screen is scaled
 * up by a whole-number factor of 3, 2 or 1. The constructor captures a background bitmap, four
 * state-list drawables, three more bitmaps and a host holding the views. run() then takes one of
 * two layouts, chosen by the stored int. Each branch reads the visible window frame and the
 * display size to pick the factor, then stores it on the host. It applies images and pixel text
 * sizes, and finally rewrites each view's layout params as design-unit values multiplied by that
 * factor. The first null it meets on the way ends the run early, and changes already made stay in
 * place.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Runnable that carries every image the login layout needs, so the whole resize can be posted and
 * run later in one step. It touches views and must run on the thread that owns them, normally the
 * main thread.
 */
public final class LayoutRunnable2 implements Runnable {
    /**
     * Selects the layout in run(): 0 takes the LayoutHostA path, and any other value casts the
     * host to LayoutHostB and takes the alternate layout.
     */
    public final int switching_field;
    /**
     * Login background image; its pixel size is the base for the scale factor and for the login
     * container's size.
     */
    public final Bitmap imageBitmap;
    /**
     * Drawable for button2's background in both layouts.
     */
    public final StateListDrawable firstDrawable;
    public final StateListDrawable secondDrawable;
    /**
     * Bitmap whose pixel size, times the scale, gives button2's width and height in both layouts.
     */
    public final Bitmap secondBitmap;
    /**
     * Sizing bitmap whose use depends on the branch: in layout 0 it sizes button3, button1 and
     * ragnaButton, and in the other layout it sizes promoButton.
     */
    public final Bitmap thirdBitmap;
    public final StateListDrawable thirdDrawable;
    public final StateListDrawable fourthDrawable;
    /**
     * Sizing bitmap that sets promoButton's size in layout 0 and button3's size in the other
     * layout.
     */
    public final Bitmap fourthBitmap;
    /**
     * View holder whose widgets, display and scale field run() reads and writes; its runtime type
     * must match the branch cast, or run() throws ClassCastException.
     */
    public final LayoutHost2 host;

    /**
     * Only stores the arguments; nothing is measured or applied until run() is called. The final
     * int is the layout selector.
     */
    public LayoutRunnable2(LayoutHost2 layoutHost2, Bitmap bitmap, StateListDrawable stateListDrawable, StateListDrawable stateListDrawable2, StateListDrawable stateListDrawable3, StateListDrawable stateListDrawable4, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4, int i) {
        this.switching_field = i;
        this.host = layoutHost2;
        this.imageBitmap = bitmap;
        this.firstDrawable = stateListDrawable;
        this.secondDrawable = stateListDrawable2;
        this.thirdDrawable = stateListDrawable3;
        this.fourthDrawable = stateListDrawable4;
        this.secondBitmap = bitmap2;
        this.thirdBitmap = bitmap3;
        this.fourthBitmap = bitmap4;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            // Layout with all three lower buttons and the info text visible; the three buttons
            // share the second drawable.
            case 0:
                // The cast result is kept in a LayoutHost2 variable, so the fields read below come
                // through that type.
                LayoutHost2 layoutHost2 = (LayoutHostA) this.host;
                Bitmap bitmap = this.imageBitmap;
                StateListDrawable stateListDrawable = this.firstDrawable;
                StateListDrawable stateListDrawable2 = this.secondDrawable;
                StateListDrawable stateListDrawable3 = this.thirdDrawable;
                StateListDrawable stateListDrawable4 = this.fourthDrawable;
                Bitmap bitmap4 = this.fourthBitmap;
                Bitmap bitmap2 = this.secondBitmap;
                Bitmap bitmap3 = this.thirdBitmap;
                // Fails fast with NullPointerException when no host was given, before any view is
                // touched.
                Objects.requireNonNull(layoutHost2);
                Rect rect = new Rect();
                // The activity is read from a static field on ClientMain; with no activity there
                // is no window to measure, so the run stops here.
                Activity activity = ClientMain.activity;
                if (activity == null) {
                    int[] iArr = new int[4];
                    new StateHelper().onStateChange(iArr);
                    return;
                }
                Window window = activity.getWindow();
                if (window == null) {
                    new LinearLayoutManager()._͈̤̝(true);
                    return;
                }
                View decorView = window.getDecorView();
                if (decorView == null) {
                    new ActivityCallbacks2().onActivityPaused(new Activity());
                    return;
                }
                // The visible frame excludes system decorations. Its top edge is used below to
                // take the status-bar height off the usable screen height.
                decorView.getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                Point point = new Point();
                if (bitmap == null) {
                    new StateHelper().reset2();
                    return;
                }
                int width = bitmap.getWidth();
                if (bitmap == null) {
                    new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
                    return;
                }
                // The background's pixel size is the design size; every other dimension in this
                // layout is a design-unit value that scales the same way.
                Point point2 = new Point(width, bitmap.getHeight());
                // Largest factor tried; the loop below only ever lowers it.
                int i = 3;
                if (layoutHost2.display == null) {
                    new ActivityCallbacks2().onActivityPaused(new Activity());
                    return;
                }
                // Fills point with the display size in pixels; point.x is width and point.y is
                // full height.
                layoutHost2.display.getSize(point);
                // Lowers the factor while the scaled background is wider than the display or
                // taller than the height left under the top inset. The loop stops at 1 even if the
                // image still does not fit. (int)(3 - 0.5f) truncates 2.5 to 2, so each pass drops
                // one step. For example, with a 1280x720 display, top 0 and a 400x250 image, 3
                // gives 750 > 720, so the factor drops to 2, which gives 800x500 and fits.
                while (i > 1 && (point.x < point2.x * i || point.y - top < point2.y * i)) {
                    i = (int) (i - 0.5f);
                }
                // Stored on the host, not kept locally, so the text sizes and layout params below,
                // and any other code reading host.scale, use the same factor.
                layoutHost2.scale = i;
                if (layoutHost2.loginBg == null) {
                    new ComponentActivity().onCreate(new Bundle());
                    return;
                }
                layoutHost2.loginBg.setImageBitmap(bitmap);
                if (layoutHost2.button2 == null) {
                    new CPtr().getPeer();
                    return;
                }
                // button2 gets the first drawable, and button3, button1 and ragnaButton all get
                // the second one below.
                layoutHost2.button2.setBackground(stateListDrawable);
                if (layoutHost2.button3 == null) {
                    new FilterHelper().setEnabled(false);
                    return;
                }
                layoutHost2.button3.setBackground(stateListDrawable2);
                if (layoutHost2.button1 == null) {
                    new ViewHelper().getPivotX();
                    return;
                }
                layoutHost2.button1.setBackground(stateListDrawable2);
                if (layoutHost2.ragnaButton == null) {
                    new CPtr().getPeer();
                    return;
                }
                layoutHost2.ragnaButton.setBackground(stateListDrawable2);
                if (layoutHost2.savePasswordBox == null) {
                    new ArgHandler().setArgIndex(-2);
                    return;
                }
                // The third drawable replaces the checkbox's check mark image, not its background.
                layoutHost2.savePasswordBox.setButtonDrawable(stateListDrawable3);
                if (layoutHost2.promoButton == null) {
                    new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffe));
                    return;
                }
                layoutHost2.promoButton.setBackground(stateListDrawable4);
                if (layoutHost2.loginContainer == null) {
                    new ArgHandler().setArgCount(-6);
                    return;
                }
                // 0 is View.VISIBLE; the container is shown only after its images are set.
                layoutHost2.loginContainer.setVisibility(0);
                if (layoutHost2.infoText == null) {
                    new ChatLogHelper().flushLog();
                    return;
                }
                layoutHost2.infoText.setVisibility(0);
                if (layoutHost2.infoText == null) {
                    new ErrorHandler().handleError();
                    return;
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels: 11 design units
                // at scale 2 gives 22 px. The other text views below use 10 units.
                layoutHost2.infoText.setTextSize(0, layoutHost2.scale * 11);
                if (layoutHost2.loginInput == null) {
                    new LifecycleHelper().onActivitySaveInstanceState(new Activity(), new Bundle());
                    return;
                }
                layoutHost2.loginInput.setTextSize(0, layoutHost2.scale * 10);
                if (layoutHost2.passwordInput == null) {
                    new ErrorHandler().handleErrorAlt();
                    return;
                }
                layoutHost2.passwordInput.setTextSize(0, layoutHost2.scale * 10);
                if (layoutHost2.checkboxText == null) {
                    new ComponentActivity().onCreate(new Bundle());
                    return;
                }
                layoutHost2.checkboxText.setTextSize(0, layoutHost2.scale * 10);
                if (layoutHost2.button3 == null) {
                    new ViewHelper().setScaleX(8.0E-45f);
                    return;
                }
                layoutHost2.button3.setTextSize(0, layoutHost2.scale * 10);
                if (layoutHost2.button1 == null) {
                    new ByteHelper().readBytes(new byte[7]);
                    return;
                }
                layoutHost2.button1.setTextSize(0, layoutHost2.scale * 10);
                if (layoutHost2.ragnaButton == null) {
                    new LinearLayoutManager()._̳͎͟(new LayoutHelper2());
                    return;
                }
                layoutHost2.ragnaButton.setTextSize(0, layoutHost2.scale * 10);
                if (layoutHost2.loginContainer == null) {
                    new ActivityCallbacks2().onActivityPaused(new Activity());
                    return;
                }
                // This cast assumes the container's parent is a RelativeLayout; any other parent
                // type throws ClassCastException. The params object is changed in place and not
                // set again.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutHost2.loginContainer.getLayoutParams();
                if (bitmap == null) {
                    new BundleHandler().onCreate(new Bundle());
                    return;
                }
                // The container matches the scaled background exactly; a 400x250 image at scale 2
                // gives 800x500 px.
                layoutParams.width = bitmap.getWidth() * layoutHost2.scale;
                if (bitmap == null) {
                    new CPtr().getPeer();
                    return;
                }
                layoutParams.height = bitmap.getHeight() * layoutHost2.scale;
                if (layoutHost2.infoText == null) {
                    new LifecycleHelper().onActivityStopped(new Activity());
                    return;
                }
                // Text area box: 135x20 design units, 11 down and 16 in; at scale 3 that is 405x60
                // px with a 33 px top margin.
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutHost2.infoText.getLayoutParams();
                layoutParams2.width = layoutHost2.scale * 135;
                layoutParams2.height = layoutHost2.scale * 20;
                layoutParams2.topMargin = layoutHost2.scale * 11;
                layoutParams2.leftMargin = layoutHost2.scale * 16;
                layoutParams2.rightMargin = 10 * layoutHost2.scale;
                if (layoutHost2.loginInput == null) {
                    new BundleHandler().onSaveInstanceState(new Bundle());
                    return;
                }
                // Both inputs are 149x20 units with 19-unit side margins; they differ only in top
                // margin, 37 for login and 61 for password, so the password field sits 24 units
                // lower.
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutHost2.loginInput.getLayoutParams();
                layoutParams3.height = layoutHost2.scale * 20;
                layoutParams3.width = layoutHost2.scale * 149;
                layoutParams3.topMargin = layoutHost2.scale * 37;
                layoutParams3.leftMargin = layoutHost2.scale * 19;
                layoutParams3.rightMargin = 19 * layoutHost2.scale;
                if (layoutHost2.passwordInput == null) {
                    new ErrorHandler().handleErrorCode();
                    return;
                }
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) layoutHost2.passwordInput.getLayoutParams();
                layoutParams4.height = layoutHost2.scale * 20;
                layoutParams4.width = layoutHost2.scale * 149;
                layoutParams4.topMargin = layoutHost2.scale * 61;
                layoutParams4.leftMargin = layoutHost2.scale * 19;
                layoutParams4.rightMargin = 19 * layoutHost2.scale;
                if (layoutHost2.checkboxContainer == null) {
                    new BundleHandler().onCreate(new Bundle());
                    return;
                }
                // The checkbox row sits at 82 units from the top and is 17 units tall; its width
                // is left as it was.
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) layoutHost2.checkboxContainer.getLayoutParams();
                layoutParams5.height = layoutHost2.scale * 17;
                layoutParams5.topMargin = layoutHost2.scale * 82;
                if (layoutHost2.savePasswordBox == null) {
                    new ViewHelper().setTranslateY(1.0E-44f);
                    return;
                }
                // The checkbox sits inside a LinearLayout, so its params use that type; a 60-unit
                // left margin pushes it in from the row's start.
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layoutHost2.savePasswordBox.getLayoutParams();
                layoutParams6.height = layoutHost2.scale * 17;
                layoutParams6.leftMargin = layoutHost2.scale * 60;
                if (layoutHost2.savePasswordBox == null) {
                    new ErrorReporter().report();
                    return;
                }
                // Besides the larger box, the checkbox view itself is scaled by the same factor in
                // both axes. This way its drawable grows as well, not only its frame.
                layoutHost2.savePasswordBox.setScaleX(layoutHost2.scale * 1.0f);
                if (layoutHost2.savePasswordBox == null) {
                    new ActivityCallbacks2().onActivityPreDestroyed(new Activity());
                    return;
                }
                layoutHost2.savePasswordBox.setScaleY(layoutHost2.scale * 1.0f);
                if (layoutHost2.checkboxText == null) {
                    new ComponentActivity().onCreate(new Bundle());
                    return;
                }
                // Gap of 5 units between the checkbox and its label text.
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) layoutHost2.checkboxText.getLayoutParams();
                layoutParams7.leftMargin = layoutHost2.scale * 5;
                if (layoutHost2.button2 == null) {
                    new StateHelper().reset2();
                    return;
                }
                // button2 takes its size from the second bitmap and is placed at 192,32 design
                // units; at scale 2 that is a 384 px left margin.
                RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) layoutHost2.button2.getLayoutParams();
                if (bitmap2 == null) {
                    new ObjectReporter().report(new Object());
                    return;
                }
                layoutParams8.width = bitmap2.getWidth() * layoutHost2.scale;
                if (bitmap2 == null) {
                    new ViewHelper().setScaleX(Float.intBitsToFloat(0xffffffff));
                    return;
                }
                layoutParams8.height = bitmap2.getHeight() * layoutHost2.scale;
                layoutParams8.topMargin = layoutHost2.scale * 32;
                layoutParams8.leftMargin = layoutHost2.scale * 192;
                if (layoutHost2.buttonsContainer == null) {
                    new AndroidDispatcherFactory().getLoadPriority();
                    return;
                }
                // Only the margins of the buttons container are set: 12 units on each side and 5
                // at the bottom. Its own size is left to the layout.
                RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) layoutHost2.buttonsContainer.getLayoutParams();
                layoutParams9.leftMargin = layoutHost2.scale * 12;
                layoutParams9.rightMargin = layoutHost2.scale * 12;
                layoutParams9.bottomMargin = 5 * layoutHost2.scale;
                if (layoutHost2.button3 == null) {
                    new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffa));
                    return;
                }
                // button3 and button1 are LinearLayout children sized from the third bitmap, with
                // 2-unit left and bottom margins.
                LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) layoutHost2.button3.getLayoutParams();
                if (bitmap3 == null) {
                    new StateHelper().mutate();
                    return;
                }
                layoutParams10.width = bitmap3.getWidth() * layoutHost2.scale;
                if (bitmap3 == null) {
                    new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
                    return;
                }
                layoutParams10.height = bitmap3.getHeight() * layoutHost2.scale;
                layoutParams10.leftMargin = layoutHost2.scale * 2;
                layoutParams10.bottomMargin = layoutHost2.scale * 2;
                if (layoutHost2.button3 == null) {
                    new ActivityCallbacks().onActivityDestroyed(new Activity());
                    return;
                }
                // Two design units of padding on every side; at scale 3 that is 6 px.
                layoutHost2.button3.setPadding(layoutHost2.scale * 2, layoutHost2.scale * 2, layoutHost2.scale * 2, layoutHost2.scale * 2);
                if (layoutHost2.button1 == null) {
                    new PaintStyle().setStrokeAlpha(6.0E-45f);
                    return;
                }
                // button1 copies button3's size and bottom margin but has no left margin.
                LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) layoutHost2.button1.getLayoutParams();
                if (bitmap3 == null) {
                    new ViewHelper().getPivotY();
                    return;
                }
                layoutParams11.width = bitmap3.getWidth() * layoutHost2.scale;
                if (bitmap3 == null) {
                    new StateHelper().isStateful();
                    return;
                }
                layoutParams11.height = bitmap3.getHeight() * layoutHost2.scale;
                layoutParams11.bottomMargin = layoutHost2.scale * 2;
                if (layoutHost2.button1 == null) {
                    new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffff9));
                    return;
                }
                layoutHost2.button1.setPadding(layoutHost2.scale * 2, layoutHost2.scale * 2, layoutHost2.scale * 2, layoutHost2.scale * 2);
                if (layoutHost2.promoButton == null) {
                    new ByteHelper().flushBytes();
                    return;
                }
                // promoButton is placed at 273,15 units and sized from the fourth bitmap; at scale
                // 2 its left margin is 546 px.
                RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) layoutHost2.promoButton.getLayoutParams();
                layoutParams12.leftMargin = layoutHost2.scale * 273;
                layoutParams12.topMargin = layoutHost2.scale * 15;
                if (bitmap4 == null) {
                    new TaskFactory().createTask();
                    return;
                }
                layoutParams12.width = bitmap4.getWidth() * layoutHost2.scale;
                if (bitmap4 == null) {
                    new PaintStyle().getStrokeAlpha();
                    return;
                }
                layoutParams12.height = bitmap4.getHeight() * layoutHost2.scale;
                if (layoutHost2.ragnaButton == null) {
                    new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
                    return;
                }
                // ragnaButton is read as a RelativeLayout child, unlike button1 and button3, yet
                // it gets the same size, margins and padding as they do.
                RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) layoutHost2.ragnaButton.getLayoutParams();
                if (bitmap3 == null) {
                    new LifecycleHelper().onActivityCreated(new Activity(), new Bundle());
                    return;
                }
                layoutParams13.width = bitmap3.getWidth() * layoutHost2.scale;
                if (bitmap3 == null) {
                    new ViewHelper().getLocalMatrix();
                    return;
                }
                layoutParams13.height = bitmap3.getHeight() * layoutHost2.scale;
                layoutParams13.leftMargin = layoutHost2.scale * 2;
                layoutParams13.bottomMargin = layoutHost2.scale * 2;
                if (layoutHost2.ragnaButton == null) {
                    new ViewHelper().setTranslateX(Float.MIN_VALUE);
                    return;
                }
                layoutHost2.ragnaButton.setPadding(layoutHost2.scale * 2, layoutHost2.scale * 2, layoutHost2.scale * 2, layoutHost2.scale * 2);
                // Ends layout 0 so that it does not fall into the alternate layout.
                return;
            // Alternate layout for any selector other than 0: the info text, button1 and
            // ragnaButton are hidden, and the drawables and bitmaps go to other views than in
            // layout 0.
            default:
                LayoutHostB layoutHostB = (LayoutHostB) this.host;
                Bitmap bitmap5 = this.imageBitmap;
                StateListDrawable stateListDrawable6 = this.firstDrawable;
                StateListDrawable stateListDrawable7 = this.secondDrawable;
                StateListDrawable stateListDrawable8 = this.thirdDrawable;
                StateListDrawable stateListDrawable9 = this.fourthDrawable;
                Bitmap bitmap8 = this.fourthBitmap;
                Bitmap bitmap6 = this.secondBitmap;
                Bitmap bitmap7 = this.thirdBitmap;
                // Same early check as layout 0; a missing host throws before any work is done.
                Objects.requireNonNull(layoutHostB);
                Rect rect2 = new Rect();
                Activity activity2 = ClientMain.activity;
                if (activity2 == null) {
                    new PaintStyle().setStrokeColor(-7);
                    return;
                }
                Window window2 = activity2.getWindow();
                if (window2 == null) {
                    new ErrorHandler().handleFailure();
                    return;
                }
                View decorView2 = window2.getDecorView();
                if (decorView2 == null) {
                    new PaintStyle().setFillColor(4);
                    return;
                }
                // Same top-inset measurement as layout 0, so both layouts judge fit against the
                // same usable height.
                decorView2.getWindowVisibleDisplayFrame(rect2);
                int top2 = rect2.top;
                Point point3 = new Point();
                if (bitmap5 == null) {
                    new ActivityCallbacks2().onActivityResumed(new Activity());
                    return;
                }
                int width2 = bitmap5.getWidth();
                if (bitmap5 == null) {
                    new Diagnostics().runCheck();
                    return;
                }
                // Design size of this layout's background, used to pick the factor.
                Point point4 = new Point(width2, bitmap5.getHeight());
                int i2 = 3;
                if (layoutHostB.display == null) {
                    new AndroidDispatcherFactory().hintOnError();
                    return;
                }
                // Display size in pixels, compared against the scaled background in the loop
                // below.
                layoutHostB.display.getSize(point3);
                // Gives the same result as the loop in layout 0. The decrement happens inside the
                // condition, and the extra non-zero test always passes, because the value is at
                // least 2 before each step and so at least 1 after it.
                while (i2 > 1 && ((point3.x < point4.x * i2 || point3.y - top2 < point4.y * i2) && (i2 = (int) (i2 - 0.5f)) != 0)) {
                }
                // Every size below in this branch reads the stored factor.
                layoutHostB.scale = i2;
                if (layoutHostB.loginBg == null) {
                    new ViewHelper().setPivotY(3.0E-45f);
                    return;
                }
                layoutHostB.loginBg.setImageBitmap(bitmap5);
                if (layoutHostB.button2 == null) {
                    new ViewHelper().getTranslateX();
                    return;
                }
                // Drawable mapping here: first to button2, second to the checkbox mark, third to
                // promoButton and fourth to button3.
                layoutHostB.button2.setBackground(stateListDrawable6);
                if (layoutHostB.savePasswordBox == null) {
                    new ActivityCallbacks2().onActivityStarted(new Activity());
                    return;
                }
                layoutHostB.savePasswordBox.setButtonDrawable(stateListDrawable7);
                if (layoutHostB.promoButton == null) {
                    new ArgHandler().setArgCount(0);
                    return;
                }
                layoutHostB.promoButton.setBackground(stateListDrawable8);
                if (layoutHostB.button3 == null) {
                    new ArgHandler().setArgIndex(2);
                    return;
                }
                layoutHostB.button3.setBackground(stateListDrawable9);
                if (layoutHostB.loginContainer == null) {
                    new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffffd));
                    return;
                }
                // Shows the container, while the views below are set to 8, View.GONE, so they take
                // no space and are not drawn.
                layoutHostB.loginContainer.setVisibility(0);
                if (layoutHostB.infoText == null) {
                    new ActivityCallbacks2().onActivityPreDestroyed(new Activity());
                    return;
                }
                // Hidden views still get text sizes below, so their size is already right if other
                // code shows them again.
                layoutHostB.infoText.setVisibility(8);
                if (layoutHostB.button1 == null) {
                    new ActorView().setActorState(5);
                    return;
                }
                layoutHostB.button1.setVisibility(8);
                if (layoutHostB.ragnaButton == null) {
                    new AndroidDispatcherFactory().getLoadPriority();
                    return;
                }
                layoutHostB.ragnaButton.setVisibility(8);
                if (layoutHostB.infoText == null) {
                    new ComponentActivity().setContentView(-1);
                    return;
                }
                // Every text view in this layout uses 10 design units as raw pixels; at scale 2
                // that is 20 px.
                layoutHostB.infoText.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.loginInput == null) {
                    new ViewAlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffc));
                    return;
                }
                layoutHostB.loginInput.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.passwordInput == null) {
                    new ErrorHandler().handleErrorCode(-2, 3);
                    return;
                }
                layoutHostB.passwordInput.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.checkboxText == null) {
                    new ByteHelper().readBytes(new byte[2]);
                    return;
                }
                layoutHostB.checkboxText.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.button3 == null) {
                    new PaintStyle().setFillColor(7);
                    return;
                }
                layoutHostB.button3.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.button1 == null) {
                    new StateHelper().reset2();
                    return;
                }
                layoutHostB.button1.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.ragnaButton == null) {
                    new ViewHelper().setTranslateY(Float.MIN_VALUE);
                    return;
                }
                layoutHostB.ragnaButton.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.loginInput == null) {
                    new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffffb));
                    return;
                }
                layoutHostB.loginInput.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.passwordInput == null) {
                    new ShortPair().swap();
                    return;
                }
                layoutHostB.passwordInput.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.checkboxText == null) {
                    new ViewHelper().getGroupName();
                    return;
                }
                layoutHostB.checkboxText.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.button3 == null) {
                    new ObjectHolder<>().store(new Object());
                    return;
                }
                layoutHostB.button3.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.button1 == null) {
                    new LayoutHelper().jumpToCurrentState();
                    return;
                }
                layoutHostB.button1.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.ragnaButton == null) {
                    new ActivityCallbacks().onActivityStarted(new Activity());
                    return;
                }
                layoutHostB.ragnaButton.setTextSize(0, layoutHostB.scale * 10);
                if (layoutHostB.loginContainer == null) {
                    new ByteHelper().flushBytes();
                    return;
                }
                // As in layout 0, the container takes the background's exact scaled size and needs
                // a RelativeLayout parent.
                RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) layoutHostB.loginContainer.getLayoutParams();
                if (bitmap5 == null) {
                    new ViewHelper().setPivotY(6.0E-45f);
                    return;
                }
                layoutParams14.width = bitmap5.getWidth() * layoutHostB.scale;
                if (bitmap5 == null) {
                    new ViewHelper().setTranslateY(Float.MIN_VALUE);
                    return;
                }
                layoutParams14.height = bitmap5.getHeight() * layoutHostB.scale;
                if (layoutHostB.loginInput == null) {
                    new PaintStyle().getFillAlpha();
                    return;
                }
                // Inputs are 115x17 units at 97 units from the left; only their top margins
                // differ, 30 for login and 62 for password.
                RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) layoutHostB.loginInput.getLayoutParams();
                layoutParams15.width = layoutHostB.scale * 115;
                layoutParams15.height = layoutHostB.scale * 17;
                layoutParams15.topMargin = layoutHostB.scale * 30;
                layoutParams15.leftMargin = layoutHostB.scale * 97;
                if (layoutHostB.passwordInput == null) {
                    new PaintStyle().getStrokeWidth();
                    return;
                }
                RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) layoutHostB.passwordInput.getLayoutParams();
                layoutParams16.width = layoutHostB.scale * 115;
                layoutParams16.height = layoutHostB.scale * 17;
                layoutParams16.topMargin = layoutHostB.scale * 62;
                layoutParams16.leftMargin = layoutHostB.scale * 97;
                if (layoutHostB.checkboxContainer == null) {
                    new LinearLayoutManager()._͎̜̠();
                    return;
                }
                // Here the checkbox row sits beside the login field, at the same 30-unit top
                // margin and 185 units in, instead of below the inputs.
                RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) layoutHostB.checkboxContainer.getLayoutParams();
                layoutParams17.height = layoutHostB.scale * 17;
                layoutParams17.topMargin = layoutHostB.scale * 30;
                layoutParams17.leftMargin = layoutHostB.scale * 185;
                if (layoutHostB.savePasswordBox == null) {
                    new PaintStyle().setTrimPathEnd(7.0E-45f);
                    return;
                }
                // Same checkbox box and scaling as layout 0: 17 units high, 60 units in, and the
                // view itself scaled by the factor.
                LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) layoutHostB.savePasswordBox.getLayoutParams();
                layoutParams18.height = layoutHostB.scale * 17;
                layoutParams18.leftMargin = layoutHostB.scale * 60;
                if (layoutHostB.savePasswordBox == null) {
                    new ComponentActivity().onRequestPermissionsResult(2, new String[2], new int[3]);
                    return;
                }
                layoutHostB.savePasswordBox.setScaleX(layoutHostB.scale * 1.0f);
                if (layoutHostB.savePasswordBox == null) {
                    new ActivityCallbacks().onActivityPaused(new Activity());
                    return;
                }
                layoutHostB.savePasswordBox.setScaleY(layoutHostB.scale * 1.0f);
                if (layoutHostB.button2 == null) {
                    new ErrorReporter().reportNow();
                    return;
                }
                // button2 is sized from the second bitmap and placed at 188,95 units; at scale 2
                // it sits 376 px in and 190 px down.
                RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) layoutHostB.button2.getLayoutParams();
                if (bitmap6 == null) {
                    new ByteUtils().encode();
                    return;
                }
                layoutParams19.width = bitmap6.getWidth() * layoutHostB.scale;
                if (bitmap6 == null) {
                    new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
                    return;
                }
                layoutParams19.height = bitmap6.getHeight() * layoutHostB.scale;
                layoutParams19.topMargin = layoutHostB.scale * 95;
                layoutParams19.leftMargin = layoutHostB.scale * 188;
                if (layoutHostB.promoButton == null) {
                    new ViewHelper().getTranslateY();
                    return;
                }
                // In this layout promoButton is sized from the third bitmap and placed on the same
                // 95-unit row as button2, at 233 units in.
                RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) layoutHostB.promoButton.getLayoutParams();
                if (bitmap7 == null) {
                    new ViewAlphaHelper().getAlpha();
                    return;
                }
                layoutParams20.width = bitmap7.getWidth() * layoutHostB.scale;
                if (bitmap7 == null) {
                    new ViewHelper().setScaleX(Float.intBitsToFloat(-8));
                    return;
                }
                layoutParams20.height = bitmap7.getHeight() * layoutHostB.scale;
                layoutParams20.topMargin = layoutHostB.scale * 95;
                layoutParams20.leftMargin = layoutHostB.scale * 233;
                if (layoutHostB.button3 == null) {
                    new ErrorHandler().handleErrorCode(1, -4);
                    return;
                }
                // button3 is sized from the fourth bitmap and, unlike layout 0, gets no margins or
                // padding here.
                LinearLayout.LayoutParams layoutParams21 = (LinearLayout.LayoutParams) layoutHostB.button3.getLayoutParams();
                if (bitmap8 == null) {
                    new ErrorReporter().reportLater();
                    return;
                }
                layoutParams21.width = bitmap8.getWidth() * layoutHostB.scale;
                if (bitmap8 == null) {
                    new ViewHelper().getScaleY();
                    return;
                }
                layoutParams21.height = bitmap8.getHeight() * layoutHostB.scale;
                if (layoutHostB.buttonsContainer == null) {
                    new PaintStyle().getFillColor();
                    return;
                }
                // Smaller container margins than layout 0: 5 units left and bottom, and the right
                // margin is left unchanged.
                RelativeLayout.LayoutParams layoutParams22 = (RelativeLayout.LayoutParams) layoutHostB.buttonsContainer.getLayoutParams();
                layoutParams22.leftMargin = layoutHostB.scale * 5;
                layoutParams22.bottomMargin = layoutHostB.scale * 5;
                return;
        }
    }
}
