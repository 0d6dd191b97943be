package com.ralleria.ratemyprofessors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the API replacement, then the app as Android starts it (App, then the
 * manifest's launcher activity); the screen is saved to target/start.png. It drives nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

  @Test public void start() throws Exception {
    Activity activity = launch();
    waitUntil("the first page", () -> activity.findViewById(R.id.contentContainer) != null);
    Thread.sleep(500);
    idle();
    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("screenshot.dir", "target"), "start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen saved to " + png);
  }
}
