/*
 * Header record of one entry plus a reader over its buffer, built from an EntryData or decoded
 * from bytes. read chooses a legacy or current layout by version and config flags; parse decodes
 * one fixed layout. All paths end in the full constructor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TrackHeader {
  public short id;
  public int pos;
  public byte kind;
  public int count;
  public int size;
  public byte mode;
  public BufferReader2 reader;
  public int time;
  public short offsetA;
  public short offsetB;
  public ReaderB parts;
  public byte tail;
  
  public TrackHeader(EntryData record){
    // From a record: the code masked to an unsigned 16-bit position, offsetA 0, offsetB from the
    // item slot mapping of the code, and tail packing flagA as 2 and flagB as 1, so both set gives
    // 3.
    this(record.id, record.code & 65535, record.kind, record.count, record.size, record.mode, new BufferReader2(record.buffer), record.ticks, (short)0, (short)ClientMain.data.items.mapSlot(record.code), (ShortPair[])null, (byte)((record.flagA != 0 ? 2 : 0) | (record.flagB != 0 ? 1 : 0)));
  }
  
  public TrackHeader(short id,int pos,byte kind,int count,int size,byte mode,BufferReader2 reader,int time,short offsetA,short offsetB,ShortPair[] parts,byte tail){
    this.id = id;
    this.pos = pos;
    this.kind = kind;
    this.count = count;
    this.size = size;
    this.mode = mode;
    this.reader = reader;
    this.time=time;
    this.offsetA = offsetA;
    this.offsetB = offsetB;
    // Without parts the field stays null.
    if (parts != null){
      this.parts = new ReaderB(parts);
    }
    this.tail = tail;
  }
  
  public static TrackHeader read(ByteBuffer buffer, int version, boolean forceLegacy){
    // A version of zero or below falls back to the configured one.
    if (version <= 0){
      version = ClientMain.settings.version;
    }
    ShortPair[] parts=null;
    short id;
    int pos;
    byte kind;
    short offsetB;
    byte flags;
    int count;
    int size;
    byte mode;
    BufferReader2 reader;
    int time;
    short offsetA;
    if (version < 20120712 && !forceLegacy){
      // legacy layout: the two flag bits are read as separate bytes
      id=buffer.getShort();
      if (ClientMain.config.useIntIds){
        pos=buffer.getInt();
      }
      else{
        pos=buffer.getShort() & 0xFFFF;
      }
      kind=buffer.get();
      byte flagByte=buffer.get();
      offsetB=0;
      // The first flag byte sets value 1 and the second value 2, the same packing as the record
      // constructor's tail.
      if (flagByte!=0){
        flags=(byte)1;
      }
      else{
        flags=0;
      }
      count=buffer.getShort() & 0xFFFF;
      size=0xFFFF & buffer.getShort();
      if (buffer.get()!=0){
        flags|=2;
      }
      mode=buffer.get();
      reader=new BufferReader2(buffer);
      // Older versions lack time and offsetA, and offsetB needs a still later version; absent
      // fields stay 0.
      if (version >= 20071002){
        time=buffer.getInt();
        offsetA=buffer.getShort();
      }
      else{
        time=0;
        offsetA=0;
      }
      if (version >= 20100629){
        offsetB=buffer.getShort();
      }
    }
    else{
      id=buffer.getShort();
      if (ClientMain.config.useIntIds){
        pos=buffer.getInt();
      }
      else{
        pos=buffer.getShort() & 0xFFFF;
      }
      kind=buffer.get();
      // Count and size are four-byte ints or unsigned shorts as the config selects.
      count=(ClientMain.config.useIntSizes)?buffer.getInt():(buffer.getShort() & 0xFFFF);
      size=(ClientMain.config.useIntSizes)?buffer.getInt():(buffer.getShort() & 0xFFFF);
      mode=buffer.get();
      reader=new BufferReader2(buffer);
      time=buffer.getInt();
      offsetA=buffer.getShort();
      offsetB=buffer.getShort();
      // One byte is skipped before the parts list.
      if (ClientMain.config.hasParts){
        buffer.get();
        parts=ShortPair.readAll(buffer);
      }
      flags=buffer.get();
    }
    return new TrackHeader(id,pos,kind,count,size,mode,reader,time,offsetA,offsetB,parts,flags);
  }
  
  /**
   * Layout fixed regardless of config: position as an unsigned short, count and size as ints, a
   * skipped byte, then the parts list and the tail byte.
   */
  public static TrackHeader parse(ByteBuffer buffer){
    short id = buffer.getShort();
    short pos = buffer.getShort();
    byte kind = buffer.get();
    int count = buffer.getInt();
    int size = buffer.getInt();
    byte mode = buffer.get();
    BufferReader2 reader = new BufferReader2(buffer);
    int time = buffer.getInt();
    short offsetA = buffer.getShort();
    short offsetB = buffer.getShort();
    buffer.get();
    ShortPair[] parts = ShortPair.readAll(buffer);
    byte tail = buffer.get();
    TrackHeader result = new TrackHeader(id,pos & 65535,kind,count,size,mode,reader,time,offsetA,offsetB,parts,tail);
    return result;
  }
}
