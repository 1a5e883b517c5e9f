/*
 * Turns a precompiled Lua chunk into text lines of assignments. decode checks the signature, reads
 * the header bytes that set the byte order and the size fields, and then builds a LuaProto from
 * the same buffer. It then walks that function's instructions once. Register values are kept in a
 * Serializer, and one line is written to an OutputBuffer for each global assignment or keyed table
 * store. readBytes and decodeString read length-prefixed strings in whatever byte order the buffer
 * holds at that moment, and decode sets that order from the header.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.TreeMap;

public final class LuaDecoder {
    /**
     * Set by each decode call from the header size bytes. countA is the instruction length and
     * countB the size length. countC, countD and countE all hold the int length, and the totals
     * are sums of these. For example, lengths of 4, 4 and 4 give totalAB 8, totalAC 8 and totalABC
     * 12.
     */
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public int countE;
    public int totalAB;
    public int totalABC;
    public int totalAC;

    /**
     * Holds 35 entries, indexed from 0 to 34, each packed by encode from seven small fields.
     */
    public static final int[] OPCODE_FLAGS = new int[]{
        encode(0, 1, 0, 0, 1, 0, 0),
        encode(0, 0, 0, 0, 1, 1, 1),
        encode(0, 0, 0, 0, 1, 0, 0),
        encode(0, 1, 0, 0, 1, 0, 0),
        encode(0, 0, 0, 0, 1, 0, 0),
        encode(0, 0, 0, 0, 1, 1, 1),
        encode(0, 1, 0, 1, 1, 0, 0),
        encode(0, 0, 0, 0, 0, 1, 1),
        encode(0, 0, 0, 0, 0, 0, 0),
        encode(0, 0, 1, 1, 0, 0, 0),
        encode(0, 0, 0, 0, 1, 0, 0),
        encode(0, 1, 0, 1, 1, 0, 0),
        encode(0, 0, 1, 1, 1, 0, 0),
        encode(0, 0, 1, 1, 1, 0, 0),
        encode(0, 0, 1, 1, 1, 0, 0),
        encode(0, 0, 1, 1, 1, 0, 0),
        encode(0, 0, 1, 1, 1, 0, 0),
        encode(0, 1, 0, 0, 1, 0, 0),
        encode(0, 1, 0, 0, 1, 0, 0),
        encode(0, 1, 0, 1, 1, 0, 0),
        encode(0, 0, 0, 0, 0, 0, 2),
        encode(1, 0, 1, 1, 0, 0, 0),
        encode(1, 0, 1, 1, 0, 0, 0),
        encode(1, 0, 1, 1, 0, 0, 0),
        encode(1, 1, 0, 0, 1, 0, 0),
        encode(0, 0, 0, 0, 0, 0, 0),
        encode(0, 0, 0, 0, 0, 0, 0),
        encode(0, 0, 0, 0, 0, 0, 0),
        encode(0, 0, 0, 0, 0, 0, 2),
        encode(1, 0, 0, 0, 0, 0, 0),
        encode(0, 0, 0, 0, 0, 0, 2),
        encode(0, 0, 0, 0, 0, 0, 1),
        encode(0, 0, 0, 0, 0, 0, 1),
        encode(0, 0, 0, 0, 0, 0, 0),
        encode(0, 0, 0, 0, 1, 0, 1)
    };

    public final byte[] decode(byte[] binary) {
        // Wrapping reads from position 0 in big-endian order until the endianness byte switches
        // it. A chunk shorter than four bytes makes the signature read throw
        // BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(binary);

        byte[] signature = new byte[4];
        buffer.get(signature);

        if (!checkSignature(signature)) {
            System.err.println("Invalid Signature=" + signature);

            return null;
        }

        // Lua 버전 확인
        byte luaVersion = buffer.get();

        byte endianness = buffer.get();

        // Only the value 1 selects little-endian, and any other value falls back to big-endian.
        // The order has to be set here, before any multi-byte read such as the getInt in
        // readBytes.
        buffer.order(endianness == 1 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);

        // The three single bytes here are read only to move past them in the header.
        buffer.get();

        buffer.get();

        buffer.get();

        byte lengthOfInt = buffer.get();

        buffer.get();

        byte lengthOfSize = buffer.get();

        byte lengthOfInstruction = buffer.get();

        buffer.get();

        // Moves past eight more header bytes without reading them.
        buffer.position(buffer.position() + 8);

        {
            // The & 255 turns the signed header byte into an unsigned count from 0 to 255.
            this.countA = lengthOfInstruction & 255;
            this.countB = lengthOfSize & 255;
            this.totalAB = this.countA + this.countB;

            int test = lengthOfInt & 255;

            this.countC = test;
            this.countD = test;
            this.totalAC = this.countA + test;
            this.countE = test;
            this.totalABC = this.totalAC + this.countB;
        }

        // Runs after the size fields are stored, so a rejected version still leaves the count
        // fields set from this header.
        if (luaVersion != 80) {
            throw new RuntimeException("Only supporting v5.0, sorry :(");
        }

        // LuaProto is given this decoder and the buffer, now placed just past the header, and it
        // parses the function from there.
        LuaProto function = new LuaProto(this, buffer, null);
        OutputBuffer out = new OutputBuffer(2, (ConstructorMarker) null);
        Serializer ser = new Serializer();

        // Set by case 2 when its fieldD is non-zero, so that the next instruction is passed over
        // without being interpreted.
        boolean skipNext = false;
        for (int i = 0; i < function.locals.length; i++) {
            PackedBitFields in = function.locals[i];

            if (skipNext) {
                skipNext = false;
                continue;
            }

            // Each case reads or writes registers through ser. Cases 7 and 9 are the only ones
            // that write output.
            switch (in.lookup) {
                case 1: {
                    // Loads the constant at index fieldB into register fieldA.
                    int bx = in.fieldA;

                    Value val = function.constants[in.fieldB];
                    ser.put(bx, val);
                    break;
                }
                case 2: {
                    // Type 2 carries fieldC as its data.
                    Value val = new Value();
                    val.type = 2;
                    val.data = in.fieldC;

                    ser.put(in.fieldA, val);

                    // a non-zero c skips the following instruction
                    if (in.fieldD != 0) {
                        skipNext = true;
                    }
                    break;
                }
                case 5: {
                    // Marks the value as keyed (hasKey = 1) and keeps the constant's raw bytes, so
                    // that later stores into it in case 9 are written out.
                    Value val = new Value();
                    val.hasKey = 1;
                    val.data = new TreeMap<Value, Value>(); // a global table that SETTABLE fills
                    val.raw = (byte[]) function.constants[in.fieldB].data;
                    ser.put(in.fieldA, val);
                    break;
                }
                case 6: {
                    // Builds a type 11 value whose key is the serialized form of register fieldC.
                    // Its bytes come from either a register or a constant, selected by fieldD.
                    Value val = new Value();
                    val.type = 11;
                    val.key = ser.serializeKey(in.fieldC);

                    // indices of 250 and above refer to the constants
                    if (in.fieldD < 250) {
                        val.bytes = (byte[]) ser.get(in.fieldD).data;
                    } else {
                        val.bytes = (byte[]) function.constants[in.fieldD - 250].data;
                    }
                    ser.put(in.fieldA, val);
                    break;
                }
                case 7: {
                    // Writes a line of the form "name = value", where name is the constant at
                    // fieldB.
                    byte[] bytes = (byte[]) function.constants[in.fieldB].data;

                    out.write(bytes);
                    out.write(" = ".getBytes());

                    byte[] valueBytes;
                    if (in.fieldA < 250 && ser.registers[in.fieldA] != null) {
                        valueBytes = ser.serialize(ser.registers[in.fieldA], 0, false, false, false);
                    } else {
                        valueBytes = null;
                    }
                    out.write(valueBytes);

                    // A trailing semicolon is added only when register fieldA holds a type 6
                    // value, which is the table type made in case 10.
                    if (ser.get(in.fieldA).type == 6) {
                        out.write(";".getBytes());

                    }
                    out.write("\n".getBytes());

                    break;
                }
                case 9: {
                    // SETTABLE
                    Value outputTable = ser.get(in.fieldA);
                    // Both the key and the value use the same rule: an index below 250 is a
                    // register, and any other index is a constant at index minus 250.
                    Value subKey;
                    if (in.fieldC < 250) {
                        subKey = ser.get(in.fieldC);
                    } else {
                        subKey = function.constants[in.fieldC - 250];
                    }

                    Value value; // c
                    if (in.fieldD < 250) {
                        value = ser.get(in.fieldD);
                    } else {
                        value = function.constants[in.fieldD - 250];
                    }

                    // The cast assumes register fieldA holds a value whose data is a TreeMap, as
                    // made in case 5 or case 10.
                    TreeMap<Value, Value> map = (TreeMap<Value, Value>) outputTable.data;
                    map.put(subKey, value);

                    ser.put(in.fieldA, outputTable);

                    // Handle key indexing (for assigning)
                    if (outputTable.hasKey != 0) {
                        out.write(ser.serializeKey(in.fieldA));
                        out.write("[".getBytes());
                        out.write(ser.serialize(subKey, 0, true, true, false));
                        out.write("]".getBytes());
                        out.write(" = ".getBytes());
                        out.write(ser.serialize(value, 0, true, true, false));
                        out.write("\n".getBytes());
                    }

                    break;
                }
                case 10:
                    // Creates a new empty table value of type 6 in register fieldA.
                    Value val = new Value();
                    val.type = 6;
                    val.data = new TreeMap<Value, Value>();

                    ser.put(in.fieldA, val);
                    break;
                case 31: {
                    // SETLIST
                    Value outputTable = ser.get(in.fieldA);
                    outputTable.used = true;

                    // Stores fieldB % 32 + 1 entries taken from the registers after fieldA. For
                    // fieldB = 35 this stores 4 entries with keys 33 to 36, read from registers
                    // fieldA+1 to fieldA+4.
                    for (int j = 1; j <= (in.fieldB % 32) + 1; j++) {
                        Value key = new Value();
                        key.type = 4; // number
                        // The key works out to b - (b % 32) + j; for b = 35 and j = 1 this gives
                        // key 33.
                        key.data = (double) (in.fieldB - (in.fieldB % 32) + j);

                        Value value = ser.get(in.fieldA + j);
                        TreeMap<Value, Value> map = (TreeMap<Value, Value>) outputTable.data;
                        map.put(key, value);
                    }

                    ser.put(in.fieldA, outputTable);
                    break;
                }
                // Opcode 27 is accepted and produces no effect.
                case 27:
                    break;
                default:
                    // An opcode with no case is reported, and the loop goes on to the next
                    // instruction.
                    System.err.println("WARNING: Unparsed opcode " + in.lookup + "!\n");
            }

        }

        return out.toByteArray();
    }

    // Operand layout of Lua 5.0 instructions: opcode in the low 6 bits, then C (9), B (9) and A (8); Bx is B and C together.
    public final int opcodeWidth = 6, shiftA = 24, shiftB = 6, widthB = 18, shiftC = 15, widthC = 9, shiftD = 6, widthD = 9;

    // Value types of the Lua 5.0 constant types (nil, boolean, -, number, string).
    public static final int[] VALUE_TYPES = {Value.NIL, Value.BOOLEAN, Value.NIL, Value.NUMBER, Value.STRING};

    // Whether the data starts with the signature of a precompiled Lua chunk.
    public static boolean isEncoded(byte[] head) {
        // Unlike checkSignature, this first checks the length, so an input shorter than four bytes
        // returns false instead of throwing.
        return head.length >= 4 && head[0] == 27 && head[1] == 'L' && head[2] == 'u' && head[3] == 'a';
    }

    public static boolean checkSignature(byte[] signature) {
        // Reads indexes 0 to 3, so the array must hold at least four bytes.
        if (!(signature[0] == 27 && signature[1] == 76 && signature[2] == 117 && signature[3] == 97)) {
            System.err.println("Invalid lua signature");
            return false;
        }

        return true;
    }

    public static String readString(LuaDecoder decoder, ByteBuffer buffer) {
        return decodeString(decoder, buffer);
    }

    public static String decodeString(LuaDecoder decoder, ByteBuffer buffer) {
        // Both a null result, from a non-positive length, and a decoding failure end up as the
        // empty string.
        byte[] bytes = decoder.readBytes(buffer);

        String name = null;
        if (bytes != null) {
            try {
                // Text bytes are decoded as EUC-KR. A malformed sequence raises
                // CharacterCodingException, which is printed and then ignored.
                name = Charset.forName("EUC-KR")
                        .newDecoder()
                        .decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                e.printStackTrace();
            }
        }

        if (name == null) {
            name = "";
        }

        return name;
    }

    public final byte[] readBytes(ByteBuffer buffer) {
        // The length prefix is read in the buffer's current byte order.
        int strLen = buffer.getInt();

        if (strLen <= 0) {
            return null;
        }

        // Checked before allocating, so a corrupt large length throws instead of creating a huge
        // array.
        if (strLen > buffer.remaining()) {
            throw new BufferUnderflowException();
        }

        byte[] str = new byte[strLen];

        buffer.get(str);

        // The result stops at the first zero byte, while the buffer still advances by the full
        // length. For example, a length of 6 with bytes "abc", 0, "xy" returns 3 bytes and moves
        // the position by 6.
        for (int i = 0; i < str.length; i++) {
            if (str[i] == 0) {
                return Arrays.copyOf(str, i);
            }
        }

        return str;
    }

    public static final int encode(int a, int b, int c, int d, int e, int f, int g) {
        // Places a at bit 7, b at bit 2, c at bit 3, d at bit 4, e at bit 5, f at bit 6, and g in
        // the low bits. For example, encode(0, 1, 0, 0, 1, 0, 0) gives 4 | 32 = 36.
        return a << 7 | b << 2 | c << 3 | d << 4 | e << 5 | f << 6 | g;
    }
}
