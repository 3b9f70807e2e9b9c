/*
 * Reads an InputStream into memory 8192 bytes at a time and decodes it with the given charset.
 */
package org.valrivik.platform.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class IOUtils {

    /**
     * Reads the whole stream as text and closes it.
     */
    public static String fromStream(InputStream in, Charset charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only once all bytes are in keeps a multi-byte character split across two
            // reads intact.
            return new String(out.toByteArray(), charset);
        } finally {
            in.close();
        }
    }
}
