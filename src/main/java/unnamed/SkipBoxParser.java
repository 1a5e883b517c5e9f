/*
 * Discards this record: it drops a prefix byte when configured, then passes 24 for older versions
 * or size for newer ones to ByteUtils.skipBytes; legacy and mid configs switch at an earlier
 * version than the default.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SkipBoxParser extends PacketHandler{
  @Override
  public final void handle(ByteBuffer buffer, int size, boolean skip, int flag){
    this.packetId=2824;
    ItemSource source=ClientMain.config;
    int newFormat;
    if ((source.useLegacy)?(ClientMain.settings.version >= 20180919):((source.useMid)?(ClientMain.settings.version >= 20180919):(ClientMain.settings.version >= 20181002))){
      newFormat=1;
    }
    else{
      newFormat=0;
    }
    if (source.hasPrefix){
      if (buffer==null){
        (new ViewHelper()).getRotation();
        return;
      }
      buffer.get();
    }
    ByteUtils.skipBytes(buffer, (newFormat==0)?24:size, 3);
  }
}
