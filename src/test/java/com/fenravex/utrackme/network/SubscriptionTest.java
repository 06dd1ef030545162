/*
 * Opens the main screen for a freshly signed-in user and waits for the pro offer dialog. The
 * backend's subscription check always answers "none", so the dialog is expected to appear.
 */
package com.fenravex.utrackme.network;

import com.fenravex.utrackme.App;
import com.fenravex.utrackme.ui.activities.MainActivity;
import com.fenravex.utrackme.ui.fragments.dialogs.MyProOfferDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubscriptionTest extends BackendTestBase {

    @Test
    public void withoutAnActiveSubscriptionTheStartOffersTheProVersion() throws Exception {
        signUp("Pia");
        signInOnTheDevice();
        context.getSharedPreferences("FIRST_RUN", 0).edit().putBoolean("first_run", true).apply();
        App.isLocationConsentOk = true;
        App.show_dialog = 0;

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyProOfferDialog));
    }
}
