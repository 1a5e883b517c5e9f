/*
 * Reads the given number of entry headers from a buffer after skipping a leading int and, unless
 * compressed is true, stores a new SpriteEntry for each header in the shared sprites map, keyed by
 * that header's count field, then dispatches the HUD event bus. A null buffer resets state
 * instead.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class ByteBufferLoader extends PacketHandler
{
	@Override
	public final void handle(ByteBuffer bb, int version, boolean compressed, int deadAlloc)
	{
		packetId = 689;
		
		if(bb == null)
		{
			new StateHelper().resetState();
			return;
		}

		bb.getInt();
		
		// A negative count, or one larger than the remaining bytes, ends the call before any
		// headers are allocated.
		if(version < 0 || version > bb.remaining())
			return;
		
		// one header per entry
		EntryHeader[] headers = new EntryHeader[version];
		
		for(int i = 0; i < version; i++)
		{
			headers[i] = new EntryHeader(bb);
		}
		
		// only the headers are read when the flag is set
		if(compressed)
			return;
		
		// registers an empty sprite entry for each header
		for(int i = 0; i < version; i++)
		{
			SpriteEntry spriteEntry = new SpriteEntry();
			
			int kind = headers[i].flags;
			// A flags value outside table 3 stops the loop, so entries already stored stay and the
			// event bus is not dispatched.
			if(kind < 0 || kind >= ArrayFactory.getTable(3).length)
				return;
			
			int key = ArrayFactory.getTable(3)[kind];
			
			HashMap<Integer, SpriteEntry> map = ClientMain.data.sprites;
			// A repeated count replaces the entry stored earlier under that key.
			Integer mapKey = headers[i].count;
			if(map != null)
				map.put(mapKey, spriteEntry);
			else
			{
				new ViewHelper().setTranslateY(Float.intBitsToFloat(0xFFFFFFF8));
				return;
			}
		}
		
		EventBus inst = ClientMain.activity.hud.eventBus;
		if(inst != null)
			inst.dispatch();
		else new RefreshHelper().refresh();
	}

}
