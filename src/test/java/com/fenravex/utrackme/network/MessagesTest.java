/*
 * Tests the inbox paging, unread counts, chats between two users, read marks and deletion. The
 * test users meet through a group, since the backend lets users message only people they share a
 * group with. twoMembers leaves the second user signed in as the sender, and signInAs switches to
 * the reader.
 */
package com.fenravex.utrackme.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenravex.utrackme.models.Message;
import com.fenravex.utrackme.models.MessagesResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MessagesTest extends BackendTestBase {

    /** Signs up the two users in one group; the second one stays signed in. */
    private int[] twoMembers(String first, String second, String code) throws Exception {
        int a = signUp(first);
        api.createGroup("Chat", "", code).execute();
        int b = signUp(second);
        // The second user joins by code and stays signed in, so messages sent after the return
        // come from them.
        api.addCode(code).execute();
        return new int[]{a, b};
    }

    @Test
    public void pagesHoldHigherIdsUntilAnEmptyPageEndsThem() throws Exception {
        int[] users = twoMembers("Rae", "Wes", "CHAT-1");
        int reader = users[0];
        // Wes, still signed in, sends five messages to Rae.
        for (int i = 1; i <= 5; i++) assertTrue(api.sendUserMessage(reader, "t" + i, "b" + i).execute().isSuccessful());

        signInAs(reader);
        assertEquals(5, (int) api.getUnreadMessagesTotal().execute().body());
        List<Integer> ids = new ArrayList<>();
        // Pages of two are fetched until one comes back empty. Five messages fill pages of 2, 2
        // and 1, and page 4 is empty.
        for (int page = 1; ; page++) {
            // The lambda needs an effectively final copy of the page number.
            int p = page;
            MessagesResponse response = await(c -> api.getUserMessages(reader, p, 2, c));
            if (response.getData().isEmpty()) break;
            // Here last_page is ceil(5 / 2), computed as (5 + 2 − 1) / 2 = 3, and it stays 3 even
            // on the empty fourth page.
            assertEquals(3, response.pagination.last_page);
            for (Message message : response.getData()) ids.add(message.getMessageId());
        }
        assertEquals(5, ids.size());
        // The ids rise across pages because the inbox is ordered oldest first.
        for (int i = 1; i < ids.size(); i++) assertTrue(ids.get(i) > ids.get(i - 1));
        // The id in the path must be the signed-in user's own, so listing Wes's inbox is refused.
        assertEquals(403, api.getUserMessagesPage(users[1], 1).execute().code());
    }

    @Test
    public void aChatIsReadMarkedAndDeleted() throws Exception {
        int[] users = twoMembers("Kai", "Lea", "CHAT-2");
        int kai = users[0], lea = users[1];
        api.sendUserMessage(kai, "Hi", "Where are you?").execute();
        int stranger = signUp("Nob");
        // Nob is now signed in and shares no group with Kai, so sending is refused.
        assertEquals(403, api.sendUserMessage(kai, "Hi", "?").execute().code());

        signInAs(kai);
        Message received = api.getUserMessagesPage(kai, 1).execute().body().getData().get(0);
        assertEquals("Lea", received.getSenderName());
        assertEquals(lea, received.getSender());
        api.sendUserMessage(lea, "Re: Hi", "At home").execute();
        // The chat found through one message holds both directions, oldest first.
        List<Message> chat = api.getUserChatMessages(received.getMessageId()).execute().body().getData();
        assertEquals(List.of("Where are you?", "At home"), List.of(chat.get(0).getBody(), chat.get(1).getBody()));
        // Lea's id gives the same chat from Kai's side.
        assertEquals(2, api.getChatMessages(lea).execute().body().getData().size());

        api.markMessageAsRead(received.getMessageId()).execute();
        // Kai's only unread message is now seen.
        assertEquals(0, (int) api.getUnreadMessagesTotal().execute().body());
        assertEquals(1, api.getUserMessage(received.getMessageId()).execute().body().getSeen());
        assertTrue(api.deleteMessage(received.getMessageId()).execute().isSuccessful());
        // The deleted message can no longer be found.
        assertEquals(404, api.getUserMessage(received.getMessageId()).execute().code());
    }
}
