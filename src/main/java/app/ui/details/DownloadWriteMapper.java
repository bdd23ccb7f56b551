/*
 * Writes an HTTP response body into a cache file named after the URL and returns that File. The
 * file is recreated empty, the body is copied through a BUFFER_SIZE buffer until end of stream,
 * and both streams are closed in finally. An IOException while copying deletes the partial file,
 * but the File object is still returned, so a caller sees failure only through exists().
 */
package app.ui.details;

import app.storage.MediaStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DownloadWriteMapper<T, R> implements u.a.x.d_2 {
    public final String url;

    public DownloadWriteMapper(String str) {
        this.url = str;
    }

    @Override // u.a.x.d_2
    public Object a(Object obj) {
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) obj;
        l.y.c.j.e(body, "it");
        MediaStorage mediaStorage = MediaStorage.INSTANCE;
        String fileName = mediaStorage.getFileName(this.url);
        l.y.c.j.e(body, "body");
        l.y.c.j.e(fileName, "fileName");
        File file = mediaStorage.createCacheFile(fileName);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                // Deleting and recreating drops bytes left from an earlier download with the same
                // name.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                file.setWritable(true);
                file.setReadable(true);
                byte[] buffer = new byte[MediaStorage.BUFFER_SIZE];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; the output is flushed once before the loop
                    // ends.
                    if (read == -1) {
                        outputStream.flush();
                        break;
                    }
                    // Only the count just read is written, since the last read may fill only part
                    // of the buffer.
                    outputStream.write(buffer, 0, read);
                }
            } catch (IOException e) {
                file.delete();
            }
        } finally {
            // Closing failures are only logged and the file is still returned
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                l.y.c.j.e(new Object[]{"write file", e.getMessage()}, "objects");
                return file;
            }
        }
        return file;
    }
}
