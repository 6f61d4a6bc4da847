// Name of served library androidx.recyclerview: d.s.d.m = DefaultItemAnimator.
package d.s.d;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class m extends DefaultItemAnimator {
}
