/*
 * Single callback with no arguments, so the implementer gets no data with it.
 */
package com.fenravex.utrackme.interfaces;

public interface IPickContact {
    void onPickContact();
}
