/*
 * Single callback that passes the integer chat id of the message being deleted.
 */
package com.fenravex.utrackme.interfaces;

public interface MyOnDeleteMessageInterface {
    void onDeleteMessage(int chatId);
}
