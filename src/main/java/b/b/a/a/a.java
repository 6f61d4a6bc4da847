package b.b.a.a;

/**
 * String-building helpers that R8 outlined from several call sites.
 */
public final class a {

    private a() {
    }

    /**
     * Appends the class's canonical name and the suffix, e.g. "…LoginActivity must be set".
     */
    public static String b(Class<?> cls, StringBuilder builder, String suffix) {
        builder.append(cls.getCanonicalName());
        builder.append(suffix);
        return builder.toString();
    }
}
