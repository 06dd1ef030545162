/*
 * Shows one screen for either editing an existing group or creating a new one, chosen by the
 * "groupId" argument in onViewCreated. In edit mode Utils.getGroupInfo calls back into
 * getGroupInfo or getGroupInfoError, and only then are the buttons wired. In create mode
 * setupGroupCreation wires them at once and handles the reply in an inline PostListener. In both
 * modes generatedCode is the shared state: it holds the code that shareCode sends. A fresh code is
 * put in it before each create or update request, and the code shown in tvGenCode is copied back
 * into it when that request is not saved.
 */
package com.fenravex.utrackme.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.fenravex.utrackme.App
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.databinding.GroupManagementBinding
import com.fenravex.utrackme.interfaces.GroupInfoInterface
import com.fenravex.utrackme.interfaces.PostListener
import com.fenravex.utrackme.models.Group
import com.fenravex.utrackme.ui.fragments.MyBaseFragment
import com.fenravex.utrackme.utils.AdsManager
import com.fenravex.utrackme.utils.Utils

class GroupManagementFragment : MyBaseFragment(), GroupInfoInterface {

    /**
     * Non-null only between onCreateView and onDestroyView, so every asynchronous callback checks
     * it before touching views.
     */
    var binding: GroupManagementBinding? = null
    /**
     * Starts null, so shareCode refuses to share until group info has loaded or a code has been
     * generated.
     */
    var generatedCode: String? = null
    private var tokenManager: TokenManager? = null
    private val TAG = "GroupManagementFragment"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater rather than the inflater parameter, and
        // not attached to the container.
        binding = GroupManagementBinding.inflate(layoutInflater)
        // The token manager is read from the "prefs" shared preferences and is used later to
        // decide whether the user is signed in.
        tokenManager = TokenManager.getInstance(context?.getSharedPreferences("prefs", Context.MODE_PRIVATE))
         return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "groupId" argument, set by newInstance or the navigation; without it the screen
        // creates a group.
        arguments?.let { args ->
            groupId = args.getInt("groupId", groupId)
        }
        // Only a positive id opens edit mode, so the default of 0, a missing argument or a
        // negative id all lead to group creation.
        if (groupId > 0) {
            // The progress bar stays visible until getGroupInfo or getGroupInfoError hides it.
            binding?.progressBar?.visibility = View.VISIBLE
             Utils.getGroupInfo(activity, groupId, this)
        } else {
            setupGroupCreation()
        }
        // Ads are set up in both modes, right after the mode is chosen.
        setupAds()
    }


    override fun getGroupInfo(group: Group) {
        // The group info arrives asynchronously and may come back after the view is gone, when the
        // binding is cleared, or after the fragment has left its activity, where getString and
        // requireContext would throw. onDestroyView clears the binding in both cases.
        if (binding == null) return
        binding?.apply {
            btnShareGroupCode2.visibility = View.VISIBLE
            tvGenCode.visibility = View.VISIBLE
            tvSendCode.text = getString(R.string.sendInvitCode)
            etGroupName.setText(group.name)
            etGroupDesc.setText(group.desc)
            tvGenCode.text = group.code
            tvSendCode.visibility = View.VISIBLE
            // Seeding generatedCode with the saved code lets the user share it without generating
            // a new one.
            generatedCode = group.code
            binding?.progressBar?.visibility = View.GONE

        }
        // In edit mode these listeners are attached only once the group info has arrived.
        binding?.btnGenCode?.setOnClickListener {
            tokenManager?.token?.apply {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.tvSendCode?.visibility = View.VISIBLE
                binding?.btnShareGroupCode2?.isEnabled = true
                // The new code replaces generatedCode before the request is sent.
                // onUpdateGroupResponse then keeps it on success or restores it from tvGenCode on
                // failure.
                generatedCode = Utils.generateUuid()
                tokenManager!!.token.accessToken?.let { token ->
                    if (binding?.etGroupName?.text.toString().isNotEmpty()) {
                        // Only the name must be non-empty here, so an empty description is sent as
                        // is. Creation, by contrast, requires both fields.
                        Utils.updateGroup(
                            requireContext(), group.id, binding!!.etGroupName.text.toString(),
                            binding!!.etGroupDesc.text.toString(), generatedCode, this@GroupManagementFragment
                        )

                    } else {
                        // Nothing is sent, so the saved code stays the one to share.
                        generatedCode = binding?.tvGenCode?.text.toString()
                        binding?.progressBar?.visibility = View.GONE
                        Toast.makeText(activity, getString(R.string.group_name_empty), Toast.LENGTH_SHORT).show()
                    }
                }
            } ?: Toast.makeText(activity, getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show()
        }
        // The share button and the invitation text both lead to the same shareCode.
        binding!!.btnShareGroupCode2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) = shareCode()
        })
        binding!!.tvSendCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) = shareCode()

        })
    }

    /**
     * Sharing needs a token with an access token and a non-null generatedCode. For a code X, the
     * shared text is the shareCode string followed by ", code: X", sent through a system chooser
     * titled with the share string.
     */
    private fun shareCode() {
        tokenManager!!.token?.apply {
            if (tokenManager!!.token.accessToken != null && generatedCode != null) {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.shareCode) + ", code: " + generatedCode)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
            } else {
                Toast.makeText(activity, getString(R.string.need_gen_code), Toast.LENGTH_SHORT).show()
            }
        } ?: Toast.makeText(activity, getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show()
    }

    /**
     * The server message is ignored and a generic failure string is shown instead. Using
     * activity?.let skips the toast once the fragment is detached.
     */
    override fun getGroupInfoError(message: String) {
        if (binding == null) return
        binding!!.progressBar.visibility = View.GONE
        activity?.let { Toast.makeText(it, it.getString(R.string.failer), Toast.LENGTH_SHORT).show() }
    }

    override fun onUpdateGroupResponse(message: String) {
        if (binding == null) return
        binding!!.progressBar.visibility = View.GONE
        // A reply counts as a success when it contains "success" anywhere; the match is
        // case-sensitive.
        if (message.contains("success")) {
            // tvGenCode changes only after the server confirms, so it always shows the last saved
            // code that the failure branches fall back on.
            binding!!.tvGenCode.text = generatedCode
            Toast.makeText(activity, activity?.getString(R.string.update_group_success), Toast.LENGTH_SHORT).show()

        } else {
            // The fresh code was not saved, so the one shown stays the one to share.
            generatedCode = binding!!.tvGenCode.text.toString()
            Toast.makeText(activity, activity?.getString(R.string.failer), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Prefills both the name and the description with the user name, a space and the circle
     * string, then waits for a tap on btnGenCode.
     */
    private fun setupGroupCreation() {
        binding?.etGroupName?.setText(App.userName + " " + getString(R.string.circle))
        binding?.etGroupDesc?.setText(App.userName + " " + getString(R.string.circle))
        binding?.tvSendCode?.text = getString(R.string.create_group_hint)
        binding?.btnGenCode?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no token, a sign-in Snackbar is shown. A token without an access token does
                // nothing.
                if (tokenManager!!.token != null) {
                    tokenManager!!.token.accessToken?.let { token ->
                        if (binding?.etGroupName?.text.toString().isNotEmpty() && binding?.etGroupDesc?.text.toString().isNotEmpty()) {
                            binding?.progressBar?.visibility = View.VISIBLE
                            binding?.tvGenCode?.visibility = View.VISIBLE
                            generatedCode = Utils.generateUuid()
                            Utils.createGroup(requireContext(), binding?.etGroupName?.text.toString(), binding?.etGroupDesc?.text.toString(),
                                generatedCode, object : PostListener{
                                    override fun success(response: String) {
                                        // The reply may come after the user left the screen,
                                        // which clears the binding.
                                        if (binding == null) return
                                        binding?.progressBar?.visibility = View.GONE
                                        // A reply without "success" only hides the progress bar
                                        // and shows no message.
                                        if (response.contains("success")) {
                                            binding?.tvGenCode?.text = generatedCode
                                            binding?.btnShareGroupCode2?.visibility = View.VISIBLE
                                            binding?.tvSendCode?.text = getString(R.string.sendInvitCode)
                                            // The share actions are wired only after the group has
                                            // been created, so there is no code to share before
                                            // that.
                                            binding?.btnShareGroupCode2?.setOnClickListener { shareCode() }
                                            binding?.tvSendCode?.setOnClickListener { shareCode() }
                                            Snackbar.make(
                                                binding!!.root,
                                                getString(R.string.group_created),
                                                Snackbar.LENGTH_SHORT
                                            ).show();
                                        }
                                    }

                                    override fun failed(message: String) {
                                        if (binding == null) return
                                        binding!!.progressBar.visibility = View.GONE
                                        // Hides the share button so a code that was never saved
                                        // cannot be offered.
                                        binding?.btnShareGroupCode2?.visibility = View.GONE
                                                Snackbar.make(
                                            binding!!.root,
                                            getString(R.string.failer),
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                    }
                                })

                        } else {
                            Toast.makeText(requireContext(), getString(R.string.group_name_empty), Toast.LENGTH_SHORT).show()
                            binding?.etGroupName?.error = getString(R.string.group_name_empty)
                            binding?.etGroupDesc?.error = getString(R.string.error_empty_field)
                        }
                    }
                } else {
                    Snackbar.make(binding!!.root, getString(R.string.need_sign_in), Snackbar.LENGTH_LONG).show();
                }
            }
        })
    }

    /**
     * Prefers a native ad already held by App and shows it in flNativeBanner while hiding the
     * banner container. Otherwise it builds an adaptive banner AdView in adViewContainer and loads
     * it through AdsManager.
     */
    private fun setupAds() {
        val adViewContainer = binding?.adViewContainer
        if (App.getInstance().nativeAd != null) {
            val adView = layoutInflater.inflate(
                R.layout.advanced_list_native_ad_element, null
            ) as NativeAdView
            binding?.flNativeBanner?.visibility = View.VISIBLE
            adViewContainer?.visibility = View.GONE

            val layoutParams = binding?.flNativeBanner?.layoutParams
            // The existing params object is changed in place. The addView that follows requests a
            // layout, which applies the new wrap-content height.
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            AdsManager.populateNativeAdView(App.getInstance().nativeAd, adView)

            // Clears whatever the frame holds so the native ad is its only child.
            binding?.flNativeBanner?.removeAllViews()
            binding?.flNativeBanner?.addView(adView)
        } else {
            val adView = AdView(requireContext())
            adView.adUnitId = getString(R.string.adaptive_banner_ad_unit_id)
            adViewContainer?.addView(adView)
            AdsManager.loadBanner(requireActivity(), adView)
        }
    }

    /**
     * Defaults to 0, which means create mode. onViewCreated overwrites it from the arguments when
     * the key is present.
     */
    private var groupId = 0

    companion object {
        @JvmStatic
        fun newInstance(gId: Int): GroupManagementFragment {
            // Stores the id under "groupId", the key onViewCreated reads. Passing 0 or less opens
            // the creation screen.
            return GroupManagementFragment().apply { arguments = Bundle().apply { putInt("groupId", gId) } }
        }
    }

}
