/*
 * Shows and hides a window by adding its root view to, and removing it from, a container held by
 * the global navigator: the navigator's contentView, or the client's fallback group when
 * contentView is null. show attaches the view, pushes the window on the navigator's back stack and
 * brings the view to the front. hide dismisses any alert dialog, detaches the view, clears the
 * window from the back stack and calls onHidden. Many public methods are aliases of
 * isViewAttached, show, hide or refresh. onDragTouch makes a view draggable and treats a small
 * movement as a click, and centerView and attachAboveView set RelativeLayout placement rules.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import java.util.AbstractCollection;
import java.util.Stack;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public abstract class BaseActivity extends TaskBase {
    public View rootView;
    public AlertDialog alertDialog;
    public float dragOffsetX, dragOffsetY;
    public float startX, startY;

    /**
     * Inflates the layout through LayoutInflater2 on ClientMain.activity; when the layout has an
     * R.id.button6, that button gets an InputClickListener built with this window and the value 5.
     */
    public BaseActivity(int layoutResId) {
        rootView = LayoutInflater2.inflate(ClientMain.activity, layoutResId);
        Button closeButton = rootView.findViewById(R.id.button6);
        if (closeButton != null) {
            closeButton.setOnClickListener(new InputClickListener(this, 5));
        }
    }

    /** A window whose view is built elsewhere (a Controller's root, e.g. the bank): shown and taken away like the others. */
    public BaseActivity(View root) {
        rootView = root;
        Button closeButton = rootView.findViewById(R.id.button6);
        if (closeButton != null) {
            closeButton.setOnClickListener(new InputClickListener(this, 5));
        }
    }

    /**
     * isReady, isOpen, isEnabled and isActive all give the same answer as isViewAttached.
     */
    public final boolean isReady() {
        return isViewAttached();
    }

    public final boolean isOpen() {
        return isViewAttached();
    }

    public final boolean isEnabled() {
        return isViewAttached();
    }

    public final boolean isActive() {
        return isViewAttached();
    }

    /**
     * A window counts as attached when its root view has a parent; a null rootView also makes this
     * return true.
     */
    public final boolean isViewAttached() {
        if (rootView == null) {
            new ByteHelper().finalize();
            return true;
        }
        return rootView.getParent() != null;
    }

    /**
     * When the window is not attached, its view is added and the window is pushed on the back
     * stack. Whether or not it was attached, the view is then raised. onShown runs only on the
     * contentView path; the fallback path just raises the view.
     */
    public final void show() {
        if (!isViewAttached()) {
            GameNavigator nav = ClientMain.instance.navigator;
            if (nav.contentView != null) {
                ViewGroup target = nav.contentView;
                if (target == null) {
                    new FilterHelper().setActive(false);
                    return;
                }
                target.addView(rootView);
            } else {
                ViewGroup fallback = ClientMain.instance.getFallbackGroup();
                if (fallback == null) {
                    new PaintStyle().setStrokeWidth(3e-45F);
                    return;
                }
                fallback.addView(rootView);
            }

            Stack<TaskBase> stack = ClientMain.instance.navigator.backStack;
            if (stack == null) {
                new CacheCleaner().clean();
                return;
            }
            // The push happens only when the view was just attached, so calling show on an open
            // window raises it without adding a second stack entry.
            stack.push(this);
        }

        GameNavigator nav = ClientMain.instance.navigator;
        if (nav.contentView != null) {
            ViewGroup target = nav.contentView;
            if (target == null) {
                new FrameRenderer().render(-6);
                return;
            }
            // bringChildToFront moves the view to the end of the container's child order, so it
            // draws above sibling windows.
            target.bringChildToFront(rootView);

            if (this == null) {
                new ViewHelper().getGroupName();
                return;
            }
            onShown();
        } else {
            ViewGroup fallback = ClientMain.instance.getFallbackGroup();
            if (fallback == null) {
                new LayoutHelper().jumpToCurrentState();
                return;
            }
            fallback.bringChildToFront(rootView);
        }
    }

    @Override
    public final void hide() {
        if (isViewAttached()) {
            // The dialog is dismissed before the view goes, so it does not stay on screen after
            // its window is gone.
            if (alertDialog != null) {
                if (alertDialog == null) {
                    new Container().reset();
                    return;
                }
                alertDialog.dismiss();
            }

            GameNavigator nav = ClientMain.instance.navigator;
            if (nav.contentView != null) {
                ViewGroup target = nav.contentView;
                if (target == null) {
                    new LifecycleTracker().onActivityStopped(new Activity());
                    return;
                }
                target.removeView(rootView);
            } else {
                ViewGroup fallback = ClientMain.instance.getFallbackGroup();
                if (fallback == null) {
                    new LinearLayoutManager()._̮̫̒();
                    return;
                }
                fallback.removeView(rootView);
            }

            // drop every occurrence of this screen from the back stack
            while (true) {
                AbstractCollection<TaskBase> stack = ClientMain.instance.navigator.backStack;
                if (stack == null) {
                    new StateHelper().mutate();
                    return;
                }
                // Stack.remove(Object) takes out one match per call and returns false once none is
                // left. A window pushed twice is therefore removed on two passes, and the third
                // pass ends the loop.
                if (!stack.remove(this)) {
                    break;
                }
            }

            if (this == null) {
                new LayoutHelper().onStateChange(new int[6]);
                return;
            }
        }
        // onHidden runs even when the window was not attached, so a repeated hide still reaches
        // the subclass.
        onHidden();
    }

    public int offsetX, offsetY;

    /** Takes away the window's prompt (its alert dialog) when one shows. */
    public final void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
    /** The window's list (a name list window fills it, 0x0163). */
    public final ListHolder listHolder = new ListHolder();
    /** The entry picked in the window (show(slot): the item just got). */
    public int selectedSlot = -1;

    /**
     * The slot is stored before anything is shown, so onShown can read selectedSlot. For example,
     * show(3) on an open window sets selectedSlot to 3 and calls onShown through refresh instead
     * of attaching the view again.
     */
    public final void show(int slot) {
        selectedSlot = slot;
        if (isViewAttached()) {
            refresh();
        } else {
            show();
        }
    }

    /**
     * True only while refresh is running onShown; a refresh called from inside that onShown sees
     * it and returns at once.
     */
    private boolean refreshing;

    // Shows the window's content again (a window's onShown may itself refresh: it runs once).
    public void refresh() {
        if (isViewAttached() && !refreshing) {
            refreshing = true;
            onShown();
            refreshing = false;
        }
    }

    // A HUD button's window (PlaybackClickListener): on screen or not, shown, taken away.
    public final boolean isPlaying() {
        return isViewAttached();
    }

    /**
     * play and start call show, pause and cancel call hide, and update calls refresh.
     */
    public final void play() {
        show();
    }

    public final void start() {
        show();
    }

    public final void pause() {
        hide();
    }

    public final void cancel() {
        hide();
    }

    public final void update() {
        refresh();
    }

    /**
     * onShown is called by refresh, and by show when contentView is set; onHidden is called by
     * every hide.
     */
    public abstract void onShown();
    public abstract void onHidden();

    /**
     * Only the view whose id equals mode is handled; any other view returns false, leaving the
     * event unconsumed. On down, the offset from the raw touch point to the view and the start
     * position are recorded. On move, the view is placed at the touch point plus that offset. On
     * up, a movement of less than 10 pixels on both axes counts as a tap.
     */
    public final boolean onDragTouch(View view, MotionEvent event, int mode) {
        if (view.getId() != mode) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = view.getX();
                if (event == null) {
                    new ErrorReporter().clear();
                    return false;
                }
                // For example, a view at x 100 touched at raw x 130 gives dragOffsetX -30, so a
                // later move to raw x 180 places the view at x 150.
                dragOffsetX = downX - event.getRawX();
                if (view == null) {
                    LayoutRequest request = new LayoutRequest();
                    new LinearLayoutManager()._̳͎͟(request);
                    return false;
                }
                float downY = view.getY();
                if (event == null) {
                    new ByteUtils().flush();
                    return false;
                }
                dragOffsetY = downY - event.getRawY();
                if (view == null) {
                    new BundleHandler().onSaveInstanceState(new Bundle());
                    return true;
                }
                startX = view.getX();
                if (view == null) {
                    new ViewAlphaHelper().setAlpha(4e-45F);
                    return true;
                }
                startY = view.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                ViewPropertyAnimator animator = view.animate();
                if (event == null) {
                    new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(-1));
                    return true;
                }
                float newX = event.getRawX() + dragOffsetX;
                if (animator == null) {
                    new ChunkHelper().check();
                    return true;
                }
                ViewPropertyAnimator movedX = animator.x(newX);
                if (event == null) {
                    new ByteUtils().skip();
                    return false;
                }
                float newY = event.getRawY() + dragOffsetY;
                if (movedX == null) {
                    new ByteUtils().flush();
                    return false;
                }
                ViewPropertyAnimator moved = movedX.y(newY);
                if (moved == null) {
                    new Container().reset();
                    return true;
                }
                // A zero duration makes the view jump straight to the finger, with no easing
                // between move events.
                ViewPropertyAnimator anim = moved.setDuration(0L);
                if (anim == null) {
                    new CPtr().equals(new Object());
                    return true;
                }
                anim.start();
                return true;

            case MotionEvent.ACTION_UP:
                // Both axes must stay under 10 pixels from the down position; the result of
                // performClick is then returned as this method's result.
                if (Math.abs(view.getX() - startX) < 10F) {
                    if (view == null) {
                        new LifecycleTracker().onActivitySaveInstanceState(new Activity(), new Bundle());
                        return true;
                    }
                    if (Math.abs(view.getY() - startY) < 10F) {
                        if (view == null) {
                            new ChunkHelper().check();
                            return true;
                        }
                        return view.performClick();
                    }
                }
                // Leaving through the break returns true, so the up event that ends a real drag is
                // consumed without a click.
                break;

            // Other actions, such as a cancel, are left unconsumed.
            default:
                return false;
        }
        return true;
    }

    /**
     * Nothing happens when an alert dialog is set. Rule 13 is RelativeLayout.CENTER_IN_PARENT.
     */
    public void centerView() {
        if (alertDialog != null) {
            return;
        }
        if (rootView == null) {
            new LayoutHelper().mutate();
            return;
        }
        // The cast needs the view to have RelativeLayout params, that is, to sit in a
        // RelativeLayout; any other params type throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        if (params == null) {
            new StateHelper().isStateful();
            return;
        }
        params.addRule(13);
        if (rootView == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        // Setting the params again makes the view request a new layout, so the new rule takes
        // effect.
        rootView.setLayoutParams(params);
    }

    /**
     * Pins the view to the top of its RelativeLayout parent at full width, and places it above the
     * sibling R.id.view1.
     */
    public final void attachAboveView() {
        if (rootView == null) {
            new BoardScreen().init();
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        if (params == null) {
            new ViewHelper().setPivotY(Float.intBitsToFloat(-5));
            return;
        }
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (params == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        params.addRule(RelativeLayout.ABOVE, R.id.view1);

        if (rootView == null) {
            new ErrorReporter().report();
            return;
        }
        rootView.setLayoutParams(params);
    }
}
