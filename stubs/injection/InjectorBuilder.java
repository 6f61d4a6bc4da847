// Invented name of served library dagger-android: AndroidInjector.Builder (the same as f.a.a.a_2).
package injection;

public abstract class InjectorBuilder<T> extends f.a.a.a_2<T> {
}
