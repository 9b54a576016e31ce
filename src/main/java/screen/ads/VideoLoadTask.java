package screen.ads;

import android.app.Activity;

final class VideoLoadTask implements Runnable {
    final String unitId;
    final Activity activity;

    VideoLoadTask(Activity activity, String str) {
        this.activity = activity;
        this.unitId = str;
    }

    @Override
    public void run() {

    }
}
