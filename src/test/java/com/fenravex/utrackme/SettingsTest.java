/*
 * Opens the settings screen and drives its list rows: clicking a row starts its screen, and
 * choosing a spinner entry stores the value. One switch picks an emergency contact, and another
 * hides the user's position from group members. A phone-book provider stands in for the contacts
 * app, so a contact picked by URI resolves to a fixed name and number. A final test opens the
 * in-app web page and checks that the session's bearer token is sent as a header only when a user
 * is signed in.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.fenravex.utrackme.models.UserLocationInfo;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SettingsTest extends ScreensTestBase {

    /** The phone book: contact 7, Eva, with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Contact URIs return one contact with id 7 that has a phone number. Any other URI is
            // treated as a phone lookup.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{"_id", "has_phone_number"});
                contact.addRow(new Object[]{"7", "1"});
                return contact;
            }
            // The three values below fill one row, so the caller's projection must have exactly
            // three columns, or MatrixCursor rejects the row. A lookup whose first argument is not
            // "7" returns an empty cursor.
            MatrixCursor phones = new MatrixCursor(projection);
            if ("7".equals(args[0])) phones.addRow(new Object[]{"Eva", "0612345678", "+33612345678"});
            return phones;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reaches the list inside the fragment hosted in the settings container. requireView throws if
     * that fragment has no view yet.
     */
    private ListView rows(Params params) {
        return params.getSupportFragmentManager().findFragmentById(R.id.paramFragmentContainer).requireView().findViewById(R.id.lvParams);
    }

    /**
     * Builds a new row view from the adapter, not the one on screen, so the row's own listeners
     * are wired but its state starts fresh.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void choose(View row, int index) {
        Spinner spinner = row.findViewById(R.id.spinner_list);
        // Calls the selection listener directly, with the index as both position and id, instead
        // of changing the spinner's selection.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, index, index);
    }

    /**
     * Returns null if the click starts no activity.
     */
    private static Intent click(Params params, ListView list, int position) {
        list.performItemClick(null, position, position);
        return shadowOf(params).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndKeepTheChosenValues() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Uri privacy = Uri.parse(context.getString(R.string.my_privacy));
        // Registers an activity that can handle viewing the privacy link, so the intent for row 6
        // resolves.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, privacy), browser);
        Params params = Robolectric.buildActivity(Params.class).setup().get();
        ListView list = rows(params);
        // The settings list has seven rows. The clicks below use positions 0, 1 and 6, and the
        // spinners sit in rows 4 and 5.
        assertEquals(7, list.getCount());

        Intent groups = click(params, list, 0);
        assertEquals(UserManagement.class.getName(), groups.getComponent().getClassName());
        assertEquals("group", groups.getStringExtra("paramType"));
        // Row 1 opens the same screen without the group paramType extra that row 0 sets.
        assertNull(click(params, list, 1).getStringExtra("paramType"));
        assertEquals(privacy, click(params, list, 6).getData());

        choose(row(list, 4), 2);
        choose(row(list, 5), 1);
        SharedPreferences settings = context.getSharedPreferences("mySettingPrefs", 0);
        // Entry 2 of the row 4 spinner is stored as an interval of 15.
        assertEquals(15, settings.getInt("POSITIONS_UPDATE_INTERVAL", 0));
        assertEquals("fr", settings.getString("LOCALE", null));
        // Entry 1 of the row 5 spinner is stored as "fr" and applied as the app locale.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // Application locales are process-wide, so they are reset to keep later tests from
        // inheriting French.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void theEmergencyContactIsPickedAndMyPositionHidden() throws Exception {
        int me = signUp("Hal");
        // Hal's group gets a position, so Hal would be visible to members unless hidden.
        api.createGroup("Hide", "", "HIDE-1").execute();
        api.postPosition(48.85, 2.35, 0, 0f, 90).execute();
        int other = signUp("Ola");
        // Ola joins Hal's group; the group id is kept to list its members later.
        int group = api.addCode("HIDE-1").execute().body().getAsJsonObject().get("id").getAsInt();
        // Sets the device back to Hal, whose settings the screen now edits.
        keepUser(me, "Hal");
        // Registers the fake phone book under the contacts authority, so the picked contact URI
        // below reaches it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf((Application) context).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        Params params = Robolectric.buildActivity(Params.class).setup().get();
        ListView list = rows(params);

        ((SwitchMaterial) row(list, 2).findViewById(R.id.swOption)).setChecked(true);
        Intent picker = shadowOf(params).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The URI path starts with /contacts, so the provider returns contact 7. The phone lookup
        // for id 7 then gives Eva and, in the third column, +33612345678.
        shadowOf(params).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        SharedPreferences settings = context.getSharedPreferences("mySettingPrefs", 0);
        // Waits because the contact is read and stored after the result arrives, not within this
        // call.
        waitUntil(() -> settings.contains("EMERGENCY_CONTACT_NAME"));
        assertEquals("Eva", settings.getString("EMERGENCY_CONTACT_NAME", null));
        assertEquals("+33612345678", settings.getString("EMERGENCY_CONTACT_NUMBER", null));
        assertTrue(settings.getBoolean("SEND_LOCATION_BY_SMS", false));

        ((SwitchMaterial) row(list, 3).findViewById(R.id.swOption)).setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the success toast, which appears once the backend has answered the hide
        // request.
        waitUntil(() -> context.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.getBoolean("HIDE_MY_POSITION", false));
        // Reads the group as Ola, who should no longer see Hal among the members.
        signInAs(other);
        List<UserLocationInfo> visible = api.getGroupUsers(group).execute().body();
        assertFalse(visible.stream().anyMatch(user -> user.getId() == me));
    }

    @Test
    public void aWebPageOpensItsLinkWithTheSession() throws Exception {
        String website = context.getString(R.string.website);
        WebView blog = open("/blog");
        assertEquals(website + "/blog", shadowOf(blog).getLastLoadedUrl());
        // Before anyone signs in, the page loads without an Authorization header.
        assertFalse(shadowOf(blog).getLastAdditionalHttpHeaders().containsKey("Authorization"));

        signUp("Web");
        WebView dashboard = open("/dashboard");
        assertEquals(website + "/dashboard", shadowOf(dashboard).getLastLoadedUrl());
        // After sign-up, the header carries the session's access token as a bearer token.
        assertEquals("Bearer " + tokenManager.getToken().getAccessToken(),
                shadowOf(dashboard).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    /**
     * The link is a path that the activity appends to the site address; returns the activity's web
     * view.
     */
    private WebView open(String link) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("link", link);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.wvContent);
    }
}
