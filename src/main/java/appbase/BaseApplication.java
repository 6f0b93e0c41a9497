package appbase;

import android.app.Application;

/**
 * The base of the app's application class.
 */
public class BaseApplication extends Application {
}
