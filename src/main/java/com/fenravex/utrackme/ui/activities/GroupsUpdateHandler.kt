/*
 * Updates the group list adapter and picks a default selected group when none is set.
 */
package com.fenravex.utrackme.ui.activities

import com.fenravex.utrackme.models.GroupsResponse
import com.fenravex.utrackme.ui.adapters.GroupListAdapter

internal class GroupsUpdateHandler(
    private val groupListAdapter: GroupListAdapter,
    private val activity: MainActivity
) {
    fun handle(groups: List<GroupsResponse>) {
        groupListAdapter.setListOfGroups(groups)
        // A selectedGroup of 0 is replaced by the first group's id, and any other value is kept;
        // for example, 0 with groups of ids 7 and 9 becomes 7.
        if (groups.isNotEmpty() && activity.myLocationViewModel.selectedGroup == 0) {
            activity.myLocationViewModel.selectedGroup = groups[0].id
        }
    }
}
