/*
 * Handles a loaded list of user locations inside the home fragment, passed as a context receiver.
 * It displays the locations and rebinds the members and SOS buttons, replacing their earlier
 * listeners on each call. Both buttons act only for a logged-in user; otherwise they show a
 * sign-in toast and open the login screen.
 */
package com.fenravex.utrackme.ui.fragments

import android.content.Intent
import android.widget.Toast
import com.fenravex.utrackme.App
import com.fenravex.utrackme.Login
import com.fenravex.utrackme.R
import com.fenravex.utrackme.models.UserLocationInfo

context(HomeFragment)
internal suspend fun handleUserLocations(list: List<UserLocationInfo>) {
    showUserListLocations(list)
    binding.ivHomeGroupMembers.setOnClickListener {
        if (App.getInstance().isLoggedIn()) {
            userListDialog.show()
        } else {
            Toast.makeText(requireContext(), getString(R.string.need_sign_in), Toast.LENGTH_SHORT)
                .show()
            startActivity(Intent(requireContext(), Login::class.java))
        }
    }
    binding.btnSos.setOnClickListener {
        if (App.getInstance().isLoggedIn()) {
            // Sends the SOS alert to the currently selected group, with the localized SOS text as
            // its message.
            myLocationViewModel.sendSosAlertNotification(
                myLocationViewModel.getSelectedGroup(), getString(R.string.sos)
            )
        } else {
            Toast.makeText(requireContext(), getString(R.string.need_sign_in), Toast.LENGTH_SHORT)
                .show()
            startActivity(Intent(requireContext(), Login::class.java))
        }
    }
}
