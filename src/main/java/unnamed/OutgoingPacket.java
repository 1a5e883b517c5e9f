/*
 * Builds the body of one outgoing packet per constructor call: each overload sets packetId and
 * writes its fields in order into the inherited buffer. Overloads differ by parameter types, and
 * several take an int that selects the packet, with any unlisted value taking the last branch.
 * Many one-based arguments are written minus one, with zero rejected by a NullPointerException.
 */
package unnamed;

import com.roworkshop.ro.natives;

/**
 * 
 * Class that includes outgoing packets sent by the client.
 * 
 */

public final class OutgoingPacket extends BasePacket2 {
	
	/**
	 * 
	 * @param dummy1 Selects the packet
	 * 
	 */
	
	public OutgoingPacket(int dummy1) {
		// Selectors 2, 8, 10, 11, 15 and 21 return early; any other value builds the seeded packet
		// below and so needs ClientMain.connection set.
		switch(dummy1) {
			case 2:
				packetId = -28664;
				buffer.putInt(ClientMain.getSequence());
				return;
			case 8:
				packetId = 0x218;
				return;
			case 15:
				packetId = 0xE3;
				return;
			case 21:
				packetId = 0x254;
				buffer.put((byte) 0);
				return;
			case 10:
				packetId = 0x292;
				return;
			case 11:
				packetId = 0x217;
				return;
		}
		ClientMain.connection.packetDecoder.setEnabled(false);
		packetId = -28639;
		// The decoder is disabled first; the body is then its seed as an int followed by a 32-byte
		// block.
		buffer.putInt(ClientMain.connection.packetDecoder.seed);
		byte[] clientHash = new byte[32];
		PacketDecoder decoder = ClientMain.connection.packetDecoder;
		byte[] key = decoder.sealKey;
		// The native routine fills the block; it stays zeroed without a key
		if (key != null) {
			natives.procpacketsend(key, key.length, decoder.sealState, clientHash, 0);
		}
		buffer.put(clientHash);
	}
	
	/**
	 * 
	 * @param npcId
	 * @param action Selects the packet
	 * 
	 */
	
	public OutgoingPacket(int npcId, int action) {
		// Action 0x1C adds eight zero bytes after the id; any action other than 0x1A and 0x1C
		// writes the id alone.
		switch(action) {
			case 0x1A:
				packetId = 0x151;
				buffer.putInt(npcId);
				return;
			case 0x1C:
				packetId = 0x168;
				buffer.putInt(npcId);
				buffer.put(new byte[8]);
				return;
			default:
				packetId = 0xA2A;
				buffer.putInt(npcId);
		}
	}
	
	/**
	 * 
	 * @param npcActive
	 * @param npcId
	 * @param dummy1 Selects the packet
	 * 
	 */
	
	public OutgoingPacket(int npcActive, int npcId, int dummy1) {
		switch(dummy1) {
			case 0x0D:
				packetId = 0x126;
				// The value goes out as a short plus two, so 5 is written as 7.
				buffer.putShort((short) (npcActive + 2));
				buffer.putInt(npcId);
				return;
			case 0x17:
				packetId = 0x203;
				buffer.putInt(npcActive);
				buffer.putInt(npcId);
				return;
			default:
				packetId = 0x127;
				buffer.putShort((short) (npcActive + 2));
				buffer.putInt(npcId);
		}
	}
	
	/**
	 * 
	 * @param active
	 * @param npcId
	 * @param dummy1 Selects the packet
	 * 
	 */
	
	public OutgoingPacket(int active, boolean npcId, int dummy1) {
		switch(dummy1) {
			case 0x1D:
				packetId = 0x16B;
				buffer.putInt(active);
				buffer.putInt(npcId ? 1 : 0);
				return;
			default:
				packetId = 0x172;
				buffer.putInt(active);
				buffer.putInt(npcId ? 1 : 0);
		}
	}
	
	public OutgoingPacket(int dummy1, boolean name, byte[] password, String vehicle) {
		packetId = 0xD5;
		// Anything but exactly eight password bytes throws LoadException before the buffer is
		// written.
		if (password.length != 8) {
			throw new LoadException("Invalid chatroom password length " + password.length);
		}
		buffer.putShort((short) dummy1);
		// The flag is inverted: true writes 0 and false writes 1.
		buffer.put((byte) (name ? 0 : 1));
		buffer.put(password);
		buffer.put(CryptoUtil.encodeBytes(vehicle, 3, false));
		finished = true;
	}
	
	public OutgoingPacket(String type, int moreData) {
		// Selector 16 puts an int 0 and selector 25 the account id before the 24-byte name; other
		// selectors write the name alone, with 2 rather than 3 as fixedBytes' second argument.
		switch(moreData) {
			case 16:
				packetId = 0xE0;
				buffer.putInt(0);
				buffer.put(CryptoUtil.fixedBytes(type, 3, 24));
				return;
			case 25:
				packetId = 0x165;
				buffer.putInt(ClientMain.accountId);
				buffer.put(CryptoUtil.fixedBytes(type, 3, 24));
				return;
			default:
				packetId = 0x200;
				buffer.put(CryptoUtil.fixedBytes(type, 2, 24));
		}
	}
	
	public OutgoingPacket(String type, int charOne, int charTwo) {
		packetId = 0x1E8;
		buffer.put(CryptoUtil.fixedBytes(type, 3, 24));
		// Both values are one-based; zero is rejected
		if (charOne == 0) {
			throw new NullPointerException();
		}
		// Both values are written as single bytes minus one, so 1 becomes 0.
		buffer.put((byte) (charOne - 1));
		if (charTwo == 0) {
			throw new NullPointerException();
		}
		buffer.put((byte) (charTwo - 1));
	}
	
	public OutgoingPacket(String name, String password, int clientVersion, byte loginType, int dummy1) {
		// Only selector 6 sets packetId here; otherwise packetId is left as it was, and the body
		// gains the device id, MAC address and a trailing zero byte.
		switch(dummy1) {
			case 6:
				packetId = 0x64;
				buffer.putInt(clientVersion);
				buffer.put(CryptoUtil.fixedBytes(name, 2, 24));
				buffer.put(CryptoUtil.fixedBytes(password, 2, 24));
				buffer.put(loginType);
				return;
		}
		buffer.putInt(clientVersion);
		buffer.put(CryptoUtil.fixedBytes(name, 2, 24));
		buffer.put(CryptoUtil.fixedBytes(password, 2, 24));
		buffer.put(loginType);
		buffer.put(CryptoUtil.fixedBytes(ByteUtils.getAndroidId(), 2, 16));
		// Colons are removed first, so a six-pair MAC shrinks from 17 to 12 characters before
		// fixedBytes sizes it to 13.
		buffer.put(CryptoUtil.fixedBytes(ByteUtils.getMacAddress().replace(":", ""), 2, 13));
		buffer.put(new byte[1]);
	}
	
	public OutgoingPacket(byte sex) {
		this.packetId = 0x10;
		
		buffer.put(sex);
	}
	
	public OutgoingPacket(int packetLength, int packetID, boolean choice) {
		this.packetId = 0x208;
		
		buffer.putInt(packetLength);
		buffer.putInt(packetID);
		buffer.putInt(choice ? 1 : 0);
	}
	
	public OutgoingPacket(int uid, String character) {
		packetId = 0xD9;
		buffer.putInt(uid);
		buffer.put(CryptoUtil.fixedBytes(character, 3, 8));
	}
	
	/** Asks which equipment the card at this inventory index fits (the answer lists them). */
	public OutgoingPacket(int index, int kind, Object unused) {
		packetId = 0x17A;
		buffer.putShort((short) (index + 2));
	}

	/** The emotion packet, as (int, ArrayFactory). */
	public OutgoingPacket(int emotion, EmotionTypes unused) {
		this(emotion, (ArrayFactory) null);
	}

	public OutgoingPacket(int npcActive, ArrayFactory kind) {
		packetId = 0xBF;
		if (npcActive == 0) {
			throw new NullPointerException();
		}
		// npcActive 34 is written as 33, while 35 becomes 34 and then 35, so no value writes 34.
		int value = npcActive - 1;
		// Values from 34 upward are shifted up by one
		if (value >= 34) {
			++value;
		}
		buffer.put((byte) value);
	}
	
	public OutgoingPacket(int clientVersion, ArrayFactory itemCount, ArrayFactory itemNames) {
		packetId = 0x97C;
		if (clientVersion == 0) {
			throw new NullPointerException();
		}
		buffer.putShort((short) (clientVersion - 1));
	}
	
	public OutgoingPacket(int uid, ArrayFactory itemCount, ArrayFactory itemNames, ArrayFactory itemQuantities) {
		packetId = 0x14F;
		
		if (uid == 0) {
			throw new NullPointerException();
		}
		buffer.putInt(uid - 1);
	}
	
	public OutgoingPacket(String name, String password, int uid) {
		this.packetId = -28628;
		
		// A zero uid is reported before the throw; otherwise the uid is written as an int and keys
		// the password mask, while the username uses key 0.
		if (uid == 0) {
			ErrorReporter.report("Couldn't obtain UID: can't login");
			throw new NullPointerException();
		}
		
		String loginName = ClientMain.loginInfo.username;
		String loginPassword = ClientMain.loginInfo.password;
		buffer.putInt(uid);
		buffer.put(xorEncode(loginName, 0));
		buffer.put(xorEncode(loginPassword, uid));
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.put((byte) 1);
		buffer.putInt(0);
	}
	
	public OutgoingPacket(byte[] packetId) {
		this.packetId = 0x204;
		
		// Any hash length other than 16 is reported and throws.
		if (packetId.length != 16) {
			ErrorReporter.report("Invalid hash");
			throw new NullPointerException();
		}
		buffer.put(packetId);
	}
	
	public static byte[] xorEncode(String message, int idpwString) {
		byte[] info = CryptoUtil.fixedBytes(message, 2, 37);
		
		if (idpwString == 0) {
			// A zero key is replaced by a fixed constant, so the username, passed with 0, is still
			// masked.
			idpwString = -559038737; // 0xDEADBEEF
		}
		
		// Create XOR encryption key
		byte[] xorKey = new byte[4];
		// Key bytes are taken low-order first: 0x11223344 gives 44, 33, 22, 11.
		for (int i = 0; i < 4; ++i)
			xorKey[i] = (byte) ((idpwString >> (8 * i)) & 0xFF);
		
		// Byte i uses key byte i % 4, so byte 5 uses 33 in that example; applying the same key
		// again restores the text.
		for (int i = 0; i < info.length; ++i)
			info[i] = (byte) (xorKey[i % 4] ^ info[i]);
		
		return info;
	}

}
