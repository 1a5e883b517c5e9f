package androidx.appcompat.view.menu;

// Stand-in for AndroidX ListMenuItemView (the published one lacks the members the code calls): a row of a
// popup menu showing a MenuItemModel's icon (when forced) and title, with a divider line above a new group.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuItemModel;
import unnamed.MenuItemView;

public class ListMenuItemView extends LinearLayout implements MenuItemView {
    private final ImageView icon;
    private final TextView title;
    private final Paint dividerPaint = new Paint();
    private boolean forceShowIcon;
    private boolean groupDivider;

    public ListMenuItemView(Context context) {
        this(context, null);
    }

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        dividerPaint.setColor(0x33000000);
        icon = new ImageView(context);
        title = new TextView(context);
        addView(icon);
        addView(title);
    }

    @Override
    public void bind(MenuItemModel item) {
        title.setText(item.title);
        icon.setImageDrawable(item.icon);
        icon.setVisibility(forceShowIcon && item.icon != null ? VISIBLE : GONE);
        setEnabled(item.enabled);
        setVisibility(item.visible ? VISIBLE : GONE);
    }

    public void setForceShowIcon(boolean force) {
        forceShowIcon = force;
    }

    public void setGroupDividerEnabled(boolean enabled) {
        groupDivider = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (groupDivider) {
            canvas.drawRect(0, 0, getWidth(), getResources().getDisplayMetrics().density, dividerPaint);
        }
    }
}
