package unnamed;

/** Constants of the zip file format. */
public final class ZipFormat {
    public static final class Magic {
        public static final byte[] LOCAL_HEADER_SIG = {0x50, 0x4b, 0x03, 0x04};
    }
}
