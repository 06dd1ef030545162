/*
 * Reacts to a loaded group list inside the home fragment, passed as a context receiver. It
 * refreshes the group adapter. A non-empty list labels the circles chip with the first group and
 * wires the add-member button. An empty list shows an indefinite no-groups snackbar. The snackbar
 * is kept in the caller's shared reference so a later non-empty list can dismiss it.
 */
package com.fenravex.utrackme.ui.fragments

import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.fenravex.utrackme.App
import com.fenravex.utrackme.Login
import com.fenravex.utrackme.R
import com.fenravex.utrackme.models.GroupsResponse
import kotlin.jvm.internal.Ref

context(HomeFragment)
internal suspend fun handleGroups(list: List<GroupsResponse>, snackbarRef: Ref.ObjectRef<Snackbar?>) {
    groupListAdapter.setListOfGroups(list)
    if (list.isNotEmpty()) {
        snackbarRef.element?.dismiss()
        binding.circlesChip.text = list[0].name
        binding.ivAddMemberToGroup.setOnClickListener {
            if (App.getInstance().isLoggedIn()) {
                findNavController().navigate(
                    R.id.groupManagementFragment,
                    bundleOf("groupId" to myLocationViewModel.getSelectedGroup())
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.need_sign_in),
                    Toast.LENGTH_SHORT
                ).show()
                startActivity(Intent(requireContext(), Login::class.java))
            }
        }
    }
    // An empty list while joined groups are still loading shows nothing; the new snackbar is
    // stored back in the reference.
    if (list.isEmpty() && !myLocationViewModel.getLoadingJoinedGroups()) {
        snackbarRef.element = Snackbar.make(
            binding.root,
            getString(R.string.no_groups),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbarRef.element?.setAction(getString(R.string.create_group)) {
            // Creating a group requires a stored user and a network connection, not the login
            // check used for adding members.
            if (tokenManager.getUser() != null && App.isNetwork) {
                findNavController().navigate(R.id.groupManagementFragment)
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.need_sign_in,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }?.setAnchorView(binding.bottomAnchorView)?.show()
    }
}
