/*
 * Reads N item records from the buffer. Unless isValid is set, each record is stored as an
 * ItemWrapper in the player's inventory by its slot, and the item bar and item-get HUD are
 * refreshed.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameDecoder4
	extends PacketHandler
{
	@Override public final void handle(ByteBuffer data,int N,boolean isValid,int trunc)
	{
		packetId=565;
		PacketHeader2[] items=new PacketHeader2[N];
		// All N records are built before the isValid check.
		for(int i=0; i<N; ++i)
			items[i]=new PacketHeader2(data,0);
		if(isValid)
			return;
		for(PacketHeader2 field0: items)
		{
			ItemWrapper iw=new ItemWrapper(field0,null);
			final PlayerState player=ClientMain.session.player;
			if(player.inventory==null)
				player.inventory=new InventoryData(player);
			final ItemSlots slots=ClientMain.session.player.inventory.items;
			slots.put(iw.id,iw);
			ClientMain.activity.hud.controller.refresh();
			ClientMain.activity.hud.onItemGet(iw);
		}
	}
}
