/*
 * Parses one binary header record from a byte buffer: fixed fields at known offsets, then optional
 * sections whose presence depends on bits of the inherited flags and on version checks. A running
 * offset, shift, starts at 21 and moves past each optional section in turn, so the sections must
 * be read in this order: size high words, name bytes, extra field, eight reserved bytes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Calendar;

public final class LocalFileHeader extends TimestampedState {

    public String       name;
    public String displayName;

    public byte[]   extraField;

    public       byte             flagsLow;
    public       byte             flagsHigh;

    /**
     * The length of the name.
     */
    public       short                  nameLength;

    /**
     * Holds exactly nameLength bytes after clamping, never more than 4096 or more than the bytes
     * left in the buffer.
     */
    public final byte[]                      nameBytes;

    public          long            compressedSize;
    public long unpackedSize;
    public long packedSize;
    public final int            crc;
    public final int dosDateTime;
    /**
     * High 32 bits of unpackedSize; zero unless flag bit 8 is set, apart from the -1 case below.
     */
    public int lengthHi;
    public int sizeHi;
    /**
     * Filled from the buffer only when flag bit 10 is set; otherwise it stays all zero.
     */
    public final byte[] reserved = new byte[8];

    public LocalFileHeader(TimestampedState parent, byte[] buffer) {
        super(parent);

        this.compressedSize = ByteUtils.readLong(buffer);
        byte subMask = buffer[4];
        // Fixed layout: crc at offset 5, the packed date and time at 9, the flag bytes at 13 and
        // 14, and the name length at 15.
        this.crc = ByteUtils.readInt(buffer, 5);

        this.dosDateTime = ByteUtils.readInt(buffer, 9);

        this.flagsLow = (byte) (this.flagsLow | (buffer[13] & 0xff));
        this.flagsHigh = (byte) (this.flagsHigh | (buffer[14] & 0xff));

        this.nameLength = ByteUtils.readShort(buffer, 15);
        long packedSizeLow = ByteUtils.readInt(buffer, 17) & 0xffffffffL;

        int shift = 21;

        // Flag bit 8 (0x100) means two ints, the size and length high words, come before the name.
        if ((this.mSecondShort & 1 << 8) != 0) {
            this.sizeHi = ByteUtils.readInt(buffer, shift);
            shift += 4;
            this.lengthHi = ByteUtils.readInt(buffer, shift);
            shift += 4;
        } else {
            this.sizeHi = 0;
            this.lengthHi = 0;

            // Without high words, a compressedSize of -1 sets lengthHi to Integer.MAX_VALUE, so
            // unpackedSize below becomes a very large positive value rather than -1.
            if (this.compressedSize == -1) {
                this.compressedSize = -1L;
                this.lengthHi = Integer.MAX_VALUE;
            }
        }

        int k = this.sizeHi;
        // The two 16-bit shifts place sizeHi in the upper 32 bits; sizeHi 1 with a low part of 16
        // yields 4294967312.
        long sl = (((long) k << 16) << 16) | packedSizeLow;

        this.packedSize = sl;

        sl = (((long) lengthHi << 16) << 16) + compressedSize;

        this.unpackedSize = sl;

        k = nameLength;
        k = Math.min(k, 4096);
        // Clamps to 0..4096 and to the bytes left after shift; a stored length of 5000 in a
        // 100-byte buffer with shift 21 becomes min(4096, 79) = 79.
        k = Math.max(0, Math.min(k, buffer.length - shift));
        this.nameLength = (short) k;

        int index;

        this.nameBytes = new byte[nameLength];
        for (index = 0; index < nameLength; index++) {
            nameBytes[index] = buffer[shift];
            shift++;
        }

        if ((this.getType() >= 3)) {
            if ((this.mSecondShort & (1 << 9)) != 0) {

                this.name = "";
                this.displayName = "";

                // The name is the bytes before the first zero; if there is no zero, the whole
                // array is the name and no display name follows.
                index = 0;
                for (; index < this.nameBytes.length; ) {
                    if (this.nameBytes[index] == 0x00) {
                        break;
                    }
                    index++;
                }

                byte[] track = new byte[index];
                System.arraycopy(nameBytes, 0, track, 0, index);
                this.name = new String(track);

                // the encoded display name follows the zero terminator
                if (index + 1 < this.nameBytes.length) {
                    index++;

                    // The byte after the zero supplies a high byte, mode, which opcodes 1 and 3
                    // use.
                    int mode = this.nameBytes[index] & 0xff;
                    index++;

                    StringBuffer newName = new StringBuffer();
                    int count = 0;
                    int cByte = 0;
                    int output_step = 0;

                    while (index < nameBytes.length) {
                        // A flag byte holds four 2-bit opcodes, read from its top bits down; count
                        // tracks how many bits are left before the next flag byte is fetched.
                        if (count == 0) {
                            cByte = nameBytes[index] & 0xff;
                            count = 8;
                            index++;
                            if (index >= nameBytes.length) {
                                break;
                            }
                        }

                        // Example: flag byte 0x40 gives opcode 1 first, then the shift at the end
                        // of the loop leaves 0x00, so the next three opcodes are 0.
                        switch (cByte >> 6) {
                            case 0: {
                                newName.append((char) (nameBytes[index] & 0xff));
                                output_step++;

                                index++;
                                break;
                            }
                            case 1: {
                                // Opcode 1 uses one input byte as the low byte and mode as the
                                // high byte.
                                int prev = (mode << 8);

                                newName.append((char) ((nameBytes[index] & 0xff) + prev));
                                output_step++;

                                index++;
                                break;
                            }
                            // Opcode 2 reads a little-endian 16-bit char; a lone trailing byte
                            // ends decoding.
                            case 2: {
                                if (index + 1 >= nameBytes.length) {
                                    index = nameBytes.length;
                                    break;
                                }
                                int low = nameBytes[index] & 0xff;

                                newName.append((char) (((nameBytes[index + 1] & 0xff) << 8) + low));
                                output_step++;

                                index += 2;
                                break;
                            }
                            // Opcode 3 is a run whose length is the low seven bits of its byte
                            // plus 2, so 0x83 gives 5.
                            default: {
                                int step = nameBytes[index] & 0xff;
                                index++;

                                // With the high bit set, the next byte is a correction added
                                // modulo 256 to each copied byte, and mode becomes the high byte.
                                if ((step & 0x80) != 0) {
                                    if (index >= nameBytes.length) {
                                        break;
                                    }
                                    int local_state = nameBytes[index] & 0xff;
                                    index++;

                                    step &= 0x7f;
                                    step += 2;

                                    int tmp;
                                    // Runs copy from nameBytes at the current output position,
                                    // output_step, and stop early if that reaches the array end.
                                    while (step > 0 && output_step < nameBytes.length) {
                                        tmp = nameBytes[output_step] & 0xff;
                                        tmp += local_state;
                                        tmp = tmp & 0xff;
                                        newName.append((char) ((mode << 8) + tmp));

                                        step--;
                                        output_step++;
                                    }
                                } else {
                                    step += 2;

                                    while (step > 0 && output_step < nameBytes.length) {
                                        newName.append((char) (nameBytes[output_step] & 0xff));

                                        step--;
                                        output_step++;
                                    }
                                }
                            }
                        }

                        count = count - 2;
                        cByte = (cByte << 2) & 0xff;
                    }
                    String decoded = newName.toString();

                    this.displayName = decoded;
                }
            } else {
                // Without flag bit 9 the whole nameBytes array becomes name, zero bytes included.
                this.name = new String(nameBytes);
                this.displayName = "";
            }
        }

        if ((this.getType() >= 9)) {
            int a = this.mThirdShort;
            int b = nameLength;

            // The extra length is what totalSize leaves after 32 header bytes and the name, less 8
            // when the reserved block follows; totalSize 60 with nameLength 10 gives 18, or 10
            // with flag bit 10.
            a = (a - 32) - b;

            if ((this.mSecondShort & (1 << 10)) != 0) {
                a -= 8;
            }
            a = Math.min(a, buffer.length - shift);
            if (a > 0) {
                this.extraField = new byte[a];

                for (index = 0; index < a; index++) {
                    this.extraField[index] = buffer[shift];
                    shift += 1;
                }
            }

            if (this.extraField != null && this.extraField.length >= 12
                    && Arrays.equals(ZipFormat.Magic.LOCAL_HEADER_SIG, nameBytes)) {
                byte b1 = this.extraField[8];
                byte b2 = this.extraField[9];
                byte b3 = this.extraField[10];
                byte b4 = this.extraField[11];
            }
        }

        // Flag bit 10 means eight more bytes follow the extra field; fewer are copied if the
        // buffer ends first.
        if ((this.mSecondShort & (1 << 10)) != 0) {
            for (index = 0; index < 8 && shift < buffer.length; index++) {
                this.reserved[index] = buffer[shift];
                shift += 1;
            }
        }

        int dt = this.dosDateTime;

        final Calendar CALENDAR_LOC = Calendar.getInstance();

        CALENDAR_LOC.set(Calendar.DAY_OF_MONTH, 1);
        // dosDateTime consists of year, month, day numbers plus
        // hour, minutes and seconds in two seconds resolution
        int year = (dt >>> 25) + 1980;
        // Calendar months start at 0, so a stored month of 1 becomes 0; seconds are stored halved,
        // so a field of 29 means 58.
        int month = ((dt >>> 21 & ((1 << 4) - 1)) - 1);
        int day = (dt >>> 16 & ((1 << 5) - 1));
        int hour = dt >>> 11 & ((1 << 5) - 1);
        int minute = dt >>> 5 & ((1 << 6) - 1);
        int second = (dt & ((1 << 5) - 1)) * 2;

        CALENDAR_LOC.set(Calendar.YEAR, year);
        CALENDAR_LOC.set(Calendar.MONTH, month);
        CALENDAR_LOC.set(Calendar.DAY_OF_MONTH, day);
        CALENDAR_LOC.set(Calendar.HOUR_OF_DAY, hour);
        CALENDAR_LOC.set(Calendar.MINUTE, minute);
        CALENDAR_LOC.set(Calendar.SECOND, second);
        CALENDAR_LOC.set(Calendar.MILLISECOND, 0);

        CALENDAR_LOC.getTime();
    }

    @Override
    final public String toString() {
        return super.toString();
    }

    public final boolean isMaxCompression() {
        int maxCompression = 0x0002;

        return (this.mSecondShort & maxCompression) != 0;
    }

}
