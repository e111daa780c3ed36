package com.bj58.common.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol cipher of the API: an RC4 keystream keyed by the SHA-256 of the key string, XORed
 * over the bytes. Applying it twice with the same key gives the input back, so the one method both
 * encrypts requests (CommonUtils.encryptBase64) and decrypts replies.
 */
public class Decryptor {

    public static byte[] decrypt(byte[] data, String key) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {
        // A key of any length becomes a 32-byte RC4 key.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        // Each call starts the keystream afresh. A message must go through in one call; its parts
        // cannot be deciphered separately.
        Cipher cipher = Cipher.getInstance("RC4");
        // For RC4 both modes XOR the same keystream, so this mode also deciphers.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "RC4"));
        return cipher.doFinal(data);
    }
}
