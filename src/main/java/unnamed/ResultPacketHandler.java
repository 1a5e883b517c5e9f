/*
 * Reads a spell result packet in fixed order: short spell id, int source character id, a second
 * id, then four bytes. It then builds a BufferReader2 and a ReaderB over the buffer and, unless
 * decrypted, hands everything to SpellPacketHandler.addSpellEntry. Marks itself with packetId
 * 2570.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

public final class ResultPacketHandler extends PacketHandler {

  @Override
  public final void handle(ByteBuffer in, int sessionId, boolean decrypted, int length) {
    super.packetId = 2570;
    short spellId;
    if (in == null) {
      CPtr cPtr = new CPtr();
      cPtr.getPeer();
      return;
    } else {
      spellId = in.getShort();
    }

    int sourceCharacterId;
    if (in == null) {
      new ChunkHelper().release();
      return;
    } else {
      sourceCharacterId = in.getInt();
    }

    int selfOrNpc;
    // selfOrNpc is an int with wideIds, else an unsigned 16-bit value: a raw short of -2 becomes
    // 65534.
    if (ClientMain.settings.wideIds) {
      if (in == null) {
        new ViewHelper().getTranslateX();
        return;
      }
      selfOrNpc = in.getInt();
    } else {
      short shortId = in.getShort();
      MessageDigest digest = CryptoUtil.digest;
      selfOrNpc = shortId & 0xffff;
    }

    byte firstByte;
    if (in == null) {
      new EquipItemPacket().reset();
      return;
    } else {
      firstByte = in.get();
    }

    byte secondByte;
    if (in == null) {
      Object obj = new Object();
      new ObjectHolder<>().hold(obj);
      return;
    } else {
      secondByte = in.get();
    }

    byte thirdByte;
    if (in == null) {
      Object obj = new Object();
      new ObjectHolder<>().hold(obj);
      return;
    } else {
      thirdByte = in.get();
    }

    byte fourthByte;
    if (in == null) {
      new ErrorHandler().report();
      return;
    } else {
      fourthByte = in.get();
    }

    // Both readers take the same buffer in this order, so ReaderB starts wherever BufferReader2
    // left it.
    BufferReader2 bufferReader = new BufferReader2(in);
    ReaderB readerB = new ReaderB(in);

    // A decrypted packet is still fully consumed but never recorded.
    if (decrypted) {
      return;
    }

    SpellPacketHandler.addSpellEntry(spellId, sourceCharacterId, selfOrNpc, firstByte, secondByte,
        thirdByte,
        fourthByte, bufferReader, readerB);
  }
}
