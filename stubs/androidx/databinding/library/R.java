// Stand-in for the R class of the data-binding runtime library (not served): its one id, the view-tag key
// of a binding, is the app resource id R.id.dataBinding (res/values/ids.xml).
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.britetro.snaplive.R.id.dataBinding;
    }
}
