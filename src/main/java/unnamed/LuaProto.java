/*
 * Parses one function prototype from a binary chunk in a fixed order: bytes, header, line numbers,
 * named ranges, upvalue strings, constants, nested prototypes (parsed recursively), then
 * PackedBitFields entries. Every read advances the shared ByteBuffer, so this order must match the
 * writer exactly. Counts are checked against the remaining bytes before arrays are allocated.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LuaProto
{
	public final LuaDecoder decoder;
	public byte[] bytes;
	public byte numParams;
	public Value[] constants;
	public Integer[] lineNumbers;
	public LuaProto[] protos;
	public PackedBitFields[] locals;

	public LuaProto(LuaDecoder decoder, ByteBuffer reader, byte[] parentBytes)
	{
		this.decoder = decoder;

		this.bytes = decoder.readBytes(reader);
		// A null from readBytes means nothing was encoded here; nested prototypes get this.bytes
		// as their parentBytes, so they inherit it the same way.
		if (this.bytes == null)
			this.bytes = parentBytes;

		/* Unused header int. */
		reader.getInt();

		this.numParams = reader.get();

		/* Three unused header bytes. */
		reader.get();
		reader.get();
		reader.get();

		int size = readCount(reader, 4);
		Integer[] items = new Integer[size];
		for (int i = 0; i < size; ++i)
			items[i] = Integer.valueOf(reader.getInt());
		this.lineNumbers = items;

		{
			// The minimum of 8 covers the two ints in each entry; the string's own bytes are not
			// counted.
			int j = readCount(reader, 8);
			NamedRange[] array = new NamedRange[j];
			for (int i = 0; i < j; ++i)
			{
				LuaDecoder.readString(this.decoder, reader);

				/* Two unused ints. */
				reader.getInt();
				reader.getInt();
				array[i] = new NamedRange();
			}
		}

		/* Upvalues. */
		{
			int j = reader.getInt();
			// The count must be zero or equal to numParams read as unsigned, so a byte of 0xFF
			// compares as 255.
			if (j != 0 && j != (this.numParams & 0xFF))
				throw new RuntimeException("Lua says this is not good :( Bad nupvalues!\n");

			String[] array = new String[j];
			for (int i = 0; i < j; ++i)
				array[i] = LuaDecoder.readString(this.decoder, reader);
		}

		/* Constants. */
		{
			int j = readCount(reader, 1);
			Value[] array = new Value[j];
			for (int i = 0; i < j; ++i)
			{
				Value item = new Value();
				byte b = reader.get();

				// The type byte is signed, so the b < 0 test rejects raw values from 128 upward
				// before the table lookup.
				if (b < 0 || b >= LuaDecoder.VALUE_TYPES.length)
					throw new RuntimeException("Lua says this is not good :( Bad constant type!\n");
				item.type = LuaDecoder.VALUE_TYPES[b];
				switch (b)
				{
				case 0:
					item.data = null;

					break;

				case 3:
					item.data = Double.valueOf(reader.getDouble());
					break;

				case 4:
					item.data = this.decoder.readBytes(reader);

					break;

				default:
					item.data = null;
					System.err.println("Invalid type ($t) for constant! (position $pos)\n");
				}

				array[i] = item;
			}
			this.constants = array;
		}

		{
			int j = readCount(reader, 1);
			// protos is left null, not an empty array, when the count is zero.
			if (j > 0)
			{
				this.protos = new LuaProto[j];
				for (int i = 0; i < j; ++i)
					this.protos[i] = new LuaProto(this.decoder, reader, this.bytes);
			}
		}

		{
			int j = readCount(reader, 1);
			PackedBitFields[] array = new PackedBitFields[j];
			for (int i = 0; i < j; ++i)
				array[i] = new PackedBitFields(this, reader, i);
			this.locals = array;
		}
	}

	/**
	 * Rejects negative counts and any count whose minimum encoded size exceeds the remaining
	 * bytes; e.g. 100 elements of 4 bytes need at least 400 bytes left. The long cast keeps the
	 * product from overflowing int.
	 */
	private static int readCount(ByteBuffer reader, int minElementBytes)
	{
		int count = reader.getInt();
		if (count < 0 || (long) count * minElementBytes > reader.remaining())
			throw new RuntimeException("Lua says this is not good :( Bad count!\n");
		return count;
	}
}
