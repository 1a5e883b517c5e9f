package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One attribute of a layout read from the data folder: its kind (the index of its name in KINDS,
 * from 1; 0 for names not handled), its value type and its value parsed for the inflater
 * (1 int, 2 view reference, 3 text, 4 float, 5 boolean, 6 enum constant, 7 colour, 8 size in px,
 * 9 text resource, 11 drawable).
 */
public final class ViewAttribute {
    public static final List<String> KINDS = Arrays.asList("id", "layout_width", "layout_height", "paddingLeft",
            "paddingRight", "paddingTop", "paddingBottom", "padding", "layout_marginLeft", "layout_marginRight",
            "layout_marginTop", "layout_marginBottom", "layout_margin", "background", "enabled", "selected",
            "clickable", "scaleX", "scaleY", "minWidth", "minHeight", "visibility", "tag", "text", "textColor",
            "textColorHint", "textSize", "textStyle", "ellipsize", "maxLines", "gravity", "ems", "hint", "inputType",
            "lines", "singleLine", "drawableTop", "drawableBottom", "drawableLeft", "drawableRight", "button", "src",
            "scaleType", "adjustViewBounds", "layout_above", "layout_alignBaseline", "layout_alignBottom",
            "layout_alignEnd", "layout_alignLeft", "layout_alignRight", "layout_alignStart", "layout_alignTop",
            "layout_alignWithParentIfMissing", "layout_below", "layout_alignParentBottom", "layout_alignParentEnd",
            "layout_alignParentLeft", "layout_alignParentRight", "layout_alignParentStart", "layout_alignParentTop",
            "layout_centerHorizontal", "layout_centerInParent", "layout_centerVertical", "layout_centerInParentX",
            "layout_toEndOf", "layout_toLeftOf", "layout_toRightOf", "layout_toStartOf", "layout_gravity",
            "layout_weight", "weightSum", "orientation", "numColumns");
    public static final int[] PARENT_RULES = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_END,
            RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_START,
            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_IN_PARENT,
            RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_IN_PARENT};
    public final int kind;
    public int valueType;
    public Object value;

    public ViewAttribute(String name, String raw, Context context) {
        kind = KINDS.indexOf(name.substring(name.indexOf(':') + 1)) + 1;
        raw = raw.trim();
        if (raw.startsWith("@+id/") || raw.startsWith("@id/")) {
            valueType = 2;
            value = raw;
        } else if (raw.startsWith("@drawable/") || raw.startsWith("@mipmap/")) {
            valueType = 11;
            DrawableRef ref = new DrawableRef();
            String[] parts = raw.substring(1).split("/");
            ref.resId = context.getResources().getIdentifier(parts[1], parts[0], context.getPackageName());
            value = ref;
        } else if (raw.startsWith("@string/")) {
            valueType = 9;
            value = context.getResources().getIdentifier(raw.substring(8), "string", context.getPackageName());
        } else if (raw.startsWith("#")) {
            valueType = 7;
            value = Color.parseColor(raw);
        } else {
            parse(raw);
        }
    }

    private void parse(String raw) {
        switch (kind) {
            case 2: case 3:
                valueType = 8;
                value = raw.equals("wrap_content") ? -2 : raw.startsWith("match") || raw.startsWith("fill") ? -1
                        : Math.round(parseFloat(raw));
                break;
            case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 20: case 21:
                valueType = 8;
                value = Math.round(parseFloat(raw));
                break;
            case 27:
                valueType = 8;
                value = parseFloat(raw);
                break;
            case 15: case 16: case 17: case 36: case 44: case 53:
                valueType = 5;
                value = Boolean.parseBoolean(raw);
                break;
            case 18: case 19: case 70: case 71:
                valueType = 4;
                value = Float.parseFloat(raw);
                break;
            case 22:
                valueType = 1;
                value = raw.equals("gone") ? View.GONE : raw.equals("invisible") ? View.INVISIBLE : View.VISIBLE;
                break;
            case 28:
                valueType = 1;
                value = (raw.contains("bold") ? 1 : 0) | (raw.contains("italic") ? 2 : 0);
                break;
            case 29:
                valueType = 6;
                value = TextUtils.TruncateAt.valueOf(raw.toUpperCase(Locale.ROOT));
                break;
            case 31: case 69:
                valueType = 1;
                value = gravity(raw);
                break;
            case 34:
                valueType = 1;
                value = raw.contains("number") ? InputType.TYPE_CLASS_NUMBER
                        : raw.contains("Password") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                        : InputType.TYPE_CLASS_TEXT;
                break;
            case 43:
                valueType = 6;
                value = ImageView.ScaleType.valueOf(raw.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT));
                break;
            case 55: case 56: case 57: case 58: case 59: case 60: case 61: case 62: case 63: case 64:
                valueType = 1;
                value = PARENT_RULES[kind - 55];
                break;
            case 72:
                valueType = 1;
                value = raw.equals("vertical") ? 1 : 0;
                break;
            case 24: case 33: case 23:
                valueType = 3;
                value = raw;
                break;
            default:
                try {
                    valueType = 1;
                    value = Integer.parseInt(raw);
                } catch (NumberFormatException e) {
                    valueType = 3;
                    value = raw;
                }
        }
    }

    public final int getIntValue() {
        return value instanceof Number ? ((Number) value).intValue() : Boolean.TRUE.equals(value) ? 1 : 0;
    }

    private static int gravity(String raw) {
        int g = 0;
        for (String part : raw.split("\\|")) {
            switch (part) {
                case "center": g |= Gravity.CENTER; break;
                case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
                case "left": g |= Gravity.LEFT; break;
                case "right": g |= Gravity.RIGHT; break;
                case "top": g |= Gravity.TOP; break;
                case "bottom": g |= Gravity.BOTTOM; break;
                case "start": g |= Gravity.START; break;
                case "end": g |= Gravity.END; break;
                default: break;
            }
        }
        return g;
    }

    // A size in px from "12dp", "12sp", "12px" or "12" (dp).
    public static float parseFloat(String raw) {
        DisplayMetrics metrics = ClientMain.activity.getResources().getDisplayMetrics();
        raw = raw.trim();
        if (raw.endsWith("px")) {
            return Float.parseFloat(raw.substring(0, raw.length() - 2));
        }
        if (raw.endsWith("sp")) {
            return Float.parseFloat(raw.substring(0, raw.length() - 2)) * metrics.scaledDensity;
        }
        if (raw.endsWith("dp") || raw.endsWith("dip")) {
            raw = raw.substring(0, raw.length() - (raw.endsWith("dp") ? 2 : 3));
        }
        return Float.parseFloat(raw) * metrics.density;
    }
}
