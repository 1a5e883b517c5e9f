package unnamed;

/**
 * Byte window read bit by bit.
 */
public class InflateBuffer{


	/** Holds the current block of data */
	public byte[] window;
	/** Current read position in window. */
	public int byteOffset;
	/** Bit position within window[byteOffset] */
	public int bitOffset;

	public InflateBuffer(){
		this(32768);
	}
	public InflateBuffer(int windowSize)
	{
		window = new byte[windowSize];
	}

	/**
	 * Moves the unread bytes to the start of window so that byteOffset becomes 0; bitOffset is
	 * kept.
	 */
	public final void compact(){
		if( byteOffset != 0 ){
			System.arraycopy(window, byteOffset , window, 0,
					window.length - byteOffset);
		}
		byteOffset = 0;
	}

	/**
	 * Adds n bits; for example bitOffset 5 plus n 6 gives 11, so one byte forward and bitOffset 3.
	 */
	public final void skipBits(int n){
		int aux = bitOffset + n;

		byteOffset += aux >> 3;
		bitOffset   = 7 & aux;
	}

	public final void memcopy(int n){
		skipBits(n);
	}

	public final int readBits(){
		return peekBits();
	}

	public final void reset(){
		byteOffset = bitOffset = 0;
	}


	/**
	 * Returns the next 16 bits from the current bit position; three bytes must be readable from
	 * byteOffset.
	 */
	public final int peekBits(){
		return ((window[byteOffset] & 0xff)   << 16) +
				((window[byteOffset + 1] & 0xff) << 8) +
				((window[byteOffset + 2] & 0xff)) >>> (8 - bitOffset) & 0xffff;
	}

	public final boolean nearEnd(){
		// Checked against the default size of 32768, not window.length.
		return byteOffset + 3 >= 32768;
	}

}
