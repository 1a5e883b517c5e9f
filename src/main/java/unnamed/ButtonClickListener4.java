/*
 * Runs the action held by the animator's owner whenever the listened view is clicked.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener4 implements View.OnClickListener {
    public final Animator2 animator;

    public ButtonClickListener4(Animator2 animator) {
        this.animator = animator;
    }

    @Override
    public final void onClick(View view) {
        animator.owner.action.run();
    }
}
