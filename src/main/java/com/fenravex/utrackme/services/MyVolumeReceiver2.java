package com.fenravex.utrackme.services;

/**
 * Has no fields or methods; nothing here refers to it.
 */
public class MyVolumeReceiver2 {
}
