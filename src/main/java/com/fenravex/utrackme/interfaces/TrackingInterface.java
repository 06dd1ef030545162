/*
 * Callback pair that delivers a list of UserLocationInfo positions on success, or a message when
 * tracking fails.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.UserLocationInfo;

import java.util.List;

public interface TrackingInterface {
    void success(List<UserLocationInfo> userLocationInfoList);

    void tracking_failed(String message);
}
