package androidx.lifecycle;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the support library's observable value: set on the main thread, it is handed to each
 * observer registered before, while its owner lives.
 */
public class LiveData<T> {

    private final Map<Observer<T>, Activity> observers = new LinkedHashMap<>();

    /** Observes the value while the owner lives. */
    public void observe(Activity owner, Observer<T> observer) {
        observers.put(observer, owner);
    }

    public void setValue(T value) {
        for (Iterator<Map.Entry<Observer<T>, Activity>> it = observers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Observer<T>, Activity> entry = it.next();
            if (entry.getValue().isDestroyed()) {
                it.remove();
            } else {
                entry.getKey().onChanged(value);
            }
        }
    }
}
