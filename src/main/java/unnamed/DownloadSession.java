package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The file transfer from the server under way (ClientMain.downloadSession): set up by FileDownloadTask, filled
 * by the chunk packets, finished by ResourceHandler. State: 1 done, 2 idle, 3 receiving, 4 aborted, 5 closed.
 */
public final class DownloadSession {
    public interface Listener {
        void onProgress(long done, long total);
    }

    public int state = 2;
    public String fileName;
    public long totalBytes;
    public long expectedLength;
    public long offset;
    public long resumePoint;
    public long startTime;
    public boolean done;
    public boolean compressed;
    public boolean compressedData;
    public boolean skipDecode;
    public boolean saveToFile;
    public boolean inMemory;
    public ByteArrayOutputStream memoryBuffer;
    public FileOutputStream fileOut;
    public byte[] data;
    public Thread waitingThread;
    public Listener progressListener;

    public final void reset() {
        try {
            flush();
            if (fileOut != null) {
                fileOut.close();
            }
        } catch (IOException ignored) {
            // the transfer is dropped anyway
        }
        fileOut = null;
        memoryBuffer = null;
        data = null;
        fileName = null;
        saveToFile = inMemory = done = false;
        totalBytes = expectedLength = offset = resumePoint = 0;
        state = 2;
    }

    public final void flush() throws IOException {
        if (fileOut != null) {
            fileOut.flush();
        }
    }
}
