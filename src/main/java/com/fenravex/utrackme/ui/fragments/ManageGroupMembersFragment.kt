/*
 * Shows a group's members in a list and, for admins, lets them remove members after a confirmation
 * dialog. The group id and admin flag come from the fragment arguments in onCreate, which also
 * builds the adapter, so both must exist before onViewCreated asks the shared activity-scoped
 * MyLocationViewModel for that group's users and collects them. A delete updates the view model
 * and the local list at once, then observes the view model's progress, success and error LiveData
 * to show a spinner and a Snackbar. While attached, a back-press callback shows a loaded rewarded
 * ad and leaves this screen.
 */
package com.fenravex.utrackme.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.databinding.ManageGroupMembersFragmentLayoutBinding
import com.fenravex.utrackme.ui.adapters.UsersListAdapter
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel
import com.fenravex.utrackme.ui.viewmodels.SharedAdsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageGroupMembersFragment: Fragment(R.layout.manage_group_members_fragment_layout) {
    private val TAG = "ManageGroupMembersFragment"
    lateinit var binding: ManageGroupMembersFragmentLayoutBinding
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also gives 0 for a missing key.
     */
    private var groupId = 0
    var isAdmin = false
    private lateinit var tokenManager: TokenManager
    private val myLocationViewModel: MyLocationViewModel by activityViewModels()
    private val mSharedAdsViewModel: SharedAdsViewModel by activityViewModels()
    /**
     * Built in onCreate; only admins get a delete handler.
     */
    lateinit var usersAdapter: UsersListAdapter

    //*********************************Back Pressed Lestner***********************************
    lateinit var backPressedCallback:OnBackPressedCallback
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled, so while the fragment is attached it takes every back press: it shows
        // the ad when one is loaded, then pops the back stack itself.
        backPressedCallback = object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Log.d(TAG, "handleOnBackPressed: true")
                if (mSharedAdsViewModel.rewardedInterstitialAd != null){
                    // The code does not wait for the ad: show is called and popBackStack runs
                    // right after it.
                    mSharedAdsViewModel.rewardedInterstitialAd?.show(activity as Activity) {
                        Log.d(TAG, "handleOnBackPressed: $it")
                    }
                }
                findNavController().popBackStack()
            }

        }
        // Bound to this fragment's lifecycle, so the dispatcher stops using it once the fragment
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,backPressedCallback)
    }
    override fun onDetach() {
        super.onDetach()
        // Unregisters the callback so a detached fragment no longer takes back presses.
        backPressedCallback.remove()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenManager = TokenManager.getInstance(requireContext().getSharedPreferences("prefs",
            Context.MODE_PRIVATE
        ))
        // A missing isAdmin key reads as false, which builds the adapter without a delete handler.
        arguments?.let {
            groupId = it.getInt("groupId")
            isAdmin = it.getBoolean("isAdmin")
        }
        // Non-admins pass null for the click handler.
        usersAdapter =
            if (isAdmin){
                UsersListAdapter(requireContext(), null) { userId -> onUserDeleteClick(userId) }
            }
            else {
                UsersListAdapter(requireContext(), null, null)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ManageGroupMembersFragmentLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guards the view model call and collection against a fragment that is not attached.
        if (isAdded) {
            // This screen's own group, not whichever group was loaded last.
            myLocationViewModel.getGroupUsers(groupId)
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels handling of an older list when a newer one arrives; each
                // list replaces the adapter's contents, and the layout manager and adapter are set
                // again on every emission.
                myLocationViewModel.groupUsers.collectLatest { listOfUsers ->
                    usersAdapter.setListOfUsers(listOfUsers)
                    binding.rvManageUsers.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvManageUsers.adapter = usersAdapter
                }
            }
        }
    }

    /**
     * Called from the adapter with the tapped user's id; the observers below are registered even
     * if no dialog could be built because activity was null.
     */
    private fun onUserDeleteClick(userId: Int)
    {
        val dialogYesNo = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton(getString(R.string.ok)
                ) { dialog, _ ->
                    myLocationViewModel.deleteUser(groupId,userId)
                    // The row is removed locally without waiting for the deletion result; the
                    // result only decides which Snackbar appears.
                    usersAdapter.deleteItem(userId)
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel
                ) { dialog, _ -> dialog.dismiss() }
                setMessage(R.string.dialog_delete_message)
            }
            // Create the AlertDialog
            builder.create()
        }
        dialogYesNo?.show()

        // These observers are added on every delete click, not once, and are bound to the view
        // lifecycle, so they stop when the view is destroyed. A message stored before the click
        // is an earlier result, which LiveData hands over at once; it is skipped.
        var staleSuccess = myLocationViewModel.successMessage.isInitialized
        var staleError = myLocationViewModel.errorMessage.isInitialized
        // This progress observer is never removed, so each delete click adds another one.
        myLocationViewModel.progress.observe(viewLifecycleOwner){
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        myLocationViewModel.successMessage.observe(viewLifecycleOwner){
            if (staleSuccess) {
                staleSuccess = false
                return@observe
            }
            if (it != null) {
                // Case-sensitive substring test: "delete success" shows the success message, while
                // "Success" or any other text shows the failure message.
                if (it.contains("success"))
                    Snackbar.make(binding.root,R.string.item_deletion_success,Snackbar.LENGTH_SHORT).show()
                else
                    Snackbar.make(binding.root,R.string.failer,Snackbar.LENGTH_SHORT).show()
            }
            // Runs after the first fresh value, even a null one, so each click reports at most one
            // success message.
            myLocationViewModel.successMessage.removeObservers(viewLifecycleOwner)
        }
        myLocationViewModel.errorMessage.observe(viewLifecycleOwner){
            if (staleError) {
                staleError = false
                return@observe
            }
            if (it != null) {
                Snackbar.make(binding.root,R.string.failer,Snackbar.LENGTH_SHORT).show()
                // Removal happens only on a non-null error; a null value keeps this observer
                // waiting.
                myLocationViewModel.errorMessage.removeObservers(viewLifecycleOwner)
            }
        }

    }

}
