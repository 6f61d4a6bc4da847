// Stand-in for Fast Android Networking (not served): b.c.b.g_2 = com.androidnetworking.common.ResponseType.
package b.c.b;

public enum g_2 {
    STRING, JSON_OBJECT, JSON_ARRAY, OK_HTTP_RESPONSE, BITMAP, PREFETCH, PARSED
}
