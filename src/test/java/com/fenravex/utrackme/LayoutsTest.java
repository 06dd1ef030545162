/*
 * Inflates every generated view binding found on the test classpath, each into the same themed
 * parent without attaching it, and fails once with the list of every layout that threw.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its own binding class: a missing view, id or resource fails here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // The theme is set before the inflater is taken, so theme attributes used in the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);

        // The binding package must be a directory on the classpath, because File on a jar URI
        // would throw.
        String[] names = new File(getClass().getResource("/com/fenravex/utrackme/databinding").toURI()).list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.fenravex.utrackme.databinding." + name.replace(".class", ""));
            // A binding without the three-argument inflate fails the test at once rather than
            // being added to the failure list.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                assertTrue(binding.getRoot() != null);
                inflated++;
            } catch (Exception e) {
                // Reflection wraps whatever inflate throws, so the underlying cause is reported
                // when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Guards against a scan that finds too few classes and so passes with nothing checked.
        assertTrue(inflated > 70);
    }
}
