/*
 * Snackbar callback whose shown and dismissed hooks both do nothing.
 */
package com.fenravex.utrackme.ui.fragments

import com.google.android.material.snackbar.Snackbar

class OfflineUsersSnackbarCallback : Snackbar.Callback() {
    override fun onShown(sb: Snackbar) {
    }
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
    }
}
