/*
 * Declares an empty MyVolumeReceiver class with no members or behaviour.
 */
package com.fenravex.utrackme.services

class MyVolumeReceiver
