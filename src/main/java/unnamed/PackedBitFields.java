/*
 * Decodes one 32-bit instruction word from the buffer into an opcode and operand fields, using the
 * shifts and widths held by the proto's decoder. The opcode's entry in OPCODE_FLAGS chooses which
 * operands are extracted.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PackedBitFields {
    public int raw;

    public int fieldA;

    public int fieldB;

    public int fieldC;

    public int fieldD;

    public int lookup;


    public PackedBitFields(LuaProto proto, ByteBuffer buf, int position) {
        this.raw = buf.getInt();
        // The mask ~(-1 << w) keeps the low w bits; for example, width 6 gives mask 0x3F, so a raw
        // value of 0x1C5 yields opcode 5.
        int opCode = this.raw >>> 0 & ~(-1 << proto.decoder.opcodeWidth) << 0;
        Integer[] k = proto.lineNumbers;
        if (position < k.length) {
            Integer tagByte = k[position];
        }

        this.lookup = opCode;

        // The low two bits of the opcode's table entry select the operand layout
        int argMode = LuaDecoder.OPCODE_FLAGS[opCode] & 0x3;

        // A layout value of 3 matches no case and leaves every operand field at 0.
        switch (argMode) {
            case 0:

                // fieldA is shifted but not masked, so it keeps every bit above shiftA and copies
                // a set top bit into the high bits.
                this.fieldA = this.raw >> proto.decoder.shiftA;
                this.fieldC = this.raw >> proto.decoder.shiftC & ~(-1 << proto.decoder.widthC) << 0;
                this.fieldD = this.raw >> proto.decoder.shiftD & ~(-1 << proto.decoder.widthD) << 0;
                return;
            case 1:
                this.fieldA = this.raw >> proto.decoder.shiftA;
                this.fieldB = this.raw >> proto.decoder.shiftB & ~(-1 << proto.decoder.widthB) << 0;
                return;
            case 2:
                this.fieldA = this.raw >> proto.decoder.shiftA;
                return;
        }

    }
}
