/*
 * Checks request encryption: the interceptor's output differs from the body and decrypts back with
 * the same key through AesCrypto. A key of the wrong length yields a null value. The key property
 * is set, and the native library loaded, once before any test.
 */
package com.britetro.snaplive.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.util.AesCrypto;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecInterceptorTest {
    static final String KEY = "0123456789abcdef";

    @BeforeClass
    public static void nativeLibrary() {
        System.setProperty("snaplive.service.key", KEY);
        System.loadLibrary("native-lib");
    }

    @Test
    public void requestIsEncryptedWithTheNativeKey() {
        String body = "{\"mode\":\"all_cat\",\"code\":\"123\"}";
        String sent = DecInterceptor.encrypt(body);
        assertNotEquals(body, sent);
        assertEquals(body, AesCrypto.decrypt(KEY, sent).value);
    }

    @Test
    public void aKeyOfAWrongLengthGivesNoValue() {
        // "short" has 5 characters against the 16 of KEY, so encrypt gives a null value.
        assertEquals(null, AesCrypto.encrypt("short", "x").value);
    }
}
