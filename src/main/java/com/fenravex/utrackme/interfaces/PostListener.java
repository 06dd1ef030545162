/*
 * General success-or-failure callback pair, where each side carries only a message string.
 */
package com.fenravex.utrackme.interfaces;

public interface PostListener {
    void success(String message);
    void failed(String message);
}
