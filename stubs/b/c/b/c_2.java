// Stand-in for Fast Android Networking (not served): b.c.b.c_2 = com.androidnetworking.common.ANResponse
// (a = result, b = error, a() = isSuccess()).
package b.c.b;

public class c_2 {
    public final Object a;
    public final b.c.d.a b;

    public c_2(Object result, b.c.d.a error) {
        this.a = result;
        this.b = error;
    }

    public boolean a() {
        return b == null;
    }
}
