/*
 * Robolectric tests of the FindObject screen's saved places. A button opens a SaveLocationDialog,
 * and entering a description and pressing save stores the current fix as JSON in the
 * OBJECT_LOCATION preferences, keyed by that description. A list dialog then picks one entry, and
 * the delete tab removes it. openSaveDialog and save drive the dialog and idle the main looper so
 * posted work has run before anything is asserted. The first test follows two objects through
 * saving, listing, distance, map marker and deletion; the second checks that an empty description
 * stores nothing.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenravex.utrackme.utils.SaveLocationDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FindObjectTest extends MapTestBase {

    /**
     * Clicks the add button and idles the main looper so the fragment transaction commits. It then
     * takes the first SaveLocationDialog among the activity's fragments; get() throws if none was
     * added.
     */
    private static DialogFragment openSaveDialog(FindObject activity) {
        activity.findViewById(R.id.fabAddObject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SaveLocationDialog).findFirst().get();
    }

    /**
     * Writes the description into the dialog's own field and presses its save button. The trailing
     * idle lets the click's posted work finish before callers read preferences or dialog state.
     */
    private static void save(DialogFragment dialog, String description) {
        ((TextView) dialog.getDialog().findViewById(R.id.etObjDesc)).setText(description);
        dialog.getDialog().findViewById(R.id.btnSaveObjectLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void objectsAreSavedListedShownAndDeleted() throws Exception {
        signUp("Ada");
        grantLocation();
        FindObject activity = Robolectric.buildActivity(FindObject.class).setup().get();
        GoogleMap map = mapOf(activity);
        // Whole seconds, truncated from milliseconds. The 1.1 s sleep before saving puts a seconds
        // timestamp taken at save time past this value, which the strict greater-than check on the
        // car's date relies on.
        long opened = System.currentTimeMillis() / 1000;
        report(48.85, 2.35, 5f);
        assertEquals(context.getString(R.string.accuracy) + " 5.00 m", ((TextView) activity.findViewById(R.id.tvAccuracy)).getText().toString());
        Thread.sleep(1100);
        save(openSaveDialog(activity), "car");
        report(48.86, 2.36, 30f);
        // This dialog is opened after the 30 m fix, so the keys entry must carry accuracy 30 while
        // car keeps 5.
        DialogFragment keys = openSaveDialog(activity);
        // Another dialog made meanwhile leaves this one's place alone.
        SaveLocationDialog.newInstance(new Bundle());
        save(keys, "keys");

        // Both entries share one preferences file keyed by description, so a size of exactly 2
        // shows neither save overwrote the other.
        SharedPreferences objects = context.getSharedPreferences("OBJECT_LOCATION", Context.MODE_PRIVATE);
        assertEquals(2, objects.getAll().size());
        JsonObject car = JsonParser.parseString(objects.getString("car", "")).getAsJsonObject();
        assertEquals(48.85, car.get("lat").getAsDouble(), 1e-9);
        assertEquals(5f, car.get("accuracy").getAsFloat(), 1e-6);
        assertTrue(car.get("date").getAsLong() > opened);
        assertEquals(30f, JsonParser.parseString(objects.getString("keys", "")).getAsJsonObject().get("accuracy").getAsFloat(), 1e-6);

        TextView chosen = activity.findViewById(R.id.tvObjectsLocationsList);
        chosen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list order is not fixed, so the position of "car" is read from the adapter's first
        // item; with two entries it is 0 or 1.
        int index = list.getAdapter().getItem(0).equals("car") ? 0 : 1;
        // performItemClick takes a row view, a position and an id; the same index serves as
        // position and id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        assertEquals("car", chosen.getText().toString());
        // A fix 0.01° east of the car at the same latitude. distanceBetween gives the expected
        // metres, which the screen shows rounded to whole metres with a " m" suffix.
        report(48.85, 2.36, 5f);
        float[] distance = new float[1];
        Location.distanceBetween(48.85, 2.36, 48.85, 2.35, distance);
        assertEquals(Math.round(distance[0]) + " m", ((TextView) activity.findViewById(R.id.tvDistanceToObject)).getText().toString());
        // The chosen object's marker is expected to be the last one on the map.
        assertEquals("car", map.getMarkers().get(map.getMarkers().size() - 1).getTitle());

        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.delete);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(objects.contains("car"));
        assertTrue(objects.contains("keys"));
        // After deletion the chosen text returns to the prompt and no markers remain, while the
        // keys entry stays stored.
        assertEquals(context.getString(R.string.select_object_desc), chosen.getText().toString());
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void anObjectWithoutDescriptionIsNotSaved() throws Exception {
        signUp("Ben");
        grantLocation();
        FindObject activity = Robolectric.buildActivity(FindObject.class).setup().get();
        report(48.85, 2.35, 5f);
        DialogFragment dialog = openSaveDialog(activity);
        // An empty description is refused: the dialog stays showing and no preferences entry is
        // written.
        save(dialog, "");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(context.getSharedPreferences("OBJECT_LOCATION", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
