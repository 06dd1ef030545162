/*
 * Two methods, one returning a Boolean permission check and the other asking for SMS permission.
 */
package com.fenravex.utrackme.interfaces;

public interface ISmsPermissionInterface {
    Boolean checkSelfSmsPermission();
    void askForSmsPermission();
}
