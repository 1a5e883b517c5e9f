/*
 * Decodes a fixed-layout stats record (id 556) from a ByteBuffer into fields. Unless told to skip,
 * it copies them into a new SpriteStats and passes that to StateUpdateReader.applyState with a
 * PointReader over the six bytes near the end.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class DataPacketReader implements ChunkParser
{
	public short skill3;
	public int skill8;
	public short skill6;
	public int str;
	public short skill4;
	public short mp;
	public short gold;
	public short skill7;
	public int dist;
	public short xp;
	public byte skill9;
	public short skill11;
	public short atk;
	public int skill5;
	public short skill2;
	public short def;
	public int spd;
	public byte skill10;
	public short luck;
	public int hp;
	public short skill1;
	public byte[] bytes = new byte[6];


	@Override
	public final short getId()
	{
		return 556;
	}

	@Override
	public final Packet3 parse(ByteBuffer stream)
	{
		return PacketReader.readPacket(this, stream);
	}

	/**
	 * Reads 63 bytes in a fixed order, including the single bytes and shorts that are discarded,
	 * so the buffer position always ends at the same place.
	 */
	@Override
	public final void handle(ByteBuffer stream, int unused, boolean skip, int handle)
	{
		stream.get();
		hp = stream.getInt();
		mp = stream.getShort();
		atk = stream.getShort();
		def = stream.getShort();
		spd = stream.getInt();
		luck = stream.getShort();
		xp = stream.getShort();
		dist = stream.getInt();
		gold = stream.getShort();
		str = stream.getInt();
		
		skill1 = stream.getShort();
		skill2 = stream.getShort();
		skill3 = stream.getShort();
		skill4 = stream.getShort();
		stream.getShort();
		skill5 = stream.getInt();
		skill6 = stream.getShort();
		skill7 = stream.getShort();
		skill8 = stream.getInt();
		skill9 = stream.get();
		skill10 = stream.get();
		
		stream.get(bytes);
		stream.get();
		stream.get();
		
		skill11 = stream.getShort();
		
		// Skipping happens only after every field is read, so the stream is consumed either way.
		if(skip)
			return;
		
		SpriteStats stats = new SpriteStats();
		stats.mode = -1;
		stats.hp = hp;
		stats.mp = mp;
		stats.atk = atk;
		stats.def = def;
		stats.spd = spd;
		stats.luck = luck;
		stats.xp = xp;
		
		// Low and high halves of dist, read as unsigned little-endian shorts
		byte[] bytes2 = new byte[4];
		ByteBuffer stream2 = ByteBuffer.wrap(bytes2).order(ByteOrder.LITTLE_ENDIAN);
		stream2.putInt(dist);
		// For dist 0x00030005 the little-endian bytes are 05 00 03 00, giving hpMax 5 here and
		// mpMax 3 below; the mask keeps values above 32767 positive.
		stats.hpMax = stream2.getShort(0) & 0xFFFF;
		
		stream2 = ByteBuffer.wrap(bytes2).order(ByteOrder.LITTLE_ENDIAN);
		stream2.putInt(dist);
		stats.mpMax = stream2.getShort(2) & 0xFFFF;
		
		stats.gold = gold;
		
		stats.skill1 = skill1;
		stats.skill2 = skill2;
		stats.skill3 = skill3;
		stats.skill4 = skill4;
		stats.skill5 = skill5;
		stats.skill6 = skill6;
		stats.skill7 = skill7;
		stats.skill8 = skill8;
		stats.skill9 = skill10;
		
		// The same reader object is handed on to applyState after read() has taken the point from
		// it.
		PointReader reader = new PointReader(ByteBuffer.wrap(bytes));
		stats.point = reader.read();
		
		stats.skill11 = skill11;
		
		StateUpdateReader.applyState(stats, str, reader);
	}
}
