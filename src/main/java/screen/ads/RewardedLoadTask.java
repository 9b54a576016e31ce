/*
 * Stores an Activity and a unit id for a rewarded load. Its run method does nothing.
 */
package screen.ads;

import android.app.Activity;

final class RewardedLoadTask implements Runnable {
    final String unitId;
    final Activity activity;

    RewardedLoadTask(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    @Override
    public void run() {

    }
}
