package com.norrerix.ixmerex.baselib.utils;

import java.security.MessageDigest;

/**
 * MD5 digests.
 */
public class MD5Util {

    /**
     * The MD5 of the text's bytes in the given charset, as 32 lower-case hex digits.
     */
    public static String MD5Encode(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0 to 255, printed as two digits: 15 becomes "0f".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown charset ends up here as an unchecked exception; nothing is returned.
            throw new IllegalStateException(e);
        }
    }
}
