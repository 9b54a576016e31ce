/*
 * Stand-in for the app's renamed copy of Android's support library, which no registry serves:
 * hands the permission check on to the platform's Context.
 */
package androidscreenon.supportt.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
