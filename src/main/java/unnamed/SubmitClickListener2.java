/*
 * On click, takes the name typed in the status activity, stores it on the registry sprite owned by
 * the player's home command, locks the field, hides the rename button and sends the text with code
 * 2. A missing registry, sprite, text or connection makes it return quietly. Steps already applied
 * stay in place: a missing connection leaves the field locked and the name changed locally.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class SubmitClickListener2 implements View.OnClickListener {

    public final StatusHomeActivity activity;

    public SubmitClickListener2(StatusHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View self) {
        StatusHomeActivity h = this.activity;

        // Throws NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(h);
        // This chain has no null checks; a missing player, home command or shape throws.
        int index = ClientMain.player.homeCommand.shape.ownerId;

        if (ClientMain.registry == null) {
            new ViewHelper().getRotation();
            return;
        }
        BattleSprite b = ClientMain.registry.find(index);
        // With no matching sprite, nothing changes and the field stays editable.
        if (b == null)
            return;

        if (h.nameEdit == null) {
            AndroidDispatcherFactory factory = new AndroidDispatcherFactory();
            factory.hintOnError();
            return;
        }
        h.nameEdit.setEnabled(false);
        if (h.nameEdit == null) {
            new LayoutHelper().update();
            return;
        }
        h.nameEdit.setInputType(524288);
        if (h.nameEdit == null) {
            PaintStyle style = new PaintStyle();
            style.setTrimPathOffset(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        h.nameEdit.setTextColor(-1);
        if (h.nameEdit == null) {
            new ErrorHandler().report();
            return;
        }
        Editable e = h.nameEdit.getText();

        if (e == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityCreated(activity, bundle);
            return;
        }
        // The sprite's text is set before sending, so it changes locally even if no connection
        // exists.
        b.text = e.toString();
        if (h.renameButton == null) {
            new ViewHelper().getPivotY();
            return;
        }
        // INVISIBLE hides the button but keeps its layout space.
        h.renameButton.setVisibility(View.INVISIBLE);
        ClientRequest sendRequest = new ClientRequest(b.text, 2);
        if (ClientMain.connection == null) {
            new PaintStyle().getTrimPathEnd();
            return;
        }
        ClientMain.connection.send(sendRequest);
    }
}
