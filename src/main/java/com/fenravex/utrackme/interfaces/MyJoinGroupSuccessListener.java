/*
 * Single callback that carries a string message when joining a group succeeds.
 */
package com.fenravex.utrackme.interfaces;

public interface MyJoinGroupSuccessListener {
    void onJoinGroupSuccess(String message);
}
