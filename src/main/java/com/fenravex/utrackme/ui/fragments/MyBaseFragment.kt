/*
 * Intercepts the back button to show any loaded interstitial ad and then pop the navigation back
 * stack. The handler is registered in onAttach and removed in onDetach.
 */
package com.fenravex.utrackme.ui.fragments

import android.content.Context
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.fenravex.utrackme.ui.viewmodels.SharedAdsViewModel

open class MyBaseFragment : Fragment() {
    private val TAG = "MyBaseFragment"

    /**
     * Scoped to the activity, so fragments in the same activity share the same ad instance.
     */
    private val mSharedAdsViewModel: SharedAdsViewModel by activityViewModels()

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled at creation, so this callback takes every back press while it is registered.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                Log.d(TAG, "handleOnBackPressed: true")
                mSharedAdsViewModel.interstitialAd?.show(activity!!)
                // Runs whether or not an ad was shown.
                findNavController().popBackStack()
            }
        }
        // Tied to this fragment's lifecycle, so it only receives back presses while the fragment
        // is started.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }
}
