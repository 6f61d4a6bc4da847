// Name of served library androidx.lifecycle: d.o.w = ViewModel (a = onCleared).
package d.o;

import androidx.lifecycle.ViewModel;

public abstract class w extends ViewModel {

    public void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
