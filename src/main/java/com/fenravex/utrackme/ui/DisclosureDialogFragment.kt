/*
 * Shows a location-disclosure dialog whose two buttons record the user's choice in the "prefs"
 * SharedPreferences and then dismiss it. Accept stores DISCLOSURE_CONSENT_ACCEPT true and
 * DISCLOSURE_CONSENT_SHOW false, cancels the consent notification, sets App.isLocationConsentOk
 * and then asks for location permission if it is not yet granted. Deny stores the reverse pair.
 * The overridden show() skips display when the FragmentManager can no longer commit.
 */
package com.fenravex.utrackme.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenravex.utrackme.App
import com.fenravex.utrackme.R
import com.fenravex.utrackme.databinding.PermissionDisclosureDialogLayoutBinding
import com.fenravex.utrackme.utils.Utils

class DisclosureDialogFragment : DialogFragment() {
    private val TAG = "CodeDialogFragment"
    private var binding: PermissionDisclosureDialogLayoutBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val sharedPreferences =
            requireContext().applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        binding = PermissionDisclosureDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding!!.root)

        binding?.btnAcceptDisclosure?.setOnClickListener { view ->
            try {
                editor.putBoolean("DISCLOSURE_CONSENT_ACCEPT", true).apply()
                editor.putBoolean("DISCLOSURE_CONSENT_SHOW", false).apply()
                NotificationManagerCompat.from(requireContext()).cancel(12131217) /** Cancel notification */
                App.isLocationConsentOk = true
                // Permission is requested only after consent has been stored, so the system prompt
                // comes after the disclosure.
                if (Utils.checkLocationPermission(requireActivity()).not()){
                    Utils.getLocationPermission(requireActivity())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // dismiss() runs even if a step above threw, because the catch only prints the stack
            // trace.
            dismiss()
        }
        binding?.btnDenyDisclosure?.setOnClickListener { view ->
            try {
                // Deny leaves DISCLOSURE_CONSENT_SHOW true, the reverse of what accept stores.
                editor.putBoolean("DISCLOSURE_CONSENT_SHOW", true).apply()
                editor.putBoolean("DISCLOSURE_CONSENT_ACCEPT", false).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }
        val dialog = builder.create()
        // With cancel disabled, back presses and outside taps do not close the dialog, so only the
        // two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.window!!.attributes.windowAnimations = R.style.MyDialogSlide
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing the show transaction after state is saved or once the manager is destroyed
        // would throw IllegalStateException, so the call is skipped instead.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)

        }
    }

    override fun onDestroyView() {
        // Clears the binding so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

}
