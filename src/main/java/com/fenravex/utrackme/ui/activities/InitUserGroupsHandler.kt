package com.fenravex.utrackme.ui.activities

import android.util.Log
import com.fenravex.utrackme.models.GroupsResponse

/**
 * Initial user-groups value handler: bootstraps the group-user list
 * for the first group, if any.
 */
internal class InitUserGroupsHandler(private val activity: MainActivity) {

    fun handle(groups: List<GroupsResponse>) {
        // An empty list skips bootstrapping, and only the first group's users get loaded.
        if (groups.isNotEmpty()) {
            activity.initGroupUsersList(groups[0].id)
        }
        Log.i(activity.TAG, "initUserGroups: $groups")
    }
}
