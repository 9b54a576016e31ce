/*
 * Stand-in for the app's renamed copy of Android's support library, which no registry serves:
 * hands the permission request on to the platform's Activity.
 */
package androidscreenon.supportt.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
