// Stand-in for the ad network's SDK, which can't be had here.
package com.bvznimpz.hkhxxjyt230802;

public interface EulaListener
{
 void optinResult(boolean accepted);
 void showingEula();
}
