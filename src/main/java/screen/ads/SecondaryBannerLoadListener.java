/*
 * Banner listener for a NativeBannerHost. Load failures are ignored, and a loaded ad view goes
 * into AdConfig's shared banner layout, which is then added to the host's container.
 */
package screen.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SecondaryBannerLoadListener extends AdListener
{
	final NativeBannerHost owner;
    final AdView adView;

    SecondaryBannerLoadListener( NativeBannerHost owner, AdView adView)
    {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }

    @Override
    public void onAdLoaded()
    {
        try{
        	// Uses the same AdConfig.bannerLayout as BannerLoadListener. Exceptions are printed
        	// and swallowed.
        	AdConfig.bannerLayout.addView(adView);
            owner.container.addView(AdConfig.bannerLayout, owner.layoutParams);
        }catch (Exception e){
        	e.printStackTrace();
    	}
    }
}
