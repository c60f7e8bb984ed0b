// Stand-in for the fallback ad SDK, which can't be had here: setAppID "loads" a placeholder at
// once, and the bubble is a plain "Ad" view over the activity's content; a tap closes it.
package com.appnext.appnextsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Appnext
{
 private Activity activity;
 private OnAdLoadInterface loadInterface;
 private PopupClosedInterface closedCallback;
 private boolean ready;
 private TextView bubble;

 public Appnext(Context context) { activity=(Activity) context; }

 public void setAdLoadInterface(OnAdLoadInterface adLoadInterface) { loadInterface=adLoadInterface; }

 public void setPopupClosedCallback(PopupClosedInterface callback) { closedCallback=callback; }

 public void setAppID(String appId)
 {
  new Handler(Looper.getMainLooper()).post(new Runnable()
  {
   public void run()
   {
    ready=true;
    if (loadInterface!=null) loadInterface.adLoaded();
   }
  });
 }

 public boolean isReady() { return ready; }

 public void showBubble()
 {
  if (bubble==null)
  {
   bubble=new TextView(activity);
   bubble.setText("Ad");
   bubble.setTextSize(24);
   bubble.setTextColor(Color.WHITE);
   bubble.setBackgroundColor(0xFF1565C0);
   bubble.setPadding(48,24,48,24);
   bubble.setOnClickListener(new View.OnClickListener()
   {
    public void onClick(View v)
    {
     hideBubble();
     if (closedCallback!=null) closedCallback.popupClosed();
    }
   });
   activity.addContentView(bubble,new FrameLayout.LayoutParams(-2,-2,Gravity.CENTER));
  }
  bubble.setVisibility(View.VISIBLE);
 }

 public void hideBubble() { if (bubble!=null) bubble.setVisibility(View.GONE); }

 public boolean isBubbleVisible() { return bubble!=null && bubble.getVisibility()==View.VISIBLE; }
}
