/*
 * Suspending helper that replaces the users list adapter's contents with the given user location
 * list.
 */
package com.fenravex.utrackme.ui.fragments

import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.ui.adapters.UsersListAdapter

private suspend fun updateGroupUsers(usersAdapter: UsersListAdapter, newList: List<UserLocationInfo>) {
    usersAdapter.setListOfUsers(newList)
}
