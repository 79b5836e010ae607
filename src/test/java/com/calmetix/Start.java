package com.calmetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in Robolectric, its host here (mvn -Pstart test): launches MainActivity on a
 * first start, so the defaults are seeded and the rating prompt shows, and saves what the screen
 * shows as target/calmetix-start.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	
	@Test
	public void start() throws Exception {
		// Nothing is stored yet, so this is a first start: defaults get seeded and the rating
		// prompt shows.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Real time lets the timer threads run. idleFor then runs their posted work and 2 s of
		// animation.
		Thread.sleep(600);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		View screen = activity.getWindow().getDecorView();
		// The qualifiers give 360×640 dp at xhdpi (2.0), about 720×1280 px.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// The prompt has its own window and is not part of the decor view, so it is drawn on top,
		// centred.
		Dialog prompt = ShadowDialog.getLatestDialog();
		if (prompt != null && prompt.isShowing()) {
			View dialog = prompt.getWindow().getDecorView();
			canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
			dialog.draw(canvas);
		}
		// Relative to the working directory, the project root under Maven.
		File file = new File("target/calmetix-start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
