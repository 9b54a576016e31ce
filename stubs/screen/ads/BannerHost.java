/*
 * Stand-in for the ad glue's banner host, not rebuilt: the fields that BannerLoadListener reads.
 */
package screen.ads;

import android.content.Context;
import android.view.ViewGroup;

class BannerHost {
    Context context;
    String unitId;
    ViewGroup container;
    ViewGroup.LayoutParams layoutParams;
}
