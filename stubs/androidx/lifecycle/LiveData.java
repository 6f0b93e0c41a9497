package androidx.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's observable value: set on the main thread, it is handed to each
 * observer registered before, while its owner lives.
 */
public class LiveData<T> {

    private final List<Activity> owners = new ArrayList<>();
    private final List<Observer<T>> observers = new ArrayList<>();

    /** Observes the value while the owner lives. */
    public void e(Activity owner, Observer<T> observer) {
        owners.add(owner);
        observers.add(observer);
    }

    public void setValue(T value) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (owners.get(i).isDestroyed()) {
                owners.remove(i);
                observers.remove(i);
            } else {
                observers.get(i).onChanged(value);
            }
        }
    }
}
