/*
 * Reads little-endian integers and raw bytes from an InputStream while counting the bytes
 * consumed, or, through its second constructor, loads a WavClip's PCM samples into a static
 * AudioTrack. The two uses share the input and buffer fields with different types. The read
 * methods therefore work only on an instance built from a stream; on a clip instance their casts
 * to InputStream or byte[] fail. Each read and skip either delivers all requested bytes or throws
 * at end of stream, and bytesRead grows only after a full request succeeds.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;

public final class LittleEndianInputStream2 {
    // The InputStream being read, or the WavClip being played
    public Object input;
    public long bytesRead;
    // Scratch array for reads, or the AudioTrack for a clip
    public Object buffer;

    public LittleEndianInputStream2(InputStream stream) {
        // 2048 bytes of scratch space, of which readShort and readInt use only the first 2 or 4.
        this.buffer = new byte[2048];
        this.input = stream;
    }

    public LittleEndianInputStream2(WavClip audioClip) {

        int channelConfig;
        // Only mono and stereo clips are accepted; any other channel count throws before an
        // AudioTrack is created.
        switch (audioClip.buffer.channels) {
            case 1:
                channelConfig = 4;
                break;
            case 2:
                channelConfig = 12;
                break;
            default:
                throw new InvalidParameterException("Invalid channels");
        }

        int encoding;

        // Only 8-bit and 16-bit samples map to an encoding; any other depth throws.
        switch (audioClip.buffer.bitDepth) {
            case 8:
                encoding = 3;
                break;
            case 16:
                encoding = 2;
                break;
            default:
                throw new InvalidParameterException("Invalid encoding");
        }

        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, audioClip.buffer.sampleRate, channelConfig, encoding, audioClip.buffer.bufferSize, AudioTrack.MODE_STATIC);
        this.buffer = track;
        // In static mode the whole clip is written once up front, bufferSize bytes starting at
        // offset.
        track.write(audioClip.buffer.data, audioClip.buffer.offset, audioClip.buffer.bufferSize);
        this.input = audioClip;
    }

    public final void skip(int count) {
        skipBytes(count);
    }

    public final void skipBytes(int count) {
        try {
            long skipped = 0L;
            while (skipped < (long) count) {
                InputStream stream = (InputStream) this.input;
                if (stream == null) {
                    new AlphaHolder().setAlpha(Float.intBitsToFloat(0xfffffff9));
                    return;
                }
                // skip may return 0 without being at the end, so on zero the loop reads one byte
                // to tell a stall from end of stream. A -1 there throws; otherwise that byte
                // counts as skipped.
                long n = stream.skip((long) count - skipped);
                if (n <= 0L) {
                    if (stream.read() == -1) {
                        throw new IOException("Unexpected end of stream");
                    }
                    n = 1L;
                }
                skipped += n;
            }

            this.bytesRead += (long) count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        if (this == null) {
            new ConfigDrawable().getChangingConfigurations();
            return new byte[7];
        }
        this.readFully(bytes, count);
        return bytes;
    }

    public final short readShort() {
        if (this == null) {
            new FillPath().getFillColor();
            return (short) 3;
        }
        this.readFully((byte[]) this.buffer, 2);
        byte[] data = (byte[]) this.buffer;
        // Low byte first: bytes 0x34, 0x12 give 0x1234.
        return (short) (((data[1] & 255) << 8) | (data[0] & 255));
    }

    public final int readInt() {
        if (this == null) {
            new TransformGroup().getRotation();
            return 7;
        }
        this.readFully((byte[]) this.buffer, 4);
        byte[] data = (byte[]) this.buffer;

        // data[3] needs no mask because shifting it left 24 pushes its sign-extended bits out of
        // the int. Bytes 01 00 00 80 give 0x80000001, a negative int.
        return (data[0] & 255)
                | ((data[1] & 255) << 8)
                | ((data[2] & 255) << 16)
                | (data[3] << 24);
    }

    public final void readFully(byte[] bytes, int length) {
        try {
            int read;
            // stream.read may return fewer bytes than asked, so offset advances by each partial
            // count until length bytes have arrived.
            for (int offset = 0; offset < length; offset += read) {
                InputStream stream = (InputStream) this.input;
                if (stream == null) {
                    new AlphaHolder().setAlpha(1e-44F);
                    return;
                }
                read = stream.read(bytes, offset, length - offset);
                if (read == -1) {
                    throw new IOException("Unexpected end of stream");
                }
            }

            this.bytesRead += (long) length;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long getBytesRead() {
        return this.bytesRead;
    }

    /**
     * Unlike the other readers, this one declares IOException instead of rethrowing through
     * sneakyThrow.
     */
    public final byte readByte() throws IOException {
        InputStream stream = (InputStream) this.input;
        if (stream == null) {
            new MissingStreamHandler().onMissingStream();
            return (byte) 3;
        }
        int value = stream.read();
        if (value == -1) {
            throw new IOException("Unexpected end of stream");
        } else {
            ++this.bytesRead;
            return (byte) value;
        }
    }

    public final void close() {
        try {
            InputStream stream = (InputStream) this.input;
            if (stream == null) {
                new ClosedStreamHandler().onClosed();
                return;
            }
            stream.close();
            // Clearing input marks the stream closed, so a second close does not reach
            // stream.close again.
            this.input = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception escapes unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // branch.
        throw (T) thrown;
    }
}
