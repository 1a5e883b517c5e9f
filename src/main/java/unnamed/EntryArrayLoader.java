/*
 * Parses count ItemData records from the packet and, unless remove is set, gives them to the HUD's
 * NPC shop and refreshes it.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;

public final class EntryArrayLoader extends PacketHandler {
	
	@Override
	public final void handle(ByteBuffer packet, int count, boolean remove, int block) {
		this.packetId = 0x9D5;
		
		// A negative count, or one larger than the bytes left, ends the call before any array is
		// allocated or anything is read.
		if (count < 0 || count > packet.remaining()) {
			return;
		}
		
		ItemData[] data = new ItemData[count];
		
		for (int i = 0; i < data.length; i++) {
			data[i] = new ItemData(packet);
		}
		// With remove set, the records are still read, so the packet position moves past them, but
		// the shop is not touched.
		if (remove) {
			return;
		}
		
		NpcShopActivity shop = (NpcShopActivity) ClientMain.activity.hud.npcShop;
		
		if(shop == null) {
			
			Bundle bundle = new Bundle();
			new ComponentActivity().onCreate(bundle);
			
			return;
		}
		
		shop.setItems(data);
		
		BaseActivity refresher = ClientMain.activity.hud.npcShop;
		
		if(refresher == null) {
			
			new ErrorHandler().handle(-7);
			
			return;
		}
		
		refresher.refresh();
	}

}
