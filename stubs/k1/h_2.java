package k1;

import android.content.Context;

/**
 * Stand-in for the ads SDK's ad size, in dp, which is not rebuilt.
 */
public final class h_2 {

    public static final h_2 i = new h_2(320, 50);
    public static final h_2 j = new h_2(468, 60);
    public static final h_2 k = new h_2(320, 100);
    public static final h_2 l = new h_2(728, 90);
    public static final h_2 m = new h_2(300, 250);
    public static final h_2 n = new h_2(160, 600);
    public static final h_2 o = new h_2(320, 50);

    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width. */
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, 50);
    }
}
