/*
 * Drives the messaging screens against the test backend. Members are signed up and grouped through
 * api, a message is sent or composed, and each screen is checked for the rows it shows and the
 * server state it leaves. keepUser is called before an activity is built, so that screen starts as
 * the chosen user. The tests use waitUntil for every list or server change instead of asserting
 * right away.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.kotlin.ui.MessagesActivityKt;
import com.fenravex.utrackme.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * signUp, keepUser, row, text, waitUntil, onDiskQuietly and api are not declared here and come
 * through ScreensTestBase.
 */
public class ChatTest extends ScreensTestBase {

    /** Signs up the given names into one group; the last one stays signed in. */
    private int[] members(String code, String... names) throws IOException {
        int[] ids = new int[names.length];
        // The signed-in user changes with each signUp. The first name creates the group with code,
        // and each later name joins it by that code. For example, ("CHAT-C", "Ann", "Bob", "Cy")
        // makes Ann the creator, Bob and Cy join, and Cy is left signed in.
        for (int i = 0; i < names.length; i++) {
            ids[i] = signUp(names[i]);
            if (i == 0) api.createGroup("Chat", "", code).execute();
            else api.addCode(code).execute();
        }
        // The ids follow the order of the names, so ids[0] is always the group's creator.
        return ids;
    }

    private int send(int to, String body) throws IOException {
        // The message is sent by whoever is signed in at that moment, with the fixed title Hi, and
        // the new message id is read from the id field of the JSON reply.
        return api.sendUserMessage(to, "Hi", body).execute().body().getAsJsonObject().get("id").getAsInt();
    }

    @Test
    public void theThreadIsReadMarkedAndAnswered() throws Exception {
        // Lea joins last and stays signed in, so the message to Kai is sent by Lea.
        int[] ids = members("CHAT-T", "Kai", "Lea");
        int msgId = send(ids[0], "Where are you?");
        // Kai, the recipient, is kept before the chat opens with Lea as sender and the message id,
        // which lets the screen mark that message read.
        keepUser(ids[0], "Kai");
        Intent intent = new Intent(context, ChatActivity.class).putExtra("sender", ids[1]).putExtra("msgid", msgId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.rvChatMsgsList);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Lea", text(row(list, 0), R.id.text_message_name));
        // The seen flag is polled on the server, and the blocking api call is wrapped in
        // onDiskQuietly inside the condition.
        waitUntil(() -> onDiskQuietly(() -> api.getUserMessage(msgId).execute().body().getSeen()) == 1);

        ((EditText) chat.findViewById(R.id.etChatBox)).setText("At home");
        chat.findViewById(R.id.cmdSendMsg).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View answer = row(list, 1);
        assertEquals("At home", text(answer, R.id.text_message_body));
        // The reply from the current user has no name view, unlike Lea's incoming row at index 0.
        assertEquals(null, answer.findViewById(R.id.text_message_name));
    }

    @Test
    public void theFirstInboxTellsWhyItsListFailedToLoad() throws Exception {
        // No user is kept here, so the inbox's request fails. The list must still become visible,
        // showing an error row where a spinner would otherwise stay.
        Messages inbox = Robolectric.buildActivity(Messages.class).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.rvMsgList);
        waitUntil(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inbox.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tvErrorLoading).getVisibility());
    }

    @Test
    public void aMessageGoesToTheSuggestionPickedAndTheInboxDeletesOne() throws Exception {
        // Ann creates the group and Bob and Cy join; Cy sends, and the chat's sender extra is Ann.
        int[] ids = members("CHAT-C", "Ann", "Bob", "Cy");
        keepUser(ids[2], "Cy");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("sender", ids[0])).setup().get();
        // Opens the composer dialog. The wait below lasts until the dialog exists and its name
        // field has been given an adapter.
        Utils.sendMsg(screen, 0, null, false, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((AutoCompleteTextView) ShadowDialog.getLatestDialog().findViewById(R.id.etAutoUserName)).getAdapter() != null);
        AlertDialog composer = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView name = composer.findViewById(R.id.etAutoUserName);
        // Among Ann, Bob and Cy, only Bob matches Bo, so the filter leaves exactly one suggestion.
        name.setText("Bo");
        waitUntil(() -> name.getAdapter().getCount() == 1);
        // A throwaway ListView carries the adapter, so the item click listener can be called as if
        // row 0 of the dropdown were tapped, which picks Bob.
        ListView dropDown = new ListView(screen);
        dropDown.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        ((EditText) composer.findViewById(R.id.etMsgBoxTitle)).setText("Lunch");
        ((EditText) composer.findViewById(R.id.etMsgBody)).setText("At noon?");
        composer.findViewById(R.id.tvMsgBoxSend).performClick();
        // The dialog closing is what marks the send as done.
        waitUntil(() -> !composer.isShowing());

        // Bob, the recipient, becomes the user the inbox opens as.
        keepUser(ids[1], "Bob");
        MessagesActivityKt inbox = Robolectric.buildActivity(MessagesActivityKt.class).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.rvMsgList);
        // The paging library drops a change that lands while it reads the first page, so once the
        // message is stored, an inbox still empty is refreshed as a reopened one would be.
        waitUntil(() -> onDiskQuietly(() -> XtrackerDatabase.getInstance(context).query("SELECT * FROM messages", null).getCount()) == 1);
        if (rows.getAdapter().getItemCount() == 0) inbox.getAdapter().refresh();
        // Two items are expected, and the message itself is read from index 1.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        View message = row(rows, 1);
        assertEquals("At noon?", text(message, R.id.message_body));
        // A long press asks to delete the row and the positive button confirms. The list must then
        // empty, and Bob's first server page must hold no messages.
        message.findViewById(R.id.clMsgItemCaontainer).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, api.getUserMessagesPage(ids[1], 1).execute().body().getData().size());
    }
}
