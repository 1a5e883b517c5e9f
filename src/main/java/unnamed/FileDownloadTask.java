/*
 * Decodes a resource packet and drives the shared ClientMain.downloadSession from it. handle reads
 * an action index, three longs and a character string in that order into the inherited fields,
 * then passes them to execute unless nullStart is set. For actions 1 and 4, execute fills the
 * session, opens an in-memory buffer or a .tmp file, sets state 3 and reports zero progress.
 * Action 2 sets state 4 and wakes the waiting thread, and action 3 or any other value throws
 * LoadException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileDownloadTask extends ResourceAckPacket {
    @Override
    public final void handle(ByteBuffer data, int stringLength, boolean nullStart, int dataSize) {
        // The received int is an index into this table, not the action code itself; the entry it
        // selects becomes type.
        final int[] FILE_ACTION_CODES = ArrayFactory.values(4);
        type = FILE_ACTION_CODES[data.getInt()];
        first = data.getLong();
        second = data.getLong();
        third = data.getLong();
        this.data = ByteUtils.readChars(data, stringLength);
        if(nullStart)
            return;
        execute(new String(this.data), type, first, second, third);
    }

    public static void execute(String name, int action, long offset, long size, long resumePoint) {
        boolean compressed = false;
        // Action codes: 1 = compressed download, 2 = abort, 3 = failure, 4 = plain download
        switch (action - 1) {
            case 0:
                compressed = true;
                // no break
            case 3: {
                final DownloadSession download = ClientMain.downloadSession;
                try {
                    // A session in any state other than 2 is reset before its fields are
                    // overwritten.
                    if(download.state != 2) {
                        download.reset();
                    }
                    download.fileName = name;
                    download.totalBytes = size;
                    download.offset = offset;
                    download.resumePoint = resumePoint;
                    download.done = false;
                    download.compressed = compressed;
                    download.compressedData = false;
                    // The name is matched exactly and case-sensitively; only this name is kept in
                    // memory instead of being written to disk.
                    if (name.equals("clientinfo.xml")) {
                        download.saveToFile = false;
                        download.inMemory = true;
                    } else {
                        download.saveToFile = true;
                    }

                    if (download.inMemory) {
                        if (resumePoint != 0)
                            throw new LoadException("Resume is not supported for in-memory transfers.");
                        download.memoryBuffer = new ByteArrayOutputStream((int) download.totalBytes);
                    }
                    if (download.saveToFile) {
                        final String outname;
                        final String baseDir;
                        // Lowercasing and slash conversion are used only for the prefix test,
                        // while the output path keeps the name as received, so Data\x.pak lands
                        // under ddata as Data\x.pak.tmp.
                        final String convertedName = download.fileName.toLowerCase().replace("\\","/");
                        if (convertedName.startsWith("data/")) {
                            baseDir = AppPaths.rootPath+"/ddata/";
                            outname = baseDir + download.fileName + ".tmp";
                            // Only files under the data/ prefix can set compressedData; other
                            // downloads keep it false even when compressed is true.
                            download.compressedData = download.compressed;
                        } else {
                            baseDir = AppPaths.rootPath+"/";
                            outname = baseDir + download.fileName + ".tmp";
                        }
                        // Canonical paths resolve ".." segments, so a name such as ../x that would
                        // land outside baseDir is rejected before any directory is created.
                        if (!isInside(new File(baseDir), new File(outname)))
                            throw new LoadException("Invalid file name: " + name);
                        CryptoUtil.ensureDirectory(outname);
                        // Make sure the remaining part of the file fits on the device:
                        if(MediaUtils.freeSpace(AppPaths.rootPath) < (download.totalBytes - resumePoint - (compressed ? 8 : 0))) {
                            // Example: size 1000, resume point 400 and a compressed transfer need
                            // 592 free bytes, so 591 free bytes ends the download here.
                            throw new LuaScriptException(
                                    "Can't download " + name + ": no device space left, file system is full.", false
                            );
                        }
                        final File file = new File(outname);
                        // Size check:
                        if (download.resumePoint != 0 && file.length() != resumePoint)
                            throw new LoadException("Unexpected file length. Filename=" + name + " size=" + download.totalBytes + " resume_point=" + resumePoint);
                        // Open the file:
                        download.fileOut = new FileOutputStream(file, resumePoint != 0);
                    }
                    download.startTime = System.currentTimeMillis();
                    download.state = 3;
                    if (download.progressListener != null)
                        download.progressListener.onProgress(0, download.totalBytes);
                } catch (IOException e) {
                    // Any IOException raised in the block, such as from canonical path resolution
                    // or opening the file, is rethrown wrapped in LoadException.
                    throw new LoadException(e);
                }
                break;
            }
            case 2:
                throw new LoadException("Failed to retrieve resource: "+name);
            case 1: {
                final DownloadSession download = ClientMain.downloadSession;
                if(download.state != 2) {
                    download.reset();
                }
                download.state = 4;
                download.fileName = null;
                // Wake up the waiting worker thread:
                final Thread worker = download.waitingThread;
                // The field is read once into worker so that the null check and notify use the
                // same object; notify needs that object's monitor, hence the synchronized block,
                // and the field is cleared while holding it.
                if(worker != null) {
                    synchronized(worker) {
                        download.waitingThread = null;
                        worker.notify();
                    }
                }
                break;
            }
            default:
                // Reached for action 0, negative values and anything above 4.
                throw new LoadException();
        }
    }

    /**
     * Appending a separator to the base path keeps a sibling such as ddata2 from matching the
     * ddata prefix, and a path equal to the base itself does not count as inside.
     */
    private static boolean isInside(File base, File file) throws IOException {
        final String basePath = base.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }
}
