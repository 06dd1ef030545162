/*
 * Interface with no methods, so implementing it adds no behavior.
 */
package com.fenravex.utrackme.interfaces;

public interface UserLocationsHistoryListener {}
