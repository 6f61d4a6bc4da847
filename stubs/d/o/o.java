// Name of served library androidx.lifecycle: d.o.o = MutableLiveData (d = observe, h = postValue,
// i = setValue).
package d.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class o<T> extends MutableLiveData<T> {

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void h(T value) {
        postValue(value);
    }

    public void i(T value) {
        setValue(value);
    }
}
