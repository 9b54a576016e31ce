/*
 * Stand-in for the app's renamed copy of Android's support library, which no registry serves:
 * the platform's Activity does the work.
 */
package androidscreenon.supportt.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
