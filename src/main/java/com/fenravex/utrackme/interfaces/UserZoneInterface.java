/*
 * Callback pair that delivers one UserZoneInfo or a failure message string.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.UserZoneInfo;

public interface UserZoneInterface {
    void getUserZoneInfo(UserZoneInfo userZoneInfo);

    void getUserZoneInfoFailed(String s);

}
