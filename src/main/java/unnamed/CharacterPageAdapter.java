/*
 * Builds the paged character-selection grid and the character-creation dialog. Each adapter
 * position is a page, a GridLayout that onBindViewHolder fills with one new cell per entry of
 * fragment.slots. Cells for slots whose index is 0 show an icon, a name and, when needed, a
 * deletion time driven by a countdown timer kept in deleteTimers. selectItem sets needsPopup and
 * redraws a page, and the first cell built in that bind calls showCreatePopup. In landscape,
 * showCreatePopup lays out the dialog by the scale the last bind computed. Much of the state lives
 * in CharacterSelectFragment, whose slots, flags, bitmaps and buttons are read and changed here.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arunafeltzro.andro.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * RecyclerAdapter whose positions are pages, not slots, so each bind builds several slot cells by
 * hand.
 */
public final class CharacterPageAdapter extends RecyclerAdapter {
	/**
	 * Sets only the page count. Each page then shows slots.length / getItemCount() slots.
	 */
	public int itemsPerPage;
	/**
	 * Column and row counts are applied to each page's GridLayout; they do not limit how many
	 * cells the bind adds.
	 */
	public int columnCount;
	/**
	 * Created when the adapter is constructed, so ClientMain.activity must already exist at that
	 * point.
	 */
	public LayoutInflater inflater = LayoutInflater.from(ClientMain.activity);
	public int rowCount;
	/**
	 * Set by selectItem and cleared by the first cell built in the next bind, so each request
	 * opens the create dialog once.
	 */
	public boolean needsPopup = false;
	public boolean refreshing;
	public final CharacterSelectFragment fragment;
	/**
	 * This field and the view fields below are reassigned by each showCreatePopup call that
	 * reaches their lookup, so they refer to the most recently built dialog.
	 */
	public RelativeLayout rootView;
	public RelativeLayout popupContainer;
	public ViewPager2 pager;
	public CharCreateAdapter pagerAdapter;
	/**
	 * Layout multiplier from 1 to 3, chosen in onBindViewHolder and used by showCreatePopup for
	 * popup sizes and text. It starts at 0 until a bind runs. Slot cells use fragment.scale
	 * instead.
	 */
	public int scale;
	public EditText etName;
	public ImageView bg;
	public ImageView human;
	public ImageView doram;
	public ImageView character;
	public RecyclerView hairRecycler;
	public RecyclerView colorRecycler;
	public TextView title;
	public TextView titleHuman;
	public TextView titleDoram;
	public TextView hairTitle;
	public TextView colorTitle;
	public TextView descriptionHuman;
	public TextView descriptionDoram;
	public Button btnHuman;
	public Button btnDoram;
	public Button btnMale;
	public Button btnFemale;
	public Button btnTurnLeft;
	public Button btnTurnRight;
	public Button btnCreate;
	public Button btnClose;
	/**
	 * Running countdown timers, keyed by slot index. onBindViewHolder cancels and removes a slot's
	 * timer before rebuilding its cell, then stores any new one, so this map holds at most one
	 * timer per slot.
	 */
	private final HashMap<Integer, CountDownTimer> deleteTimers = new HashMap<>();

	/**
	 * Only stores the arguments; pages and cells are derived later from fragment.slots.
	 */
	public CharacterPageAdapter(CharacterSelectFragment fragment, int itemsPerPage, int columns, int rows) {
		super();
		this.fragment = fragment;
		this.itemsPerPage = itemsPerPage;
		columnCount = columns;
		rowCount = rows;
	}

	/**
	 * Page count is slots divided by itemsPerPage, rounded down, with a minimum of one page. For
	 * 12 slots at 6 per page it returns 2. For 4 slots it returns 1, and that single page then
	 * holds all 4 slots.
	 */
	@Override
	public int getItemCount() {
		int count = fragment.slots.length;
		if (count >= itemsPerPage) {
			return count / itemsPerPage;
		} else {
			return 1;
		}
	}

	/** Redraws the page of the slot; the redraw opens the create popup for it. */
	public void selectItem(int slot) {
		needsPopup = true;
		// The page index is slot divided by slots per page; with 12 slots over 2 pages, slot 7
		// maps to 7 / 6 = page 1. The popup opened by that redraw uses fragment.selectedIndex, not
		// this argument.
		notifyItemChanged(slot / (fragment.slots.length / getItemCount()));
	}

	/**
	 * Copies fragment flags into the buttons' selected states: male from expanded, female from
	 * collapsed, human from enabled and doram from reversed. It stops at the first null button, so
	 * the buttons after it keep their old state.
	 */
	public void setButtonsSelected(Button male, Button female, Button humanButton, Button doramButton) {
		if (male == null) {
			return;
		}
		male.setSelected(fragment.expanded);
		if (female == null) {
			return;
		}
		female.setSelected(fragment.collapsed);
		if (humanButton == null) {
			return;
		}
		humanButton.setSelected(fragment.enabled);
		if (doramButton == null) {
			return;
		}
		doramButton.setSelected(fragment.reversed);
	}

	/**
	 * Colors the fragment's status view and the time text by whether serverTime is still before
	 * endTime. Before it, the status view is disabled with half-transparent black text and the
	 * time is red. At or after it, the status view is enabled in black, the time turns blue and
	 * item.done becomes true. Once done is true, from this or an earlier call, the closing block
	 * reapplies the enabled colors even after the first branch. A null activity, resources or time
	 * view ends the call early, so in the second branch a null timeView leaves done unset.
	 */
	public void updateTimeState(long endTime, TextView timeView, long serverTime, FrameAnimationState item) {
		Resources res;
		if (fragment.statusView == null) {
			return;
		}
		if (serverTime < endTime) {
			fragment.statusView.setEnabled(false);
			if (ClientMain.activity == null) {
				return;
			}
			res = ClientMain.activity.getResources();
			if (res == null) {
				return;
			}
			int statusColor = res.getColor(R.color.HalfTransparentBlack);
			fragment.statusView.setTextColor(statusColor);
			if (ClientMain.activity == null) {
				return;
			}
			res = ClientMain.activity.getResources();
			if (res == null) {
				return;
			}
			int timeColor = res.getColor(R.color.Red);
			if (timeView == null) {
				return;
			}
			timeView.setTextColor(timeColor);
		} else {
			fragment.statusView.setEnabled(true);
			if (ClientMain.activity == null) {
				return;
			}
			res = ClientMain.activity.getResources();
			if (res == null) {
				return;
			}
			int statusColor = res.getColor(R.color.Black);
			fragment.statusView.setTextColor(statusColor);
			if (ClientMain.activity == null) {
				return;
			}
			res = ClientMain.activity.getResources();
			if (res == null) {
				return;
			}
			int timeColor = res.getColor(R.color.Blue);
			if (timeView == null) {
				return;
			}
			timeView.setTextColor(timeColor);
			// onBindViewHolder starts no timer for a slot once this is set.
			item.done = true;
		}
		if (!item.done) {
			return;
		}
		fragment.statusView.setEnabled(true);
		if (ClientMain.activity == null) {
			return;
		}
		res = ClientMain.activity.getResources();
		if (res == null) {
			return;
		}
		int statusColor = res.getColor(R.color.Black);
		fragment.statusView.setTextColor(statusColor);
		if (ClientMain.activity == null) {
			return;
		}
		res = ClientMain.activity.getResources();
		if (res == null) {
			return;
		}
		int timeColor = res.getColor(R.color.Blue);
		if (timeView == null) {
			return;
		}
		timeView.setTextColor(timeColor);
	}

	/**
	 * Every page inflates the same layout. Its GridViewHolder exposes the gridLayout that
	 * onBindViewHolder empties and refills.
	 */
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.select_char_pager_item_new, parent, false);
		return new GridViewHolder(v);
	}

	/**
	 * Rebuilds one page: first computes this.scale from the screen, then creates a new cell view
	 * for each slot on the page. Any null dependency met along the way (activity, window, bitmaps,
	 * buttons, message table) ends the bind and leaves the page partly built.
	 */
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		GridViewHolder holderCast = (GridViewHolder) holder;

		Rect contentRect = new Rect();
		Resources resources;
		if (ClientMain.activity == null) {
			return;
		}

		Window window = ClientMain.activity.getWindow();
		if (window == null) {
			return;
		}

		View decorView = window.getDecorView();
		if (decorView == null) {
			return;
		}

		// The visible frame's top offset is subtracted from the screen height, so the fit test
		// below only counts the area under it.
		decorView.getWindowVisibleDisplayFrame(contentRect);
		int topInset = contentRect.top;
		Point screenSize = new Point();
		if (fragment.makeBg == null) {
			return;
		}

		// The fragment's makeBg bitmap gives the base size; the same bitmap sizes the landscape
		// popup's background.
		int baseWidth = fragment.makeBg.getWidth();
		if (fragment.makeBg == null) {
			return;
		}

		int baseHeight = fragment.makeBg.getHeight();
		Point baseSize = new Point(baseWidth, baseHeight);
		if (fragment.display == null) {
			return;
		}

		// Fills screenSize with the display's width and height in pixels.
		fragment.display.getSize(screenSize);
		// Largest scale (at most 3) at which the base image still fits the visible area
		int candidate = 3;
		while (true) {
			this.scale = candidate;
			// Truncating candidate - 0.5F to an int lowers it by exactly 1 (3 to 2 to 1), and 1
			// always ends the loop. Example: a 640x360 base on a 1920x1080 screen with a top of
			// 60. Scale 3 needs 1080 rows but only 1020 are free, so scale 2 (1280x720) is kept.
			if (candidate <= 1 || screenSize.x >= baseSize.x * candidate && screenSize.y - topInset >= baseSize.y * candidate) {
				break;
			}
			candidate = (int) (candidate - 0.5F);
		}

		if (holderCast.gridLayout == null) {
			return;
		}

		// Cells are recreated on every bind, so the old cells, with their listeners and
		// backgrounds, are removed first.
		holderCast.gridLayout.removeAllViews();
		holderCast.gridLayout.setColumnCount(this.columnCount);
		holderCast.gridLayout.setRowCount(this.rowCount);
		// The first slot is slots per page times position. With 12 slots over 2 pages, page 1
		// covers slots 6 to 11, and the check below stops at 12.
		int index = fragment.slots.length / this.getItemCount() * position;

		while (true) {
			int pageStart = fragment.slots.length / this.getItemCount() * position;
			if (index >= pageStart + fragment.slots.length / this.getItemCount()) {
				return;
			}

			FrameAnimationState item = fragment.slots[index];
			// Stops the timer a previous bind started for this slot, because its time view is
			// replaced below and a new timer may be started.
			CountDownTimer oldTimer = deleteTimers.remove(index);
			if (oldTimer != null) {
				oldTimer.cancel();
			}
			RelativeLayout cell = new RelativeLayout(ClientMain.activity);
			GridLayout.LayoutParams itemParams = new GridLayout.LayoutParams();
			if (fragment.slotNormal == null) {
				return;
			}

			// Cells use fragment.scale, not this.scale, and have 5 pixels taken off each
			// dimension.
			itemParams.width = fragment.slotNormal.getWidth() * fragment.scale - 5;
			if (fragment.slotNormal == null) {
				return;
			}

			itemParams.height = fragment.slotNormal.getHeight() * fragment.scale - 5;
			cell.setLayoutParams(itemParams);
			// The dialog opens while the first cell of this bind is built, before the rest of the
			// page. Clearing the flag keeps later cells and later binds from opening it again.
			if (needsPopup) {
				this.showCreatePopup(fragment.selectedIndex);
				needsPopup = false;
			}

			// Slots with index 0 get an icon, a name and a time line. Index 1 only gets its frame
			// background below, and any other value gets neither, though every slot still gets a
			// cell and a click listener.
			if (item.index == 0) {
				ImageView view = new ImageView(ClientMain.activity);
				view.setImageBitmap(item.entry.bitmap);
				// -2 is WRAP_CONTENT, and rules 14 and 12 are CENTER_HORIZONTAL and
				// ALIGN_PARENT_BOTTOM. The icon therefore sits centered, 32 scaled pixels above
				// the cell bottom.
				RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
				if (item.entry.bitmap == null) {
					return;
				}

				iconParams.width = item.entry.bitmap.getWidth() * fragment.scale;
				if (item.entry.bitmap == null) {
					return;
				}

				iconParams.height = item.entry.bitmap.getHeight() * fragment.scale;
				iconParams.bottomMargin = fragment.scale * 32;
				iconParams.addRule(14);
				iconParams.addRule(12);
				view.setLayoutParams(iconParams);
				cell.addView(view);
				TextView label = new TextView(ClientMain.activity);
				label.setText(item.entry.info.name);
				// Unit 0 is pixels, so the text size is 10 pixels per scale step.
				label.setTextSize(0, (float) (fragment.scale * 10));
				if (ClientMain.activity == null) {
					return;
				}

				resources = ClientMain.activity.getResources();
				if (resources == null) {
					return;
				}

				label.setTextColor(resources.getColor(R.color.Black));
				RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
				// The name is centered 15 scaled pixels above the bottom, lower than the icon's
				// 32.
				labelParams.bottomMargin = fragment.scale * 15;
				labelParams.addRule(14);
				labelParams.addRule(12);
				label.setLayoutParams(labelParams);
				cell.addView(label);
				TextView timeView = new TextView(ClientMain.activity);
				timeView.setTextSize(0, (float) (fragment.scale * 10));
				// Gravity 1 centers both text lines horizontally; the view hangs 35 scaled pixels
				// from the cell top.
				timeView.setGravity(1);
				RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(-2, -2);
				timeParams.topMargin = fragment.scale * 35;
				timeParams.addRule(14);
				timeView.setLayoutParams(timeParams);
				cell.addView(timeView);
				cell.setSelected(item.selected);
				cell.setBackground(item.frame);
				cell.setEnabled(true);
				// True when any slot with index 0 is selected, on any page, not just this one. It
				// decides below whether the delete and start buttons are usable.
				boolean anySelected = false;
				for (FrameAnimationState other : fragment.slots) {
					if (other.index == 0 && other.selected) {
						anySelected = true;
					}
				}

				timeBlock:
				{
					// Without showAll, the time shows only for slots with a non-zero deleteDate.
					// With showAll, it shows only for slots already marked running. 8 is GONE.
					if (!fragment.showAll) {
						if (item.entry.info.deleteDate == 0) {
							timeView.setVisibility(8);
							break timeBlock;
						}
					} else if (!item.running) {
						timeView.setVisibility(8);
						break timeBlock;
					}

					// Marking the slot running keeps its time visible on later binds in showAll
					// mode.
					item.running = true;
					timeView.setVisibility(0);
					Calendar calendar = Calendar.getInstance();
					// endTime is computed once and cached in item.timestamp, so rebinding keeps
					// the same deadline. In seconds mode deleteDate is added to the current epoch
					// second. For example, at 1,000,000 s with deleteDate 86,400 the deadline is
					// 1,086,400 s, multiplied by 1000 for the Calendar. Otherwise deleteDate
					// itself is used as milliseconds.
					long endTime = item.timestamp;
					if (endTime == 0L) {
						if (ClientMain.config.secondsTimestamp) {
							long duration = item.entry.info.deleteDate;
							endTime = System.currentTimeMillis() / 1000L + duration;
							calendar.setTimeInMillis(endTime * 1000L);
						} else {
							endTime = item.entry.info.deleteDate;
							calendar.setTimeInMillis(endTime);
						}
						item.timestamp = endTime;
					} else {
						if (ClientMain.config.secondsTimestamp) {
							calendar.setTimeInMillis(endTime * 1000L);
						} else {
							calendar.setTimeInMillis(endTime);
						}
					}

					Date time = calendar.getTime();
					// The "d" and "M" patterns give day and month without leading zeros; they are
					// parsed to ints for the %d placeholders.
					int day = Integer.parseInt((String) DateFormat.format("d", time));
					int month = Integer.parseInt((String) DateFormat.format("M", time));
					String clock = (String) DateFormat.format("HH:mm:ss", time);
					TreeMap<Integer, TextView> textViews = GameHud.labels;
					MessageTableLoader messageLoader = ClientMain.data.tables.messages;
					if (messageLoader == null) {
						return;
					}

					// Message 3105 supplies the date pattern and receives month first, then day.
					// The shown text has two lines: the date, then the HH:mm:ss clock.
					String dateFormat = messageLoader.getMessage(3105, "month %d day %d");
					StringBuilder sb = new StringBuilder();
					sb.append(String.format(dateFormat, month, day));
					sb.append("\n");
					sb.append(clock);
					timeView.setText(sb.toString());
					// Applies colors and may mark the slot done; a timer is only started while it
					// is not done.
					this.updateTimeState(endTime, timeView, fragment.serverTime, item);
					if (!item.done) {
						int durationSeconds = item.entry.info.deleteDate;
						// The tick interval is deleteDate seconds converted to milliseconds, or
						// one second when deleteDate is 0. Multiplying the int by 1000L is done in
						// long, so large values do not overflow.
						long interval = durationSeconds != 0 ? durationSeconds * 1000L : 1000L;
						CountDownTimer timer = new DeleteDateTimer(this, interval, item, endTime, timeView);
						if (timer == null) {
							return;
						}

						timer.start();
						// Stored under the slot index so the next bind of this page can cancel it.
						deleteTimers.put(index, timer);
					}
				}

				// Runs for every index-0 cell on the page with the same result each time, because
				// anySelected covers all slots. With no selection, setPageVisibility(8) is called
				// and both the delete and start buttons are disabled with dimmed text.
				if (!anySelected) {
					fragment.setPageVisibility(8);
					if (fragment.deletionButton == null) {
						return;
					}

					fragment.deletionButton.setEnabled(false);
					if (ClientMain.activity == null) {
						return;
					}

					resources = ClientMain.activity.getResources();
					if (resources == null) {
						return;
					}

					fragment.deletionButton.setTextColor(resources.getColor(R.color.HalfTransparentBlack));
					if (fragment.startGameButton == null) {
						return;
					}

					fragment.startGameButton.setEnabled(false);
					if (ClientMain.activity == null) {
						return;
					}

					resources = ClientMain.activity.getResources();
					if (resources == null) {
						return;
					}

					fragment.startGameButton.setTextColor(resources.getColor(R.color.HalfTransparentBlack));
				} else {
					// With a selection, both buttons are enabled, delete gets black text and start
					// gets white. The animation of every index-0 cell on the page is started,
					// whether that cell is selected or not.
					fragment.setPageVisibility(0);
					if (fragment.deletionButton == null) {
						return;
					}

					fragment.deletionButton.setEnabled(true);
					if (ClientMain.activity == null) {
						return;
					}

					resources = ClientMain.activity.getResources();
					if (resources == null) {
						return;
					}

					fragment.deletionButton.setTextColor(resources.getColor(R.color.Black));
					if (fragment.startGameButton == null) {
						return;
					}

					fragment.startGameButton.setEnabled(true);
					if (ClientMain.activity == null) {
						return;
					}

					resources = ClientMain.activity.getResources();
					if (resources == null) {
						return;
					}

					fragment.startGameButton.setTextColor(resources.getColor(R.color.White));
					if (item.animation != null) {
						item.animation.start();
					}
				}
			}

			// An index-1 slot shows only its frame; index-0 cells already got theirs above.
			if (item.index == 1) {
				cell.setBackground(item.frame);
			}

			// The listener receives the slot index, so a click maps back to fragment.slots.
			CardClickListener clickListener = new CardClickListener(this, item, cell, index);
			cell.setOnClickListener(clickListener);
			holderCast.gridLayout.addView(cell);
			// The loop ends at the check above once index reaches the end of this page.
			++index;
		}
	}

	/**
	 * Builds a new dialog on each call and stores it in fragment.dialog, replacing the earlier
	 * reference. Portrait hands the content to a CharCreateAdapter in the pager. Any other
	 * orientation lays out the fixed popup by hand with this.scale, which stays 0 until a bind has
	 * run. A null view, bitmap or queue ends the call before dialog.show(), and the dialog is then
	 * never shown.
	 */
	public void showCreatePopup(int popupIndex) {
		fragment.dialog = new Dialog(ClientMain.activity);
		if (fragment.dialog == null) {
			return;
		}

		// Feature 1 is FEATURE_NO_TITLE. It has to be requested before setContentView, which is
		// why it comes first.
		fragment.dialog.requestWindowFeature(1);
		if (fragment.dialog == null) {
			return;
		}

		fragment.dialog.setContentView(R.layout.char_create_new_popup);
		if (fragment.dialog == null) {
			return;
		}

		Window window = fragment.dialog.getWindow();
		// A transparent window background and a MATCH_PARENT (-1) layout let the content fill the
		// screen with its own artwork.
		ColorDrawable transparent = new ColorDrawable(0);
		if (window == null) {
			return;
		}

		window.setBackgroundDrawable(transparent);
		if (fragment.dialog == null) {
			return;
		}

		Window dialogWindow = fragment.dialog.getWindow();
		if (dialogWindow == null) {
			return;
		}

		dialogWindow.setLayout(-1, -1);
		if (fragment.dialog == null) {
			return;
		}

		fragment.dialog.setCancelable(true);
		Dialog dialog = fragment.dialog;
		if (dialog == null) {
			return;
		}

		// Each view found here is kept in a field of this adapter, and the listeners and task
		// created below receive this adapter.
		fragment.scrollView = (android.widget.ScrollView) dialog.findViewById(R.id.char_create_new_scroll_view);
		if (fragment.dialog == null) {
			return;
		}

		this.popupContainer = (android.widget.RelativeLayout) fragment.dialog.findViewById(R.id.popup_container);
		if (fragment.dialog == null) {
			return;
		}

		this.bg = (ImageView) fragment.dialog.findViewById(R.id.bg);
		if (fragment.dialog == null) {
			return;
		}

		this.title = (TextView) fragment.dialog.findViewById(R.id.title);
		if (fragment.dialog == null) {
			return;
		}

		this.btnHuman = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_human);
		if (fragment.dialog == null) {
			return;
		}

		this.btnDoram = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_doram);
		if (fragment.dialog == null) {
			return;
		}

		this.titleHuman = (TextView) fragment.dialog.findViewById(R.id.title_human);
		if (fragment.dialog == null) {
			return;
		}

		this.titleDoram = (TextView) fragment.dialog.findViewById(R.id.title_doram);
		if (fragment.dialog == null) {
			return;
		}

		this.descriptionHuman = (TextView) fragment.dialog.findViewById(R.id.description_human);
		if (fragment.dialog == null) {
			return;
		}

		this.descriptionDoram = (TextView) fragment.dialog.findViewById(R.id.description_doram);
		if (fragment.dialog == null) {
			return;
		}

		this.btnClose = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_close);
		if (fragment.dialog == null) {
			return;
		}

		this.btnCreate = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_create);
		if (fragment.dialog == null) {
			return;
		}

		this.etName = (android.widget.EditText) fragment.dialog.findViewById(R.id.et_name);
		if (fragment.dialog == null) {
			return;
		}

		this.human = (ImageView) fragment.dialog.findViewById(R.id.human);
		if (fragment.dialog == null) {
			return;
		}

		this.doram = (ImageView) fragment.dialog.findViewById(R.id.doram);
		if (fragment.dialog == null) {
			return;
		}

		this.btnMale = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_male);
		if (fragment.dialog == null) {
			return;
		}

		this.btnFemale = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_female);
		if (fragment.dialog == null) {
			return;
		}

		this.character = (ImageView) fragment.dialog.findViewById(R.id.character);
		if (fragment.dialog == null) {
			return;
		}

		this.btnTurnLeft = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_turn_left);
		if (fragment.dialog == null) {
			return;
		}

		this.btnTurnRight = (android.widget.Button) fragment.dialog.findViewById(R.id.btn_turn_right);
		if (fragment.dialog == null) {
			return;
		}

		this.hairRecycler = (RecyclerView) fragment.dialog.findViewById(R.id.hair_recycler);
		if (fragment.dialog == null) {
			return;
		}

		this.colorRecycler = (RecyclerView) fragment.dialog.findViewById(R.id.color_recycler);
		if (fragment.dialog == null) {
			return;
		}

		this.hairTitle = (TextView) fragment.dialog.findViewById(R.id.hair_title);
		if (fragment.dialog == null) {
			return;
		}

		this.colorTitle = (TextView) fragment.dialog.findViewById(R.id.color_title);
		if (fragment.dialog == null) {
			return;
		}

		this.rootView = (RelativeLayout) fragment.dialog.findViewById(R.id.rootView);
		if (fragment.dialog == null) {
			return;
		}

		this.pager = (ViewPager2) fragment.dialog.findViewById(R.id.pager_create_char);
		if (rootView == null) {
			return;
		}

		// rootView starts GONE; in this method only the portrait branch makes it visible.
		this.rootView.setVisibility(8);
		if (ClientMain.activity == null) {
			return;
		}

		Resources resources = ClientMain.activity.getResources();
		if (resources == null) {
			return;
		}

		int orientation = resources.getConfiguration().orientation;
		// 1 is ORIENTATION_PORTRAIT.
		if (orientation == 1) {
			// The pager adapter receives the fragment, the dialog and the slot index, and builds
			// the portrait content.
			CharCreateAdapter adapter = new CharCreateAdapter(fragment, fragment.dialog, popupIndex);
			this.pagerAdapter = adapter;
			if (this.pager == null) {
				return;
			}

			this.pager.setAdapter(pagerAdapter);
			if (this.rootView == null) {
				return;
			}

			this.rootView.setVisibility(0);
		} else {
			if (this.pager == null) {
				return;
			}

			// Hides the pager and shows the hand-laid container instead.
			this.pager.setVisibility(8);
			if (this.popupContainer == null) {
				return;
			}

			this.popupContainer.setVisibility(0);
			// Each label text comes from a numeric string id through ClanInfo.getString.
			String createText = ClanInfo.getString(3346);
			if (this.btnCreate == null) {
				return;
			}

			this.btnCreate.setText(createText);
			String nameHint = ClanInfo.getString(2541);
			if (this.etName == null) {
				return;
			}

			this.etName.setHint(nameHint);
			String hairText = ClanInfo.getString(3347);
			if (this.hairTitle == null) {
				return;
			}

			this.hairTitle.setText(hairText);
			String colorText = ClanInfo.getString(3348);
			if (this.colorTitle == null) {
				return;
			}

			this.colorTitle.setText(colorText);
			String titleText = ClanInfo.getString(3356);
			if (this.title == null) {
				return;
			}

			this.title.setText(titleText);
			String humanTitleText = ClanInfo.getString(3017);
			if (this.titleHuman == null) {
				return;
			}

			this.titleHuman.setText(humanTitleText);
			String doramTitleText = ClanInfo.getString(3019);
			if (this.titleDoram == null) {
				return;
			}

			this.titleDoram.setText(doramTitleText);
			String humanDescriptionText = ClanInfo.getString(3021);
			if (this.descriptionHuman == null) {
				return;
			}

			this.descriptionHuman.setText(humanDescriptionText);
			String doramDescriptionText = ClanInfo.getString(3022);
			if (this.descriptionDoram == null) {
				return;
			}

			this.descriptionDoram.setText(doramDescriptionText);
			if (this.btnCreate == null) {
				return;
			}

			// All popup texts use 10 pixels per scale step, the same size as the slot labels.
			this.btnCreate.setTextSize(0, (float) (scale * 10));
			if (this.etName == null) {
				return;
			}

			this.etName.setTextSize(0, (float) (scale * 10));
			if (this.hairTitle == null) {
				return;
			}

			this.hairTitle.setTextSize(0, (float) (scale * 10));
			if (this.colorTitle == null) {
				return;
			}

			this.colorTitle.setTextSize(0, (float) (scale * 10));
			if (this.title == null) {
				return;
			}

			this.title.setTextSize(0, (float) (scale * 10));
			if (this.titleHuman == null) {
				return;
			}

			this.titleHuman.setTextSize(0, (float) (scale * 10));
			if (this.titleDoram == null) {
				return;
			}

			this.titleDoram.setTextSize(0, (float) (scale * 10));
			if (this.descriptionHuman == null) {
				return;
			}

			this.descriptionHuman.setTextSize(0, (float) (scale * 10));
			if (this.descriptionDoram == null) {
				return;
			}

			this.descriptionDoram.setTextSize(0, (float) (scale * 10));
			if (this.bg == null) {
				return;
			}

			// Each position below is a design coordinate times scale, and bitmap-backed widgets
			// take their bitmap size times scale. At scale 2, for example, the name field sits 520
			// px down and 844 px in, and is 310 by 70 px.
			RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) this.bg.getLayoutParams();
			if (fragment.makeBg == null) {
				return;
			}

			bgParams.width = fragment.makeBg.getWidth() * scale;
			if (fragment.makeBg == null) {
				return;
			}

			bgParams.height = fragment.makeBg.getHeight() * scale;
			if (this.btnCreate == null) {
				return;
			}

			RelativeLayout.LayoutParams createParams = (RelativeLayout.LayoutParams) this.btnCreate.getLayoutParams();
			createParams.bottomMargin = scale * 15;
			createParams.rightMargin = scale * 23;
			createParams.width = scale * 150;
			createParams.height = scale * 30;
			int createPadding = scale * 2;
			if (this.btnCreate == null) {
				return;
			}

			this.btnCreate.setPadding(createPadding, createPadding, createPadding, createPadding);
			if (this.btnClose == null) {
				return;
			}

			RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) this.btnClose.getLayoutParams();
			closeParams.topMargin = scale * 7;
			closeParams.rightMargin = scale * 8;
			if (fragment.btCloseNormal == null) {
				return;
			}

			closeParams.width = fragment.btCloseNormal.getWidth() * scale;
			if (fragment.btCloseNormal == null) {
				return;
			}

			closeParams.height = fragment.btCloseNormal.getHeight() * scale;
			if (this.etName == null) {
				return;
			}

			RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) this.etName.getLayoutParams();
			nameParams.topMargin = scale * 260;
			nameParams.leftMargin = scale * 422;
			nameParams.width = scale * 155;
			nameParams.height = scale * 35;
			int namePadding = scale * 10;
			if (this.etName == null) {
				return;
			}

			this.etName.setPadding(namePadding, 0, namePadding, 0);
			if (this.btnMale == null) {
				return;
			}

			RelativeLayout.LayoutParams maleParams = (RelativeLayout.LayoutParams) this.btnMale.getLayoutParams();
			if (fragment.btMaleOff == null) {
				return;
			}

			maleParams.width = fragment.btMaleOff.getWidth() * scale;
			if (fragment.btMaleOff == null) {
				return;
			}

			maleParams.height = fragment.btMaleOff.getHeight() * scale;
			maleParams.topMargin = scale * 58;
			maleParams.leftMargin = scale * 437;
			if (this.btnMale == null) {
				return;
			}

			// The gender and species buttons mirror the same fragment flags as setButtonsSelected.
			this.btnMale.setSelected(fragment.expanded);
			if (this.btnFemale == null) {
				return;
			}

			RelativeLayout.LayoutParams femaleParams = (RelativeLayout.LayoutParams) this.btnFemale.getLayoutParams();
			if (fragment.btFemaleOff == null) {
				return;
			}

			femaleParams.width = fragment.btFemaleOff.getWidth() * scale;
			if (fragment.btFemaleOff == null) {
				return;
			}

			femaleParams.height = fragment.btFemaleOff.getHeight() * scale;
			femaleParams.topMargin = scale * 58;
			femaleParams.leftMargin = scale * 500;
			if (this.btnFemale == null) {
				return;
			}

			this.btnFemale.setSelected(fragment.collapsed);
			if (this.character == null) {
				return;
			}

			RelativeLayout.LayoutParams characterParams = (RelativeLayout.LayoutParams) this.character.getLayoutParams();
			characterParams.topMargin = scale * 125;
			characterParams.leftMargin = scale * 437;
			if (this.btnTurnLeft == null) {
				return;
			}

			RelativeLayout.LayoutParams turnLeftParams = (RelativeLayout.LayoutParams) this.btnTurnLeft.getLayoutParams();
			if (fragment.btLeftTurnNormal == null) {
				return;
			}

			turnLeftParams.width = fragment.btLeftTurnNormal.getWidth() * scale;
			if (fragment.btLeftTurnNormal == null) {
				return;
			}

			turnLeftParams.height = fragment.btLeftTurnNormal.getHeight() * scale;
			turnLeftParams.topMargin = scale * 175;
			turnLeftParams.leftMargin = scale * 427;
			if (this.btnTurnRight == null) {
				return;
			}

			RelativeLayout.LayoutParams turnRightParams = (RelativeLayout.LayoutParams) this.btnTurnRight.getLayoutParams();
			if (fragment.btRightTurnNormal == null) {
				return;
			}

			turnRightParams.width = fragment.btRightTurnNormal.getWidth() * scale;
			if (fragment.btRightTurnNormal == null) {
				return;
			}

			turnRightParams.height = fragment.btRightTurnNormal.getHeight() * scale;
			turnRightParams.topMargin = scale * 175;
			turnRightParams.leftMargin = scale * 548;
			if (this.hairRecycler == null) {
				return;
			}

			RelativeLayout.LayoutParams hairParams = (RelativeLayout.LayoutParams) this.hairRecycler.getLayoutParams();
			hairParams.topMargin = scale * 58;
			hairParams.rightMargin = scale * 35;
			hairParams.width = scale * 154;
			hairParams.height = scale * 220;
			ActivityLayoutManager hairLayoutManager = new ActivityLayoutManager(ClientMain.activity);
			if (this.hairRecycler == null) {
				return;
			}

			this.hairRecycler.setLayoutManager(hairLayoutManager);
			if (this.colorRecycler == null) {
				return;
			}

			RelativeLayout.LayoutParams colorParams = (RelativeLayout.LayoutParams) this.colorRecycler.getLayoutParams();
			colorParams.topMargin = scale * 305;
			colorParams.rightMargin = scale * 45;
			colorParams.width = scale * 130;
			colorParams.height = scale * 55;
			NonScrollingGridLayoutManager colorLayoutManager = new NonScrollingGridLayoutManager(ClientMain.activity);
			if (this.colorRecycler == null) {
				return;
			}

			this.colorRecycler.setLayoutManager(colorLayoutManager);
			if (this.hairTitle == null) {
				return;
			}

			RelativeLayout.LayoutParams hairTitleParams = (RelativeLayout.LayoutParams) this.hairTitle.getLayoutParams();
			hairTitleParams.topMargin = scale * 45;
			hairTitleParams.leftMargin = scale * 607;
			if (this.colorTitle == null) {
				return;
			}

			RelativeLayout.LayoutParams colorTitleParams = (RelativeLayout.LayoutParams) this.colorTitle.getLayoutParams();
			colorTitleParams.topMargin = scale * 285;
			colorTitleParams.leftMargin = scale * 607;
			if (this.title == null) {
				return;
			}

			RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) this.title.getLayoutParams();
			titleParams.topMargin = scale * 15;
			titleParams.leftMargin = scale * 45;
			if (this.btnHuman == null) {
				return;
			}

			RelativeLayout.LayoutParams humanButtonParams = (RelativeLayout.LayoutParams) this.btnHuman.getLayoutParams();
			if (fragment.humanOff == null) {
				return;
			}

			humanButtonParams.width = fragment.humanOff.getWidth() * scale;
			if (fragment.humanOff == null) {
				return;
			}

			humanButtonParams.height = fragment.humanOff.getHeight() * scale;
			humanButtonParams.topMargin = scale * 35;
			humanButtonParams.leftMargin = scale * 20;
			if (this.btnHuman == null) {
				return;
			}

			this.btnHuman.setSelected(fragment.enabled);
			if (this.btnDoram == null) {
				return;
			}

			RelativeLayout.LayoutParams doramButtonParams = (RelativeLayout.LayoutParams) this.btnDoram.getLayoutParams();
			if (fragment.doramOff == null) {
				return;
			}

			doramButtonParams.width = fragment.doramOff.getWidth() * scale;
			if (fragment.doramOff == null) {
				return;
			}

			doramButtonParams.height = fragment.doramOff.getHeight() * scale;
			doramButtonParams.topMargin = scale * 202;
			doramButtonParams.leftMargin = scale * 20;
			if (this.btnDoram == null) {
				return;
			}

			this.btnDoram.setSelected(fragment.reversed);
			if (this.titleHuman == null) {
				return;
			}

			RelativeLayout.LayoutParams titleHumanParams = (RelativeLayout.LayoutParams) this.titleHuman.getLayoutParams();
			titleHumanParams.topMargin = scale * 55;
			titleHumanParams.leftMargin = scale * 61;
			if (this.titleDoram == null) {
				return;
			}

			RelativeLayout.LayoutParams titleDoramParams = (RelativeLayout.LayoutParams) this.titleDoram.getLayoutParams();
			titleDoramParams.topMargin = scale * 222;
			titleDoramParams.leftMargin = scale * 61;
			if (this.descriptionHuman == null) {
				return;
			}

			RelativeLayout.LayoutParams descriptionHumanParams = (RelativeLayout.LayoutParams) this.descriptionHuman.getLayoutParams();
			descriptionHumanParams.topMargin = scale * 47;
			descriptionHumanParams.leftMargin = scale * 117;
			descriptionHumanParams.width = scale * 255;
			descriptionHumanParams.height = scale * 67;
			if (this.descriptionDoram == null) {
				return;
			}

			RelativeLayout.LayoutParams descriptionDoramParams = (RelativeLayout.LayoutParams) this.descriptionDoram.getLayoutParams();
			descriptionDoramParams.topMargin = scale * 214;
			descriptionDoramParams.leftMargin = scale * 117;
			descriptionDoramParams.width = scale * 255;
			descriptionDoramParams.height = scale * 67;
			if (this.human == null) {
				return;
			}

			RelativeLayout.LayoutParams humanParams = (RelativeLayout.LayoutParams) this.human.getLayoutParams();
			humanParams.topMargin = scale * 70;
			humanParams.leftMargin = scale * 12;
			if (this.doram == null) {
				return;
			}

			RelativeLayout.LayoutParams doramParams = (RelativeLayout.LayoutParams) this.doram.getLayoutParams();
			doramParams.topMargin = scale * 237;
			doramParams.leftMargin = scale * 12;
			// Codes 0 to 7 go to the human, doram, close, male, female, turn-left, turn-right and
			// root views in that order, and each listener receives this adapter.
			PopupClickListener humanListener = new PopupClickListener(this, 0);
			if (this.btnHuman == null) {
				return;
			}

			this.btnHuman.setOnClickListener(humanListener);
			PopupClickListener doramListener = new PopupClickListener(this, 1);
			if (this.btnDoram == null) {
				return;
			}

			this.btnDoram.setOnClickListener(doramListener);
			PopupClickListener closeListener = new PopupClickListener(this, 2);
			if (this.btnClose == null) {
				return;
			}

			this.btnClose.setOnClickListener(closeListener);
			PopupClickListener maleListener = new PopupClickListener(this, 3);
			if (this.btnMale == null) {
				return;
			}

			this.btnMale.setOnClickListener(maleListener);
			PopupClickListener femaleListener = new PopupClickListener(this, 4);
			if (this.btnFemale == null) {
				return;
			}

			this.btnFemale.setOnClickListener(femaleListener);
			PopupClickListener turnLeftListener = new PopupClickListener(this, 5);
			if (this.btnTurnLeft == null) {
				return;
			}

			this.btnTurnLeft.setOnClickListener(turnLeftListener);
			PopupClickListener turnRightListener = new PopupClickListener(this, 6);
			if (this.btnTurnRight == null) {
				return;
			}

			this.btnTurnRight.setOnClickListener(turnRightListener);
			// The create button uses its own listener type, with the popup's slot index and a 0
			// argument.
			CreateClickListener createListener = new CreateClickListener(this, popupIndex, 0);
			if (this.btnCreate == null) {
				return;
			}

			this.btnCreate.setOnClickListener(createListener);
			PopupClickListener rootListener = new PopupClickListener(this, 7);
			if (this.rootView == null) {
				return;
			}

			this.rootView.setOnClickListener(rootListener);
			if (this.popupContainer == null) {
				return;
			}

			// setOnClickListener(null) still marks the container clickable, so taps on it are
			// consumed there with no action.
			this.popupContainer.setOnClickListener(null);
			// Each selector takes five drawables in order: normal, over, pressed, a fourth that is
			// always null here, and a fifth. The species and gender buttons pass their on image as
			// the fifth, while create, close and the turn buttons pass null.
			StateListDrawable humanDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.humanOff),
					GameHud.toDrawable(fragment.humanOn), GameHud.toDrawable(fragment.humanOn), null,
					GameHud.toDrawable(fragment.humanOn));
			StateListDrawable doramDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.doramOff),
					GameHud.toDrawable(fragment.doramOn), GameHud.toDrawable(fragment.doramOn), null,
					GameHud.toDrawable(fragment.doramOn));
			StateListDrawable createDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.btMakeNormal),
					GameHud.toDrawable(fragment.btMakeOver), GameHud.toDrawable(fragment.btMakePress), null, null);
			StateListDrawable closeDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.btCloseNormal),
					GameHud.toDrawable(fragment.btCloseOver), GameHud.toDrawable(fragment.btClosePress), null, null);
			StateListDrawable maleDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.btMaleOff),
					GameHud.toDrawable(fragment.btMaleOver), GameHud.toDrawable(fragment.btMalePress), null,
					GameHud.toDrawable(fragment.btMaleOn));
			StateListDrawable femaleDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.btFemaleOff),
					GameHud.toDrawable(fragment.btFemaleOver), GameHud.toDrawable(fragment.btFemalePress), null,
					GameHud.toDrawable(fragment.btFemaleOn));
			StateListDrawable turnLeftDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.btLeftTurnNormal),
					GameHud.toDrawable(fragment.btLeftTurnOver), GameHud.toDrawable(fragment.btLeftTurnPress), null, null);
			StateListDrawable turnRightDrawable = GameHud.buttonSelector(GameHud.toDrawable(fragment.btRightTurnNormal),
					GameHud.toDrawable(fragment.btRightTurnOver), GameHud.toDrawable(fragment.btRightTurnPress), null, null);
			TaskQueueThread taskQueue = ClientMain.taskQueue;
			// Button backgrounds are applied through the task queue
			AvatarSetupTask drawablesTask = new AvatarSetupTask(this, humanDrawable, doramDrawable, createDrawable,
					closeDrawable, maleDrawable, femaleDrawable, turnLeftDrawable, turnRightDrawable, 1);
			// With no task queue the drawables are never applied and the method returns before the
			// dialog is shown.
			if (taskQueue == null) {
				return;
			}

			taskQueue.post(drawablesTask);
		}

		// Starts the loading display only when the fragment has not already recorded a start.
		if (fragment.loadingStarted == null) {
			fragment.showLoading("Loading character creation");
		}

		// With hideViews, the doram title, description, image and button become INVISIBLE (4) and
		// keep their space in the layout. The button is also disabled, so it ignores clicks.
		boolean hideViews = ClientMain.config.hideViews;
		if (hideViews) {
			if (this.titleDoram == null) {
				return;
			}

			this.titleDoram.setVisibility(4);
			if (this.descriptionDoram == null) {
				return;
			}

			this.descriptionDoram.setVisibility(4);
			if (this.doram == null) {
				return;
			}

			this.doram.setVisibility(4);
			if (this.btnDoram == null) {
				return;
			}

			this.btnDoram.setVisibility(4);
			if (this.btnDoram == null) {
				return;
			}

			this.btnDoram.setEnabled(false);
		}

		if (fragment.dialog == null) {
			return;
		}

		// Reached only when no earlier step returned, in either orientation.
		fragment.dialog.show();
	}
}
