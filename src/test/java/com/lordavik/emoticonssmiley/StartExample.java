/*
 * Starts MainActivity as a user would and idles for one second so the stub ads settle. It then
 * prints the title, emoticon count and column count, and saves a picture of the whole window to
 * target/screen.png.
 */
package com.lordavik.emoticonssmiley;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

// Starts the app as a user would and draws what shows into target/screen.png:
// mvn -q test -Dtest=StartExample
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample
{
 @Test
 public void start() throws Exception
 {
  MainActivity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
  // One second is long enough for the stubs' posted callbacks to run, so the bubble appears in the
  // picture.
  shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
  GridView grid=(GridView) activity.findViewById(R.id.emoticongrid);
  System.out.println("Title: "+activity.getSupportActionBar().getTitle());
  System.out.println("Emoticons: "+grid.getAdapter().getCount()+", columns: "+grid.getNumColumns());
  View decor=activity.getWindow().getDecorView();
  // The decor view already has its size from setup's layout pass. A window that had not been laid
  // out would have zero size, and createBitmap would then throw.
  Bitmap screen=Bitmap.createBitmap(decor.getWidth(),decor.getHeight(),Bitmap.Config.ARGB_8888);
  // NATIVE graphics mode makes this draw real pixels.
  decor.draw(new Canvas(screen));
  // The path is relative to the working directory, and the target folder must already exist or
  // this throws.
  FileOutputStream out=new FileOutputStream("target/screen.png");
  // PNG is lossless, so the quality of 100 is ignored.
  screen.compress(Bitmap.CompressFormat.PNG,100,out);
  out.close();
 }
}
