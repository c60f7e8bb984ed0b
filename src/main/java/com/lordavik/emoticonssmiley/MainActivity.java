/*
 * Shows the emoticon grid and lets the user send a chosen image to another app. onCreate stores
 * the activity in the static field the adapter reads, configures the ad library, wires the grid
 * and sizes its columns from the screen width. A click copies the chosen asset to a randomly named
 * PNG in external storage and opens a send chooser for it. If the main ad library reports an
 * error, a fallback ad is loaded and its bubble appears half a second later. A back press hides
 * that bubble, or else asks before quitting, possibly through an exit popup.
 */
package com.lordavik.emoticonssmiley;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.OnAdLoadInterface;
import com.appnext.appnextsdk.PopupClosedInterface;
import com.bvznimpz.hkhxxjyt230802.AdConfig;
import com.bvznimpz.hkhxxjyt230802.AdListener;
import com.bvznimpz.hkhxxjyt230802.EulaListener;
import com.bvznimpz.hkhxxjyt230802.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener,AdListener,EulaListener
{
 /**
  * Holds the most recently created instance; the grid adapter gets its inflater and assets through
  * it.
  */
 public static MainActivity main;
 private ShareActionProvider mShareActionProvider;
 private Appnext appnext;
 /**
  * Created on the thread that builds the activity; it delays the fallback bubble by 500 ms.
  */
 private Handler ActivityHandler=new Handler();
 /**
  * Stays null until a fallback ad has loaded; while it is null, confirming the quit dialog
  * finishes the activity at once.
  */
 private Appnext appnextExit;
 private Main mainad;
 private boolean adbanner,adshow;
 @Override
 protected void onCreate(Bundle savedInstanceState)
 {
  // Assigned before the adapter is created, so getView can rely on it.
  main=this;
  super.onCreate(savedInstanceState);
  AdConfig.setAppId(0);
    AdConfig.setApiKey("YOUR_API_KEY");
    // These listeners route consent and ad events back to the callbacks further down.
    AdConfig.setEulaListener(this);
    AdConfig.setAdListener(this);
    AdConfig.setCachingEnabled(true);
    AdConfig.setPlacementId(0);
    AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);
  setContentView(R.layout.activity_main);
  GridView grid=(GridView) findViewById(R.id.emoticongrid);
  grid.setAdapter(new EmoticonGridAdapter());
  grid.setOnItemClickListener(this);
  // one column per 96dp of screen width
  DisplayMetrics metrics = getResources().getDisplayMetrics();
    // The division is in floating point because density is a float. For example, a screen 1080 px
    // wide at density 3.0 is 360 dp, and 360 / 96 = 3.75 rounds to 4 columns.
    int columns = Math.round(metrics.widthPixels / metrics.density / 96);
    grid.setNumColumns(columns);
  mainad=new Main(this);
  mainad.start360BannerAd(this);
  mainad.startInterstitialAd(AdConfig.AdType.smartwall);
 }

 public void onResume() {
        super.onResume();
       
    }


    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }


 @Override
 public void onBackPressed()
 {
     // appnext is non-null only after an ad error; while its bubble is visible, back hides it
     // instead of asking to quit.
     if(appnext != null && appnext.isBubbleVisible())
         appnext.hideBubble();
     else
     {
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
    alert.setTitle("Confirmation");
    alert.setMessage("Do you want quit Emoticons?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
                // If the exit popup has loaded it is shown, and its close callback finishes the
                // activity; otherwise the activity finishes here.
                if(appnextExit != null && appnextExit.isReady())
                    appnextExit.showBubble();
                else
                    finish();
          }
        }).setNegativeButton("No", null);
        AlertDialog dialog = alert.create();
        dialog.show();
     }
 }

 @Override
 public void onConfigurationChanged(Configuration newConfig)
 {
  super.onConfigurationChanged(newConfig);
  GridView grid=(GridView) findViewById(R.id.emoticongrid);
  DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Same column rule as in onCreate, applied to the new width after a rotation.
    int columns = Math.round(metrics.widthPixels / metrics.density / 96);
    grid.setNumColumns(columns);
 }
   

 @Override
 public boolean onOptionsItemSelected(MenuItem item)
 {
  if (item.getItemId()==R.id.shareintent)
  {
   startActivity(Intent.createChooser(createShareIntent(), getString(R.string.sharing)));
   return true;
  }
  return super.onOptionsItemSelected(item);
 }

 @Override
 public boolean onCreateOptionsMenu(Menu menu)
 {
  this.getMenuInflater().inflate(R.menu.main, menu);
  MenuItem item = menu.findItem(R.id.shareintent);
  // If this is null, sharing still works through onOptionsItemSelected.
  mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
  if (mShareActionProvider != null) {
   mShareActionProvider.setShareIntent(createShareIntent());
  }
  return true;
 }

 private Intent createShareIntent()
 {
  Intent sharingIntent = new Intent(Intent.ACTION_SEND);
  
  sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shareintentsubject));
  // The package name fills the placeholder in the message string.
  sharingIntent.putExtra(Intent.EXTRA_TEXT,String.format(getString(R.string.shareintentmessage),getApplicationContext().getPackageName()));
  sharingIntent.setType("text/plain");
  return sharingIntent;
 }

 @Override
 public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
 {
  try
  {
   // The adapter's getItem returns the asset path, so this cast holds.
   String fpath=(String) parent.getItemAtPosition(pos);
   File sdCard=Environment.getExternalStorageDirectory();
     File dir=new File (sdCard.getAbsolutePath()+"/emoticons_smileys");
     if (!dir.exists()) dir.mkdirs();
     // copy the asset to a randomly named file so it can be shared
     String rsname=new String();
     String ch="abcdefghiklmnopqrstuvxy";
     int nsym=10;
     for (int i=0;i<nsym;i++)
     {
      // Each of the ten letters comes from ch; ".png" follows.
      int pt=new Random().nextInt(ch.length());
      rsname+=ch.substring(pt,pt+1);
     }
     rsname+=".png";
     File fout=new File(dir,rsname);
   // If a random name repeats, the earlier copy is deleted first.
   if (fout.exists()) fout.delete();
   InputStream inp=getAssets().open(fpath);
   FileOutputStream out=null;
   try
   {
    out=new FileOutputStream(fout);
    byte[] block=new byte[8192];
    int retl=0;
    while (true)
    {
     // Copies in 8 KB blocks until read returns -1 at the end of the stream.
     retl=inp.read(block,0,block.length);
     if (retl==-1) break;
     out.write(block,0,retl);
    }
   }
   finally
   {
    // Both streams are closed whether or not the copy failed.
    if (out!=null) out.close();
    inp.close();
   }
   
   Intent rsimg=new Intent(Intent.ACTION_SEND);
   rsimg.setType("image/png");
   rsimg.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(fout));

   startActivity(Intent.createChooser(rsimg,getString(R.string.sendaction)));
  }
  catch (IOException e)
  {
   // Storage or asset failures are shown as a long toast with the exception message.
   Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
  }
  catch (ActivityNotFoundException e)
  {
   // Shown when no activity can take the chooser intent.
   Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
  }
 }

 @Override
 public void onIntegrationError(String message) {
     // Builds the fallback ad; onAdError does the same, and each call replaces the earlier
     // instance.
     appnext=new Appnext(this);
        appnext.setAdLoadInterface(new OnAdLoadInterface()
        {
            @Override
            public void adLoaded()
            {
                // After a 500 ms delay, shows the bubble and prepares the exit popup whose close
                // ends the activity.
                ActivityHandler.postDelayed(new Runnable()
                {
                 public void run()
                 {
                     appnext.showBubble();
                     appnextExit=new Appnext(MainActivity.this);
                     appnextExit.setAppID("YOUR_APPNEXT_EXIT_APP_ID");
                     appnextExit.setPopupClosedCallback(new PopupClosedInterface()
                     {
                   @Override
                   public void popupClosed()
                   {
                    finish();
                   }
                     });
                     appnextExit.hideBubble();
                 }
                },500);
            }
        });
        appnext.setAppID("YOUR_APPNEXT_APP_ID");
  // Stays hidden until the adLoaded callback shows it.
  appnext.hideBubble();
 }

 /**
  * The consent callbacks and the remaining ad lifecycle callbacks below do nothing here.
  */
 @Override
 public void optinResult(boolean accepted) {
  
 }

 @Override
 public void showingEula() {
  
 }

 @Override
 public void noAdListener() {
  
 }

 @Override
 public void onAdCached(AdConfig.AdType type) {
  try
  {
      // Any exception while showing the cached ad is printed so that it does not reach the
      // activity.
      mainad.showCachedAd(type);
  }
  catch (Exception ex)
  {
      ex.printStackTrace();
  }
  
 }

 @Override
 public void onAdClickedListener() {
  
 }

 @Override
 public void onAdClosed() {
 
  
 }

 @Override
 public void onAdError(String message) {
  // The same fallback as in onIntegrationError, triggered by an ad error message.
  appnext=new Appnext(this);
     appnext.setAdLoadInterface(new OnAdLoadInterface()
     {
         @Override
         public void adLoaded()
         {
             ActivityHandler.postDelayed(new Runnable()
             {
              public void run()
              {
                  appnext.showBubble();
                  appnextExit=new Appnext(MainActivity.this);
                  appnextExit.setAppID("YOUR_APPNEXT_EXIT_APP_ID");
                  appnextExit.setPopupClosedCallback(new PopupClosedInterface()
                  {
                @Override
                public void popupClosed()
                {
                 finish();
                }
                  });
                  appnextExit.hideBubble();
              }
             },500);
         }
     });
     appnext.setAppID("YOUR_APPNEXT_APP_ID");
appnext.hideBubble();
 }

 @Override
 public void onAdExpandedListner() {
  
 }

 @Override
 public void onAdLoadedListener() {
  
 }

 @Override
 public void onAdLoadingListener() {
  
 }

 @Override
 public void onAdShowing() {
  
 }

 @Override
 public void onCloseListener() {
  
 }
}
