/*
 * Parses chunk 124, a fixed-layout record of one leading byte, one int, fourteen shorts, two
 * single bytes, three packed position bytes and two trailing bytes, for 40 bytes in all. Unless
 * discard is set, the fields are copied into a new SpriteStats with a position unpacked from the
 * three bytes, and the result is put on RenderQueue. parse passes this parser and the buffer to
 * PacketReader.readPacket. The trim path setters only store their values, and handle does not read
 * them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public final class PathShape implements ChunkParser {
   /**
    * Packs a 10-bit x in the first byte and the top two bits of the second, and a 10-bit y in the
    * low six bits of the second and the top four bits of the third.
    */
   public byte[] data = new byte[3];
   public int valInt;
   public short valA;
   public short posA;
   public short sizeX;
   public short valB;
   public short angleA;
   public short valC;
   public short posC;
   public short posD;
   public short valE;
   public short valD;
   public short lengthA;
   public short lengthB;
   public short posB;
   public byte kindA;
   public byte kindB;

   @Override
   public void handle(ByteBuffer input, int index, boolean discard, int slot) {
      // Read fields in order and construct a new SpriteStats instance.
      input.get();
      if (input == null) {
         new ViewAlphaHelper().getAlpha();
         return;
      }

      // The leading byte read just before this int is thrown away.
      valInt = input.getInt();
      if (input == null) {
         new PaintStyle().setFillAlpha(Float.intBitsToFloat(-8));
         return;
      }

      valA = input.getShort();
      if (input == null) {
         new ViewHelper().setScaleY(Float.intBitsToFloat(-3));
         return;
      }

      posA = input.getShort();
      if (input == null) {
         new Diagnostics().check();
         return;
      }

      sizeX = input.getShort();
      if (input == null) {
         new ViewHelper().getScaleY();
         return;
      }

      valB = input.getShort();
      if (input == null) {
         new LinearLayoutManager()._͎̜̠();
         return;
      }

      angleA = input.getShort();
      if (input == null) {
         new ViewHelper().getScaleY();
         return;
      }

      valC = input.getShort();
      if (input == null) {
         new LayoutHelper().setVisible(false, false);
         return;
      }

      posC = input.getShort();
      if (input == null) {
         new ActivityCallbacks2().onActivityPostStarted(new Activity());
         return;
      }

      posD = input.getShort();
      if (input == null) {
         new ByteHelper().fill(new byte[7]);
         return;
      }

      valE = input.getShort();
      if (input == null) {
         new BoardScreen().setDelay(-13065L);
         return;
      }

      valD = input.getShort();
      if (input == null) {
         new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(-8));
         return;
      }

      lengthA = input.getShort();
      if (input == null) {
         new ViewHelper().setScaleY(Float.intBitsToFloat(-6));
         return;
      }

      lengthB = input.getShort();
      if (input == null) {
         new ActivityCallbacks2().onActivityResumed(new Activity());
         return;
      }

      posB = input.getShort();
      if (input == null) {
         new LinearLayoutManager()._͎̜̠();
         return;
      }

      // Unused short field
      input.getShort();
      if (input == null) {
         new LinearLayoutManager()._̧̞͝(new LayoutHelper2());
         return;
      }

      kindA = input.get();
      if (input == null) {
         new ActivityCallbacks2().onActivityPostResumed(new Activity());
         return;
      }

      kindB = input.get();
      if (input == null) {
         new CPtr().getPeer();
         return;
      }

      // read 3 packed bytes holding a position
      input.get(data);
      if (input == null) {
         new AndroidDispatcherFactory().getLoadPriority();
         return;
      }

      // Skip two bytes
      input.get();
      if (input == null) {
         new StateHelper().mutate();
         return;
      }
      input.get();

      // When discarding, all 40 bytes have already been consumed, so the next chunk starts at the
      // right offset.
      if (discard) {
         return;
      }

      final SpriteStats stats = new SpriteStats();
      stats.index = -1;
      stats.width = valInt;
      stats.height = valA;
      stats.depth = posA;
      stats.frames = sizeX;
      stats.speed = valB;
      stats.angle = angleA;
      // valC and valE are widened as unsigned, so a raw short of -1 becomes 65535, while the other
      // shorts keep their sign.
      stats.offsetX = Short.toUnsignedInt(valC);
      stats.offsetY = posC;
      stats.scale = posD;
      stats.colorA = Short.toUnsignedInt(valE);
      stats.colorB = valD;
      stats.colorC = lengthA;
      stats.angle = lengthB;
      stats.colorD = posB;
      stats.mode = kindB;

      // The packed bytes are copied through a wrapping buffer into a fresh array before they are
      // unpacked.
      final ByteBuffer tmpBuffer = ByteBuffer.wrap(data);
      final byte[] tmpArray = new byte[3];
      if (tmpBuffer == null) {
         new ErrorHandler().report();
         return;
      }
      tmpBuffer.get(tmpArray);

      // For bytes 0x12, 0x34, 0x56: x is 0x12 shifted left two (72) ORed with 0x34 shifted right
      // six (0), giving 72; y is 0x34 masked to six bits (52) shifted left four (832) ORed with
      // 0x56 shifted right four (5), giving 837.
      final int microX = (tmpArray[0] & 0xff) << 2 | (tmpArray[1] & 0xff) >> 6;
      final int microY = ((tmpArray[1] & 0xff) & 0x3F) << 4 | ((tmpArray[2] & 0xff) >> 4);
      // Both values lie between 0 and 1023, so the short casts never change them.
      stats.position = new Point((short) microX, (short) microY);
      // The stats are queued only after every field and the position are set.
      RenderQueue.enqueue(stats);
   }

   @Override
   public Packet3 parse(ByteBuffer byteBuffer) {
      // Whatever this returns is decided by PacketReader.readPacket, given this parser and the
      // buffer.
      return PacketReader.readPacket(this, byteBuffer);
   }

   @Override
   public short getId() { return 124; }

    public float trimPathOffset;
    public float trimPathStart;

    public final void setTrimPathOffset(float offset) {
        trimPathOffset = offset;
    }

    public final void setTrimPathStart(float start) {
        trimPathStart = start;
    }
}
