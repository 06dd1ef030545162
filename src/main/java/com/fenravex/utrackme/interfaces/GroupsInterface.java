/*
 * Callback pair that delivers either a list of GroupsResponse items or a failure message.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.GroupsResponse;

import java.util.List;

public interface GroupsInterface {
    void  getListGroups(List<GroupsResponse> response);
    void getListGroupsFailed(String message);
}
