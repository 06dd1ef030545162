/*
 * Opens the app's dialogs over Params and other activities built with Robolectric. Each test
 * checks what the dialog shows and what reaches the backend, the log or the preferences. shown
 * waits until the newest dialog holds a given view and returns that dialog's decor view, which the
 * tests then search and fill. Users and groups are set up through api and signUp before a screen
 * is built, and keepUser runs before the screen that should act as that user.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenravex.utrackme.billing.BillingActivity;
import com.fenravex.utrackme.ui.fragments.dialogs.MyProOfferDialog;
import com.fenravex.utrackme.utils.InternalRatingDialogFragment;
import com.fenravex.utrackme.utils.MyDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class DialogsTest extends ScreensTestBase {

    /**
     * The wait is on the view id as well as on any dialog existing. When one dialog opens another,
     * as rating leads to feedback, getLatestDialog can briefly still be the old one.
     */
    private static View shown(int id) throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theMenuListsMyNotifications() throws Exception {
        // Ada creates the group and Ben joins, so the two alerts below are sent by Ben to Ada.
        int me = signUp("Ada");
        api.createGroup("Home", "", "NOTE-1").execute();
        signUp("Ben");
        api.addCode("NOTE-1").execute();
        api.sendAlertNotificationToUser(me, "Wrong path", 48.85, 2.35, 0, 1735725600L).execute();
        // This alert's timestamp is 3600 seconds later than Wrong path's.
        api.sendAlertNotificationToUser(me, "Come home", 48.85, 2.35, 0, 1735729200L).execute();
        keepUser(me, "Ada");
        Params screen = Robolectric.buildActivity(Params.class).setup().get();
        // The notif menu item opens the dialog that holds rvNotif.
        shadowOf(screen).clickMenuItem(R.id.notif);
        RecyclerView list = shown(R.id.rvNotif).findViewById(R.id.rvNotif);
        waitUntil(() -> list.getAdapter() != null);
        // Both alerts are listed newest first, so row 0 is Come home, from Ben.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Come home", text(row(list, 0), R.id.tvNotifItemBody));
        assertEquals("Ben", text(row(list, 0), R.id.tvNotifItemSender));
    }

    @Test
    public void aComposerKeepsItsOwnRecipientWhenAnotherIsMade() throws Exception {
        int ada = signUp("Ada");
        api.createGroup("Home", "", "NOTE-2").execute();
        int ben = signUp("Ben");
        api.addCode("NOTE-2").execute();
        // Ben joined last and is kept, so the composer sends from Ben to Ada.
        keepUser(ben, "Ben");
        Params screen = Robolectric.buildActivity(Params.class).setup().get();
        Bundle toAda = new Bundle();
        toAda.putInt("userId", ada);
        MyDialogFragment composer = MyDialogFragment.newInstance(toAda);
        // A second instance is made with an empty bundle after Ada's composer. The send must still
        // reach Ada, so making another instance must not change the first one's recipient.
        MyDialogFragment.newInstance(new Bundle());
        composer.show(screen.getSupportFragmentManager(), null);
        View box = shown(R.id.etMsgBody);
        type(box, R.id.etMsgBoxTitle, "Hi");
        type(box, R.id.etMsgBody, "Lunch?");
        box.findViewById(R.id.tvMsgBoxSend).performClick();
        // A null getDialog means the composer was dismissed after sending.
        waitUntil(() -> composer.getDialog() == null);
        // Ada signs in to read her own first page, which must hold exactly the one message.
        signInAs(ada);
        assertEquals(1, api.getUserMessagesPage(ada, 1).execute().body().getData().size());
    }

    @Test
    public void aLowRatingAsksForFeedbackThatIsSent() throws Exception {
        signUp("Fee");
        Params screen = Robolectric.buildActivity(Params.class).setup().get();
        new InternalRatingDialogFragment().show(screen.getSupportFragmentManager(), null);
        View rating = shown(R.id.ratingBarDialog);
        ((RatingBar) rating.findViewById(R.id.ratingBarDialog)).setRating(2);
        // With a rating of 2, this button is expected to open the feedback dialog; shown waits for
        // its etFeedbackContent field.
        rating.findViewById(R.id.btnLaunchPlayStoreRating).performClick();
        View feedback = shown(R.id.etFeedbackContent);
        type(feedback, R.id.etFeedbackContent, "The map is slow");
        feedback.findViewById(R.id.btnSendfeedback).performClick();
        // Success is confirmed only by the success log line under the CodeDialogFragment tag, not
        // by any view.
        waitUntil(() -> ShadowLog.getLogsForTag("CodeDialogFragment").stream().anyMatch(log -> log.msg.equals("success: ")));
        // The SHOW_RATING_DIALOG value in the prefs file must be 1 afterwards.
        assertEquals(1, context.getSharedPreferences("prefs", 0).getInt("SHOW_RATING_DIALOG", 0));
    }

    @Test
    public void theTutorialTurnsItsPagesAndClosesOnTheLast() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        layout(tutorial);
        ViewPager pages = tutorial.findViewById(R.id.vpWalkthrough);
        View next = tutorial.findViewById(R.id.tvNext);
        // Next twice reaches page 2 and Previous goes back to 1.
        next.performClick();
        next.performClick();
        tutorial.findViewById(R.id.tvPrevious).performClick();
        assertEquals(1, pages.getCurrentItem());
        // Back on page 1 only steps to page 0 and leaves the activity open.
        tutorial.onBackPressed();
        assertEquals(0, pages.getCurrentItem());
        assertFalse(tutorial.isFinishing());

        // Six clicks from page 0 reach page 6, the last page.
        for (int i = 0; i < 6; i++) next.performClick();
        assertEquals(6, pages.getCurrentItem());
        // Advancing the main looper by a second and running computeScroll lets the pager finish
        // its scroll before the first-run dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pages.computeScroll();
        // On the first run the last page tells where the tutorial is found again, and Ok closes.
        assertFalse(tutorial.isFinishing());
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.tuto_info), ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs the work queued by the Ok click, after which the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void theProOfferOpensAPurchaseThatStaysUnpaid() throws Exception {
        signUp("Pia");
        Params screen = Robolectric.buildActivity(Params.class).setup().get();
        new MyProOfferDialog().show(screen.getSupportFragmentManager(), null);
        // The offer's button must start BillingActivity, which is read back as the next started
        // activity.
        shown(R.id.btnLaunchProUrl).findViewById(R.id.btnLaunchProUrl).performClick();
        Intent purchase = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), purchase.getComponent().getClassName());

        // BillingActivity is built with that same intent, so it gets whatever extras the offer put
        // in it.
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, purchase).setup().get();
        View plans = billing.findViewById(android.R.id.content);
        // Buying waits until the basic plan's title has been filled in as basic_plan.
        waitUntil(() -> text(plans, R.id.tvBasicTitle).equals("basic_plan"));
        plans.findViewById(R.id.btnPurchaseBasic).performClick();
        // BillingHelper logs a purchase update with code 1. After it, the purchase list stays
        // empty and the server still reports the status none.
        waitUntil(() -> ShadowLog.getLogsForTag("BillingHelper").stream().anyMatch(log -> log.msg.equals("onPurchasesUpdated: 1")));
        assertTrue(billing.getPurchaseList().isEmpty());
        assertEquals("none", api.checkSubscriptionStatus().execute().body().getAsJsonObject().get("status").getAsString());
    }
}
