// Obfuscated name of androidx.databinding.DataBindingComponent (stand-in in stubs/androidx/databinding).
package d.k;

import androidx.databinding.DataBindingComponent;

public interface f_2 extends DataBindingComponent {
}
