/*
 * Sends each new list of group users to the activity's users adapter, after logging it under the
 * activity's tag.
 */
package com.fenravex.utrackme.ui.activities

import android.util.Log
import com.fenravex.utrackme.models.UserLocationInfo

internal class GroupUsersUpdateHandler(private val activity: MainActivity) {

    fun handle(groupUsers: List<UserLocationInfo>) {
        Log.d(activity.TAG, "setupGroupUsersBottomDialog: $groupUsers")
        activity.usersAdapter.setListOfUsers(groupUsers)
    }
}
