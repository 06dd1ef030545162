/*
 * Callbacks for message results, which deliver one Message, a list of chat messages, a response
 * string, or a delete response string.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.Message;

import java.util.List;

public interface MessageListener {
    void getUserMessage(Message message);
    void getUserChatMessages(List<Message> chatMessages);
    void response(String message);
    void deleteMsgResponse(String message);
}
