// Stand-in for the fallback ad SDK, which can't be had here.
package com.appnext.appnextsdk;

public interface OnAdLoadInterface
{
 void adLoaded();
}
