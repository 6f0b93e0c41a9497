/*
 * Opening and closing only toggle the child's visibility at once, with no sliding, scrim or
 * gravity check, unlike the library.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's drawer layout: a drawer is a child that shows over the content
 * while open and is hidden while closed.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the drawer. */
    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
    }
}
