// Obfuscated name of androidx.databinding.ObservableArrayList (stand-in in stubs/androidx/databinding).
package d.k;

import androidx.databinding.ObservableArrayList;

public class j_2<T> extends ObservableArrayList<T> {
}
