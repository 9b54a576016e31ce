/*
 * Banner ad listener. On a load failure it passes the host's context and unit id to AdConfig; on
 * success it puts the ad view into the shared banner layout, then adds that layout to the host's
 * container.
 */
package screen.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerLoadListener extends AdListener
{
	final BannerHost owner;
    final AdView adView;

    BannerLoadListener( BannerHost owner, AdView adView)
    {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        AdConfig.onBannerFailed(owner.context, owner.unitId);
    }

    @Override
    public void onAdLoaded()
    {
        // Exceptions from either addView call are printed and swallowed, not passed back to the ad
        // callback.
        try{
        	AdConfig.bannerLayout.addView(adView);
            owner.container.addView(AdConfig.bannerLayout, owner.layoutParams);
        }catch (Exception e){
        	e.printStackTrace();
    	}
    }
}
