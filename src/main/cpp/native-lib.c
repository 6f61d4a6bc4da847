/*
 * native-lib: the app's own native library (App loads it; AppApiHelper.getValue() and
 * DecInterceptor.getKeyValue() are its functions). It holds no address or key of its own: each
 * run or test supplies them as the system properties snaplive.service.url and snaplive.service.key.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_britetro_snaplive_data_remote_AppApiHelper_getValue(JNIEnv *env, jclass cls) {
    return property(env, "snaplive.service.url");
}

JNIEXPORT jstring JNICALL Java_com_britetro_snaplive_data_remote_DecInterceptor_getKeyValue(JNIEnv *env, jclass cls) {
    return property(env, "snaplive.service.key");
}
