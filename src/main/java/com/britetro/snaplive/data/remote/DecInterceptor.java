/*
 * Encrypts a request body with AesCrypto under a key from native code, turning any exception into
 * null.
 */
package com.britetro.snaplive.data.remote;

import app.util.AesCrypto;

public class DecInterceptor {

    public static String encrypt(String body) {
        try {
            return AesCrypto.encrypt(getKeyValue(), body).value;
        } catch (Exception e) {
            return null;
        }
    }

    public static native String getKeyValue();
}
