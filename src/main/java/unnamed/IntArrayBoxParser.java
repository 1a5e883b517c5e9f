/*
 * Reads an id and then size values, each as a four-byte int or an unsigned short as the config
 * selects; unless skipping, it hands them to the HUD magnifier as entries of count 1 with a
 * callback bound to the id.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class IntArrayBoxParser extends PacketHandler{
  @Override
  public final void handle(ByteBuffer buffer, int size, boolean skip, int flag){
    this.packetId =602;
    int id;
    if (ClientMain.config.useIntIds){
      if (buffer==null){
        (new PaintStyle()).setStrokeWidth(0.0f);
        return;
      }
      id=buffer.getInt();
    }
    else{
      // Masking keeps the short unsigned: bytes 0xFFFE give 65534, not -2.
      id=buffer.getShort() & 0xFFFF;
    }
    int[] ints=new int[size];
    for (int index=0;index<size;index++){
      int value;
      if (ClientMain.config.useIntIds){
        if (buffer==null){
          (new PacketData()).skip();
          return;
        }
        value=buffer.getInt();
      }
      else{
        value=buffer.getShort() & 0xFFFF;
      }
      ints[index] =value;
    }
    // Skipping still consumes every value, leaving the buffer past this record.
    if (skip){
      return;
    }
    EntryWrapper[] wraps=new EntryWrapper[size];
    for (int index=0;index<size;index++){
      wraps[index] = new EntryWrapper(ints[index], 1);
    }
    MagnifierActivity magnifier=ClientMain.activity.hud.magnifier;
    IndexedCallback callback=new IndexedCallback(id);
    if (magnifier==null){
      (new ViewHelper()).getGroupName();
      return;
    }
    magnifier.setEntries(wraps, null, callback);
  }
}
