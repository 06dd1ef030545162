/*
 * Builds an alert dialog with a custom view that offers the pro version. The upgrade button logs a
 * "share" analytics event tagged as coming from this dialog, then starts BillingActivity if it
 * resolves. Any exception on that path is logged, and the dialog closes in every case. The other
 * button only closes it, and each dismissal resets App.show_dialog to 0.
 */
package com.fenravex.utrackme.ui.fragments.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenravex.utrackme.App
import com.fenravex.utrackme.R
import com.fenravex.utrackme.billing.BillingActivity
import com.fenravex.utrackme.databinding.ProOfferDialogFragmentLayoutBinding

class MyProOfferDialog : DialogFragment() {

    private lateinit var binding: ProOfferDialogFragmentLayoutBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private val TAG = "MyProOfferDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefs = requireContext().getSharedPreferences(
            "prefs",
            Context.MODE_PRIVATE
        )
        prefs.edit()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Inflated with the fragment's own inflater and no parent, since the dialog window gets
        // the view through setView below.
        binding = ProOfferDialogFragmentLayoutBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(requireActivity())


        dialogBuilder.setView(binding.root)
        binding.btnLaunchProUrl.setOnClickListener {
            try {
                val intent = Intent(requireContext(), BillingActivity::class.java)
                // With no screen to open the offer, nothing is logged or launched and the click
                // only closes the dialog.
                if (intent.resolveActivity(this.requireContext().packageManager) != null) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.CONTENT, "Pro version dialog")
                    bundle.putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "pro_version_dialog"
                    )
                    // The event name "share" is paired with content and content type values that
                    // mark this dialog as the source.
                    mFirebaseAnalytics?.logEvent("share", bundle)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onCreateDialog: ", e)
                e.printStackTrace()
            }
            // Placed after the try so the dialog closes whether the launch worked, threw, or found
            // no activity.
            dismiss()
        }

        binding.btnDismissProOfferDialog.setOnClickListener { dismiss() }


        val dialog = dialogBuilder.create()
        // Sets the slide style used for the window's enter and exit animations; the !! throws if
        // the created dialog has no window.
        dialog.window!!.attributes.windowAnimations = R.style.MyDialogSlide
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs however the dialog closes, whether by either button or otherwise, so the
        // flag is reset to 0 each time.
        App.show_dialog = 0
    }
}
