/*
 * Handles packet 397 listing pages, then builds a filtered list for one chosen page. handle reads
 * count PageState records; with none, it writes message 425 to the chat log, otherwise it offers
 * the page indexes to the magnifier along with a MessageBinder pointing back here. fill takes a
 * page handle, gathers player entries whose id is G or, while all is false, A through D, and binds
 * them to the HUD list view through an EntryAdapter and a ViewBinder. The two methods share pages,
 * index and limit.
 */
package unnamed;

import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public final class PageListPacket extends PacketHandler {

	
	public ArrayList<EntryWrapper> meta = new ArrayList<EntryWrapper>();
	public int[] state = {0,0,0};
	/**
	 * fill stops collecting once index reaches this value.
	 */
	public int limit = 3;
	public int index = 0;
	public PageState[] pages;
	
	/**
	 * Entry ids that fill compares against entry.id to decide which entries are listed.
	 */
	public int C = 996;
	public int A = 994;
	public int B = 995;
	public int D = 997;
	public int F = 999;
	public int E = 998;
	public int G = 1000;
	
	public boolean all = false;
	
	@Override
	public final void handle(ByteBuffer buffer, int count, boolean err, int length) {
		packetId = 397;

		// Replaced on every call. Records are read before the err check, so the buffer is consumed
		// even when nothing is shown.
		pages = new PageState[count];
		for(int i = 0; i<count; ++i) {
			pages[i] = new PageState(this, buffer); 
		}

		if(err)
			return;

		if(count == 0) {
			ChatLog chatLog = ClientMain.activity.hud.chatLog;
			MessageTableLoader messages = ClientMain.spriteLoader.data.messages;

			if (messages == null) {
			    new LinearLayoutManager()._̾͋ͩ(new LayoutHelper2(), new int[6]);
			    return;
            }
			String msg = messages.getString(425);
			if (chatLog == null) {
			    new ViewAlphaHelper().getAlpha();
			    return;
            }
			chatLog.write(msg, 16711680);
		} else {
			EntryWrapper[] entries = new EntryWrapper[count];
			for(int i = 0; i<count; ++i) {
				// Each magnifier entry is built from the page's index and the value 1.
				entries[i] = new EntryWrapper(pages[i].index, 1);
			}
			// Reset here so that a later fill starts from zero.
			index = 0;
			MagnifierActivity magnifier = ClientMain.activity.hud.magnifier;


			MessageBinder callback = new MessageBinder(this);

			if (magnifier == null) {
			    PaintStyle style = new PaintStyle();
			    style.setTrimPathStart(Float.intBitsToFloat(0xfffffffb));
			    return;
            }
			magnifier.setEntries(entries, null, callback);
		}		
	}

	public final void fill(int handle, boolean failed) {
		ArrayList items = new ArrayList<>();
		// Iteration follows HashMap order, not key order, so it is not guaranteed which entries
		// come first.
		HashMap<Integer, EntryWrapper> globals = ClientMain.player.entries;

		if (globals == null) {
		    ShortPair pair = new ShortPair();
		    pair.reset();
		    return;
        }

		Iterator it = globals.entrySet().iterator();
		
		while(it.hasNext()) {
			Map.Entry<Integer,EntryWrapper> e = (Map.Entry<Integer,EntryWrapper>)it.next();
			EntryWrapper entry = e.getValue();
			if(entry == null)
				continue;
			if(index >= limit)
				break;
			// type G always passes; types A-D only while "all" is off
			if(entry.id == G || (
				!all && (entry.id == A ||
				entry.id == C ||
				entry.id == B ||
				entry.id == D)
			)) {
				// When failed is set, nothing is collected and an empty adapter is bound, but the
				// page lookup and binding still run.
				if (!failed) {
				    if (items == null) {
				        new CPtr().getPeer();
				        return;
                    }
					items.add(entry);
				}
			}
		}

		PageState page = null;
		
		// Linear search where the first page whose index matches wins; if none matches, fill
		// returns without touching the list.
		for(int i = 0; i<pages.length; ++i) {
			if(pages[i].index == handle) {
				page = pages[i];
				break;
			}
		}

		if(page == null)
			return;

		ListHolder listHolder = ClientMain.activity.hud.listHolder;

		// The binder carries this packet, the chosen page and the failed flag to the list holder.
		ViewBinder binder = new ViewBinder(this, page, failed);
		listHolder.binder = binder;
		ListView view = listHolder.view;
		EntryAdapter adapter = new EntryAdapter(items);
		if (view == null) {
		    byte[] dst = new byte[5];
		    ByteHelper helper = new ByteHelper();
		    helper.readInto(dst);
		    return;
        }
 
 		
		view.setAdapter(adapter);
		if (listHolder == null) {
		    AndroidDispatcherFactory factory = new AndroidDispatcherFactory();
		    factory.hintOnError();
		    return;
        }
		listHolder.apply();
		
	}
	
}
