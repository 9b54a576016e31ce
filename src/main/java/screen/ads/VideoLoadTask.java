/*
 * Stores an Activity and a unit id for a video load. Its run method does nothing.
 */
package screen.ads;

import android.app.Activity;

final class VideoLoadTask implements Runnable {
    final String unitId;
    final Activity activity;

    VideoLoadTask(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    @Override
    public void run() {

    }
}
