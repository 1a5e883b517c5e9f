package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

public final class ItemUnequipHandler extends PacketHandler {
	@Override
	public final void handle(ByteBuffer buf, int size, boolean skip, int connId) {
		packetId = 441;
		if (buf == null) {
			Object o = new Object();
			new GenericStore<>().put(o);
			return;
		}
		int id = buf.getInt();
		
		if (skip) {
			return;
		}
		
		MapController controller = ClientMain.mapController;
		if (controller == null) {
			new CPtr().getPeer();
			return;
		}
		BoardScreen board = controller.getBoard(id);
		if (board == null) {
			return;
		}
		
		BaseSprite sprite = board.sprite;
		if (sprite == null) {
			new LinearLayoutManager()._̮̫̒();
			return;
		}
		BattleSprite entity = sprite.getBattle();
		if (entity == null) {
			return;
		}
		
		if (entity.path != null) {
			if (entity.path.anim1 != null) {
				entity.path.anim1.endTime = 1;
				entity.path.anim1 = null;
			}
			if (entity.path.anim2 != null) {
				entity.path.anim2.endTime = 1;
				entity.path.anim2 = null;
			}
			entity.path = null;
		}
		board.castBar = null;
	}
}
