/*
 * Static helpers: numeric tables that turn small one-based ids into names, packet codes, bytes or
 * slot indexes, with reverse lookups that scan ids and compare upper-cased names; string and path
 * builders; and binary encoding into a ByteBuffer. Out-of-range ids are handled per table: some
 * throw NullPointerException, some return the text "null", and some return a number such as -1 or
 * 0. writePacketHeader writes a packet and leaves the buffer just past it, while parseChunk runs
 * its reader twice and rewinds, so the position ends unchanged. applyServiceType writes the shared
 * static AppPaths.serviceType.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LookupTables {
    /**
     * Returns a new builder holding s; a null s is appended as the four letters null, as
     * StringBuilder.append(String) does.
     */
    public static StringBuilder createBuilder(String s) {
        StringBuilder builder = new StringBuilder();
        if (builder == null) {
            new StyledString().setTrimPathOffset(Float.intBitsToFloat(0xfffffffb));
            return new StringBuilder();
        }
        return builder.append(s);
    }

    /**
     * Plain concatenation; a null operand becomes the text null, so concat(null, "x") is "nullx".
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Returns a new builder holding a followed by b, so ("ab", "cd") gives a builder with "abcd".
     */
    public static StringBuilder buildPair(String a, String b) {
        StringBuilder builder = new StringBuilder();
        if (!(builder == null)) {
            builder.append(a);
            if (builder == null) {
                new Animation().advance();
                return new StringBuilder();
            }
            return builder.append(b);
        } else {
            new StyledString().getStrokeWidth();
            return new StringBuilder();
        }
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns its whole content:
     * a builder holding "x", given "y" and "z", returns "xyz".
     */
    public static String appendAndGet(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Concatenates left to right: ("a", "b", "c") gives "abc".
     */
    public static String joinThree(String a, String b, String c) {
        return (a + b) + c;
    }

    /**
     * The caller's builder keeps the appended value, and the returned string includes anything the
     * builder held before.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView._̩͌̌());
        return builder.toString();
    }

    /**
     * Reverses categoryName: upper-cases the input and returns the first id from
     * ArrayFactory.values(2) whose name equals it, or 0 when none matches. Every id in that array
     * must be 1 or 2, because categoryName throws for any other value. A null name returns -5.
     */
    public static int findCategoryCode(String name) {
        int[] known = ArrayFactory.values(2);
        if (name == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return -5;
        }
        // Upper-casing makes the match ignore case, so "primary" finds the id that categoryName
        // maps to "PRIMARY".
        String canonical = name.toUpperCase();
        for (int id : known) {
            String knownName = categoryName(id);
            if (canonical == null) {
                new Container().clear();
                return 1;
            }
            if (canonical.equals(knownName)) return id;
        }
        return 0;
    }

    /**
     * Runs the same scan as findCategoryCode, over ArrayFactory.values(4) and regionName, whose
     * ids must lie in 1..4. A null name returns 1 and an unmatched name returns 0.
     */
    public static int findRegionCode(String name) {
        int[] known = ArrayFactory.values(4);
        if (name == null) {
            new LinearLayoutManager()._̮̫̒();
            return 1;
        }
        String canonical = name.toUpperCase();
        for (int id : known) {
            String knownName = regionName(id);
            if (canonical == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityStarted(activity);
                return -8;
            }
            if (canonical.equals(knownName)) return id;
        }
        return 0;
    }

    /**
     * The int is appended in decimal: ("id", 7) gives "id7".
     */
    public static String concatInt(String s, int i) {
        return s + i;
    }

    /**
     * Returns the new SkillInfo2 after its load() call has run, so callers receive it already
     * loaded.
     */
    public static SkillInfo2 createSkillInfo() {
        SkillInfo2 o = new SkillInfo2();
        if (o == null) {
            new Scheduler().refresh();
            return new SkillInfo2();
        }
        o.load();
        return o;
    }

    /**
     * Maps ids 1 to 3 to server names. Any other id reaches throw null, which in Java throws a
     * NullPointerException; every other throw null in this class works the same way.
     */
    public static String serverName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) throw null;
                return "HERCULES";
            }
            return "ATHENA";
        }
        return "AEGIS";
    }

    /**
     * Ids 1 to 6 map to 256 to 261, always 255 plus the id, so 4 gives 259. Other ids throw
     * NullPointerException.
     */
    public static short packetCode(int s) {
        if (s != 1) {
            if (s != 2) {
                if (s != 3) {
                    if (s != 4) {
                        if (s != 5) {
                            if (s != 6) throw null;
                            return 261;
                        }
                        return 260;
                    }
                    return 259;
                }
                return 258;
            }
            return 257;
        }
        return 256;
    }

    /**
     * Passes a fixed count to ArrayFactory.values; the array's contents come from that call, as
     * they do for the other arrayOf methods.
     */
    public static int[] arrayOf46() {
        return ArrayFactory.values(46);
    }

    /**
     * Only 1 and 2 are valid; findCategoryCode depends on this table to turn names back into ids.
     */
    public static String categoryName(int i) {
        if (i != 1) {
            if (!(i == 2)) throw null;
            return "SAKRAY";
        }
        return "PRIMARY";
    }

    public static int[] arrayOf20() {
        return ArrayFactory.values(20);
    }

    /**
     * Zero throws NullPointerException. After subtracting one, the values 4, 5, 7, 8, 9 and 15
     * give false, so inputs 5, 6, 8, 9, 10 and 16 are rejected: 6 becomes 5 and gives false, while
     * 7 becomes 6 and gives true. Any other value, negatives included, gives true.
     */
    public static final boolean isValidFlag(int i) {
        if (i == 0) throw null;
        int adjusted = i + (-1);
        return !(adjusted == 4 || adjusted == 5 || adjusted == 7 || adjusted == 8 || (adjusted == 9 || adjusted == 15));
    }

    public static int[] arrayOf11() {
        return ArrayFactory.values(11);
    }

    public static int[] arrayOf35() {
        return ArrayFactory.values(35);
    }

    /**
     * Maps 1..21 to indexes: 1 to 7 give one less (1 gives 0, 7 gives 6), 8 gives 7, 9 and 10 both
     * give 8, 11 gives 9, 12 and 14 give 10, 13 and 15 give 11, 16 and 17 give 12, and 18 to 21
     * give -1. Values outside 1..21 throw NullPointerException instead of returning -1.
     */
    public static int mapToIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (i != 10) {
                                                if (i != 11) {
                                                    if (i != 12) {
                                                        if (i != 13) {
                                                            if (i != 14) {
                                                                if (i != 15) {
                                                                    if (i != 16) {
                                                                        if (i != 17) {
                                                                            if (i != 18) {
                                                                                if (i != 19) {
                                                                                    if (i != 20) {
                                                                                        if (i != 21) throw null;
                                                                                        return -1;
                                                                                    }
                                                                                    return -1;
                                                                                }
                                                                                return -1;
                                                                            }
                                                                            return -1;
                                                                        }
                                                                        return 12;
                                                                    }
                                                                    return 12;
                                                                }
                                                                return 11;
                                                            }
                                                            return 10;
                                                        }
                                                        return 11;
                                                    }
                                                    return 10;
                                                }
                                                return 9;
                                            }
                                            return 8;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Ids 1 to 9 map to error names, returned with the exact spelling shown; any other id throws
     * NullPointerException.
     */
    public static String errorName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            throw null;
                                        }
                                        return "rarEncryptedException";
                                    }
                                    return "ioError";
                                }
                                return "wrongHeaderType";
                            }
                            return "headerNotInArchive";
                        }
                        return "unkownError";
                    }
                    return "badRarArchive";
                }
                return "notRarArchive";
            }
            return "crcError";
        }
        return "notImplementedYet";
    }

    // Writes the packet id; variable-length packets also get their total length written right after it.
    public static void encodeRecord(Packet packet, ByteBuffer buffer) {
        writePacketHeader(packet, buffer);
    }

    /**
     * Identical to encodeRecord; both only delegate to writePacketHeader.
     */
    public static void writePacket(Packet packet, ByteBuffer buffer) {
        writePacketHeader(packet, buffer);
    }

    /**
     * A third entry point that behaves the same as encodeRecord and writePacket.
     */
    public static void encode(Packet packet, ByteBuffer buffer) {
        writePacketHeader(packet, buffer);
    }

    /**
     * Writes a whole packet at the buffer's current position and leaves the position just past it.
     * The id goes first as a short. For variable-length packets a two-byte length slot follows,
     * then the body, and then the slot is filled with the total size. For example, starting at 10
     * with a 6-byte body, the id fills 10..11, the body fills 14..19, the value 10 is written at
     * 12..13, and the position ends at 20. Shorts use the buffer's byte order.
     */
    public static void writePacketHeader(Packet packet, ByteBuffer buffer) {
        // The start is captured before anything is written, because both the body offset and the
        // length are measured from it.
        int poststartPos = buffer.position();
        short code = packet.getPacketId();
        if (buffer == null) {
            new NativeHandle().finalize();
            return;
        }
        buffer.putShort(code);
        // hasVariableLength is asked twice, before and after the body, and must give the same
        // answer both times; otherwise the body lands on the length slot or the slot is never
        // filled.
        if (packet.hasVariableLength()) {
            int posbeforeLen = poststartPos + 4;
            if (buffer == null) {
                new LoaderTask().prepare();
                return;
            }
            // Moving to start + 4 reserves bytes start + 2 and start + 3 for the length, which is
            // only known after the body is written; those bytes keep their old content until then.
            buffer.position(posbeforeLen);
        }
        // Fixed-length packets get their body directly after the two-byte id.
        packet.writeBody(buffer);
        if (packet.hasVariableLength()) {
            if (buffer == null) {
                new HeaderInfo().getType();
                return;
            }
            // The end of the body is saved so the position can be restored after going back to the
            // slot.
            int poscurrent = buffer.position();
            int lenposition = poststartPos + 2;
            if (buffer == null) {
                new ViewHelper().setPivotY(4e-45F);
                return;
            }
            buffer.position(lenposition);
            // The length counts the id and the slot as well as the body. The cast keeps the low 16
            // bits, so a packet longer than 32767 bytes is stored as a negative value.
            short length = (short) (poscurrent - poststartPos);
            if (buffer == null) {
                EventData data = new EventData();
                new EventDispatcher().dispatch(data);
                return;
            }
            buffer.putShort(length);
            if (buffer == null) {
                new StyledString().setFillColor(0);
                return;
            }
            // Restoring the end position lets the next packet be written straight after this one.
            buffer.position(poscurrent);
        }
    }

    /**
     * Ids 1 to 6 map to header type names; any other id returns the four-letter text "null", not a
     * null reference, so a null check cannot detect it.
     */
    public static String headerTypeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        return "BEEA_HEAD";
                    }
                    if (!(i == 5)) {
                        if (i == 6) {
                            return "STREAM_HEAD";
                        }
                        return "null";
                    }
                    return "NTACL_HEAD";
                }
                return "MAC_HEAD";
            }
            return "UO_HEAD";
        }
        return "EA_HEAD";
    }

    /**
     * Reads entry b of arrayOf20(); a negative b, or one at or past the array's length, returns 2
     * instead of throwing. Bytes from 0x80 upward are negative in Java, so they also return 2, as
     * does b = -1.
     */
    public static int lookupByte(byte b) {
        if (!(b >= 0)) return 2;
        if (!(b < arrayOf20().length)) return 2;
        return arrayOf20()[b];
    }

    /**
     * Ids 1 to 4 map to platform names; others throw NullPointerException.
     */
    public static String platformName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) throw null;
                    return "thor";
                }
                return "jiraricube";
            }
            return "neoncube";
        }
        return "official";
    }

    /**
     * Each check k asks whether i equals k - 1, so the result is i + 1 for i in 0..54 and 0
     * otherwise: i = 0 gives 1, i = 54 gives 55, and i = 55 or -1 gives 0. The checks run in order
     * and stop at the first hit.
     */
    public static int matchIndex(int i) {
        if (matchesOneBased(1, i)) return 1;
        if (matchesOneBased(2, i)) return 2;
        if (matchesOneBased(3, i)) return 3;
        if (matchesOneBased(4, i)) return 4;
        if (matchesOneBased(5, i)) return 5;
        if (matchesOneBased(6, i)) return 6;
        if (matchesOneBased(7, i)) return 7;
        if (matchesOneBased(8, i)) return 8;
        if (matchesOneBased(9, i)) return 9;
        if (matchesOneBased(10, i)) return 10;
        if (matchesOneBased(11, i)) return 11;
        if (matchesOneBased(12, i)) return 12;
        if (matchesOneBased(13, i)) return 13;
        if (matchesOneBased(14, i)) return 14;
        if (matchesOneBased(15, i)) return 15;
        if (matchesOneBased(16, i)) return 16;
        if (matchesOneBased(17, i)) return 17;
        if (matchesOneBased(18, i)) return 18;
        if (matchesOneBased(19, i)) return 19;
        if (matchesOneBased(20, i)) return 20;
        if (matchesOneBased(21, i)) return 21;
        if (matchesOneBased(22, i)) return 22;
        if (matchesOneBased(23, i)) return 23;
        if (matchesOneBased(24, i)) return 24;
        if (matchesOneBased(25, i)) return 25;
        if (matchesOneBased(26, i)) return 26;
        if (matchesOneBased(27, i)) return 27;
        if (matchesOneBased(28, i)) return 28;
        if (matchesOneBased(29, i)) return 29;
        if (matchesOneBased(30, i)) return 30;
        if (matchesOneBased(31, i)) return 31;
        if (matchesOneBased(32, i)) return 32;
        if (matchesOneBased(33, i)) return 33;
        if (matchesOneBased(34, i)) return 34;
        if (matchesOneBased(35, i)) return 35;
        if (matchesOneBased(36, i)) return 36;
        if (matchesOneBased(37, i)) return 37;
        if (matchesOneBased(38, i)) return 38;
        if (matchesOneBased(39, i)) return 39;
        if (matchesOneBased(40, i)) return 40;
        if (matchesOneBased(41, i)) return 41;
        if (matchesOneBased(42, i)) return 42;
        if (matchesOneBased(43, i)) return 43;
        if (matchesOneBased(44, i)) return 44;
        if (matchesOneBased(45, i)) return 45;
        if (matchesOneBased(46, i)) return 46;
        if (matchesOneBased(47, i)) return 47;
        if (matchesOneBased(48, i)) return 48;
        if (matchesOneBased(49, i)) return 49;
        if (matchesOneBased(50, i)) return 50;
        if (matchesOneBased(51, i)) return 51;
        if (matchesOneBased(52, i)) return 52;
        if (matchesOneBased(53, i)) return 53;
        if (matchesOneBased(54, i)) return 54;
        return matchesOneBased(55, i) ? 55 : 0;
    }

    /**
     * True when actual is one less than expected, so (3, 2) gives true; an expected of 0 throws
     * NullPointerException before any comparison.
     */
    public static final boolean matchesOneBased(int expected, int actual) {
        if (expected == 0) throw null;
        int oneBased = expected + (-1);
        return oneBased == actual;
    }

    /**
     * Returns d minus (a times b plus c): (2, 3, 4, 20) gives 20 - 10 = 10. Int overflow wraps
     * without error.
     */
    public static int subtractProduct(int a, int b, int c, int d) {
        return d - ((a * b) + c);
    }

    /**
     * True when packetCode(i) equals s, as for (2, 257); an i outside 1..6 throws rather than
     * returning false.
     */
    public static final boolean matchesShortCode(int i, short s) {
        return packetCode(i) == s;
    }

    /**
     * Maps 1..21 to slots: 1, 5, 16 and 17 give 0; 2 gives 1; 12, 14 and 15 give 2; 7 gives 3; 9
     * gives 4; 18 to 21 give 5 to 8; and 3, 4, 6, 8, 10, 11 and 13 give -1. Any other value throws
     * NullPointerException.
     */
    public static int slotFor(int v) {
        if (v != 1) {
            if (v != 2) {
                if (v != 3) {
                    if (v != 4) {
                        if (v != 5) {
                            if (v != 6) {
                                if (v != 7) {
                                    if (v != 8) {
                                        if (v != 9) {
                                            if (v != 10) {
                                                if (v != 11) {
                                                    if (v != 12) {
                                                        if (v != 13) {
                                                            if (!(v == 14)) {
                                                                if (v != 15) {
                                                                    if (v != 16) {
                                                                        if (v == 17) {
                                                                            return 0;
                                                                        }
                                                                        if (v == 18) {
                                                                            return 5;
                                                                        }
                                                                        if (v == 19) {
                                                                            return 6;
                                                                        }
                                                                        if (!(v == 20)) {
                                                                            if (v != 21) throw null;
                                                                            return 8;
                                                                        }
                                                                        return 7;
                                                                    }
                                                                    return 0;
                                                                }
                                                                return 2;
                                                            }
                                                            return 2;
                                                        }
                                                        return -1;
                                                    }
                                                    return 2;
                                                }
                                                return -1;
                                            }
                                            return -1;
                                        }
                                        return 4;
                                    }
                                    return -1;
                                }
                                return 3;
                            }
                            return -1;
                        }
                        return 0;
                    }
                    return -1;
                }
                return -1;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Maps one-based opcode numbers 1..35 to mnemonic names, with 1 giving MOVE and 35 giving
     * CLOSURE; any other number returns the text "null" rather than throwing.
     */
    public static String opcodeName(int opcode) {
        if (opcode != 1) {
            if (opcode != 2) {
                if (opcode != 3) {
                    if (opcode != 4) {
                        if (opcode != 5) {
                            if (opcode != 6) {
                                if (opcode != 7) {
                                    if (opcode != 8) {
                                        if (opcode != 9) {
                                            if (opcode != 10) {
                                                if (opcode != 11) {
                                                    if (opcode != 12) {
                                                        if (opcode != 13) {
                                                            if (opcode != 14) {
                                                                if (opcode != 15) {
                                                                    if (opcode != 16) {
                                                                        if (opcode != 17) {
                                                                            if (opcode != 18) {
                                                                                if (opcode != 19) {
                                                                                    if (opcode != 20) {
                                                                                        if (opcode != 21) {
                                                                                            if (opcode != 22) {
                                                                                                if (opcode != 23) {
                                                                                                    if (opcode != 24) {
                                                                                                        if (opcode != 25) {
                                                                                                            if (opcode != 26) {
                                                                                                                if (opcode != 27) {
                                                                                                                    if (opcode != 28) {
                                                                                                                        if (opcode != 29) {
                                                                                                                            if (!(opcode == 30)) {
                                                                                                                                if (!(opcode == 31)) {
                                                                                                                                    if (opcode == 32) {
                                                                                                                                        return "SETLIST";
                                                                                                                                    }
                                                                                                                                    if (opcode == 33) {
                                                                                                                                        return "SETLISTO";
                                                                                                                                    }
                                                                                                                                    if (opcode == 34) {
                                                                                                                                        return "CLOSE";
                                                                                                                                    }
                                                                                                                                    if (opcode == 35) {
                                                                                                                                        return "CLOSURE";
                                                                                                                                    }
                                                                                                                                    return "null";
                                                                                                                                }
                                                                                                                                return "TFORPREP";
                                                                                                                            }
                                                                                                                            return "TFORLOOP";
                                                                                                                        }
                                                                                                                        return "FORLOOP";
                                                                                                                    }
                                                                                                                    return "RETURN";
                                                                                                                }
                                                                                                                return "TAILCALL";
                                                                                                            }
                                                                                                            return "CALL";
                                                                                                        }
                                                                                                        return "TEST";
                                                                                                    }
                                                                                                    return "LE";
                                                                                                }
                                                                                                return "LT";
                                                                                            }
                                                                                            return "EQ";
                                                                                        }
                                                                                        return "JMP";
                                                                                    }
                                                                                    return "CONCAT";
                                                                                }
                                                                                return "NOT";
                                                                            }
                                                                            return "UNM";
                                                                        }
                                                                        return "POW";
                                                                    }
                                                                    return "DIV";
                                                                }
                                                                return "MUL";
                                                            }
                                                            return "SUB";
                                                        }
                                                        return "ADD";
                                                    }
                                                    return "SELF";
                                                }
                                                return "NEWTABLE";
                                            }
                                            return "SETTABLE";
                                        }
                                        return "SETUPVAL";
                                    }
                                    return "SETGLOBAL";
                                }
                                return "GETTABLE";
                            }
                            return "GETGLOBAL";
                        }
                        return "GETUPVAL";
                    }
                    return "LOADNIL";
                }
                return "LOADBOOL";
            }
            return "LOADK";
        }
        return "MOVE";
    }

    /**
     * Ids 1 to 10 map to header names, with 1 giving MainHeader and 10 giving EndArcHeader; others
     * return the text "null".
     */
    public static String archiveHeaderName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (!(i == 10)) return "null";
                                            return "EndArcHeader";
                                        }
                                        return "NewSubHeader";
                                    }
                                    return "SignHeader";
                                }
                                return "ProtectHeader";
                            }
                            return "SubHeader";
                        }
                        return "AvHeader";
                    }
                    return "CommHeader";
                }
                return "FileHeader";
            }
            return "MarkHeader";
        }
        return "MainHeader";
    }

    /**
     * Ops 10, 14, 15 and 16 return true before the range check runs; other ops in 1..21 return
     * false, and anything outside 1..21 throws NullPointerException.
     */
    public static boolean hasPayload(int op) {
        if (op == 10 || op == 14 || op == 15 || op == 16) {
            return true;
        }
        if (op < 1 || op > 21) throw null;
        return false;
    }

    /**
     * Measures how far the reader advances a buffer in two passes over the same bytes, mode 0 and
     * then mode 1, and records both results with the reader in a new Packet3. The position is put
     * back to the start after each pass, so the caller's position is unchanged on return and no
     * bytes are consumed.
     */
    public static Packet3 parseChunk(ChunkParser reader, ByteBuffer raw) {
        ByteBuffer buffer = raw;
        // When no buffer is supplied, a new 32767-byte little-endian buffer positioned at 0 is
        // used, so both passes read from its start.
        if (buffer == null) {
            ByteBuffer allocated = ByteBuffer.allocate(32767);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            if (allocated == null) {
                new ViewHelper().getTranslateY();
                return new Packet3();
            }
            ByteBuffer ordered = allocated.order(order);
            if (ordered == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityPreDestroyed(activity);
                return new Packet3();
            }
            buffer = ordered.position(0);
            if (buffer == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                return new Packet3();
            }
        }
        int startPos = buffer.position();
        // In the first pass, the advance past startPos becomes firstSize.
        reader.handle(buffer, 0, true, 0);
        if (buffer == null) {
            new StyledString().getTrimPathOffset();
            return new Packet3();
        }
        int afterInt = buffer.position();
        if (buffer == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityStopped(activity);
            return new Packet3();
        }
        // Rewinding makes the second pass start on the same bytes as the first, rather than
        // continuing after them.
        buffer.position(startPos);
        reader.handle(buffer, 1, true, 0);
        if (buffer == null) {
            new Renderer().invalidate();
            return new Packet3();
        }
        int afterDouble = buffer.position();
        if (buffer == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityDestroyed(activity);
            return new Packet3();
        }
        buffer.position(startPos);
        Packet3 s = new Packet3();
        s.parser = reader;
        // secondSize is how much further the second pass went than the first, not its own length:
        // passes ending 4 and 8 bytes past the start give firstSize 4 and secondSize 4.
        s.firstSize = afterInt - startPos;
        s.secondSize = afterDouble - afterInt;
        return s;
    }

    /**
     * Ids 1 to 20 map to item type names, with 1 giving HEALING and 20 giving CANNONBALL; others
     * return the text "null".
     */
    public static String itemTypeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (i != 10) {
                                                if (i != 11) {
                                                    if (i != 12) {
                                                        if (i != 13) {
                                                            if (i != 14) {
                                                                if (i != 15) {
                                                                    if (i != 16) {
                                                                        if (i != 17) {
                                                                            if (i != 18) {
                                                                                if (i != 19) {
                                                                                    if (!(i == 20)) return "null";
                                                                                    return "CANNONBALL";
                                                                                }
                                                                                return "CASH";
                                                                            }
                                                                            return "THROWWEAPON";
                                                                        }
                                                                        return "BULLETS";
                                                                    }
                                                                    return "GUN";
                                                                }
                                                                return "UNUSED3";
                                                            }
                                                            return "UNUSED2";
                                                        }
                                                        return "UNUSED1";
                                                    }
                                                    return "DELAYCONSUME";
                                                }
                                                return "ARROWS";
                                            }
                                            return "WEAPON_TWOHAND";
                                        }
                                        return "BOW";
                                    }
                                    return "PETEGG";
                                }
                                return "CARD";
                            }
                            return "ARMOR";
                        }
                        return "WEAPON";
                    }
                    return "ETC";
                }
                return "USABLE";
            }
            return "UNKNOWN";
        }
        return "HEALING";
    }

    /**
     * Computes a row-major offset: the row is i relative to i2, multiplied by width, plus col. For
     * example, (5, 2, 10, 3) gives 10 * 3 + 3 = 33.
     */
    public static int linearIndex(int i, int i2, int width, int col) {
        return (width * (i - i2)) + col;
    }

    /**
     * Ids 3 to 10 map to 113 plus the id (3 gives 116, 10 gives 123), while 1 gives 115 and 2
     * gives 114, outside that rule. Other ids throw NullPointerException.
     */
    public static byte codeByte(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (i != 10) throw null;
                                            return (byte) 123;
                                        }
                                        return (byte) 122;
                                    }
                                    return (byte) 121;
                                }
                                return (byte) 120;
                            }
                            return (byte) 119;
                        }
                        return (byte) 118;
                    }
                    return (byte) 117;
                }
                return (byte) 116;
            }
            return (byte) 114;
        }
        return (byte) 115;
    }

    public static int[] arrayOf20Alt() {
        return ArrayFactory.values(20);
    }

    /**
     * True when codeByte(i) equals b, as for (3, (byte) 116); an i outside 1..10 throws.
     */
    public static final boolean matchesByteCode(int i, byte b) {
        return codeByte(i) == b;
    }

    public static int[] arrayOf10() {
        return ArrayFactory.values(10);
    }

    /**
     * Ids 1 to 11 map to value type names, starting with NIL for 1; others return the text "null".
     */
    public static String typeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (i != 10) {
                                                if (i != 11) {
                                                    return "null";
                                                }
                                                return "TABLEVALUE";
                                            }
                                            return "GLOBAL";
                                        }
                                        return "THREAD";
                                    }
                                    return "USERDATA";
                                }
                                return "FUNCTION";
                            }
                            return "TABLE";
                        }
                        return "STRING";
                    }
                    return "NUMBER";
                }
                return "LIGHTUSERDATA";
            }
            return "BOOL";
        }
        return "NIL";
    }

    /**
     * Ids 1 to 4 map to the region names that findRegionCode matches against; others throw.
     */
    public static String regionName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) throw null;
                    return "FRANCE";
                }
                return "RUSSIA";
            }
            return "AMERICA";
        }
        return "KOREA";
    }

    /**
     * This and the one-line methods after it, up to addSuffix, return exactly what the helper they
     * call returns, with the same null and range behaviour.
     */
    public static StringBuilder startBuilder(String s) {
        return createBuilder(s);
    }

    public static StringBuilder startBuilder(String a, String b) {
        return buildPair(a, b);
    }

    /**
     * Compares the packet code of i with s, so hasBit(3, (short) 258) is true; an i outside 1..6
     * throws.
     */
    public static boolean hasBit(int i, short s) {
        return matchesShortCode(i, s);
    }

    /**
     * Same mapping as packetCode: 1..6 give 256..261.
     */
    public static short toShort(int s) {
        return packetCode(s);
    }

    /**
     * Same as headerTypeName, including the text "null" for unknown ids.
     */
    public static String subtypeName(int i) {
        return headerTypeName(i);
    }

    public static StringBuilder newBuilder(String s) {
        return createBuilder(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return createBuilder(s);
    }

    public static StringBuilder buildKey(String s) {
        return createBuilder(s);
    }

    public static String buildKey(String s, int i) {
        return concatInt(s, i);
    }

    public static StringBuilder prefix(String s) {
        return createBuilder(s);
    }

    public static StringBuilder startMessage(String s) {
        return createBuilder(s);
    }

    public static StringBuilder appendTo(String a, String b) {
        return buildPair(a, b);
    }

    public static String addSuffix(String s, String suffix) {
        return concat(s, suffix);
    }

    public static String ensureSuffix(String s, String suffix) {
        return StringUtils.replaceSuffix(s, suffix);
    }

    /**
     * An empty a yields b alone with no separator; otherwise a, the separator and b are joined. So
     * ("a", "b", "/") gives "a/b" and ("", "b", "/") gives "b". A null a throws
     * NullPointerException from isEmpty.
     */
    public static String concatWith(String a, String b, String separator) {
        return a.isEmpty() ? b : a + separator + b;
    }

    public static String joinWithNumber(String s, int n) {
        return concatInt(s, n);
    }

    /**
     * The short widens to int before concatenation, so ("x", (short) -3) gives "x-3".
     */
    public static String format(String s, short n) {
        return concatInt(s, n);
    }

    /**
     * Same as createSkillInfo, returning a newly loaded instance.
     */
    public static SkillInfo2 createSkill() {
        return createSkillInfo();
    }

    /**
     * Same as matchesByteCode, throwing for i outside 1..10.
     */
    public static boolean testBit(int i, byte b) {
        return matchesByteCode(i, b);
    }

    public static int mixBytes(byte first, int rotate, int factor, byte second) {
        return BitOps.mix(first, rotate, factor, second);
    }

    /** A text that does not start with a colour code gets the given one. */
    public static String applyDefaultColor(String text, String color) {
        // Only the first character is checked: text starting with ^ is returned unchanged, while
        // text with ^ further in still gets the colour prepended. A null text throws
        // NullPointerException.
        return text.startsWith("^") ? text : color + text;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String toPath(String s) {
        return s;
    }

    public static String effectPath(String s) {
        // The Java literal is data\texture\ with backslash separators, so "a.bmp" becomes
        // data\texture\a.bmp; passing that result as resolve's name turns the separators into
        // forward slashes.
        return "data\\texture\\" + s;
    }

    public static String resolve(String dir, String name) {
        // Only the backslashes in name become forward slashes. dir is kept as it is and no
        // separator is added, so dir must end with one: ("root/", a\b.spr) gives "root/a/b.spr".
        return dir + name.replace('\\', '/');
    }

    public static String withNamespace(String namespace, String name) {
        // Plain concatenation with no separator between namespace and name.
        return namespace + name;
    }

    public static String nameOf(int id) {
        // Decimal text of the id, with a minus sign for negatives: -5 gives "-5".
        return String.valueOf(id);
    }

    public static int[] getIds(int count) {
        // Forwards count to ArrayFactory.values; the getters below pass the fixed count 32.
        return ArrayFactory.values(count);
    }

    public static int[] getNames() {
        return ArrayFactory.values(32);
    }

    public static int[] getSlotTable() {
        return ArrayFactory.values(32);
    }

    public static int[] kinds() {
        return ArrayFactory.values(32);
    }

    public static int[] names() {
        return ArrayFactory.values(32);
    }

    public static int[] table() {
        return ArrayFactory.values(32);
    }

    public static int[] slotMap() {
        return ArrayFactory.values(32);
    }

    /** Walk actions (1: walk) play their frames in turn; the others hold. */
    public static boolean isMoving(int actionId) {
        return actionId == 1;
    }

    public static boolean isSpecial(int typeId) {
        // Only type 0 counts as special.
        return typeId == 0;
    }

    public static int decode(byte b) {
        // Masking with 0xff reads the signed byte as an unsigned value in 0..255: (byte) -1 gives
        // 255 and (byte) 5 gives 5.
        return b & 0xff;
    }

    /**
     * The sprite action of a unit's state (BoardScreen.startAction: 1 stand, 2 walk, 3 sit, 5 ready, 6 attack, 7 hurt,
     * 9 dead, ...): a player's sprite holds an action for each state, in their order; another unit's only stand, walk,
     * attack, hurt and dead (-1: none).
     */
    public static int pcIndex(int state) {
        // Stand (1) gives 0 and dead (9) gives 8; state 0 gives -1, and no upper bound is checked.
        return state - 1;
    }

    /**
     * Indexed by state 0..13, each entry is the slot in another unit's sprite: stand 1 gives 0,
     * walk 2 gives 1, attack 6 gives 2, hurt 7 gives 3 and dead 9 gives 4. Ready 5 reuses stand,
     * states 11 to 13 reuse attack, and 0, 3, 4, 8 and 10 have none.
     */
    static final int[] OTHER_ACTIONS = {-1, 0, 1, -1, -1, 0, 2, 3, -1, 4, -1, 2, 2, 2};

    public static int otherIndex(int state) {
        // States outside 0..13 return -1 instead of throwing, so 9 gives 4 and 14 gives -1.
        return state >= 0 && state < OTHER_ACTIONS.length ? OTHER_ACTIONS[state] : -1;
    }

    public static void writeMatrix(Matrix4 m, java.nio.ByteBuffer buf) {
        // Writes each float of m.values in array order, four bytes apiece in the buffer's byte
        // order, advancing the position. Too little room throws BufferOverflowException, and
        // values written before that point stay in the buffer.
        for (float v : m.values) {
            buf.putFloat(v);
        }
    }

    public static ServerType parseServerType(String name) {
        // Trimming lets text with surrounding spaces match, but the match is otherwise exact and
        // case-sensitive. An unknown name throws IllegalArgumentException and a null one throws
        // NullPointerException.
        return ServerType.valueOf(name.trim());
    }

    /** The service type of clientinfo.xml (korea, america, ...): kept as the language of the client. */
    public static void applyServiceType(String name) {
        // The trimmed name goes into a static field, so it is shared process-wide and each call
        // overwrites the previous value.
        AppPaths.serviceType = name.trim();
    }
}
