package android.support.v7.a;

import android.app.Activity;

/**
 * Stand-in for the support library's app-compat activity (under its shrunk name): a plain Activity.
 */
public class e extends Activity {
}
