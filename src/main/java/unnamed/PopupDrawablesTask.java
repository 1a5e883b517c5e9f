package unnamed;

import android.graphics.drawable.Drawable;

/** Puts the button images of the creation popup on its buttons, on the activity's thread. */
public final class PopupDrawablesTask implements Runnable {
    public final CharacterPageAdapter page;
    public final Drawable human, doram, create, close, male, female, turnLeft, turnRight;
    public final int mode;

    public PopupDrawablesTask(CharacterPageAdapter page, Drawable human, Drawable doram, Drawable create, Drawable close,
                              Drawable male, Drawable female, Drawable turnLeft, Drawable turnRight, int mode) {
        this.page = page;
        this.human = human;
        this.doram = doram;
        this.create = create;
        this.close = close;
        this.male = male;
        this.female = female;
        this.turnLeft = turnLeft;
        this.turnRight = turnRight;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            ClientMain.activity.post(new PopupDrawablesTask(page, human, doram, create, close, male, female, turnLeft, turnRight, 0));
            return;
        }
        page.btnHuman.setBackground(human);
        page.btnDoram.setBackground(doram);
        page.btnCreate.setBackground(create);
        page.btnClose.setBackground(close);
        page.btnMale.setBackground(male);
        page.btnFemale.setBackground(female);
        page.btnTurnLeft.setBackground(turnLeft);
        page.btnTurnRight.setBackground(turnRight);
    }
}
