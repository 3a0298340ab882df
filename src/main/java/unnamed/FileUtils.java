/*
 * Writes a byte array, or drains an input stream, into a file; any IOException is logged and
 * turned into a null result.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Saving bytes and streams to files. Each returns the file, or null when it could not be written.
 */
public class FileUtils {

    public static File saveFileByByew(byte[] bytes, File file) {
        // Opening the stream creates the file or truncates it before writing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            Logger.e("saveFileByByew", e);
            return null;
        }
    }

    public static File saveFileByInputStream(InputStream in, File file) {
        // The caller's stream is closed here too, on success or failure; the copy runs in 8 KB
        // chunks until read returns -1.
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            Logger.e("saveFileByInputStream", e);
            return null;
        }
    }
}
