/*
 * Screen for one letter: bind finds the letter's record by id in a list page of the HUD's view
 * pager and writes its name and label into the from and title fields. It then puts the given text
 * into the body, fills the five attachment slots and the zeny line, and shows the screen.
 * updateItems and updateZeny can also be called alone, and they store what they are given in
 * entries and zeny. The constructor looks up every view in the inflated layout, loads the zeny
 * icon and attaches shared click listeners. Each time the screen is shown it calls refresh.
 */
package unnamed;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arunafeltzro.andro.R;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class LetterReadActivity extends BaseActivity {
    /**
     * Attachments last given to bind or updateItems; only the first five can be shown.
     */
    public EntryWrapper[] entries;
    /**
     * Five image slots, matched by index with the five count labels in itemTexts.
     */
    public ImageView[] itemImages = new ImageView[5];
    public TextView[] itemTexts = new TextView[5];
    public EditText fromField;
    public EditText titleField;
    public TextView bodyView;
    public ImageView zenyIcon;
    public EditText zenyField;
    public Button sendButton;
    /**
     * Amount last passed to updateZeny; bind also sets it before calling that method.
     */
    public long zeny;

    @Override // unnamed.BaseActivity
    public final void onHidden() {
    }

    @Override // unnamed.BaseActivity
    public final void onShown() {
        refresh();
    }

    /**
     * Arguments: i is the pager page, j the record id, str the body text, j2 the zeny amount and
     * the last the attachments. If the page's list holds no record with id j, the method returns
     * before changing any field or view.
     */
    public final void bind(int i, long j, String str, long j2, EntryWrapper[] entryWrapperArr) {
        ViewPagerScreen viewPagerScreen = ClientMain.activity.hud.viewPager;
        if (viewPagerScreen == null) {
            new LayoutHelper().jumpToCurrentState();
            return;
        }
        ListView listView = viewPagerScreen.getPage(i).listView;
        if (listView != null) {
            // The page's list must use an ItemListAdapter, or this cast throws ClassCastException.
            ItemRow[] slotItemArr = ((ItemListAdapter) listView.getAdapter()).items;
            int length = slotItemArr.length;
            int i2 = 0;
            ItemRecord entry;
            // Linear search by id: with duplicate ids the first match wins, and an empty list
            // gives null.
            while (true) {
                if (i2 >= length) {
                    entry = null;
                    break;
                }
                entry = slotItemArr[i2].item;
                if (entry.id == j) {
                    break;
                }
                i2++;
            }
            if (entry == null) {
                return;
            }
            // current, zeny and entries are all set before any view is touched.
            this.current = entry;
            this.zeny = j2;
            this.entries = entryWrapperArr;
            TextView fromView = this.fromField;
            String name = entry.name;
            if (fromView == null) {
                new ViewHelper().setTranslateX(Float.intBitsToFloat(0xffffffff));
                return;
            }
            // The from field gets the record's name, and the title field gets its label.
            fromView.setText(name);
            TextView titleView = this.titleField;
            String description = entry.label;
            if (titleView == null) {
                Segment[] segments = new Segment[6];
                new SegmentBuffer().fill(segments, 5);
                return;
            }
            titleView.setText(description);
            TextView bodyText = this.bodyView;
            if (bodyText == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityStopped(activity);
                return;
            }
            bodyText.setText(str);
            if (this == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            // Attachments first, then zeny, then showing, so the screen appears only after all its
            // content is filled.
            updateItems(entryWrapperArr);
            if (this == null) {
                new PaintStyle().setTrimPathEnd(3e-45F);
                return;
            }
            updateZeny(j2);
            if (this == null) {
                LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                new LinearLayoutManager()._̤̿̔(layoutHelper2);
                return;
            }
            finishSetup();
            return;
        }
        Activity activity = new Activity();
        new ActivityCallbacks().onActivityDestroyed(activity);
    }

    // The letter is filled in: it is shown on top.
    public final void finishSetup() {
        show();
    }

    /**
     * The zeny line reads the formatted amount followed by " Z".
     */
    public final void updateZeny(long j) {
        this.zeny = j;
        TextView zenyText = this.zenyField;
        StringBuilder builder = new StringBuilder();
        String formatted = CryptoUtil.format(j);
        if (builder == null) {
            new ShortPair().reset();
            return;
        }
        builder.append(formatted);
        if (builder == null) {
            new StreamBuffer().flush();
            return;
        }
        builder.append(" Z");
        if (builder == null) {
            Object object = new Object();
            new ValueHolder<>().set(object);
            return;
        }
        String text = builder.toString();
        if (zenyText == null) {
            new ViewHelper().getGroupName();
            return;
        }
        zenyText.setText(text);
        ImageView iconView;
        int alpha;
        // A positive amount shows the icon in full colour at alpha 255. Zero or a negative amount
        // greys it out at alpha 128, about half opacity, so 0 gives a grey, half-faded icon.
        if (j > 0) {
            ImageView imageView = this.zenyIcon;
            if (imageView == null) {
                new PaintStyle().getStrokeAlpha();
                return;
            }
            // Clearing the filter is needed because an earlier call may have greyed the same icon.
            imageView.setColorFilter(null);
            iconView = this.zenyIcon;
            alpha = 255;
        } else {
            ColorMatrix colorMatrix = new ColorMatrix();
            if (colorMatrix == null) {
                new ViewHelper().getTranslateY();
                return;
            }
            // Saturation 0 turns the icon's colours into shades of grey.
            colorMatrix.setSaturation(0.0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            ImageView imageView2 = this.zenyIcon;
            if (imageView2 == null) {
                new FrameRenderer().setDepth(-2);
                return;
            }
            imageView2.setColorFilter(filter);
            iconView = this.zenyIcon;
            alpha = 128;
            if (iconView == null) {
                new ViewHelper().getTranslateX();
                return;
            }
        }
        iconView.setAlpha(alpha);
    }

    /** The mail open in the window (null: none): bind sets it when the mail's text arrives. */
    public ItemRecord current;

    /**
     * Fills the five slots by index. A slot with an entry shows it through the HUD and shows its
     * count label only when count is above 1. A slot past the end of the array loses its image and
     * hides its label. Two entries fill slots 0 and 1 and clear slots 2 to 4; entries beyond five
     * are ignored.
     */
    public final void updateItems(EntryWrapper[] entryWrapperArr) {
        this.entries = entryWrapperArr;
        int i = 0;
        while (true) {
            ImageView[] imageViewArr = this.itemImages;
            if (i < imageViewArr.length) {
                if (i < entryWrapperArr.length) {
                    GameHud gameHud = ClientMain.activity.hud;
                    ImageView imageView = imageViewArr[i];
                    EntryWrapper entryWrapper = entryWrapperArr[i];
                    if (gameHud == null) {
                        new ErrorReporter().dispatch();
                        return;
                    }
                    gameHud.showEntry(imageView, entryWrapper, false);
                    if (entryWrapperArr[i].count > 1) {
                        TextView countView = this.itemTexts[i];
                        if (countView == null) {
                            Activity activity = new Activity();
                            new LifecycleHelper().onActivityStopped(activity);
                            return;
                        }
                        // 0 is View.VISIBLE: a count of 3 shows a label reading 3.
                        countView.setVisibility(0);
                        TextView countView2 = this.itemTexts[i];
                        String count = String.valueOf(entryWrapperArr[i].count);
                        if (countView2 == null) {
                            new ChunkHelper().update();
                            return;
                        }
                        countView2.setText(count);
                    } else {
                        // 4 is View.INVISIBLE, which hides the label but keeps its space in the
                        // layout, so a count of 1 shows no number.
                        this.itemTexts[i].setVisibility(4);
                    }
                } else {
                    ImageView imageView = imageViewArr[i];
                    if (imageView == null) {
                        LayoutHelper2 layoutHelper2 = new LayoutHelper2();
                        new LinearLayoutManager()._̳͎͟(layoutHelper2);
                        return;
                    }
                    // A null bitmap clears any image an earlier call put in this slot.
                    imageView.setImageBitmap(null);
                    TextView countView = this.itemTexts[i];
                    if (countView == null) {
                        new PaintStyle().setStrokeWidth(3e-45F);
                        return;
                    }
                    countView.setVisibility(4);
                }
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Views are looked up in rootView right after super, so the base constructor must already have
     * inflated the layout into it.
     */
    public LetterReadActivity() {
        super(R.layout.rodex_letter_read);
        this.itemImages[0] = (ImageView) this.rootView.findViewById(R.id.imageView1);
        this.itemImages[1] = (ImageView) this.rootView.findViewById(R.id.imageView2);
        this.itemImages[2] = (ImageView) this.rootView.findViewById(R.id.imageView3);
        this.itemImages[3] = (ImageView) this.rootView.findViewById(R.id.imageView4);
        this.itemImages[4] = (ImageView) this.rootView.findViewById(R.id.imageView5);
        this.itemTexts[0] = (TextView) this.rootView.findViewById(R.id.textViewItem1);
        this.itemTexts[1] = (TextView) this.rootView.findViewById(R.id.textViewItem2);
        this.itemTexts[2] = (TextView) this.rootView.findViewById(R.id.textViewItem3);
        this.itemTexts[3] = (TextView) this.rootView.findViewById(R.id.textViewItem4);
        this.itemTexts[4] = (TextView) this.rootView.findViewById(R.id.textViewItem5);
        this.zenyIcon = (ImageView) this.rootView.findViewById(R.id.imageViewZeny);
        this.zenyField = (EditText) this.rootView.findViewById(R.id.editTextZeny);
        this.fromField = (EditText) this.rootView.findViewById(R.id.editTextFrom);
        this.titleField = (EditText) this.rootView.findViewById(R.id.editTextTitle);
        this.bodyView = (TextView) this.rootView.findViewById(R.id.textViewBody);
        this.sendButton = (Button) this.rootView.findViewById(R.id.button1);
        // The zeny icon path is joined from three parts, with the current skin name in the middle.
        ClientMain.activity.hud.loadIcon(this.zenyIcon, LookupTables.joinThree("data\\texture\\", ClientMain.data.names.dirs.skinName, "\\basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp"), null, null);
        this.sendButton.setOnClickListener(new SubmitClickListener3(this));
        // A single listener instance serves all five attachment slots.
        SkillUseClickListener skillUseClickListener = new SkillUseClickListener(this);
        for (ImageView imageView : this.itemImages) {
            imageView.setOnClickListener(skillUseClickListener);
        }
        // The zeny icon and the zeny field share one listener, so tapping either one acts the
        // same.
        RefreshClickListener zenyClickListener = new RefreshClickListener(this);
        this.zenyIcon.setOnClickListener(zenyClickListener);
        this.zenyField.setOnClickListener(zenyClickListener);
    }
}
