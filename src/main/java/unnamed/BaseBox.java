/*
 * Holds a header's type bits and level on top of the shared timestamped state, built either from
 * another box or from raw bytes. getHeaderType turns the bit field into a small index, which the
 * copy constructor stores and describe prints through the lookup tables. describe writes the
 * inherited header fields, sizes, subtype and level as four separate records.
 */
package unnamed;

public class BaseBox extends TimestampedState
{
	public short typeBits;
	public byte level;

	/**
	 * Tests masks 0x1 to 0x6 in that order and returns the number of the first one hasBit accepts,
	 * so an earlier match wins over a later one; with no match it returns 0.
	 */
	public final int getHeaderType()
	{
		final int index;

		final short configuration = this.typeBits;

		if(LookupTables.hasBit(0x1, configuration))
		{
			index = 1;
		}
		else if(LookupTables.hasBit(0x2, configuration))
		{
			index = 2;
		}
		else if(LookupTables.hasBit(0x3, configuration))
		{
			index = 3;
		}
		else if(LookupTables.hasBit(0x4, configuration))
		{
			index = 4;
		}
		else if(LookupTables.hasBit(0x5, configuration))
		{
			index = 5;
		}
		else if(LookupTables.hasBit(0x6, configuration))
		{
			index = 6;
		}
		else
		{
			index = 0;
		}

		return index;
	}

	/**
	 * Stores the index from getHeaderType rather than the source's raw bits; for example a source
	 * first matched by mask 0x2 gives this copy typeBits 2.
	 */
	public BaseBox(BaseBox baseBox)
	{
		super(baseBox);
		this.typeBits = LookupTables.toShort(baseBox.getHeaderType());
		this.level = baseBox.level;
	}

	public void describe()
	{
		StringBuilder stringBuilder = new StringBuilder();
		StringBuilder stringBuilder1 = LookupTables.startBuilder("HeaderType: ");
		String typeName = LookupTables.typeName(getType());
		// A null builder ends the method before anything is recorded.
		if(stringBuilder1 == null)
		{
			return;
		}
		stringBuilder1.append(typeName);
		stringBuilder.append(stringBuilder1.toString());
		StringBuilder stringBuilder2 = new StringBuilder();
		stringBuilder2.append("\nHeadCRC: ");
		stringBuilder2.append(Integer.toHexString(mFirstShort));
		stringBuilder.append(stringBuilder2.toString());
		StringBuilder stringBuilder3 = new StringBuilder();
		stringBuilder3.append("\nFlags: ");
		stringBuilder3.append(Integer.toHexString(mSecondShort));
		stringBuilder.append(stringBuilder3.toString());
		StringBuilder stringBuilder4 = new StringBuilder();
		stringBuilder4.append("\nHeaderSize: ");
		stringBuilder4.append(mThirdShort);
		stringBuilder.append(stringBuilder4.toString());
		StringBuilder stringBuilder5 = new StringBuilder();
		stringBuilder5.append("\nPosition in file: ");
		stringBuilder5.append(mLong);
		stringBuilder.append(stringBuilder5.toString());
		KeepAlivePacket.record(stringBuilder.toString());
		StringBuilder stringBuilder6 = new StringBuilder();
		stringBuilder6.append("DataSize: ");
		stringBuilder6.append(initialTime);
		stringBuilder6.append(" packSize: ");
		stringBuilder6.append(currentTime);
		KeepAlivePacket.record(stringBuilder6.toString());
		StringBuilder stringBuilder7 = new StringBuilder();
		stringBuilder7.append("subtype: ");
		stringBuilder7.append(LookupTables.subtypeName(getHeaderType()));
		KeepAlivePacket.record(stringBuilder7.toString());
		StringBuilder stringBuilder8 = new StringBuilder();
		stringBuilder8.append("level: ");
		stringBuilder8.append((int)level);
		KeepAlivePacket.record(stringBuilder8.toString());
	}

	/**
	 * Needs at least three bytes: the first two become typeBits through ByteUtils.readShort and
	 * byte 2 becomes level; since level starts at 0 here, the OR-assignment acts as a plain store.
	 */
	public BaseBox(TimestampedState timestampedState, byte[] bytes)
	{
		super(timestampedState);
		this.typeBits = ByteUtils.readShort(bytes, 0);
		this.level |= bytes[2] & 0xFF;
	}
}
