/*
 * Encodes bytes as standard Base64 text with java.util.Base64's basic encoder.
 */
package com.b3434.Utils;

import java.util.Base64;

public class Base64Utils {
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
