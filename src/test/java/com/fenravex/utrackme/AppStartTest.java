package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does: the launcher activity the manifest names, then whatever screen
 * it hands on to. The first screen is drawn to target/first-screen.png (or -Dscreenshot=FILE).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTestBase {

    /** Starts the activity an intent names, as the host would, and shows it. */
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    /** The launcher, then each screen it hands on to while it finishes itself. */
    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = start(main.setClassName(context, launcher.activityInfo.name));
        Intent next;
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/first-screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aFirstRunGoesThroughTheWalkthroughToTheHomeMap() throws Exception {
        Activity first = launch();
        assertEquals(WalkthroughActivity.class, first.getClass());
        screenshot(first);

        ViewPager pages = first.findViewById(R.id.viewPagerOnBoarding);
        // Permissions and sign-in are still due, so the five pages are all there.
        assertEquals(5, pages.getAdapter().getCount());
        Button next = first.findViewById(R.id.btnWalkthroughNext);
        for (int page = 1; page < 5; page++) {
            next.performClick();
            assertEquals(page, pages.getCurrentItem());
        }
        next.performClick();

        assertTrue(first.isFinishing());
        assertTrue(context.getSharedPreferences("FIRST_RUN", 0).getBoolean("first_run", false));
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // From now on the launcher stays on the home map.
        Activity again = launch();
        assertEquals(MainActivity.class, again.getClass());
    }

    @Test
    public void nextOnTheLastPageEndsTheWalkthroughAfterSwipes() throws Exception {
        Activity first = launch();
        ((ViewPager) first.findViewById(R.id.viewPagerOnBoarding)).setCurrentItem(4);
        first.findViewById(R.id.btnWalkthroughNext).performClick();
        assertTrue(first.isFinishing());
    }
}
