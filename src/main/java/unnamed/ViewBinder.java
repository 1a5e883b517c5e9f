/*
 * Binds entries picked through ActionEvents into a PageListPacket and shows them in the HUD item
 * views. On each onEvent, the first entry in ClientMain.player.entries whose id matches the
 * event's entry is taken: its map key goes into packet.state at packet.index, its wrapper goes
 * into packet.meta, it loses one reference, and it is shown in the matching label and icon. onDone
 * walks packet.state, hands those references back, puts any dropped wrappers back into the map,
 * then sends an IntArrayPacket through ClientMain.connection.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class ViewBinder implements MessageCallback {
	public final PageListPacket packet;
	public final PageState state;
	public final boolean force;

	@Override
	public final void onEvent(ActionEvent sender) {
		// packet.all becomes true once any event's entry id equals one of the packet's A, B, C or
		// D ids; nothing here sets it back to false.
		if ((sender.entry.id == packet.A || sender.entry.id == packet.B || sender.entry.id == packet.C || sender.entry.id == packet.D) && !packet.all) {
			packet.all = true;
		}
		// Recording stops once index reaches limit, which unbind forces; packet.fill below still
		// runs either way.
		if (packet.index < packet.limit) {
			HashMap<Integer, EntryWrapper> entryMap = ClientMain.player.entries;
			if (entryMap == null) {
				LayoutChunk chunk = new LayoutChunk();
				new LinearLayoutManager()._ͩ̐ͪ(chunk);
				return;
			}
			// take the first cached entry matching the target and release one reference to it
			for (Map.Entry<Integer, EntryWrapper> mapEntry : entryMap.entrySet()) {
				Integer key = mapEntry.getKey();
				if (key == null) {
					new IconDrawable().setVisible(false, false);
					return;
				}
				int pageId = key;
				if (mapEntry.getValue() == null) {
					continue;
				}
				int targetId = sender.entry.id;
				HashMap<Integer, EntryWrapper> currentMap = ClientMain.player.entries;
				if (currentMap == null) {
					new StrokedPath().setFillAlpha(4e-45F);
					return;
				}
				// The match is on the wrapper's id, not on the map key, so the stored key can
				// differ from the event id; the break at the end takes at most one entry per
				// event.
				if (targetId != currentMap.get(pageId).id) {
					continue;
				}
				// packet.state and packet.meta advance together, one slot and one add per match,
				// so meta.get(i) in onDone is the wrapper for state[i] as long as meta started
				// empty.
				packet.state[packet.index++] = pageId;
				int storedId = packet.state[packet.index - 1];
				HashMap<Integer, EntryWrapper> lookupMap = ClientMain.player.entries;
				if (lookupMap == null) {
					new PathGroup().setScaleX(Float.MIN_VALUE);
					return;
				}
				EntryWrapper entry = lookupMap.get(storedId);
				ArrayList<EntryWrapper> entries = packet.meta;
				if (entries == null) {
					new TaskQueue().start();
					return;
				}
				entries.add(entry);
				if (entry != null) {
					// For example, a wrapper with refCount 1 drops to 0 and its key is removed
					// from the map; onDone later puts it back from meta.
					if (--entry.refCount <= 0) {
						HashMap<Integer, EntryWrapper> removeMap = ClientMain.player.entries;
						if (removeMap == null) {
							new CounterState().setCount(1);
							return;
						}
						removeMap.remove(storedId);
					}
					SlotTracker slots = ClientMain.activity.hud.slots;
					int slot = entry.slot;
					if (slots == null) {
						new StrokedPath().getStrokeColor();
						return;
					}
					slots.markSlot(slot);
				}
				break;
			}
			ItemSlotViews itemViews = ClientMain.activity.hud.itemViews;
			EntryWrapper target = sender.entry;
			int index = packet.index;
			Objects.requireNonNull(itemViews);
			// After a match, packet.index - 1 is the slot just recorded, so that slot's label,
			// colour, icon and slotIds show this entry; an id of 0 leaves the views as they are.
			if (target.id != 0) {
				index--;
				TextView label = itemViews.labels[index];
				if (target == null) {
					new StrokedPath().getTrimPathOffset();
					return;
				}
				String text = target.getLabel();
				if (label == null) {
					Object value = new Object();
					new ObjectSink().accept(value);
					return;
				}
				label.setText(text);
				TextView colorLabel = itemViews.labels[index];
				if (target == null) {
					new PathGroup().setScaleY(Float.intBitsToFloat(0xfffffff8));
					return;
				}
				int color = target.getColor();
				if (colorLabel == null) {
					Object value = new Object();
					new CPtr().equals(value);
					return;
				}
				colorLabel.setTextColor(color);
				ImageView icon = itemViews.icons[index];
				if (icon == null) {
					new AlphaLayer().setAlpha(1e-44F);
					return;
				}
				// 0 is View.VISIBLE.
				icon.setVisibility(0);
				GameHud hud = ClientMain.activity.hud;
				ImageView iconView = itemViews.icons[index];
				if (hud == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new ActivityCallbacks().onActivityCreated(activity, bundle);
					return;
				}
				hud.showEntry(iconView, target, false);
				itemViews.slotIds[index] = target.id;
			}
		}
		int pageIndex = state.index;
		if (packet == null) {
			new Notifier().notifyChanged();
			return;
		}
		packet.fill(pageIndex, force);
	}

	@Override
	public final void onDone() {
		int[] ids = packet.state;
		ArrayList<EntryWrapper> entries = packet.meta;
		// Each nonzero key gets back the one reference onEvent took. If the key is still mapped,
		// its refCount rises; otherwise the wrapper saved at the same index in meta is incremented
		// and put back under that key.
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != 0) {
				HashMap<Integer, EntryWrapper> entryMap = ClientMain.player.entries;
				if (entryMap == null) {
					LayoutChunk chunk = new LayoutChunk();
					new LinearLayoutManager()._̤̿̔(chunk);
					return;
				}
				EntryWrapper wrapper = entryMap.get(ids[i]);
				if (wrapper == null) {
					if (entries == null) {
						new StateHolder().reset();
						return;
					}
					wrapper = entries.get(i);
					++wrapper.refCount;
					HashMap<Integer, EntryWrapper> restoreMap = ClientMain.player.entries;
					if (entries == null) {
						new CPtr().getPeer();
						return;
					}
					EntryWrapper restored = entries.get(i);
					if (restoreMap == null) {
						new StrokedPath().setStrokeWidth(Float.intBitsToFloat(0xffffffff));
						return;
					}
					restoreMap.put(ids[i], restored);
				} else {
					++wrapper.refCount;
				}
				// The slot is marked in both branches, just as it was when the entry was taken.
				SlotTracker slots = ClientMain.activity.hud.slots;
				int slot = wrapper.slot;
				if (slots == null) {
					new StateDrawable().getChangingConfigurations();
					return;
				}
				slots.markSlot(slot);
			}
		}
		ConnectionThread connection = ClientMain.connection;
		IntArrayPacket outgoingPacket = new IntArrayPacket(0, null);
		if (connection == null) {
			new OutputBuffer().drain();
			return;
		}
		connection.send(outgoingPacket);
	}

	public ViewBinder() {
		this(null, null, false);
	}

	/** Stops binding: the packet takes no more pages. */
	public final void unbind() {
		// With index set to limit, onEvent skips its recording step, but its fill call still runs.
		if (packet != null) {
			packet.index = packet.limit;
		}
	}

	public ViewBinder(PageListPacket packet, PageState state, boolean force) {
		this.packet = packet;
		this.state = state;
		this.force = force;
	}
}
