/*
 * Callback pair that delivers either a list of Notification objects or a failure message.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.Notification;

import java.util.List;

public interface NotificationInterface {
    void getUserNotifications(List<Notification> userNotifications);
    void failure(String message);

}
