/*
 * Stand-in for the ad glue's second banner host, not rebuilt: the fields that
 * SecondaryBannerLoadListener reads.
 */
package screen.ads;

import android.view.ViewGroup;

class NativeBannerHost {
    ViewGroup container;
    ViewGroup.LayoutParams layoutParams;
}
