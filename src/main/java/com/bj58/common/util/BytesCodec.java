/*
 * decode inflates a whole gzip stream into memory and encode deflates bytes into one, so decoding
 * encoded bytes gives them back.
 */
package com.bj58.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The body codec of the API: replies are gzip-compressed before they are enciphered.
 */
public class BytesCodec {

    public static byte[] decode(byte[] data) throws IOException {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        // read gives -1 at the end of the stream, and it never gives 0 here because the buffer is
        // not empty. Data that is not gzip throws IOException.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        in.close();
        return out.toByteArray();
    }

    public static byte[] encode(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // close writes the gzip trailer, which is why the bytes are taken only after it.
        gzip.close();
        return out.toByteArray();
    }
}
