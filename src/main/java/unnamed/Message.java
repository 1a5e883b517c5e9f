/*
 * Builds outgoing messages: each constructor picks a kind, sizes the buffer through the base
 * constructor, then writes its payload into the inherited buffer. Many payloads are written as
 * numbered fields, with ClientMain.connection.writer.startField called before each value in index order and
 * endMessage called once after the last one. Other payloads are written as raw bytes with no field
 * markers. getOpcode later turns kind into the short code for the message, so every constructor
 * sets kind before any payload is written.
 */
package unnamed;

import java.util.Objects;

public final class Message extends ChatMessage {

	/**
	 * Read only by getOpcode; values 0 to 19 each have their own code, and anything else falls
	 * back to 133.
	 */
	public int kind;

	/**
	 * Chains to Message(int) with type 6, which sizes the buffer at 3 bytes, then fills exactly
	 * that: a zero short (2 bytes) and the byte value (1 byte).
	 */
	public Message(byte value) {
		this(6);
		buffer.putShort((short) 0);
		buffer.put(value);
	}

	/**
	 * Type 9 gets a 4-byte buffer, just room for the bare int that Message(int, int) writes for
	 * that type; every other type gets 3 bytes.
	 */
	public Message(int type) {
		super(false, type == 9 ? 4 : 3);
		this.kind = type;
	}

	public Message(int value, int type) {
		// type 9 takes the small buffer of Message(int), the others the one of Message(int, EmptyHolder)
		super(false, type == 9 ? 4 : 100);
		// Only 9, 14 and 18 keep their own kind; any other type becomes kind 2, so Message(5, 7)
		// is sent with opcode 148.
		this.kind = type == 9 || type == 14 || type == 18 ? type : 2;
		// Type 9 writes the int bare, with no field markers, into its 4-byte buffer.
		if (type != 9) {
			ClientMain.connection.writer.startField(this, 0);
			buffer.putInt(value);
			ClientMain.connection.writer.endMessage(this);
		} else
			buffer.putInt(value);
	}

	/**
	 * first is written as field 0 before second, the reverse of the parameter order; both are cut
	 * to shorts, and kind 13 maps to opcode 275.
	 */
	public Message(int second, int first, int value) {
		this(13, (EmptyHolder) null);
		ClientMain.connection.writer.startField(this, 0);
		this.buffer.putShort((short) first);
		ClientMain.connection.writer.startField(this, 1);
		this.buffer.putShort((short) second);
		ClientMain.connection.writer.startField(this, 2);
		this.buffer.putInt(value);
		ClientMain.connection.writer.endMessage(this);
	}

	/**
	 * Same layout as the three-value form but with four shorts, again with first and second
	 * swapped; kind 12 maps to opcode 278.
	 */
	public Message(int second, int first, int third, int fourth) {
		this(12, (EmptyHolder) null);
		ClientMain.connection.writer.startField(this, 0);
		this.buffer.putShort((short) first);
		ClientMain.connection.writer.startField(this, 1);
		this.buffer.putShort((short) second);
		ClientMain.connection.writer.startField(this, 2);
		this.buffer.putShort((short) third);
		ClientMain.connection.writer.startField(this, 3);
		this.buffer.putShort((short) fourth);
		ClientMain.connection.writer.endMessage(this);
	}

	/**
	 * Types 16 and 17 write targetId shifted by 1 or 2 and the full int value; any other type
	 * becomes kind 1, writes targetId unshifted and keeps only the low byte of value, so 300 is
	 * sent as 44.
	 */
	public Message(int targetId, int value, int type, EmptyHolder unused) {
		this(type == 16 || type == 17 ? type : 1, (EmptyHolder) null);
		if (type == 16) {
			ClientMain.connection.writer.startField(this, 0);
			buffer.putShort((short) (targetId + 1));
			ClientMain.connection.writer.startField(this, 1);
			buffer.putInt(value);
			ClientMain.connection.writer.endMessage(this);
		} else if (type == 17) {
			ClientMain.connection.writer.startField(this, 0);
			buffer.putShort((short) (targetId + 2));
			ClientMain.connection.writer.startField(this, 1);
			buffer.putInt(value);
			ClientMain.connection.writer.endMessage(this);
		} else {
			ClientMain.connection.writer.startField(this, 0);
			buffer.putShort((short) targetId);
			ClientMain.connection.writer.startField(this, 1);
			buffer.put((byte) value);
			ClientMain.connection.writer.endMessage(this);
		}
	}

	public Message(int id, int chance, drop_table_entry unused) {
		this(0, (EmptyHolder) null);
		ClientMain.connection.writer.startField(this, 0);
		buffer.putInt(id);
		ClientMain.connection.writer.startField(this, 1);
		// chance goes through GameConstants.toCode and only the low byte of the result is kept.
		buffer.put((byte) GameConstants.toCategoryCode(chance));
		ClientMain.connection.writer.endMessage(this);
	}

	/**
	 * Uses the 2048-byte form and writes with no field markers: id, a constant 1, the encoded
	 * name, then per effect an id, flags and value, taking 10 bytes each when ClientMain.settings.longIds
	 * is set and 8 otherwise.
	 */
	public Message(int id, String name, ShapeEntry[] effects) {
		this(11, (Placeholder2) null);
		this.buffer.putInt(id);
		this.buffer.put((byte) 1);
		this.buffer.put(Hashing.encode(name, 3, 80));
		for (int i = 0; i < effects.length; i++) {
			ShapeEntry effect = effects[i];
			// A null entry throws NullPointerException here, after the earlier entries are already
			// in the buffer.
			Objects.requireNonNull(effect);
			if (ClientMain.settings.longIds) {
				this.buffer.putInt(effect.id);
			} else
				this.buffer.putShort((short) effect.id);
			this.buffer.putShort(effect.flags);
			this.buffer.putInt(effect.value);
		}
	}

	// Base forms: each sets the kind and sizes the buffer
	public Message(int type, EmptyHolder unused) {
		super(false, 100);
		this.kind = type;
	}

	public Message(int type, EmptyHolder unused, EmptyHolder unused2) {
		super(false, 0);
		this.kind = type;
	}

	/**
	 * The 24-byte size matches the length limit that Message(String) passes to Hashing.encode.
	 */
	public Message(int type, PacketContext unused) {
		super(false, 24);
		this.kind = type;
	}

	public Message(int type, Placeholder2 unused) {
		super(true, 2048);
		this.kind = type;
	}

	public Message(String input) {
		this(4, (PacketContext) null);
		buffer.put(Hashing.encode(input, 3, 24));
	}

	public Message(String sender, String m) {
		this(5, (Placeholder2) null);
		// A null sender sends the text alone; otherwise the sender is written first as "sender :
		// ".
		byte[] sd = sender == null ? new byte[0] : Hashing.encodeFlagged(sender + " : ", 3, false);
		byte[] encoded = CryptoUtil.encodeBytes(m);
		this.buffer.put(ByteReader.concat(sd, encoded));
	}

	public Message(short id) {
		this(19, (EmptyHolder) null);
		ClientMain.connection.writer.startField(this, 0);
		buffer.putShort((short) (id + 2));
		ClientMain.connection.writer.startField(this, 1);
		// Writes 0 when no current cell is set.
		buffer.putInt(ClientMain.registry.currentCell != null ? ClientMain.registry.currentCell.cellId : 0);
		ClientMain.connection.writer.endMessage(this);
	}

	public Message(short id, short value, int type) {
		// Type 20 fills field 0 with the bytes of an EncodedPair; any other type becomes kind 3
		// and writes id + 2 and value as two fields.
		this(type == 20 ? 20 : 3, (EmptyHolder) null);
		ClientMain.connection.writer.startField(this, 0);
		if (type != 20) {
			buffer.putShort((short) (id + 2));
			ClientMain.connection.writer.startField(this, 1);
			buffer.putShort(value);
		} else {
			EncodedPair pair = new EncodedPair(id, value);
			buffer.put(pair.data);
		}
		ClientMain.connection.writer.endMessage(this);
	}

	public Message(int[] types, int first, int second, int[] ids) {
		this(7, (Placeholder2) null);
		buffer.putInt(first);
		buffer.putInt(second);
		// ids drives the loop, so types must hold at least as many entries as ids, or an
		// ArrayIndexOutOfBoundsException is thrown partway through writing.
		for (int i = 0; i < ids.length; i++) {
			buffer.putShort((short) ids[i]);
			buffer.putShort((short) types[i]);
		}
	}

	@Override
	public final short getPacketId() {
		switch (kind) {
		case 0:
			return 137;
		case 1:
			return 155;
		case 2:
			return 148;
		case 3:
			return 162;
		case 4:
			return 514;
		case 5:
			return 140;
		case 6:
			return 557;
		case 7:
			return 2020;
		case 8:
			return 708;
		case 9:
			return 2071;
		case 10:
			return 2069;
		case 11:
			return 2065;
		case 12:
			return 278;
		case 13:
			return 275;
		case 14:
			return 403;
		case 15:
			return 247;
		case 16:
			return 245;
		case 17:
			return 243;
		case 18:
			return 159;
		case 19:
			return 167;
		}
		return 133;
	}
}
