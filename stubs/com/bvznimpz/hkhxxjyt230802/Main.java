// Stand-in for the ad network's SDK, which can't be had here: there is no ad network, so it shows
// no banner, reports an error for every interstitial and has nothing cached.
package com.bvznimpz.hkhxxjyt230802;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Main
{
 public Main(Activity activity) {}

 public void start360BannerAd(Activity activity) {}

 public void startInterstitialAd(AdConfig.AdType type)
 {
  new Handler(Looper.getMainLooper()).post(new Runnable()
  {
   public void run()
   {
    AdConfig.adListener.onAdError("No ad network here");
   }
  });
 }

 public void showCachedAd(AdConfig.AdType type) throws Exception
 {
  throw new Exception("No ad is cached");
 }
}
