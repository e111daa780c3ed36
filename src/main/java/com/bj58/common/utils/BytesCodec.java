package com.bj58.common.utils;

import java.io.IOException;

/**
 * Same codec as com.bj58.common.util.BytesCodec, which does the work.
 */
public class BytesCodec {

    /**
     * Decoding only; encode exists only in com.bj58.common.util.BytesCodec.
     */
    public static byte[] decode(byte[] data) throws IOException {
        return com.bj58.common.util.BytesCodec.decode(data);
    }
}
