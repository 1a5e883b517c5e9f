/*
 * Turns an XML layout read through a pull parser into a tree of inflaters, and that tree into
 * Android views. The constructor handles one element: it resolves the tag to a class, wraps each
 * attribute in a ViewAttribute, swaps id references for integers from a static cache shared by
 * every inflater, and recurses for nested elements, leaving the parser on its own closing tag.
 * createView then instantiates the class reflectively, builds layout params of the parent's type,
 * applies each attribute in document order by its kind and the view's type, and recurses into the
 * children.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ViewInflater {
    /**
     * Null when the tag could not be resolved or parsing failed; createView then returns null and
     * the parent skips this element.
     */
    public Class viewClass;
    public ViewAttribute[] attributes;
    public ViewInflater[] children;

    /**
     * Static, so a given name maps to the same id in every layout inflated by the process.
     */
    public static HashMap<String, Integer> idCache = new HashMap<>();
    /**
     * Source of ids for names the app resources do not define; each new such name takes the
     * current value and the counter rises by one.
     */
    public static int nextId = 13;

    /**
     * Expects the parser on or before the start tag of the element at startingDepth, and returns
     * with it on that element's END_TAG or at END_DOCUMENT. XmlPullParserException is not caught
     * and leaves the object partly built.
     */
    public ViewInflater(Context context, XmlPullParser parser, int startingDepth) throws XmlPullParserException {
        ArrayList<ViewInflater> children = new ArrayList<>();
        try {
            // Child elements consume their own closing tag, so the first closing tag seen here is this element's
            while(parser.getEventType() != XmlPullParser.END_DOCUMENT && parser.getEventType() != XmlPullParser.END_TAG) {
                if(parser.getEventType() == XmlPullParser.START_TAG) {
                    // Only this element's own start tag sits at startingDepth; any deeper start
                    // tag begins a child element.
                    if(parser.getDepth() == startingDepth) {
                        try {
                            // A bare tag name is tried in android.widget, android.webkit and
                            // android.view in that order, then as a fully qualified name; if all
                            // fail, the exception jumps to the outer catch.
                            this.viewClass = Class.forName("android.widget." + parser.getName());
                        }
                        catch(ClassNotFoundException e) {
                            try {
                                this.viewClass = Class.forName("android.webkit." + parser.getName());
                            }
                            catch(ClassNotFoundException e2) {
                                try {
                                    this.viewClass = Class.forName("android.view." + parser.getName());
                                }
                                catch(ClassNotFoundException e3) {
                                    this.viewClass = Class.forName(parser.getName());
                                }
                            }
                        }
                        this.attributes = new ViewAttribute[parser.getAttributeCount()];
                        for(int i = 0; i < parser.getAttributeCount(); i++) {
                            this.attributes[i] = new ViewAttribute(parser.getAttributeName(i), parser.getAttributeValue(i), context);
                            // View references are resolved to numeric ids
                            if(this.attributes[i].valueType == 2) {
                                // Splitting on "id/" keeps the text after the last occurrence, so
                                // "@+id/title" and "@id/title" both look up "title"; a value
                                // without "id/" is used whole.
                                String[] stringParts = ((String) this.attributes[i].value).split("id/");
                                // The first attribute to mention a name fixes its id, so an
                                // element's own id and another element's reference to it resolve
                                // to the same number.
                                Integer id = idCache.get(stringParts[stringParts.length - 1]);
                                if(id == null) {
                                    id = context.getResources().getIdentifier(stringParts[stringParts.length - 1], "id", ClientMain.activity.getPackageName());
                                    // getIdentifier returns 0 for an unknown name, so such names
                                    // draw from nextId: with nextId at 13, the first gets 13 and
                                    // the next 14.
                                    if(id == 0) {
                                        id = nextId;
                                        nextId++;
                                    }
                                    idCache.put(stringParts[stringParts.length - 1], id);
                                }
                                this.attributes[i].value = id;
                                if(this.attributes[i].kind == 2) {
                                    id.intValue();
                                }
                            }
                        }
                    }
                    else
                        children.add(new ViewInflater(context, parser, parser.getDepth()));
                }
                // After a child returns, this step moves off the child's END_TAG, so that tag
                // never ends this loop; otherwise it advances to the next event.
                parser.next();
            }
            // Children keep document order. If an exception was caught earlier this copy is
            // skipped and children stays null.
            this.children = new ViewInflater[children.size()];
            int index = 0;
            for(ViewInflater child : children) {
                this.children[index] = child;
                index++;
            }
        }
        catch(IOException | ClassNotFoundException e) {
            // The failure is reported only through the stack trace; a null viewClass makes
            // createView produce nothing for this element.
            e.printStackTrace();
            this.viewClass = null;
        }
    }

    /**
     * Returns null when the element was not resolved, had no start tag, or its class lacks a
     * public (Context) constructor or throws from it. parent only picks the layout params type;
     * the view is not added to it here.
     */
    public final View createView(Context context, ViewGroup parent) {
        if(this.viewClass == null || this.attributes == null) return null;
        View view;
        try {
            view = (View) this.viewClass.getConstructor(Context.class).newInstance(context);
        }
        catch(NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException e) {
            view = null;
            e.printStackTrace();
        }
        if(view == null) return null;
        ViewGroup.LayoutParams layoutParams = null;
        if(parent != null) {
            try {
                Class cls = parent.getClass();
                // Walks up from the parent's class until one declares a nested LayoutParams class.
                // ViewGroup declares one, so for any ViewGroup parent the walk stops there at the
                // latest; a LinearLayout subclass without its own nested class gets
                // LinearLayout.LayoutParams.
                while (true) {
                    boolean isPresent;
                    try {
                        Class.forName(cls.getName() + "$LayoutParams");
                        isPresent = true;
                    } catch (ClassNotFoundException e) {
                        isPresent = false;
                    }
                    if (isPresent) break;
                    cls = cls.getSuperclass();
                }
                Class lpClass = Class.forName(cls.getName() + "$LayoutParams");
                Constructor constructor = lpClass.getConstructor(new Class[] {int.class, int.class});
                // Both dimensions start as WRAP_CONTENT; width and height attributes overwrite
                // them below.
                layoutParams = (ViewGroup.LayoutParams) constructor.newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        // With no parent, or when the nested class has no (int, int) constructor, plain
        // ViewGroup.LayoutParams are used; they carry no margins or rules, so margin and
        // layout-specific attributes are then ignored.
        if(layoutParams == null) layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is zeroed first because the per-side padding kinds read the current values; they
        // then start from 0 rather than from any default the view set.
        view.setPadding(0, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        // Attributes apply in document order and later ones win: kind 8 with 8 then kind 4 with 2
        // leaves left at 2 and the rest at 8, while the reverse order leaves all at 8.
        for(ViewAttribute attribute : attributes) {
            int kindIndex = attribute.kind;

            // RelativeLayout attributes
            if(layoutParams instanceof RelativeLayout.LayoutParams) {
                // These blocks follow the parent's params type, not the view, so layout rules
                // under a non-RelativeLayout parent do nothing. Kinds 45 to 68 holding a resolved
                // id become anchored rules; unlisted kinds give -1 and add nothing.
                if(attribute.valueType == 2) {
                    int rule;
                    switch (kindIndex) {
                        case 45:
                            rule = RelativeLayout.ABOVE;
                            break;
                        case 46:
                            rule = RelativeLayout.ALIGN_BASELINE;
                            break;
                        case 47:
                            rule = RelativeLayout.ALIGN_BOTTOM;
                            break;
                        case 48:
                            rule = RelativeLayout.ALIGN_END;
                            break;
                        case 49:
                            rule = RelativeLayout.ALIGN_LEFT;
                            break;
                        case 50:
                            rule = RelativeLayout.ALIGN_RIGHT;
                            break;
                        case 51:
                            rule = RelativeLayout.ALIGN_START;
                            break;
                        case 52:
                            rule = RelativeLayout.ALIGN_TOP;
                            break;
                        case 54:
                            rule = RelativeLayout.BELOW;
                            break;
                        case 65:
                            rule = RelativeLayout.END_OF;
                            break;
                        case 66:
                            rule = RelativeLayout.LEFT_OF;
                            break;
                        case 67:
                            rule = RelativeLayout.RIGHT_OF;
                            break;
                        case 68:
                            rule = RelativeLayout.START_OF;
                            break;
                        default:
                            rule = -1;
                            break;
                    }
                    if(rule != -1)
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(rule, (int) attribute.value);
                }
                // Kind 53 sets alignWithParent from a Boolean; kind 55 adds a rule with no anchor
                // view, using the integer as the rule verb.
                if(kindIndex == 53)
                    ((RelativeLayout.LayoutParams) layoutParams).alignWithParent = (boolean) attribute.value;
                else if(kindIndex == 55)
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(attribute.getIntValue());
            }

            // LinearLayout attributes
            if(layoutParams instanceof LinearLayout.LayoutParams) {
                // Gravity and weight here belong to the child's place in a LinearLayout parent,
                // while the block below configures a view that is itself a LinearLayout.
                if(kindIndex == 69)
                    ((LinearLayout.LayoutParams) layoutParams).gravity = attribute.getIntValue();
                else if(kindIndex == 70)
                    ((LinearLayout.LayoutParams) layoutParams).weight = (float) attribute.value;
            }
            if(view instanceof LinearLayout) {
                if(kindIndex == 31)
                    ((LinearLayout) view).setGravity(attribute.getIntValue());
                else if(kindIndex == 71)
                    ((LinearLayout) view).setWeightSum((float) attribute.value);
                else if(kindIndex == 72)
                    ((LinearLayout) view).setOrientation(attribute.getIntValue());
            }
            // Kind 31 is gravity for LinearLayout, RelativeLayout and TextView alike, so it is
            // handled in each of those blocks.
            if(view instanceof RelativeLayout && kindIndex == 31)
                ((RelativeLayout) view).setGravity(attribute.getIntValue());

            // TextView attributes
            if(view instanceof TextView) {
                switch(kindIndex) {
                    case 24: {
                        int valueIndex = attribute.valueType;
                        // valueType 3 is passed as a String; valueType 9 goes through the int
                        // overload of setText, which Android treats as a string resource id.
                        if(valueIndex == 3)
                            ((TextView) view).setText((String) attribute.value);
                        else if(valueIndex == 9)
                            ((TextView) view).setText(attribute.getIntValue());
                        break;
                    }
                    case 25:
                        ((TextView) view).setTextColor(attribute.getIntValue());
                        break;
                    case 26:
                        ((TextView) view).setHintTextColor(attribute.getIntValue());
                        break;
                    // The float is used as raw pixels; no unit conversion happens here.
                    case 27:
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) attribute.value);
                        break;
                    // A null typeface with a style applies that style to the default typeface.
                    case 28:
                        ((TextView) view).setTypeface(null, attribute.getIntValue());
                        break;
                    case 29:
                        ((TextView) view).setEllipsize((TextUtils.TruncateAt) attribute.value);
                        break;
                    case 30:
                        ((TextView) view).setMaxLines(attribute.getIntValue());
                        break;
                    case 31:
                        ((TextView) view).setGravity(attribute.getIntValue());
                        break;
                    case 32:
                        ((TextView) view).setEms(attribute.getIntValue());
                        break;
                    case 33: {
                        int valueIndex = attribute.valueType;
                        if(valueIndex == 3)
                            ((TextView) view).setHint((String) attribute.value);
                        else if(valueIndex == 9)
                            ((TextView) view).setHint(attribute.getIntValue());
                        break;
                    }
                    case 34:
                        ((TextView) view).setInputType(attribute.getIntValue());
                        break;
                    case 35:
                        ((TextView) view).setLines(attribute.getIntValue());
                        break;
                    case 36:
                        TextViewHelper2.apply(((TextView) view), attribute.getIntValue());
                        break;
                    case 37:
                    case 38:
                    case 39:
                    case 40: {
                        // Compound drawable slots: left, top, right, bottom
                        int index = 0;
                        // Kind 37 fills slot 1 (top), 38 slot 3 (bottom), 40 slot 2 (right), and
                        // 39 keeps the default slot 0 (left). The other slots keep the drawables
                        // already set, so several of these attributes combine.
                        switch(kindIndex) {
                            case 37: index = 1; break;
                            case 38: index = 3; break;
                            case 40: index = 2; break;
                        }
                        TextView textView = (TextView) view;
                        Drawable[] drawables = textView.getCompoundDrawables();
                        DrawableRef drawableRef = (DrawableRef) attribute.value;
                        drawables[index] = drawableRef.getDrawable(view.getContext());
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                        break;
                    }
                }
            }

            // ImageView attributes
            if(view instanceof ImageView) {
                switch(kindIndex) {
                    case 42: {
                        DrawableRef drawableRef = (DrawableRef) attribute.value;
                        // A positive resId goes straight to setImageResource; otherwise the
                        // drawable is resolved through the DrawableRef with the inflating context.
                        if(drawableRef.resId > 0)
                            ((ImageView) view).setImageResource(drawableRef.resId);
                        else
                            ((ImageView) view).setImageDrawable(drawableRef.getDrawable(context));
                        break;
                    }
                    case 43:
                        ((ImageView) view).setScaleType((ImageView.ScaleType) attribute.value);
                        break;
                    case 44:
                        ((ImageView) view).setAdjustViewBounds((boolean) attribute.value);
                        break;
                }
            }

            // GridView attributes
            if(view instanceof GridView && kindIndex == 73)
                ((GridView) view).setNumColumns(attribute.getIntValue());

            // CompoundButton is a TextView subclass, so such views also pass through the TextView
            // block above.
            if(view instanceof CompoundButton && kindIndex == 41)
                ((CompoundButton) view).setButtonDrawable(((DrawableRef) attribute.value).getDrawable(context));

            // View attributes
            switch(kindIndex) {
                case 1:
                    view.setId(attribute.getIntValue());
                    break;
                case 2:
                    // Width and height overwrite the WRAP_CONTENT defaults on the params chosen
                    // above.
                    layoutParams.width = attribute.getIntValue();
                    break;
                case 3:
                    layoutParams.height = attribute.getIntValue();
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    // Bits: 1 left, 2 top, 4 right, 8 bottom
                    int paddingSides = 0;
                    // Kind 4 sets left, 6 top, 5 right, 7 bottom and 8 all four; kind 6 with 3 on
                    // a view padded 2, 2, 2, 2 gives 2, 3, 2, 2.
                    switch(kindIndex) {
                        case 4: paddingSides = 1; break;
                        case 6: paddingSides = 2; break;
                        case 5: paddingSides = 4; break;
                        case 7: paddingSides = 8; break;
                        case 8: paddingSides = 15; break;
                    }
                    int[] padding = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
                    if((paddingSides & 1) != 0) padding[0] = attribute.getIntValue();
                    if((paddingSides & 2) != 0) padding[1] = attribute.getIntValue();
                    if((paddingSides & 4) != 0) padding[2] = attribute.getIntValue();
                    if((paddingSides & 8) != 0) padding[3] = attribute.getIntValue();
                    view.setPadding(padding[0], padding[1], padding[2], padding[3]);
                    break;
                }
                case 9:
                case 10:
                case 11:
                case 12:
                case 13: {
                    // Bits: 1 left, 2 top, 4 right, 8 bottom
                    int marginSides = 0;
                    // Kind 9 sets left, 11 top, 10 right, 12 bottom and 13 all four, using the
                    // same bit layout as padding.
                    switch(kindIndex) {
                        case 9: marginSides = 1; break;
                        case 11: marginSides = 2; break;
                        case 10: marginSides = 4; break;
                        case 12: marginSides = 8; break;
                        case 13: marginSides = 15; break;
                    }
                    // Plain ViewGroup.LayoutParams have no margin fields, so margin kinds are
                    // silently dropped for them.
                    if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        if((marginSides & 1) > 0) marginLayoutParams.leftMargin = attribute.getIntValue();
                        if((marginSides & 2) > 0) marginLayoutParams.topMargin = attribute.getIntValue();
                        if((marginSides & 4) > 0) marginLayoutParams.rightMargin = attribute.getIntValue();
                        if((marginSides & 8) > 0) marginLayoutParams.bottomMargin = attribute.getIntValue();
                    }
                    break;
                }
                case 14: {
                    int valueIndex = attribute.valueType;
                    // valueType 7 is applied as a color and 11 as a DrawableRef; any other type
                    // leaves the background unchanged.
                    if(valueIndex == 7)
                        view.setBackgroundColor(attribute.getIntValue());
                    else if(valueIndex == 11)
                        view.setBackground(((DrawableRef) attribute.value).getDrawable(context));
                    break;
                }
                case 15:
                    // Kinds that unbox the value directly need a Boolean or Float as cast, or a
                    // ClassCastException escapes createView.
                    view.setEnabled((boolean) attribute.value);
                    break;
                case 16:
                    view.setSelected((boolean) attribute.value);
                    break;
                case 17:
                    view.setClickable((boolean) attribute.value);
                    break;
                case 18:
                    view.setScaleX((float) attribute.value);
                    break;
                case 19:
                    view.setScaleY((float) attribute.value);
                    break;
                case 20:
                    view.setMinimumWidth(attribute.getIntValue());
                    break;
                case 21:
                    view.setMinimumHeight(attribute.getIntValue());
                    break;
                case 22:
                    view.setVisibility(attribute.getIntValue());
                    break;
                case 23:
                    view.setTag(attribute.value);
                    break;
            }
        }
        // Each child is created with this view as its parent, so its params match this container;
        // children that come back null are skipped without affecting their siblings.
        if(view instanceof ViewGroup && this.children != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            for(ViewInflater viewInflater : children) {
                View childView = viewInflater.createView(context, viewGroup);
                if(childView != null) viewGroup.addView(childView);
            }
        }
        return view;
    }
}
