/*
 * Handles clicks for two kinds of card, and the constructor that is used fixes which kind. Kind 0
 * is a character page card that carries a FrameAnimationState and a RelativeLayout; kind 1 is a
 * grid card that carries CharacterData and a ColorButtonHolder. Both kinds share untyped fields
 * that onClick casts back according to kind. A grid click makes a single selection among the
 * grid's characters, records the position in the fragment and redraws the sprite preview. A page
 * click depends on state.index: 0 fills the character detail panel and marks the card as selected,
 * and 1 resets the creation choices to their defaults and selects the item.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class CardClickListener implements View.OnClickListener {
    /**
     * 0 selects the page path in onClick; any other value, which here is only 1, selects the grid
     * path.
     */
    public final int kind;
    /**
     * Cast in onClick to FrameAnimationState when kind is 0 and to CharacterData otherwise, so it
     * must match the constructor that set kind.
     */
    public final Object item;
    public final RecyclerAdapter adapter;
    /**
     * Cast to RelativeLayout for kind 0 and to ColorButtonHolder for kind 1, so it follows the
     * same pairing as item.
     */
    public final Object target;
    /**
     * Adapter position of the card; the grid path stores it as fragment.step and the page path
     * stores it as selectedIndex.
     */
    public final int position;

    /**
     * Page card constructor: sets kind 0 and stores the state as item and the layout as target.
     */
    public CardClickListener(CharacterPageAdapter pageAdapter, FrameAnimationState state, RelativeLayout layout, int position) {
        this.kind = 0;
        this.adapter = pageAdapter;
        this.item = state;
        this.target = layout;
        this.position = position;
    }

    /**
     * Grid card constructor: sets kind 1 and stores the character as item and the holder as
     * target.
     */
    public CardClickListener(GridAdapter gridAdapter, CharacterData character, int position, ColorButtonHolder holder) {
        this.kind = 1;
        this.adapter = gridAdapter;
        this.item = character;
        this.position = position;
        this.target = holder;
    }

    @Override
    public final void onClick(View clicked) {
        // Grid path: deselect every character, select the clicked one, then redraw the preview
        // with the new step.
        if (this.kind != 0) {
            GridAdapter grid = (GridAdapter) this.adapter;
            CharacterData character = (CharacterData) this.item;
            int index = this.position;
            ColorButtonHolder holder = (ColorButtonHolder) this.target;
            ArrayList<CharacterData> characters = grid.characters;
            if (characters == null) {
                ScrollHelper scrollHelper = new ScrollHelper();
                (new LinearLayoutManager())._̧̞͝(scrollHelper);
                return;
            }
            Iterator<CharacterData> iterator = characters.iterator();
            // Clears selected on every character so only the clicked one ends up set; grid.refresh
            // is called once per character inside the loop, and once more at the end.
            while (iterator.hasNext()) {
                iterator.next().selected = false;
                if (grid == null) {
                    (new AndroidDispatcherFactory()).getLoadPriority();
                    return;
                }
                grid.refresh();
            }
            character.selected = true;
            View holderView = holder.view;
            if (holderView == null) {
                (new ActorView()).moveTo(0);
                return;
            }
            holderView.setSelected(true);
            CharacterSelectFragment fragment = grid.fragment;
            // current below is the same grid.fragment object, so selectedPosition read from
            // current.step equals index.
            fragment.step = index;
            ImageView imageView = grid.imageView;
            short offset = fragment.offset;
            int phase = fragment.direction;
            int[] indices = EmotionNames.getIndices();
            CharacterSelectFragment current = grid.fragment;
            // index must be a valid index into the table from EmotionNames.getIndices, or
            // this throws.
            int colorValue = indices[current.index];
            // pageIndex is passed to loadSprite as its step argument, while the clicked position
            // goes in as selectedPosition.
            int step = current.pageIndex;
            int selectedPosition = current.step;
            int spacing = grid.spacing;
            if (fragment == null) {
                (new ViewHelper()).setPivotY(Float.intBitsToFloat(0xfffffffc));
                return;
            }
            // Redraws into grid.imageView using the fragment's offset and direction, the table
            // value at its index, its pageIndex, the new step and the grid spacing.
            fragment.loadSprite(imageView, offset, phase, colorValue, step, selectedPosition, spacing);
            if (grid == null) {
                (new ViewHelper()).getTranslateX();
                return;
            }
            grid.refresh();
        } else {
            // Page path: the casts rely on the kind 0 constructor having stored a
            // FrameAnimationState and a RelativeLayout.
            CharacterPageAdapter page = (CharacterPageAdapter) this.adapter;
            FrameAnimationState state = (FrameAnimationState) this.item;
            View layout = (RelativeLayout) this.target;
            int index = this.position;
            // Throws NullPointerException when the card has no page adapter, before any state
            // changes.
            Objects.requireNonNull(page);
            // Mode 0 fills the detail panel for the clicked character.
            if (state.index == 0) {
                CharSelectPager pager = page.fragment;
                // Clears the slot stored at selectedIndex before the new card is marked;
                // selectedIndex is set to this card's index only after the panel is filled.
                pager.slots[pager.selectedIndex].selected = false;
                int infoKind = state.entry.info.deleteDate;
                View panelA = page.fragment.deleteButton;
                // A character set for deletion (a delete date) shows the delete and keep buttons and hides
                // the deletion one; any other shows only the deletion one.
                if (infoKind != 0) {
                    if (panelA == null) {
                        (new PaintStyle()).setStrokeWidth(4e-45F);
                        return;
                    }
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                    panelA.setVisibility(0);
                    View panelB = page.fragment.dontDeleteButton;
                    if (panelB == null) {
                        (new PaintStyle()).getTrimPathEnd();
                        return;
                    }
                    panelB.setVisibility(0);
                    View panelC = page.fragment.deletionButton;
                    if (panelC == null) {
                        (new ChunkHelper()).process();
                        return;
                    }
                    panelC.setVisibility(8);
                } else {
                    panelA.setVisibility(8);
                    View panelB = page.fragment.dontDeleteButton;
                    if (panelB == null) {
                        (new ByteHelper()).read();
                        return;
                    }
                    panelB.setVisibility(8);
                    View panelC = page.fragment.deletionButton;
                    if (panelC == null) {
                        Slot[] slots = new Slot[1];
                        (new Allocator()).allocate(slots, 1);
                        return;
                    }
                    panelC.setVisibility(0);
                }

                // The state and its layout are both marked as selected, so the adapter can draw
                // the card as selected on the next refresh.
                state.selected = true;
                if (layout == null) {
                    Activity activity = new Activity();
                    (new ActivityTracker()).onActivityResumed(activity);
                    return;
                }
                layout.setSelected(true);

                // The display name is looked up by the encoded key with its last three characters replaced
                byte[] nameKey = state.entry.info.nameKey;
                MessageDigest digest = CryptoUtil.digest;
                // encoded must be at least 3 characters long, or substring below throws; for an
                // encoded length of 10, end is 7, so the key is its first seven characters
                // followed by rsw.
                String encoded = CryptoUtil.encode(nameKey, nameKey.length, 3);
                HashMap<String, String> names = ClientMain.data.mapNames.nameTable;
                StringBuilder builder = new StringBuilder();
                if (encoded == null) {
                    (new SwitchState()).setChecked(false);
                    return;
                }
                int end = encoded.length() - 3;
                if (encoded == null) {
                    int[] states = new int[6];
                    (new StateDrawable()).onStateChange(states);
                    return;
                }
                String prefix = encoded.substring(0, end);
                if (builder == null) {
                    Activity activity = new Activity();
                    (new ActivityTracker()).onActivityStopped(activity);
                    return;
                }
                builder.append(prefix);
                if (builder == null) {
                    (new ViewHelper()).getTranslateX();
                    return;
                }
                builder.append("rsw");
                if (builder == null) {
                    Intent intent = new Intent();
                    (new ComponentActivity()).onActivityResult(0, -2, intent);
                    return;
                }
                String key = builder.toString();
                if (names == null) {
                    (new ViewHelper()).setTranslateY(Float.MIN_VALUE);
                    return;
                }
                // name is null when nameTable has no entry for the key.
                String name = names.get(key);
                CharacterInfo info = state.entry.info;
                int iconId = info.iconId;
                Platform platform = Platform.PC;
                Point point = new GridPoint();
                point.x = 0;
                point.y = 0;
                RenderMode renderMode = RenderMode.NORMAL;
                new HashMap<>();
                byte[] descKey = info.descKey;
                MessageDigest descDigest = CryptoUtil.digest;
                CryptoUtil.encode(descKey, descKey.length, 3);
                short jobId = info.jobId;
                // A gender of 0 becomes 1, and any other value becomes 2, when passed to
                // getJobName.
                int genderIndex = info.gender == 0 ? 1 : 2;
                new HashMap<>();
                new HashMap<>();
                new HashMap<>();
                new AppearanceState();
                SpriteBitmapLoader loader = ClientMain.spriteLoader;
                if (loader == null) {
                    Activity activity = new Activity();
                    (new ActivityMonitor()).onActivityStarted(activity);
                    return;
                }
                String jobName = loader.getJobName(jobId, genderIndex);

                TextView nameText = page.fragment.mapText;
                if (nameText == null) {
                    (new ViewHelper()).getScaleX();
                    return;
                }
                nameText.setText(name);
                TextView jobText = page.fragment.jobText;
                if (jobText == null) {
                    Activity activity = new Activity();
                    (new ActivityTracker()).onActivityStopped(activity);
                    return;
                }
                jobText.setText(jobName);
                TextView levelText = page.fragment.levelText;
                // Level, HP, SP and EXP are printed as stored; only the six base stats below are
                // masked.
                String level = String.valueOf(state.entry.info.level);
                if (levelText == null) {
                    (new PaintStyle()).setFillAlpha(3e-45F);
                    return;
                }
                levelText.setText(level);
                TextView hpText = page.fragment.hpText;
                String hp = String.valueOf(state.entry.info.hp);
                if (hpText == null) {
                    (new ViewHelper()).getScaleX();
                    return;
                }
                hpText.setText(hp);
                TextView mpText = page.fragment.spText;
                String mp = String.valueOf(state.entry.info.mp);
                if (mpText == null) {
                    (new ComponentActivity()).setContentView(-8);
                    return;
                }
                mpText.setText(mp);
                TextView expText = page.fragment.expText;
                String exp = String.valueOf(state.entry.info.exp);
                if (expText == null) {
                    (new ViewHelper()).setPivotX(6e-45F);
                    return;
                }
                expText.setText(exp);
                TextView strengthText = page.fragment.strText;
                // Each base stat is masked to 0 to 255, so a stored value of -56 prints as 200.
                String strength = String.valueOf(state.entry.info.strength & 0xff);
                if (strengthText == null) {
                    (new ViewHelper()).setPivotY(Float.intBitsToFloat(0xfffffffb));
                    return;
                }
                strengthText.setText(strength);
                TextView agilityText = page.fragment.agiText;
                String agility = String.valueOf(state.entry.info.agility & 0xff);
                if (agilityText == null) {
                    (new FadeDrawable()).getAlpha();
                    return;
                }
                agilityText.setText(agility);
                TextView vitalityText = page.fragment.vitText;
                String vitality = String.valueOf(state.entry.info.vitality & 0xff);
                if (vitalityText == null) {
                    (new ViewHelper()).setTranslateX(Float.intBitsToFloat(0xfffffffd));
                    return;
                }
                vitalityText.setText(vitality);
                TextView intelligenceText = page.fragment.intText;
                String intelligence = String.valueOf(state.entry.info.intelligence & 0xff);
                if (intelligenceText == null) {
                    Activity activity = new Activity();
                    (new ActivityTracker()).onActivityResumed(activity);
                    return;
                }
                intelligenceText.setText(intelligence);
                TextView dexterityText = page.fragment.dexText;
                String dexterity = String.valueOf(state.entry.info.dexterity & 0xff);
                if (dexterityText == null) {
                    int[] grantResults = new int[0];
                    String[] permissions = new String[6];
                    (new ComponentActivity()).onRequestPermissionsResult(5, permissions, grantResults);
                    return;
                }
                dexterityText.setText(dexterity);
                TextView luckText = page.fragment.lukText;
                String luck = String.valueOf(state.entry.info.luck & 0xff);
                if (luckText == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    (new ActivityTracker()).onActivityPostCreated(activity, bundle);
                    return;
                }
                luckText.setText(luck);
                // The next mode 0 click uses this value to clear this card's slot.
                page.fragment.selectedIndex = index;
                if (page == null) {
                    (new ErrorReporter()).report();
                    return;
                }
                // The adapter is notified after all fields are updated, so it sees the new
                // selection.
                page.notifyDataChanged();
            }

            // Not an else of the mode-0 block, but both cannot run because state.index is not
            // changed in between.
            if (state.index == 1) {
                // Reset the style selection to its defaults
                CharacterSelectFragment fragment = page.fragment;
                // Resets the style selection: direction 2, hair style 1, job, hair colour, variant and
                // facing 0, human picked and no sex button selected.
                fragment.direction = 2;
                fragment.offset = 0;
                fragment.step = 0;
                fragment.pageIndex = 1;
                fragment.expanded = false;
                fragment.collapsed = false;
                fragment.enabled = true;
                fragment.reversed = false;
                fragment.state = 0;
                fragment.index = 0;
                // The list reset runs only when both adapters and both lists exist; otherwise only
                // the field values above are reset, and the item is still selected below.
                GridAdapter grid = fragment.gridAdapter;
                if (grid != null) {
                    HairStyleAdapter hairAdapter = fragment.hairStyleAdapter;
                    if (hairAdapter != null) {
                        ArrayList<CharacterData> characters = grid.characters;
                        if (characters != null && hairAdapter.hairStyles != null) {
                            if (characters == null) {
                                (new PaintStyle()).getStrokeColor();
                                return;
                            }
                            // Clears selection on every grid character and every hair style, so
                            // the defaults set next are the only ones selected.
                            Iterator<CharacterData> characterIterator = characters.iterator();
                            while (characterIterator.hasNext()) {
                                characterIterator.next().selected = false;
                            }
                            ArrayList<HairStyle> hairStyles = fragment.hairStyleAdapter.hairStyles;
                            if (hairStyles == null) {
                                (new PaintStyle()).getTrimPathStart();
                                return;
                            }
                            Iterator<HairStyle> hairIterator = hairStyles.iterator();
                            while (hairIterator.hasNext()) {
                                hairIterator.next().selected = false;
                            }
                            ArrayList<CharacterData> gridCharacters = fragment.gridAdapter.characters;
                            if (gridCharacters == null) {
                                (new ErrorReporter()).report();
                                return;
                            }
                            // The first character and the first hair style become the defaults; an
                            // empty list makes get(0) throw.
                            gridCharacters.get(0).selected = true;
                            ArrayList<HairStyle> styles = fragment.hairStyleAdapter.hairStyles;
                            if (styles == null) {
                                (new LinearLayoutManager())._̮̫̒();
                                return;
                            }
                            styles.get(0).selected = true;
                        }
                    }
                }

                page.fragment.selectedIndex = index;
                if (page == null) {
                    (new ErrorReporter()).report();
                    return;
                }
                // This path calls selectItem with the position, while mode 0 calls
                // notifyDataChanged.
                page.selectItem(index);
            }
        }

    }
}
