/*
 * Adds nothing to the framework toolbar; only the context and attribute constructor exists.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the support library's toolbar: the framework's toolbar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
