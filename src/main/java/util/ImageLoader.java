/*
 * Downloads an image from its URL and decodes it into a Bitmap.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches images.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * @return the decoded image, or null when it can't be fetched or decoded
     */
    public static Bitmap loadBitmap(String url) {
        // A malformed URL throws MalformedURLException, which is an IOException, so it also ends
        // in the null result. Try-with-resources closes the stream either way. The read blocks, so
        // callers should run it off the main thread.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.error("ImageLoader", "Could not load " + url, e);
            return null;
        }
    }
}
