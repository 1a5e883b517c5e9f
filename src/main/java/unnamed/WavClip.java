package unnamed;

/** A wav sound: its format and its PCM data. */
public final class WavClip {
    public final Format buffer = new Format();

    public static final class Format {
        public int channels;
        public int bitDepth;
        public int sampleRate;
        public byte[] data;
        public int offset;
        public int bufferSize;
    }
}
