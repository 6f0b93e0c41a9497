package androidx.lifecycle;

/**
 * Stand-in for the support library's observer of a {@link LiveData}.
 */
public interface Observer<T> {
    void onChanged(T value);
}
