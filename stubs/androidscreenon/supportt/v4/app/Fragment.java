/*
 * Stand-in for the app's renamed copy of Android's support library, which no registry serves:
 * the platform's Fragment does the work.
 */
package androidscreenon.supportt.v4.app;

public class Fragment extends android.app.Fragment {
}
