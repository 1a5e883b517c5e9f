/*
 * Decodes a compressed stream into a circular output window whose positions wrap with mask
 * 4194303. decodeDistance, decodeBlock and decodeMatch each take a 16-bit peek from readBits and
 * pick a limit/base table pair from a running statistic. decodeSymbol turns that peek into a
 * symbol, and an adaptive table is then updated; its entries keep a value in bits 8 and up and a
 * counter in the low byte. decodeBlock emits back-references through copyMatch, and decodeMatch
 * emits literals or short escaped matches. fillBuffer tops up the input buffer, and flushWindow
 * hands decoded window bytes on.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;
import java.util.Arrays;

public abstract class EntropyDecoder extends InflateBuffer {
    /**
     * Each limit array ascends and ends in 65535, above the largest masked peek of 65520, so the
     * search in decodeSymbol always stops inside the array. Each bases array is indexed by the
     * resulting bit length.
     */
    public static int[] DIST_LIMITS_A = {32768, 40960, 49152, 53248, 57344, 59904, 60928, 61440, 61952, 61952, 65535};
    public static int[] DIST_BASES_A  = {0, 0, 0, 2, 3, 5, 7, 11, 16, 20, 24, 32, 32};
    public static int[] DIST_LIMITS_B = {40960, 49152, 53248, 57344, 59904, 60928, 61440, 61952, 62016, 65535};
    public static int[] DIST_BASES_B  = {0, 0, 0, 0, 5, 7, 9, 13, 18, 22, 26, 34, 36};
    public static int[] LEN_LIMITS_A  = {32768, 49152, 57344, 61952, 61952, 61952, 61952, 61952, 65535};
    public static int[] LEN_BASES_A   = {0, 0, 0, 0, 0, 8, 16, 24, 33, 33, 33, 33, 33};
    public static int[] LEN_LIMITS_B  = {8192, 49152, 57344, 61440, 61952, 61952, 63456, 65535};
    public static int[] LEN_BASES_B   = {0, 0, 0, 0, 0, 0, 4, 44, 60, 76, 80, 80, 127};
    public static int[] LIMITS_C       = {4096, 9216, 32768, 49152, 64000, 65535, 65535, 65535};
    public static int[] BASES_C        = {0, 0, 0, 0, 0, 0, 2, 7, 53, 117, 233, 0, 0};
    public static int[] LIMITS_D       = {2048, 9216, 60928, 65152, 65535, 65535, 65535};
    public static int[] BASES_D        = {0, 0, 0, 0, 0, 0, 0, 2, 16, 218, 251, 0, 0};
    public static int[] LIMITS_E       = {65280, 65535, 65535, 65535, 65535, 65535};
    public static int[] BASES_E        = {0, 0, 0, 0, 0, 0, 0, 0, 0, 255, 0, 0, 0};
    public static int[] SYM_BITS       = {1, 3, 4, 4, 5, 6, 7, 8, 8, 4, 4, 5, 6, 6, 4, 0};
    public static int[] SYM_MASK       = {0, 160, 208, 224, 240, 248, 252, 254, 255, 192, 128, 144, 152, 156, 176};
    public static int[] SYM_BITS2      = {2, 3, 3, 3, 4, 4, 5, 6, 6, 4, 4, 5, 6, 6, 4, 0};
    public static int[] SYM_MASK2      = {0, 64, 96, 160, 208, 224, 240, 248, 252, 192, 128, 144, 152, 156, 176};
    public InputChannel input;
    public int inMode, bufEnd;
    public byte[] window;
    /**
     * Bytes still to produce: one less per literal, and the whole length per copyMatch call.
     */
    public long remaining;
    /**
     * windowPos is the next write position and flushed is the start of the region not yet passed
     * on; flushWindow moves flushed up to windowPos.
     */
    public int windowPos, flushed;
    /**
     * bitPos and rangeShift are paired counters. Each decodeBlock or decodeMatch call adds 16 to
     * one of them, and once it passes 255 it is reset to 144 and the other is halved.
     */
    public int bitPos, rangeShift, range, zeroCount, threshold, repState;
    public int prob, mix, histPos;
    public int escaped, pending;
    public int blockFlags, blockCount;
    /**
     * Ring of the last four distances from decodeBlock, written at histPos, which wraps with & 3.
     */
    public int[] recent = new int[4];
    public int lastDist, lastLen, lastIndex;
    public int limit;
    /**
     * tableA pairs with countE, tableC with countF and tableD with countG. countX[c] is the slot
     * that an entry with counter c is swapped into when it is bumped, and that slot advances on
     * each use.
     */
    public int[] tableA = new int[256];
    public int[] tableB = new int[256];
    public int[] tableC = new int[256];
    public int[] tableD = new int[256];
    public int[] countA = new int[256];
    public int[] countB = new int[256];
    public int[] countC = new int[256];
    public int[] countD = new int[256];
    public int[] countE = new int[256];
    public int[] countF = new int[256];
    public int[] countG = new int[256];

    /**
     * Decodes one back-reference: a length code chosen by range, then a distance whose upper byte
     * comes from tableC. It then updates range, mix, repState, threshold and the distance ring
     * before copying. zeroCount is cleared so decodeMatch's count of literals starts again.
     */
    public final void decodeBlock() {
        int n = 0;
        zeroCount = 0;
        if ((bitPos += 16) > 255) {
            bitPos = 144;
            rangeShift >>>= 1;
        }
        // range as it was before this call's update; it later decides the next threshold.
        int savedRange = range;
        if (this == null) {
            new PaintStyle().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
            return;
        }
        int idx = this.readBits();
        int curRange = range;
        // range chooses the length decoding: 122 and up uses the B tables with 3 base bits, and
        // 64..121 uses the A tables with 2. Below 64 the peek is used directly.
        if (curRange >= 122) {
            int[] limits = DIST_LIMITS_B;
            int[] bases = DIST_BASES_B;
            if (this == null) {
                new ViewHelper().setTranslateY(Float.MIN_VALUE);
                return;
            }
            idx = this.decodeSymbol(idx, 3, limits, bases);
        } else if (curRange >= 64) {
            int[] limits = DIST_LIMITS_A;
            int[] bases = DIST_BASES_A;
            if (this == null) {
                new LayoutHelper().mutate();
                return;
            }
            idx = this.decodeSymbol(idx, 2, limits, bases);
        } else if (idx < 256) {
            if (this == null) {
                new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffe));
                return;
            }
            this.memcopy(16);
        } else {
            // count leading zero bits of the 16-bit value
            while (((idx << n) & 0x8000) == 0)
                n++;
            // Example: a peek of 0x1234 has three leading zero bits, so n is 3, memcopy is given 4
            // and idx becomes 3.
            int bitCount = n + 1;
            if (this == null) {
                LayoutHelper2 layout2 = new LayoutHelper2();
                new LinearLayoutManager()._̤̿̔(layout2);
                return;
            }
            this.memcopy(bitCount);
            idx = n;
        }
        int delta = range + idx;
        // A running average with 1/32 decay: range 100 and idx 4 give 104 - 3 = 101.
        range = delta - (delta >>> 5);
        if (this == null) {
            new StateHelper().tick();
            return;
        }
        int rangeBits = this.readBits();
        int curMix = mix;
        int sym;
        // mix chooses the table for the distance's upper part: LIMITS_C above 10495, the LEN_*_B
        // tables above 1791, and otherwise the LEN_*_A tables.
        if (curMix > 10495) {
            int[] lim = LIMITS_C;
            int[] bas = BASES_C;
            if (this == null) {
                new ViewHelper().getTranslateY();
                return;
            }
            sym = this.decodeSymbol(rangeBits, 5, lim, bas);
        } else if (curMix > 1791) {
            int[] lim = LEN_LIMITS_B;
            int[] bas = LEN_BASES_B;
            if (this == null) {
                new ArgHandler().setArgs(4);
                return;
            }
            sym = this.decodeSymbol(rangeBits, 5, lim, bas);
        } else {
            int[] lim = LEN_LIMITS_A;
            int[] bas = LEN_BASES_A;
            if (this == null) {
                new EquipItemPacket().apply();
                return;
            }
            sym = this.decodeSymbol(rangeBits, 4, lim, bas);
        }
        int newVal = mix + sym;
        // A 1/256 decay keeps mix a running average of recent symbols.
        mix = newVal - (newVal >> 8);
        // adaptive table: bump the entry's counter and swap it forward, rebuilding when a counter wraps
        int[] table;
        int next;
        int swapIdx;
        while (true) {
            table = tableC;
            int fetched = table[sym & 0xff];
            int[] counts = countF;
            next = fetched + 1;
            int slot = fetched & 0xff;
            swapIdx = counts[slot];
            counts[slot] = swapIdx + 1;
            // The counts slot is advanced before the wrap test, but rebuildFreqTable overwrites
            // every count, so the retried pass starts from fresh values.
            if ((next & 0xff) != 0) {
                break;
            }
            if (this == null) {
                new ViewHelper().setTranslateY(3.0E-45F);
                return;
            }
            this.rebuildFreqTable(table, counts);
        }
        table[sym & 0xff] = table[swapIdx];
        table[swapIdx] = next;
        int high = 0xff00 & next;
        if (this == null) {
            new PaintStyle().getFillAlpha();
            return;
        }
        // The upper byte comes from the bumped entry and the lower byte from the next peek shifted
        // right by 8. The combined value is then halved.
        int newDist = (high | this.readBits() >>> 8) >>> 1;
        if (this == null) {
            new ViewAlphaHelper().setRootAlpha(-5);
            return;
        }
        this.memcopy(7);
        int state = repState;
        // Length codes 1 and 4 leave repState unchanged. Code 0 with a distance up to threshold
        // raises it by one with 1/256 decay, and any other code lowers it toward zero.
        if (idx != 1 && idx != 4) {
            if (idx == 0 && newDist <= threshold) {
                int updated = state + 1;
                repState = updated - (updated >> 8);
            } else if (state > 0) {
                repState = state - 1;
            }
        }
        // Example: idx 2, newDist 100 and threshold 8193 give 2 + 3 = 5, nothing extra because
        // threshold is not reached, and 8 more for a distance of 256 or less, so a length of 13.
        int adjLen = idx + 3;
        if (newDist >= threshold) adjLen++;
        if (newDist <= 256) adjLen += 8;
        // Uses repState from before this call's update and the range saved on entry, not the
        // updated one.
        threshold = state <= 176 && (prob < 10752 || savedRange >= 64) ? 8193 : 32512;
        int[] rec = recent;
        int pos = histPos;
        int nextPos = histPos = pos + 1;
        rec[pos] = newDist;
        histPos = nextPos & 3;
        lastLen = adjLen;
        lastDist = newDist;
        if (this == null) {
            LayoutHelper2 layout2 = new LayoutHelper2();
            new LinearLayoutManager()._ͩ̐ͪ(layout2);
            return;
        }
        // copyMatch also subtracts adjLen from remaining.
        this.copyMatch(newDist, adjLen);
    }

    /**
     * Decodes one literal into the window. In escaped mode it may instead decode a short match, or
     * leave escaped mode without any output.
     */
    public final void decodeMatch() {
        int rangeBits = this.readBits();
        int curProb = prob;
        int matchLen = 4;
        int decoded;
        // prob chooses among five tables, and a higher prob uses more base bits: 8, 6, 5, 5 or 4.
        if (curProb > 30207) {
            int[] lim = LIMITS_E;
            int[] bas = BASES_E;
            if (this == null) {
                new LayoutHelper().mutate();
                return;
            }
            decoded = this.decodeSymbol(rangeBits, 8, lim, bas);
        } else if (curProb > 24063) {
            int[] lim = LIMITS_D;
            int[] bas = BASES_D;
            if (this == null) {
                new StateHelper().tick();
                return;
            }
            decoded = this.decodeSymbol(rangeBits, 6, lim, bas);
        } else if (curProb > 13823) {
            int[] lim = LIMITS_C;
            int[] bas = BASES_C;
            if (this == null) {
                Object obj = new Object();
                new ObjectHolder<>().add(obj);
                return;
            }
            decoded = this.decodeSymbol(rangeBits, 5, lim, bas);
        } else if (curProb > 3583) {
            int[] lim = LEN_LIMITS_B;
            int[] bas = LEN_BASES_B;
            if (this == null) {
                new ViewHelper().getScaleY();
                return;
            }
            decoded = this.decodeSymbol(rangeBits, 5, lim, bas);
        } else {
            int[] lim = LEN_LIMITS_A;
            int[] bas = LEN_BASES_A;
            if (this == null) {
                new Container().init();
                return;
            }
            decoded = this.decodeSymbol(rangeBits, 4, lim, bas);
        }
        decoded &= 255;
        // In escaped mode symbols shift down by one. A 0 with a peek above 4095 becomes 255, any
        // other 0 becomes -1 and marks an escape, and n becomes n - 1.
        if (escaped != 0) {
            if (decoded == 0 && rangeBits > 4095) {
                decoded = 256;
            }
            if (--decoded == -1) {
                if (this == null) {
                    new ActorView().update();
                    return;
                }
                int bits2 = this.readBits();
                if (this == null) {
                    Object o2 = new Object();
                    new ObjectHolder<>().put(o2);
                    return;
                }
                this.memcopy(1);
                // With the top bit set, escaped mode ends and nothing is written.
                if ((bits2 & 0x8000) != 0) {
                    escaped = 0;
                    zeroCount = 0;
                    return;
                }
                // With bit 14 clear, the match is 3 bytes instead of 4.
                if ((bits2 & 0x4000) == 0) {
                    matchLen = 3;
                    if (this == null) {
                        new ViewAlphaHelper().getRootAlpha();
                        return;
                    }
                }
                this.memcopy(1);
                if (this == null) {
                    new ViewAlphaHelper().getAlpha();
                    return;
                }
                int bits3 = this.readBits();
                int[] lim = LIMITS_C;
                int[] bas = BASES_C;
                if (this == null) {
                    new ViewHelper().setPivotY(4.0E-45F);
                    return;
                }
                int shiftHi = this.decodeSymbol(bits3, 5, lim, bas) << 5;
                if (this == null) {
                    new ChatLogHelper().log();
                    return;
                }
                // The distance is the decoded symbol shifted left by 5, with the peek's top 5 bits
                // below it.
                int distance = shiftHi | this.readBits() >>> 11;
                if (this == null) {
                    new NullGuardT().run();
                    return;
                }
                this.memcopy(5);
                if (this == null) {
                    Slot[] slots = new Slot[6];
                    new Allocator().allocate(slots, 0);
                    return;
                }
                this.copyMatch(distance, matchLen);
                return;
            }
        } else if (zeroCount++ >= 16 && pending == 0) {
            escaped = 1;
        }
        int newProb = prob + decoded;
        prob = newProb - (newProb >>> 8);
        if ((rangeShift += 16) > 255) {
            rangeShift = 144;
            bitPos >>>= 1;
        }

        // The output byte is bits 8-15 of the tableA entry for the decoded symbol.
        window[windowPos++] = (byte) (tableA[decoded] >>> 8);
        remaining--;

        int[] table;
        int newSym;
        int swapIdx;
        for (;;) {
            table = tableA;
            int oldSym = table[decoded];
            int[] counts = countE;
            newSym = oldSym + 1;
            int slot = oldSym & 0xff;
            swapIdx = counts[slot];
            counts[slot] = swapIdx + 1;
            // tableA is rebuilt once a counter passes 161, not only on wrap.
            if ((newSym & 0xff) <= 161) {
                break;
            }
            if (this == null) {
                new Diagnostics().report();
                return;
            }
            rebuildFreqTable(table, counts);
        }
        table[decoded] = table[swapIdx];
        table[swapIdx] = newSym;
    }

    /**
     * Decodes a symbol with LIMITS_C/BASES_C, records the upper part of its tableD entry in
     * lastIndex, then bumps that entry and swaps it forward.
     */
    public final void decodeDistance() {
        int rb = this.readBits();
        int[] lim = LIMITS_C;
        int[] bas = BASES_C;
        if (this == null) {
            new CacheCleaner().init();
            return;
        }
        int symIdx = this.decodeSymbol(rb, 5, lim, bas) & 0xff;
        while (true) {
            int[] table = tableD;
            int entry = table[symIdx];
            // Set inside the loop, but rebuildFreqTable rewrites only low bytes, so a retry
            // records the same value.
            lastIndex = entry >>> 8;
            int[] counts = countG;
            int newCounter = entry + 1;
            int slot = entry & 0xff;
            int swapIdx = counts[slot];
            counts[slot] = swapIdx + 1;
            if ((newCounter & 0xff) != 0) {
                table[symIdx] = table[swapIdx];
                table[swapIdx] = newCounter;
                return;
            }
            this.rebuildFreqTable(table, counts);
        }
    }

    // Finds the range of v in the limit table, consumes its bit length and adds the matching base.
    public final int decodeSymbol(int v, int threshold, int[] limits, int[] bases) {
        // The low four bits are ignored. bitLength ends as threshold plus the number of limits at
        // or below lower.
        int lower = (v & 0xfff0);
        int bitLength = threshold;
        int idx;

        for (idx = 0; limits[idx] <= lower; idx++) {
            bitLength++;
        }

        memcopy(bitLength);

        int diff = 0;
        if (idx != 0) {
            idx--;
            diff = limits[idx];
        }

        // Example with DIST_LIMITS_A, threshold 2 and v 0xB000: two limits are passed, so
        // bitLength is 4 and diff is 40960. sub is 4096, and 4096 >>> 12 = 1, plus bases[4] = 3,
        // gives 4.
        int sub = lower - diff;
        int rotated = sub >>> (16 - bitLength);
        int result = rotated + bases[bitLength];
        return result;
    }

    /**
     * Passes the window bytes from flushed up to windowPos to input.read. When that region wraps
     * past the window end it goes in two calls: first the tail, then the start up to windowPos.
     */
    public final void flushWindow() throws IOException {
        int pos = windowPos;
        int start = flushed;
        if (pos < start) {
            InputChannel out = input;
            byte[] buf = window;
            // The bytes from start to the window end: a start of 4194000 gives 304.
            int len = (-start) & 4194303;
            if (out == null) {
                new ByteUtils().close();
                return;
            }
            out.read(buf, start, len);

            InputChannel out2 = input;
            byte[] srcBuf = window;
            int l2 = windowPos;
            if (out2 == null) {
                new ActorView().seek(-7079L);
                return;
            }
            out2.read(srcBuf, 0, l2);
        } else {
            InputChannel out = input;
            byte[] wbuf = window;
            int l1 = pos - start;
            if (out == null) {
                new ViewHelper().getLocalMatrix();
                return;
            }
            out.read(wbuf, start, l1);
        }
        flushed = windowPos;
    }

    /**
     * Appends new input after bufEnd. Returns false if byteOffset has passed bufEnd, if there is no
     * input channel, or when readInto returns -1.
     */
    public final boolean fillBuffer() throws IOException, DecodeException {
        int end = bufEnd;
        int start = byteOffset;
        int avail = end - start;
        if (avail < 0) {
            return false;
        }

        // Once more than 16384 bytes have been consumed, the unread bytes move to the front so
        // that the next read has room below 32768.
        if (start > 16384) {
            if (avail > 0) {
                byte[] buf = super.window;
                System.arraycopy(buf, start, buf, 0, avail);
            }
            byteOffset = 0;
            bufEnd = avail;
            end = avail;
        }

        InputChannel inBuf = this.input;
        byte[] b = super.window;
        // Free space rounded down to a multiple of 16: an end of 100 gives 32656.
        int space = (32768 - end) & ~15;
        if (inBuf == null) {
            new ActorView().skip(-2);
            return false;
        }
        int readCount = inBuf.readInto(b, end, space);

        if (readCount > 0) {
            bufEnd += readCount;
        }
        // limit stays 30 bytes short of the data end, and is recomputed even when nothing was
        // read.
        limit = bufEnd - 30;
        return readCount != -1;
    }

    /**
     * Copies one byte at a time so that overlapping sources repeat: dist 1 and len 4 write the
     * previous byte four times.
     */
    public final void copyMatch(int dist, int len) {
        remaining -= len;
        while (len != 0) {
            len -= 1;
            int src = windowPos;
            int from = (src - dist) & 4194303;
            window[src] = window[from];
            windowPos = (src + 1) & 4194303;
        }
    }

    // Resets the table's low bytes to descending groups of 32 and restarts the counters.
    public final void rebuildFreqTable(int[] src, int[] dst) {
        int idx = 0;
        int bitIdx = 7;
        do {
            int blockSize = 0;
            do {
                int current = src[idx];
                int base = current & -256;
                int newVal = base | bitIdx;
                src[idx] = newVal;
                idx++;
                blockSize++;
            } while (blockSize < 32);
            bitIdx--;
        } while (bitIdx >= 0);

        Arrays.fill(dst, 0);

        // Afterwards dst[c] is the first index of the group with counter c: dst[6] is 32 and
        // dst[0] is 224, while dst[7] stays 0.
        int k = 6;
        do {
            int inner = 7 - k;
            dst[k] = inner * 32;
            k -= 1;
        } while (k >= 0);
    }
}
