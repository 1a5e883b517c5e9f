package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Parses an STRM stream and bakes the segments of its chunks into one quad per
 * sample, with the samples of each frame listed through frameOffsets.
 */
public final class Header2 {
    public int version, headerA, duration, count;
    public String[] labels;
    public float[] positions, offsets, colors;
    public char[] codes;
    public int[] nameIndices, frameOffsets;

    public Header2(ByteBuffer data) throws IOException {
        // The magic is read with ByteUtils.readString before any other field, so the version,
        // header and duration ints always follow those bytes.
        String magic = ByteUtils.readString(data, 4, 2);
        if (!magic.equals("STRM")) {
            throw new IOException("Invalid file magic");
        }
        this.version = data.getInt();
        if (this.version != 0x94) {
            throw new RuntimeException("Invalid file version: " + this.version);
        }
        this.headerA = data.getInt();
        this.duration = data.getInt();
        // The upper bound keeps duration+2, the length of frameOffsets, from overflowing int.
        if (this.duration < 0 || this.duration > Integer.MAX_VALUE - 2) {
            throw new IOException("Invalid duration: " + this.duration);
        }
        int chunkCount = data.getInt();
        ByteUtils.skip(data, 24);
        // Chunk count includes one entry that is never parsed, so chunkCount-1 chunks are read;
        // each must take at least one byte.
        if (chunkCount < 1 || chunkCount - 1 > data.remaining()) {
            throw new IOException("Invalid chunk count: " + chunkCount);
        }
        Chunk2[] chunks = new Chunk2[chunkCount-1];
        for (int i = 0; i < chunks.length; i++) {
            chunks[i] = new Chunk2(this, data);
        }
        ArrayList<String> names = new ArrayList<>();
        int nameCount = 0, sampleCount = 0, bankSize = 0;
        boolean bankStarted = false;
        for (int ci = 0; ci < chunks.length; ci++) {
            Chunk2 chunk = chunks[ci];
            for (int ni = 0; ni < chunk.names.length; ni++) {
                // Names are deduplicated across all chunks; indices map each chunk-local name to
                // its slot in labels, in first-seen order.
                chunk.indices[ni] = names.indexOf(chunk.names[ni]);
                if (chunk.indices[ni] < 0) {
                    chunk.indices[ni] = nameCount++;
                    names.add(chunk.names[ni]);
                }
            }
            // Names are dropped once mapped, so only indices is valid afterwards.
            chunk.names = null;
            for (Segment seg: chunk.segments) {
                // First pass only counts samples so the output arrays can be sized once; it
                // estimates one sample per type-0 segment plus the frames covered by the delta
                // segments after it.
                if (seg.type == 0) {
                    if (bankStarted) {
                        // Example: a type-0 at time 4 sets bankSize 5; deltas up to time 9 then
                        // add 9-5=4 more samples when the next type-0 arrives.
                        sampleCount += seg.time - bankSize;
                    }
                    sampleCount++;
                    bankStarted = false;
                    bankSize = seg.time + 1;
                } else {
                    if (bankSize < seg.time) bankSize = seg.time;
                    bankStarted = true;
                }
            }
        }
        // Eight floats per sample must fit in one array, hence the divide by 8.
        if (sampleCount < 0 || sampleCount > Integer.MAX_VALUE / 8) {
            throw new IOException("Invalid sample count: " + sampleCount);
        }
        this.count = sampleCount;
        this.positions = new float[8 * sampleCount];
        this.offsets = new float[8 * sampleCount];
        this.colors = new float[4 * sampleCount];
        this.codes = new char[sampleCount];
        this.nameIndices = new int[sampleCount];
        this.frameOffsets = new int[this.duration+2];
        sampleCount = 0;
        frameOffsets[0] = 0;
        for (int f = 0; f <= duration; f++) {
            for (int ci = 0; ci < chunks.length; ci++) {
                Chunk2 ch = chunks[ci];
                // Chunks whose current segment starts after this frame produce nothing yet.
                if (ch.current.time > f) continue;

                // Advance through every segment due by frame f; a type-0 segment replaces the
                // state and cancels any pending delta.
                while (ch.segIndex < ch.segments.length-1) {
                    if (ch.segments[ch.segIndex+1].time > f) break;
                    ch.segIndex++;
                    Segment seg = ch.segments[ch.segIndex];
                    if (seg.type == 0) {
                        ch.current = seg;
                        ch.pending = null;
                    } else {
                        ch.pending = seg;
                    }
                }

                Segment target = ch.pending;
                // A pending delta is added to the current segment again on every frame it applies,
                // so values accumulate frame by frame.
                if (target != null) {
                    // Merge segments together
                    Segment seg = ch.current;
                    int nc = ch.indices.length;
                    seg.offsetX += target.offsetX;
                    seg.offsetY += target.offsetY;
                    seg.uMin += target.uMin;
                    seg.vMin += target.vMin;
                    seg.uSize += target.uSize;
                    seg.vSize += target.vSize;
                    for (int i = 0; i < 4; i++) {
                        seg.xs[i] += target.xs[i];
                        seg.ys[i] += target.ys[i];
                    }
                    seg.red += target.red;
                    seg.green += target.green;
                    seg.blue += target.blue;
                    seg.alpha += target.alpha;
                    seg.rotation += target.rotation;
                    switch (target.mode) {
                        case 1:
                            seg.position += target.step;
                            break;
                        case 2: // Clamp
                            seg.position += target.step;
                            if (seg.position >= nc) seg.position = nc - 1;
                            break;
                        case 3: // Loop
                            // Loop wraps forward modulo the name count; reverse loop subtracts and
                            // adds nc until non-negative.
                            seg.position = (seg.position + target.step) % nc;
                            break;
                        case 4: // Reverse loop
                            seg.position -= target.step;
                            while (seg.position < 0f) {
                                seg.position += nc;
                            }
                            break;
                    }
                } else if (ch.current.time < f) continue;
                Segment seg = ch.current;
                int nameIndex = ch.indices[((int) seg.position) % ch.indices.length];
                // Pack that result into the output arrays
                int i = sampleCount++;
                nameIndices[i] = nameIndex;
                // Page goes in the high bits, index in the low four bits of the code.
                codes[i] = (char) ((seg.page << 4) + seg.index);
                // Multiplying by 1/255 maps 0-255 colour bytes to 0-1.
                colors[4*i] = seg.red * 0.003921569f;
                colors[4*i+1] = seg.green * 0.003921569f;
                colors[4*i+2] = seg.blue * 0.003921569f;
                colors[4*i+3] = seg.alpha * 0.003921569f;
                // Corners are reordered so the quad is always emitted left-to-right; texture u
                // flips with them to keep the image mirrored if the source was.
                if (seg.xs[0] < seg.xs[1]) {
                    positions[8*i+2] = seg.xs[0];
                    positions[8*i+6] = seg.xs[1];
                    positions[8*i+0] = seg.xs[3];
                    positions[8*i+4] = seg.xs[2];
                    offsets[8*i+2] = seg.uMin;
                    offsets[8*i+6] = seg.uSize + seg.uMin;
                    offsets[8*i+0] = offsets[8*i+2];
                    offsets[8*i+4] = offsets[8*i+6];
                } else {
                    positions[8*i+2] = seg.xs[1];
                    positions[8*i+6] = seg.xs[0];
                    positions[8*i+0] = seg.xs[2];
                    positions[8*i+4] = seg.xs[3];
                    offsets[8*i+2] = seg.uSize + seg.uMin;
                    offsets[8*i+6] = seg.uMin;
                    offsets[8*i+0] = offsets[8*i+2];
                    offsets[8*i+4] = offsets[8*i+6];
                }
                // Same ordering for y, with v swapped accordingly.
                if (seg.ys[1] < seg.ys[2]) {
                    positions[8*i+7] = seg.ys[1];
                    positions[8*i+5] = seg.ys[2];
                    positions[8*i+3] = seg.ys[0];
                    positions[8*i+1] = seg.ys[3];
                    offsets[8*i+7] = seg.vMin;
                    offsets[8*i+5] = seg.vSize + seg.vMin;
                    offsets[8*i+3] = offsets[8*i+7];
                    offsets[8*i+1] = offsets[8*i+5];
                } else {
                    positions[8*i+7] = seg.ys[2];
                    positions[8*i+5] = seg.ys[1];
                    positions[8*i+3] = seg.ys[3];
                    positions[8*i+1] = seg.ys[0];
                    offsets[8*i+7] = seg.vSize + seg.vMin;
                    offsets[8*i+5] = seg.vMin;
                    offsets[8*i+3] = offsets[8*i+7];
                    offsets[8*i+1] = offsets[8*i+5];
                }
                // 0.0061359233 is 2π/1024, so rotation is in 1024ths of a turn.
                float sin = (float) Math.sin(seg.rotation * 0.0061359233f);
                float cos = (float) Math.cos(seg.rotation * 0.0061359233f);
                for (int l = 0; l < 8; l += 2) {
                    float x = positions[8*i+l];
                    float y = positions[8*i+l+1];
                    // After rotating each corner, the segment offset is added and 320 subtracted
                    // from both axes.
                    positions[8*i+l] = x * cos - y * sin + seg.offsetX - 320f;
                    positions[8*i+l+1] = y * cos + x * sin + seg.offsetY - 320f;
                }
            }
            // frameOffsets[f+1] ends frame f, so frame f's samples are the range frameOffsets[f]
            // to frameOffsets[f+1].
            frameOffsets[f+1] = sampleCount;
        }
        // The final sample count replaces the estimate, which may be larger than the samples
        // actually written.
        this.count = sampleCount;
        this.labels = new String[names.size()];
        names.toArray(this.labels);
    }

    public Object colorValues;
    public String[] effectNames;
    public int[] indices;
    public float[] transforms;
}
