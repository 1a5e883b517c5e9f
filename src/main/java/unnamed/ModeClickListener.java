/*
 * Click handler that nudges one setting on a character select screen and redraws it. The mode
 * fixed at construction picks the branch: 0 and 1 step angleIndex down or up within 0 to 7, 2 and
 * 3 step column and pass it through the session's GameData.adjust, and 4 and any other value step
 * row down or up within 0 to 8. Every branch then calls screen.apply with the view and the
 * screen's current x, y, rotation, column and row. All state lives on the screen, so listeners
 * sharing one screen see each other's changes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * Values other than 0 to 4 take the default branch, which moves row up.
     */
    public final int mode;
    public final CharacterSelectScreen screen;
    public final ImageView view;

    public ModeClickListener(CharacterSelectScreen screen, ImageView view, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
            {
                CharacterSelectScreen screen = this.screen;
                ImageView cmd = this.view;
                // One step down with wrap-around: index 0 becomes -1 and then 7. A single +8 is
                // enough only while the index starts within 0 to 7.
                int idx = screen.angleIndex - 1;
                screen.angleIndex = idx;
                if (idx < 0) {
                    screen.angleIndex = idx + 8;
                }
                // Modes 0 and 1 derive rotation from MapScreen.rotationFor with the new index; the
                // other modes read it from ResultMapper.angles instead.
                int rotation = MapScreen.rotationFor(Float.intBitsToFloat(0x43340000), (byte) screen.angleIndex);
                int x = screen.x;
                int y = screen.y;
                int col = screen.column;
                int row = screen.row;
                if (screen == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityCreated(activity, bundle);
                } else {
                    // apply receives the view given at construction together with the freshly
                    // updated values.
                    screen.apply(cmd, x, y, rotation, col, row);
                }
            }
            break;
            case 1:
            {
                CharacterSelectScreen screen = this.screen;
                ImageView cmd = this.view;
                int idx = screen.angleIndex + 1;
                screen.angleIndex = idx;
                // One step up with wrap-around: 7 becomes 8 and then 0.
                if (idx >= 8) {
                    screen.angleIndex = idx - 8;
                }
                int rotation = MapScreen.rotationFor(Float.intBitsToFloat(0x43340000), (byte) screen.angleIndex);
                int x = screen.x;
                int y = screen.y;
                int col = screen.column;
                int row = screen.row;
                if (screen == null) {
                    new ViewHelper().setRotation(Float.intBitsToFloat(0xFFFFFFFE));
                } else {
                    screen.apply(cmd, x, y, rotation, col, row);
                }
            }
            break;
            case 2:
            {
                CharacterSelectScreen screen = this.screen;
                ImageView cmd = this.view;
                Objects.requireNonNull(screen);
                GameData data = ClientMain.session.data;
                int widthVal = screen.x;
                // The decremented column is stored first, then replaced by what adjust returns for
                // the screen's x and that column.
                int column = screen.column - 1;
                screen.column = column;
                if (data == null) {
                    new ErrorHandler().report();
                } else {
                    screen.column = data.adjust(widthVal, column);
                    int x = screen.x;
                    int y = screen.y;
                    // Indexes the angle table with angleIndex, which modes 0 and 1 keep within 0
                    // to 7 as long as it starts there.
                    int rotation = ResultMapper.angles()[screen.angleIndex];
                    int col = screen.column;
                    int row = screen.row;
                    if (screen == null) {
                        new ViewHelper().getGroupName();
                    } else {
                        screen.apply(cmd, x, y, rotation, col, row);
                    }
                }
            }
            break;
            case 3:
            {
                CharacterSelectScreen screen = this.screen;
                ImageView cmd = this.view;
                Objects.requireNonNull(screen);
                GameData data = ClientMain.session.data;
                int widthVal = screen.x;
                // Same flow as mode 2 with the column raised by one.
                int column = screen.column + 1;
                screen.column = column;
                if (data == null) {
                    new FilterHelper().setActive(true);
                } else {
                    screen.column = data.adjust(widthVal, column);
                    int x = screen.x;
                    int y = screen.y;
                    int rotation = ResultMapper.angles()[screen.angleIndex];
                    int col = screen.column;
                    int row = screen.row;
                    if (screen == null) {
                        new AndroidDispatcherFactory().hintOnError();
                    } else {
                        screen.apply(cmd, x, y, rotation, col, row);
                    }
                }
            }
            break;
            case 4:
            {
                int i;
                CharacterSelectScreen screen = this.screen;
                ImageView cmd = this.view;
                Objects.requireNonNull(screen);
                GameData data = ClientMain.session.data;
                int row = screen.row - 1;
                screen.row = row;
                Objects.requireNonNull(data);
                // The two loops fold row into 0 to 8 by adding or subtracting 9; from row 0 the
                // step gives -1, folded to 8.
                for (i = row; i < 0; i += 9) {
                }
                while (i > 8) {
                    i -= 9;
                }
                screen.row = i;
                int x = screen.x;
                int y = screen.y;
                int rotation = ResultMapper.angles()[screen.angleIndex];
                int col = screen.column;
                int cur = screen.row;
                if (screen == null) {
                    new ShortPair().reset();
                } else {
                    screen.apply(cmd, x, y, rotation, col, cur);
                }
            }
            break;
            default:
            {
                CharacterSelectScreen screen = this.screen;
                ImageView cmd = this.view;
                Objects.requireNonNull(screen);
                GameData data = ClientMain.session.data;
                int row = screen.row + 1;
                screen.row = row;
                Objects.requireNonNull(data);
                // Restarts from the stored row and folds it the same way: row 8 steps to 9 and
                // folds to 0.
                for (row = screen.row; row < 0; row += 9) {
                }
                while (row > 8) {
                    row -= 9;
                }
                screen.row = row;
                int x = screen.x;
                int y = screen.y;
                int rotation = ResultMapper.angles()[screen.angleIndex];
                int col = screen.column;
                int cur = screen.row;
                if (screen == null) {
                    new PaintStyle().getTrimPathOffset();
                } else {
                    screen.apply(cmd, x, y, rotation, col, cur);
                }
            }
            break;
        }
    }
}
