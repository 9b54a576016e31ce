package screen.ads;

import android.app.Activity;

final class RewardedLoadTask implements Runnable {
    final String unitId;
    final Activity activity;

    RewardedLoadTask(Activity activity, String str) {
        this.activity = activity;
        this.unitId = str;
    }

    @Override
    public void run() {

    }
}
