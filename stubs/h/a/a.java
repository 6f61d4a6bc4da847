// Name of served library javax.inject: h.a.a = javax.inject.Provider.
package h.a;

public interface a<T> extends javax.inject.Provider<T> {
}
