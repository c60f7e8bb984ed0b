// Stand-in for the ad network's SDK, which can't be had here: keeps the ad listener, ignores the rest.
package com.bvznimpz.hkhxxjyt230802;

public class AdConfig
{
 public enum AdType { smartwall }
 public enum EulaLanguage { ENGLISH }
 static AdListener adListener;
 public static void setAppId(int appId) {}
 public static void setApiKey(String apiKey) {}
 public static void setPlacementId(int placementId) {}
 public static void setCachingEnabled(boolean enabled) {}
 public static void setEulaLanguage(EulaLanguage language) {}
 public static void setEulaListener(EulaListener listener) {}
 public static void setAdListener(AdListener listener) { adListener=listener; }
}
