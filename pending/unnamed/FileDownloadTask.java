package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileDownloadTask extends ResourceAckPacket {
    @Override
    public final void parse(ByteBuffer data, int stringLength, boolean nullStart, int dataSize) {
        final int[] FILE_ACTION_CODES = ArrayFactory.newIntArray(4);
        action = FILE_ACTION_CODES[data.getInt()];
        offset = data.getLong();
        size = data.getLong();
        resumePoint = data.getLong();
        nameChars = ByteUtils.readChars(data, stringLength);
        if(nullStart)
            return;
        execute(new String(nameChars), action, offset, size, resumePoint);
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
                    if(download.state != 2) {
                        download.reset();
                    }
                    download.name = name;
                    download.size = size;
                    download.offset = offset;
                    download.resumePoint = resumePoint;
                    download.finished = false;
                    download.compressed = compressed;
                    download.compressedData = false;
                    if (name.equals("clientinfo.xml")) {
                        download.useFile = false;
                        download.inMemory = true;
                    } else {
                        download.useFile = true;
                    }

                    if (download.inMemory) {
                        if (resumePoint != 0)
                            throw new LoadException("Resume is not supported for in-memory transfers.");
                        download.memoryStream = new ByteArrayOutputStream((int) download.size);
                    }
                    if (download.useFile) {
                        final String outname;
                        final String baseDir;
                        final String convertedName = download.name.toLowerCase().replace("\\","/");
                        if (convertedName.startsWith("data/")) {
                            baseDir = AppPaths.FILES_DIR+"/ddata/";
                            outname = baseDir + download.name + ".tmp";
                            download.compressedData = download.compressed;
                        } else {
                            baseDir = AppPaths.FILES_DIR+"/";
                            outname = baseDir + download.name + ".tmp";
                        }
                        if (!isInside(new File(baseDir), new File(outname)))
                            throw new LoadException("Invalid file name: " + name);
                        CryptoUtil.ensureDirectory(outname);
                        // Make sure the remaining part of the file fits on the device:
                        if(MediaUtils.getFreeSpace(AppPaths.FILES_DIR) < (download.size - resumePoint - (compressed ? 8 : 0))) {
                            throw new LuaScriptException(
                                    "Can't download " + name + ": no device space left, file system is full.", false
                            );
                        }
                        final File file = new File(outname);
                        // Size check:
                        if (download.resumePoint != 0 && file.length() != resumePoint)
                            throw new LoadException("Unexpected file length. Filename=" + name + " size=" + download.size + " resume_point=" + resumePoint);
                        // Open the file:
                        download.outputStream = new FileOutputStream(file, resumePoint != 0);
                    }
                    download.startTime = System.currentTimeMillis();
                    download.state = 3;
                    if (download.progressListener != null)
                        download.progressListener.onProgress(0, download.size);
                } catch (IOException e) {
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
                download.name = null;
                // Wake up the waiting worker thread:
                final Thread worker = download.worker;
                if(worker != null) {
                    synchronized(worker) {
                        download.worker = null;
                        worker.notify();
                    }
                }
                break;
            }
            default:
                throw new LoadException();
        }
    }

    private static boolean isInside(File base, File file) throws IOException {
        final String basePath = base.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }
}
