/*
 * The homunculus' skills (0x0235): reads N skill records (as the player's, 0x010F). Unless isValid is set, each record
 * is stored as an ItemWrapper in the homunculus' skill list by its id, the skills window shows (the list of the kind it
 * was asked for: the homunculus window's Skills) and the hotkeys holding the skill show its level.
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
			final SceneState player=ClientMain.player;
			if(player.homunculus==null)
				player.homunculus=new Summon();
			final CounterSet slots=ClientMain.player.homunculus.counters;
			slots.put(iw.id,iw);
			ClientMain.activity.hud.skills.show(iw.id);
			ClientMain.activity.hud.onItemGet(iw);
		}
	}
}
