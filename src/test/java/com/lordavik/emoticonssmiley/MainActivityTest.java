/*
 * Drives MainActivity under Robolectric and checks what a user sees and triggers: the emoticon
 * grid, the column count after rotation, the send and share choosers, the quit dialog and the
 * fallback "Ad" bubble. The stub ad SDKs post their callbacks to the main looper, so tests call
 * runLooper before checking what those callbacks change. The helpers startedSend, back and
 * visibleBubble hold the checks that several tests share.
 */
package com.lordavik.emoticonssmiley;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bvznimpz.hkhxxjyt230802.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
 /**
  * JUnit makes a new instance for each test method, so these fields give every test its own
  * activity, already taken through setup (create, start, resume and visible) and laid out.
  */
 private ActivityController<MainActivity> controller=Robolectric.buildActivity(MainActivity.class).setup();
 private MainActivity activity=controller.get();
 private GridView grid=(GridView) activity.findViewById(R.id.emoticongrid);

 private void runLooper(long millis)
 {
  // Robolectric keeps the main looper paused. idleFor moves its clock on and runs the tasks that
  // are then due. With 0 it runs only tasks already posted, such as the stubs' Handler.post
  // callbacks.
  shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(millis));
 }

 @Test
 public void startShowsThe32EmoticonsInColumnsOf96dp()
 {
  assertEquals(32,grid.getAdapter().getCount());
  ImageView row=grid.getAdapter().getView(31,null,grid).findViewById(R.id.imageemoticon);
  assertNotNull(((BitmapDrawable) row.getDrawable()).getBitmap());
  assertEquals(3,grid.getNumColumns());
 }

 @Test
 public void rotationKeepsTheActivityAndRecountsColumns()
 {
  // Swapping width and height turns the screen to landscape. assertSame then shows that
  // configurationChange delivered the change to the running activity rather than recreating it.
  RuntimeEnvironment.setQualifiers("w470dp-h320dp-land");
  controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
  runLooper(0);
  assertSame(activity,controller.get());
  assertEquals(5,grid.getNumColumns());
 }

 private Intent startedSend(int title,String type)
 {
  // getNextStartedActivity removes the intent it returns and gives null when none is left. This is
  // how the failed-copy test proves nothing was started.
  Intent chooser=shadowOf(activity).getNextStartedActivity();
  assertEquals(Intent.ACTION_CHOOSER,chooser.getAction());
  assertEquals(activity.getString(title),chooser.getStringExtra(Intent.EXTRA_TITLE));
  Intent send=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  assertEquals(Intent.ACTION_SEND,send.getAction());
  assertEquals(type,send.getType());
  return send;
 }

 @Test
 public void tapSendsACopyOfTheEmoticon() throws Exception
 {
  // Grid positions are zero-based, while the asset names start at 1: position 4 is emoticon/5.png,
  // and that asset's bytes are compared with the copy.
  grid.performItemClick(null,4,0);
  File[] copies=new File(Environment.getExternalStorageDirectory(),"emoticons_smileys").listFiles();
  // Exactly one file in the folder shows that one tap writes one copy.
  assertEquals(1,copies.length);
  // The copy's name is ten letters from this set followed by .png.
  assertTrue(copies[0].getName().matches("[abcdefghiklmnopqrstuvxy]{10}\\.png"));
  InputStream asset=activity.getAssets().open("emoticon/5.png");
  assertArrayEquals(asset.readAllBytes(),Files.readAllBytes(copies[0].toPath()));
  Intent send=startedSend(R.string.sendaction,"image/png");
  assertEquals(Uri.fromFile(copies[0]),send.getParcelableExtra(Intent.EXTRA_STREAM));
 }

 @Test
 public void failedCopyShowsTheErrorAndSendsNothing() throws Exception
 {
  // A plain file put where the folder should go makes the copy fail. The toast must name the
  // folder.
  new File(Environment.getExternalStorageDirectory(),"emoticons_smileys").createNewFile();
  grid.performItemClick(null,0,0);
  assertTrue(ShadowToast.getTextOfLatestToast().contains("emoticons_smileys"));
  assertNull(shadowOf(activity).getNextStartedActivity());
 }

 @Test
 public void shareActionSharesTheAppsPackage()
 {
  shadowOf(activity).clickMenuItem(R.id.shareintent);
  Intent send=startedSend(R.string.sharing,"text/plain");
  assertEquals(activity.getString(R.string.shareintentsubject),send.getStringExtra(Intent.EXTRA_SUBJECT));
  assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.lordavik.emoticonssmiley"));
 }

 private void back(int button)
 {
  activity.onBackPressed();
  AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
  // The message text is compared as a literal string, not through a string resource.
  assertEquals("Do you want quit Emoticons?",shadowOf(dialog).getMessage());
  dialog.getButton(button).performClick();
  runLooper(0);
 }

 @Test
 public void backAsksBeforeQuitting()
 {
  back(DialogInterface.BUTTON_NEGATIVE);
  assertFalse(activity.isFinishing());
  back(DialogInterface.BUTTON_POSITIVE);
  assertTrue(activity.isFinishing());
 }

 private View visibleBubble()
 {
  ViewGroup content=(ViewGroup) activity.findViewById(android.R.id.content);
  for (int i=0;i<content.getChildCount();i++)
  {
   View child=content.getChildAt(i);
   // The bubble is found as a direct child TextView of the content view whose text is "Ad".
   // isShown skips a bubble that has been set to GONE.
   if (child instanceof TextView && "Ad".contentEquals(((TextView) child).getText()) && child.isShown()) return child;
  }
  return null;
 }

 @Test
 public void fallbackBubbleThenBackThenExitBubble()
 {
  // One second lets the stub's posted adLoaded run, after which the bubble shows.
  runLooper(1000);
  assertNotNull(visibleBubble());
  // While the bubble shows, the first back press only hides it and opens no dialog. Confirming the
  // quit on the next press then shows the bubble again, and only tapping that bubble finishes the
  // activity.
  activity.onBackPressed();
  assertNull(visibleBubble());
  assertNull(ShadowAlertDialog.getLatestAlertDialog());
  back(DialogInterface.BUTTON_POSITIVE);
  assertFalse(activity.isFinishing());
  visibleBubble().performClick();
  assertTrue(activity.isFinishing());
 }

 @Test
 public void integrationErrorAlsoShowsTheFallbackBubble()
 {
  runLooper(1000);
  activity.onBackPressed();
  // The test calls the activity directly as the ad SDK's listener, then idles so that anything it
  // posts can run.
  activity.onIntegrationError("no integration");
  runLooper(1000);
  assertNotNull(visibleBubble());
 }

 @Test
 public void failedCachedAdLeavesTheActivityRunning()
 {
  // In the stub, showCachedAd always throws, so this checks that the activity catches that failure
  // and stays running.
  activity.onAdCached(AdConfig.AdType.smartwall);
  assertFalse(activity.isFinishing());
 }
}
