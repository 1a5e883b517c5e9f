package unnamed;

public interface ByteReader {
	int read(); int read(byte[] buff, int off, int len);
	void close();
}
