/*
 * Serves two click roles, and the constructor decides which one. Built with a PartyInviteListener,
 * it handles a dialog button: it hides the listener's activity and shows the party organization
 * panel on the HUD. Built with a barter holder, view and InputDialog, it handles a view click by
 * reading an amount for the holder's buy. Each constructor leaves the other role's fields null, so
 * the onClick of the other role would dereference null.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Stack;

public final class DialogClickListener2 implements DialogInterface.OnClickListener, View.OnClickListener {
    public final PartyInviteListener listener;
    public final BarterItemViewHolder holder;
    public final View view;
    public final InputDialog input;

    public DialogClickListener2(PartyInviteListener listener) {
        this.listener = listener;
        this.holder = null;
        this.view = null;
        this.input = null;
    }

    // The OK of the amount box of a barter item: the amount typed goes in the cart.
    public DialogClickListener2(BarterItemViewHolder holder, View view, InputDialog input, int mode) {
        this.listener = null;
        this.holder = holder;
        this.view = view;
        this.input = input;
    }

    @Override
    public final void onClick(View button) {
        int amount;
        try {
            // Blank or non-numeric text, or a number outside int range, makes parseInt throw, and
            // the click is ignored; " 12 " trims to "12" and gives 12.
            amount = Integer.parseInt(input.getInputText().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Zero and negative amounts are dropped as well, so buy only receives a positive amount.
        if (amount > 0) {
            holder.buy(view, amount);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listener's activity is hidden before the party panel is shown.
        BaseActivity activity = listener.activity;

        if (activity != null) {
            activity.hide();
        }
        else {
            new ComponentActivity().setContentView(2);
            return;
        }

        // Attach the panel's view if it isn't in the layout yet, then bring it to the front.
        PartyOrganizationScreen panel = ClientMain.activity.hud.party;
        View view = panel.scrollView;

        if (view != null) {
            // A view that already has a parent makes addView throw, so the panel is added and
            // pushed onto the HUD stack only when it is in no layout. This also keeps repeat
            // clicks from pushing it twice.
            if (view.getParent() == null) {
                ViewGroup group = ClientMain.activity.hud.hudLayer;
                ScrollView scrollView = panel.scrollView;

                if (group != null) {
                    group.addView(scrollView);
                }
                else {
                    new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(0xfffffffe));
                    return;
                }

                Stack<TaskBase> stack = ClientMain.activity.hud.stack;

                if (stack != null) {
                    stack.push(panel);
                }
                else {
                    new ActivityCallbacks().onActivityDestroyed(new Activity());
                    return;
                }
            }

            ViewGroup group = ClientMain.activity.hud.hudLayer;
            if (group != null) {
                group.bringChildToFront(panel.scrollView);
            }
            else {
                new PaintStyle().getTrimPathStart();
                return;
            }
        }
        else {
            new ViewHelper().setPivotY(Float.MIN_VALUE);
            return;
        }

        // Once the panel is in front, the HUD's ability button is given the cash icon at index 1.
        GameHud hud = ClientMain.activity.hud;
        if (hud != null) {
            ImageView image = hud.abilityButton();
            Bitmap bitmap = ClientMain.activity.hud.cashIcons[1];

            if (image != null) {
                image.setImageBitmap(bitmap);
            }
            else {
                new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
            }
        }
        else {
            new ComponentActivity().setContentView(-1);
        }
    }
}
