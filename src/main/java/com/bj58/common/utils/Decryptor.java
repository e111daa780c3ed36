/*
 * Forwards data and key unchanged to the util package's decrypt, so its output for a given key
 * matches that class. The same checked exceptions are declared and pass through.
 */
package com.bj58.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Same cipher as com.bj58.common.util.Decryptor, which does the work.
 */
public class Decryptor {

    public static byte[] decrypt(byte[] data, String key) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {
        return com.bj58.common.util.Decryptor.decrypt(data, key);
    }
}
