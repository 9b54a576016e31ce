/*
 * Stand-in for the ad glue's settings, not rebuilt: holds the banner layout that the listeners
 * fill, and does nothing when a banner fails.
 */
package screen.ads;

import android.content.Context;
import android.widget.LinearLayout;

class AdConfig {
    static LinearLayout bannerLayout;

    static void onBannerFailed(Context context, String unitId) {
    }
}
