// Obfuscated name of androidx.databinding.library.R.id: dataBinding = the view-tag key of a binding
// (the app resource id R.id.dataBinding, declared in res/values/ids.xml).
package d.k.p;

public final class a {
    public static final int dataBinding = com.britetro.snaplive.R.id.dataBinding;
}
