/*
 * Builds outgoing packets on BasePacket2: each constructor sets packetId and appends its payload
 * to the shared buffer, and where a type argument is given it chooses the id and sometimes the
 * field layout. Text fields go through CryptoUtil as fixed 24-byte blocks or as length-prefixed
 * blocks, and several payloads carry the current player's id or name read from ClientMain.player.
 * Only the two constructors taking recipient, subject and text set finished.
 */
package unnamed;

public final class OutgoingPacket2 extends unnamed.BasePacket2 {
	/**
	 * Layout: 24-byte recipient, 24-byte sender from the current player's name, 8-byte value, two
	 * shorts holding each string's length plus one, then subject and text each in length-plus-one
	 * bytes; subject "Hi" gives length field 3 and a 3-byte block.
	 */
	public OutgoingPacket2(String recipient,long value,String subject,String text) {
		super();
		super.packetId = 2540;
		super.buffer.put(unnamed.CryptoUtil.toFixedBytes(recipient,3,24));
		super.buffer.put(unnamed.CryptoUtil.fixedBytes(unnamed.ClientMain.player.name,3,24));
		super.buffer.putLong(value);
		super.buffer.putShort((short)(subject.length() + 1));
		super.buffer.putShort((short)(text.length() + 1));
		super.buffer.put(unnamed.CryptoUtil.toFixedBytes(subject,3,subject.length() + 1));
		super.buffer.put(unnamed.CryptoUtil.toFixedBytes(text,3,text.length() + 1));
		super.finished = true;
	}
	/**
	 * All three ids carry the same payload, kind minus one as a byte and then the long, so kind 1
	 * sends byte 0 in a 9-byte body.
	 */
	public OutgoingPacket2(int kind,long value,int type) {
		super();
		switch(type) {
			case 15:
			{
				super.packetId = 2549;
				super.buffer.put((byte)(kind - 1));
				super.buffer.putLong(value);
				break;
			}
			case 18:
			{
				super.packetId = 2538;
				super.buffer.put((byte)(kind - 1));
				super.buffer.putLong(value);
				break;
			}
			default:
			{
				super.packetId = 2536;
				super.buffer.put((byte)(kind - 1));
				super.buffer.putLong(value);
				break;
			}
		}
	}
	/**
	 * Same fields as the (kind, value, type) form but the long comes before the byte.
	 */
	public OutgoingPacket2(long value,int kind,int type) {
		super();
		switch(type) {
			case 22:
			{
				super.packetId = 2545;
				super.buffer.putLong(value);
				super.buffer.put((byte)(kind - 1));
				break;
			}
			default:
			{
				super.packetId = 2547;
				super.buffer.putLong(value);
				super.buffer.put((byte)(kind - 1));
				break;
			}
		}
	}
	public OutgoingPacket2(Entity e) {
		super();
		super.packetId = 187;
		// e.code is cut to 16 bits, then a fixed byte 1 follows.
		super.buffer.putShort((short)e.code);
		super.buffer.put((byte)1);
	}
	/**
	 * Types 13 and 19 send first + 2 and second as shorts (first = 5 sends 7), type 29 sends first
	 * + 1 as a short and second as an int, and any other type sends both ints and a zero byte.
	 */
	public OutgoingPacket2(int first,int second,int type) {
		super();
		switch(type) {
			case 13:
			{
				super.packetId = 2564;
				super.buffer.putShort((short)(first + 2));
				super.buffer.putShort((short)second);
				break;
			}
			case 19:
			{
				super.packetId = 2566;
				super.buffer.putShort((short)(first + 2));
				super.buffer.putShort((short)second);
				break;
			}
			case 29:
			{
				super.packetId = 296;
				super.buffer.putShort((short)(first + 1));
				super.buffer.putInt(second);
				break;
			}
			default:
			{
				super.packetId = 563;
				super.buffer.putInt(first);
				super.buffer.putInt(second);
				super.buffer.put((byte)0);
				break;
			}
		}
	}
	public OutgoingPacket2(String name,int type) {
		super();
		switch(type) {
			case 17:
			{
				super.packetId = 2568;
				java.lang.String safeName;
				// Only this branch maps a null name to an empty string; the default branch passes
				// name through as given.
				safeName = (name == null)?"":name;
				super.buffer.put(unnamed.CryptoUtil.toFixedBytes(safeName,3,24));
				break;
			}
			default:
			{
				super.packetId = 2579;
				super.buffer.put(unnamed.CryptoUtil.toFixedBytes(name,3,24));
				break;
			}
		}
	}
	/**
	 * Like the four-argument form with id 2670, except the text length field is text.length()
	 * without the added one, and an int extra follows the two length fields.
	 */
	public OutgoingPacket2(String recipient,long value,String subject,String text,int extra) {
		super();
		super.packetId = 2670;
		super.buffer.put(unnamed.CryptoUtil.toFixedBytes(recipient,3,24));
		super.buffer.put(unnamed.CryptoUtil.fixedBytes(unnamed.ClientMain.player.name,3,24));
		super.buffer.putLong(value);
		super.buffer.putShort((short)(subject.length() + 1));
		super.buffer.putShort((short)text.length());
		super.buffer.putInt(extra);
		super.buffer.put(unnamed.CryptoUtil.toFixedBytes(subject,3,subject.length() + 1));
		super.buffer.put(unnamed.CryptoUtil.toFixedBytes(text,3,text.length() + 1));
		super.finished = true;
	}
	/**
	 * Types 4, 7 and 8 send only the player id; types 11, 14 and any other leave the body empty.
	 */
	public OutgoingPacket2(int type) {
		super();
		switch(type) {
			case 4:
			{
				super.packetId = 2475;
				super.buffer.putInt(unnamed.ClientMain.player.id);
				break;
			}
			case 7:
			{
				super.packetId = 2488;
				super.buffer.putInt(unnamed.ClientMain.player.id);
				break;
			}
			case 8:
			{
				super.packetId = 2486;
				super.buffer.putInt(unnamed.ClientMain.player.id);
				break;
			}
			case 11:
			{
				super.packetId = 2537;
				break;
			}
			case 14:
			{
				super.packetId = 2563;
				break;
			}
			default:
			{
				super.packetId = 285;
				break;
			}
		}
	}
	/**
	 * Types 5 and 6 send player id then value, type 27 sends value cut to a short, and every other
	 * type sends value as an int.
	 */
	public OutgoingPacket2(int value,int type) {
		super();
		switch(type) {
			case 5:
			{
				super.packetId = 2471;
				super.buffer.putInt(unnamed.ClientMain.player.id);
				super.buffer.putInt(value);
				break;
			}
			case 6:
			{
				super.packetId = 2473;
				super.buffer.putInt(unnamed.ClientMain.player.id);
				super.buffer.putInt(value);
				break;
			}
			case 9:
			{
				super.packetId = 546;
				super.buffer.putInt(value);
				break;
			}
			case 23:
			{
				super.packetId = 326;
				super.buffer.putInt(value);
				break;
			}
			case 24:
			{
				super.packetId = 185;
				super.buffer.putInt(value);
				break;
			}
			case 25:
			{
				super.packetId = 462;
				super.buffer.putInt(value);
				break;
			}
			case 27:
			{
				super.packetId = 274;
				super.buffer.putShort((short)value);
				break;
			}
			default:
			{
				super.packetId = 564;
				super.buffer.putInt(value);
				break;
			}
		}
	}
	/**
	 * After the int value, appends the bytes PointReader builds from x and y.
	 */
	public OutgoingPacket2(int value,short x,short y) {
		super();
		super.packetId = 562;
		super.buffer.putInt(value);
		unnamed.PointReader point;
		point = new unnamed.PointReader(x,y);
		super.buffer.put(point.data);
	}
	/**
	 * Sends the PacketIds.MESSAGE constant as an int, then the short value.
	 */
	public OutgoingPacket2(short value) {
		super();
		super.packetId = 1091;
		super.buffer.putInt(unnamed.PacketIds.MESSAGE);
		super.buffer.putShort(value);
	}
}
