// Stand-in for androidx.databinding.ObservableArrayList (data-binding runtime, not served): an ArrayList
// that tells its OnListChangedCallbacks (served ObservableList API) about every change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike the library's class, addAll with an index and removeRange change the list here without
 * notifying.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private transient ArrayList<ObservableList.OnListChangedCallback> mListeners = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    private void notifyChanged() {
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onChanged(this);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyChanged();
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyChanged();
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean changed = super.addAll(collection);
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    @Override
    public void clear() {
        boolean changed = !isEmpty();
        super.clear();
        if (changed) {
            notifyChanged();
        }
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        notifyChanged();
        return value;
    }

    @Override
    public boolean remove(Object object) {
        boolean changed = super.remove(object);
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    @Override
    public T set(int index, T object) {
        T value = super.set(index, object);
        notifyChanged();
        return value;
    }
}
