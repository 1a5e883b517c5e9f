/*
 * Listens to a view property animation on behalf of an item animator host. On cancel it restores
 * the view to full opacity. On end it detaches itself from the animator, lets the host animate the
 * holder, removes the holder from the host's animations list and then asks the host to finish. The
 * start callback only requires a non-null host.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final AnimatorHost host;
    public final BaseViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator propertyAnimator;

    public FadeOutListener(AnimatorHost host, BaseViewHolder holder, View view, ViewPropertyAnimator propertyAnimator) {
        this.host = host;
        this.holder = holder;
        this.view = view;
        this.propertyAnimator = propertyAnimator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Objects.requireNonNull(host);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Alpha is reset to 1 so a cancelled fade does not leave the view partly transparent;
        // Android animators still deliver the end callback after a cancel.
        View fadedView = view;
        if (fadedView == null) {
            new ShortPair().reset();
        } else {
            fadedView.setAlpha(1.0F);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (propertyAnimator == null) {
            Object other = new Object();

            new CPtr().equals(other);
        } else {
            // A view reuses its ViewPropertyAnimator, so clearing the listener stops this instance
            // from firing for later animations on the same view.
            this.propertyAnimator.setListener(null);
            ItemAnimatorBase itemAnimator = this.host;
            if (itemAnimator == null) {
                new LinearLayoutManager()._̳̀̔();
            } else {
                itemAnimator.animateHolder(this.holder);
                ArrayList<BaseViewHolder> pending = host.animations;
                if (pending == null) {
                    Object other = new Object();

                    new CPtr().equals(other);
                } else {
                    // finishAnimation runs only after this removal, so the host sees its list
                    // without this holder.
                    pending.remove(this.holder);
                    AnimatorHost animatorHost = host;
                    if (animatorHost == null) {
                        new ActivityCallbacks2().onActivityResumed(new Activity());
                    } else {
                        animatorHost.finishAnimation();
                    }
                }
            }
        }
    }
}
