// Stand-in for the ad network's SDK, which can't be had here.
package com.bvznimpz.hkhxxjyt230802;

public interface AdListener
{
 void onIntegrationError(String message);
 void noAdListener();
 void onAdCached(AdConfig.AdType type);
 void onAdClickedListener();
 void onAdClosed();
 void onAdError(String message);
 void onAdExpandedListner();
 void onAdLoadedListener();
 void onAdLoadingListener();
 void onAdShowing();
 void onCloseListener();
}
