/*
 * Callback contract that delivers one Group, a message when loading fails, or the message from a
 * group update.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.Group;

public interface GroupInfoInterface {
    void getGroupInfo(Group group);
    void getGroupInfoError(String message);
    void onUpdateGroupResponse(String message);
}
