package com.b3434.Utils;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptHelper {
    /**
     * The key is the Base64 text of a raw AES key (16, 24 or 32 bytes); the content is encrypted
     * with "AES" (AES/ECB/PKCS5Padding) and the cipher bytes come back as Base64 text.
     */
    public static String aesEncrypt(String content, String key, String charset) throws Exception {
        // Plain "AES" uses ECB, so equal plaintexts under one key give equal ciphertexts.
        Cipher cipher = Cipher.getInstance("AES");
        // Key text that is not Base64 throws here, and a decoded length other than 16, 24 or 32
        // bytes fails init.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"));
        return Base64Utils.encode(cipher.doFinal(content.getBytes(charset)));
    }
}
