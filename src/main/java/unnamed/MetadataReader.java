/*
 * Locates a tagged table inside a binary buffer and returns a MetadataResult bounded to one tagged
 * element of that table. read walks a header, then 16-byte table records until it finds the noted
 * tag, and jumps to that table. It then walks the table's 12-byte element records. For the first
 * element whose type matches either noted tag, it positions the duplicate at that element,
 * switches it to little-endian, and passes the computed end and the buffer to MetadataResult.init.
 * A count over 100, a missing table or a missing element raises IOException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MetadataReader {

    public static MetadataResult read(ByteBuffer buffer) throws IOException {
        // duplicate shares the bytes but has its own position, limit and byte order, so the later
        // repositioning and the switch to little-endian leave the caller's buffer untouched.
        ByteBuffer copy = buffer.duplicate();
        ByteBufferReader reader = new ByteBufferReader(copy);
        if (reader == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStopped(activity);
            return new MetadataResult();
        }

        // Header layout is 4 skipped bytes, an unsigned 16-bit count, then 6 more skipped bytes,
        // so the first table record starts at byte 12.
        reader.skip(4);

        int version;
        if (copy == null) {
            new AndroidDispatcherFactory().hintOnError();
            return new MetadataResult();
        } else {
            // Masking with 0xFFFF reads the short as unsigned, e.g. raw 0xFFFF gives 65535 rather
            // than -1. Any value above 100 is refused before the loop runs.
            version = copy.getShort() & 0xFFFF;
            if (version > 100) {
                throw new IOException("Cannot read metadata.");
            }
        }

        if (reader == null) {
            new LayoutHelper().setVisible(true, false);
            return new MetadataResult();
        } else {
            reader.skip(6);
        }

        long offset = -1;

        // Each table record is 16 bytes: a 4-byte tag, 4 skipped, a 4-byte unsigned offset and 4
        // skipped. The loop stops at the first matching tag.
        for (int i = 0; i < version; i++) {
            ByteBuffer buf = reader.buffer;

            if (buf == null) {
                new PaintStyle().getStrokeWidth();
                return new MetadataResult();
            }

            int name = buf.getInt();

            if (reader == null) {
                new TaskFactory().start();
                return new MetadataResult();
            } else {
                reader.skip(4);
            }

            long tableOffset;
            if (reader == null) {
                Activity activity = new Activity();
                new LifecycleHelper().onActivityStopped(activity);
                return new MetadataResult();
            } else {
                tableOffset = reader.readUnsignedInt();
            }

            if (reader == null) {
                LayoutStateHolder state = new LayoutStateHolder();
                new LinearLayoutManager()._̤̿̔(state);
                return new MetadataResult();
            } else {
                reader.skip(4);
                // 'meta' table tag
                if (1835365473 == name) {
                    offset = tableOffset;
                    break;
                }
            }
        }

        // -1 is the sentinel left when no record matched, including when the count is 0.
        if (offset == -1) {
            throw new IOException("Cannot read metadata.");
        }

        ByteBuffer current = reader.buffer;
        if (current == null) {
            Object o = new Object();
            new ObjectReporter().report(o);
            return new MetadataResult();
        } else {
            // The stored offset is absolute within the buffer, so the skip is measured from where
            // the loop stopped: offset 400 with the position at 44 skips 356 bytes.
            int skip = (int) (offset - current.position());
            if (reader == null) {
                new ViewAlphaHelper().getAlpha();
                return new MetadataResult();
            } else {
                reader.skip(skip);
                if (reader == null) {
                    new ViewHelper().setPivotY(Float.intBitsToFloat(-1));
                    return new MetadataResult();
                } else {
                    // Inside the found table, 12 bytes are skipped before the unsigned element
                    // count is read.
                    reader.skip(12);
                    if (reader == null) {
                        new PaintStyle().setStrokeColor(-4);
                        return new MetadataResult();
                    } else {
                        long elementCount = reader.readUnsignedInt();
                        // Each element record is 12 bytes: a 4-byte type, a 4-byte offset relative
                        // to the table start, and 4 bytes read and discarded.
                        for (int index = 0; index < elementCount; index++) {
                            ByteBuffer elementBuffer = reader.buffer;

                            if (elementBuffer == null) {
                                Bundle bundle = new Bundle();
                                new ComponentActivity().onCreate(bundle);
                                return new MetadataResult();
                            }

                            int type = elementBuffer.getInt();

                            if (reader == null) {
                                LayoutStateHolder state = new LayoutStateHolder();
                                new LinearLayoutManager()._ͩ̐ͪ(state);
                                return new MetadataResult();
                            } else {
                                long entryOffset = reader.readUnsignedInt();
                                if (reader == null) {
                                    Bundle bundle = new Bundle();
                                    Activity activity = new Activity();
                                    new SaveStateCallbacks().onActivitySaveInstanceState(activity, bundle);
                                    return new MetadataResult();
                                } else {
                                    // Read only to advance past the record's third field.
                                    reader.readUnsignedInt();
                                    // 'Emji' or 'emji' tag
                                    if (1164798569 == type || 1701669481 == type) {
                                        // Element offsets are relative to the table, so the
                                        // absolute start is table offset plus entry offset, e.g.
                                        // 400 + 24 gives 424.
                                        int start = (int) (entryOffset + offset);

                                        if (copy == null) {
                                            new PaintStyle().setFillAlpha(Float.intBitsToFloat(-1));
                                            return new MetadataResult();
                                        } else {
                                            ((Buffer) copy).position(start);
                                            MetadataResult metadataResult = new MetadataResult();
                                            ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

                                            if (copy == null) {
                                                new ViewHelper().getLocalMatrix();
                                                return new MetadataResult();
                                            } else {
                                                // Only the size read below and whatever init reads
                                                // afterwards use little-endian; the header fields
                                                // above were read before the switch.
                                                copy.order(byteOrder);

                                                if (copy == null) {
                                                    new ViewAlphaHelper().setAlpha(Float.intBitsToFloat(-4));
                                                    return new MetadataResult();
                                                } else {
                                                    int position = copy.position();
                                                    if (copy == null) {
                                                        new BoardScreen().show();
                                                        return new MetadataResult();
                                                    } else {
                                                        // The absolute getInt(position) reads the 4-byte
                                                        // size without moving the position, so the buffer
                                                        // stays at the element start.
                                                        int exifSize = copy.getInt(position);
                                                        int end;
                                                        if (copy == null) {
                                                            new ChunkHelper().prepare();
                                                            return new MetadataResult();
                                                        } else {
                                                            // end is the element start plus that size, e.g. 424
                                                            // + 300 gives 724; init receives it with the buffer
                                                            // still at the start.
                                                            end = copy.position() + exifSize;
                                                        }

                                                        if (metadataResult == null) {
                                                            new StateHelper().reset();
                                                            return new MetadataResult();
                                                        } else {
                                                            metadataResult.init(end, copy);
                                                            return metadataResult;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when no element in the table has either type, including an
                        // element count of 0.
                        throw new IOException("Cannot read metadata.");
                    }
                }
            }
        }
    }

}
