/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging them as Base64
 * text that carries the IV in front of the ciphertext. encrypt builds a random IV, places it
 * before the ciphertext and encodes the whole; decrypt decodes and splits the bytes back apart at
 * 16. Success and failure both come back as an AesCrypto whose value holds the text, or null when
 * the key length is wrong or any cipher step throws.
 */
package app.util;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Base64 text after encrypt, plain text after decrypt and null after any failure; toString
     * returns it unchanged.
     */
    public String value;

    @Override
    public String toString() {
        return value;
    }

    /**
     * Each byte becomes two upper-case digits, high nibble first. Masking with 0xff keeps negative
     * bytes in 0..255, so byte 0xAB (-85) gives v = 171 and "AB".
     */
    public static String toHex(byte[] buf) {
        char[] hexChars = new char[buf.length * 2];
        for (int j = 0; j < buf.length; ++j) {
            int v = buf[j] & 0xff;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0f];
        }
        return new String(hexChars);
    }

    public AesCrypto(String iv, String value, String error) {
        this.value = value;
    }

    /**
     * Counts characters, not bytes; with the UTF-8 encoding used below, a 16-character ASCII key
     * gives the 16-byte key of AES-128.
     */
    public static boolean isValidKeyLength(String key) {
        return (key.length() == 16) || (key.length() == 24) || (key.length() == 32);
    }

    public static AesCrypto encrypt(String key, String plainText) {
        String initVectorHex = null;
        try {
            if (!isValidKeyLength(key)) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
            SecureRandom random = new SecureRandom();
            // Eight random bytes become 16 hex characters, and their UTF-8 bytes form the 16-byte
            // IV that CBC needs.
            byte[] iv = new byte[8];
            random.nextBytes(iv);
            initVectorHex = toHex(iv);
            byte[] initVector = initVectorHex.getBytes("UTF-8");
            IvParameterSpec ivSpec = new IvParameterSpec(initVector);

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));

            // The output layout is the 16 IV bytes followed by the ciphertext, and decrypt depends
            // on that order and length. With DEFAULT flags the Base64 text contains line breaks,
            // which decoding with DEFAULT accepts.
            ByteBuffer buffer = ByteBuffer.allocate(initVector.length + encrypted.length);
            buffer.put(initVector);
            buffer.put(encrypted);
            String value = Base64.encodeToString(buffer.array(), Base64.DEFAULT);
            return new AesCrypto(initVectorHex, value, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return new AesCrypto(initVectorHex, null, e.getMessage());
        }
    }

    public static AesCrypto decrypt(String key, String encrypted) {
            try {
                if (!isValidKeyLength(key)) {
                    throw new Exception("Secret key's length must be 128, 192 or 256 bits");
                }

                byte[] decoded = Base64.decode(encrypted, Base64.DEFAULT);

                // Matches the 16 ASCII bytes that encrypt writes before the ciphertext; decoded
                // input shorter than that throws and is caught below.
                int IV_LENGTH = 16;
                IvParameterSpec ivSpec = new IvParameterSpec(decoded, 0, IV_LENGTH);

                SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

                String value;
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
                value = new String(cipher.doFinal(decoded, IV_LENGTH, decoded.length - IV_LENGTH));
                return new AesCrypto(toHex(ivSpec.getIV()), value, null);
            } catch (Throwable e) {
                e.printStackTrace();
                return new AesCrypto(null, null, e.getMessage());
            }
        }

}
