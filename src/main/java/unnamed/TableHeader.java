/*
 * Parses a fixed-layout header from a ByteBuffer by reading each field in declaration order, so
 * the buffer's position and byte order decide every value; 2+2+1+4+4+1 = 14 bytes come before the
 * four shorts.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TableHeader {
  public short major;
  public short minor;
  public byte byteA;
  public int offsetA;
  public int offsetB;
  public byte byteB;
  public short[] shorts = new short[4];
  public int count;
  public short shortA;
  public short shortB;
  public byte byteA2;
  public ShortPair[] pairs = new ShortPair[5];
  public byte byteB2;

  public TableHeader(ByteBuffer buffer) {
    major = buffer.getShort();
    minor = buffer.getShort();
    this.byteA = buffer.get();
    offsetA = buffer.getInt();
    offsetB = buffer.getInt();
    this.byteB = buffer.get();
    shorts = ByteUtils.readShorts(buffer, 4);
    count = buffer.getInt();
    shortA = buffer.getShort();
    shortB = buffer.getShort();
    byteA2 = buffer.get();
    pairs = ShortPair.readArray(buffer);
    byteB2 = buffer.get();
  }
}
