/*
 * Binds a fixed settings list to a RecyclerView, picking each row's icon, widget and behaviour by
 * its position index rather than by the text in dataSet. The list reports one more row than
 * dataSet holds, and index 7 gets the native-ad layout. onCreateViewHolder fetches MySettings,
 * which binds and dialogs dereference, and starts a rewarded-ad load whose result later lands in
 * mRewardedAd. Each switch row turns on only after that ad is watched and a confirmation dialog is
 * accepted. For the SMS row, the host must also call setSmsPermissionCallback and pass the
 * permission answer back through onSmsPermissionResult.
 */
package com.fenravex.utrackme.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenravex.utrackme.MySettings
import com.fenravex.utrackme.R
import com.fenravex.utrackme.UserManagement
import com.fenravex.utrackme.interfaces.ISmsPermissionInterface
import com.fenravex.utrackme.interfaces.PostListener
import com.fenravex.utrackme.interfaces.RewardedAdInterface
import com.fenravex.utrackme.utils.AdsManager
import com.fenravex.utrackme.utils.Utils

/**
 * Settings list; the row after the last setting shows a native ad.
 */

class ParamsAdapter(private val context: Context?, private val dataSet: Array<String>) :
    RecyclerView.Adapter<ParamsAdapter.ViewHolder>() {
    /**
     * Supplied by the host and read only in setupSendLocationBySms; while it is null, pressing OK
     * there neither stores the option nor asks for the permission.
     */
    private var smsPermissionCallBack: ISmsPermissionInterface? = null
    /**
     * Filled by the load callback in loadRewardedAdVideo. While it is null, turning either switch
     * on takes the listener's else branch, which sets the switch back to off and stores false.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * Assigned in onCreateViewHolder. The bind code and the dialogs dereference it with !!, so
     * they rely on a holder having been created before they run.
     */
    private var mySettings: MySettings? = null

    fun setSmsPermissionCallback(callback: ISmsPermissionInterface?) {
        this.smsPermissionCallBack = callback
    }

    /**
     * Completes the path that askForSmsPermission starts: the host reports the user's answer here
     * and it is stored as the SMS option.
     */
    fun onSmsPermissionResult(permissionGranted: Boolean?) {
        mySettings?.sendLocationBySms(permissionGranted)
    }

    /**
     * Serves both row layouts. findViewById gives null for ids the inflated layout lacks, so every
     * field is nullable and the bind code reaches them through safe calls.
     */
    class ViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        var textView: TextView?
        var imageView: ImageView?
        var spinner: Spinner?
        var swOption: SwitchMaterial?

        init {
            textView = rowView.findViewById(R.id.tvTitle)
            imageView = rowView.findViewById(R.id.ivListItem)
            spinner = rowView.findViewById(R.id.spinner_list)
            swOption = rowView.findViewById(R.id.swOption)
        }
    }

    companion object {
        /**
         * VIEW_TYPE_AD inflates a NativeAdView for the ad row. VIEW_TYPE_SETTING inflates
         * params_list_item for every setting row.
         */
        const val VIEW_TYPE_SETTING = 1
        /**
         * getItemViewType returns this only for index 7.
         */
        const val VIEW_TYPE_AD = 2
    }


    /**
     * Runs once per created holder, so several loads can be in flight, and each delivered ad
     * replaces the one held before. The earned callback is empty here because rewards are handled
     * by the showRewardedAd calls.
     */
    private fun loadRewardedAdVideo() {
        AdsManager.loadAndCreateRewardedAd(
            context,
            object : RewardedAdInterface {
                override fun rewardedAdObject(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                }

                override fun rewardedAdEarned(rewardItem: RewardItem) {

                }
            })
    }


    /**
     * Second step after the reward is earned. The switch is already on when this dialog opens.
     */
    private fun setupSendLocationBySms(swOption: SwitchMaterial?) {
        if (swOption != null) {
            AlertDialog.Builder(context!!)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(context.getString(R.string.sms_location_alert_title))
                .setMessage(context.getString(R.string.restricted_sms_location_alert))
                .setPositiveButton(context.getString(R.string.ok)) { di, which ->
                    di.dismiss()
                    // With the permission held the option is stored at once; otherwise it is
                    // asked for, and onSmsPermissionResult stores the answer.
                    if (smsPermissionCallBack?.checkSelfSmsPermission() == true) mySettings!!.sendLocationBySms(true)
                    else smsPermissionCallBack?.askForSmsPermission()
                }
                .setNegativeButton(context.getString(R.string.cancel)) {_, _ ->
                    swOption.isChecked = false
                    // The negative button persists the refusal.
                    mySettings!!.sendLocationBySms(false)
                }
                .setOnCancelListener{
                    // Back or an outside tap flips the switch from on to off, which fires the
                    // row's checked listener. setupSwOptionSmsOption then takes its else branch
                    // and stores false.
                    swOption.isChecked = !swOption.isChecked
                }
                .show()
        }
    }

    /**
     * Called by the row-2 listener on every checked change, including changes the dialogs make
     * themselves. Turning on with an ad loaded offers the unlock, and a reward then opens the
     * confirmation dialog. Any other change forces the switch off and stores false.
     */
    private fun setupSwOptionSmsOption(swOption: SwitchMaterial) {
        if (swOption.isChecked && mRewardedAd != null) {
            AlertDialog.Builder(context!!).setTitle(context.getString(R.string.unlock_feature))
                .setMessage(context.getString(R.string.unlock_feature_text))
                .setPositiveButton("OK") { di, i ->
                    AdsManager.showRewardedAd(
                        context,
                        mRewardedAd,
                        object : RewardedAdInterface {
                            override fun rewardedAdObject(rewardedAd: RewardedAd) {
                            }

                            override fun rewardedAdEarned(rewardItem: RewardItem) {
                                setupSendLocationBySms(swOption)
                            }
                        })
                }
                .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                    if (swOption.isChecked) {
                        // Unchecking fires the listener again, and this method's else branch then
                        // stores false.
                        swOption.isChecked = false
                    }
                }
                .show()
        } else {
            // Setting a switch that is already off does not notify the listener, so this does not
            // re-enter the method.
            swOption.isChecked = false
            mySettings!!.sendLocationBySms(false)
        }
    }

    /**
     * Second step for the hide-position row, opened once the rewarded ad reports its reward. Only
     * the toasts wait for the request's outcome.
     */
    private fun setupHidePositionAlertDlg(swOption: SwitchMaterial?) {
        if (swOption != null) {
            AlertDialog.Builder(context!!)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(context.getString(R.string.hide_location_alert_title))
                .setMessage(context.getString(R.string.hide_location_alert))
                .setPositiveButton(context.getString(R.string.ok)) { di, which ->
                    Utils.hideMyPosition(context, true, object : PostListener {
                        override fun success(response: String?) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.success),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        override fun failed(message: String?) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.failer),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    })
                    // The flag is stored as soon as the request is issued, before success or
                    // failed reports back.
                    mySettings!!.hideMyPosition(true)
                }
                .setNegativeButton(context.getString(R.string.cancel)) {_, _ ->
                    swOption.isChecked = false
                    // Unchecking already runs the row-3 listener's else branch, which sends the
                    // request with false and stores false; this stores false once more.
                    mySettings!!.hideMyPosition(false)
                }
                .setOnCancelListener{
                    // Flipping the switch from on to off runs the row-3 listener's else branch,
                    // which sends the request with false and stores false.
                    swOption.isChecked = !swOption.isChecked
                }
                .show()
        }
    }


    /**
     * Every holder starts a rewarded-ad load and fetches MySettings from the "mySettingPrefs"
     * preferences file.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        loadRewardedAdVideo()
        var rowView: View?
        rowView = LayoutInflater.from(viewGroup.context).inflate(R.layout.params_list_item, viewGroup, false);
        // The setting layout is inflated first and replaced for the ad row, so rowView is never
        // null at the return.
        if (viewType == VIEW_TYPE_AD) {
            rowView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.advanced_list_native_ad_element, viewGroup, false)
        }
        mySettings = MySettings.getInstance(
            viewGroup.context.getSharedPreferences(
                "mySettingPrefs",
                Context.MODE_PRIVATE
            )
        )
        return ViewHolder(rowView!!)
    }

    override fun getItemCount(): Int {
        // One extra row for the native ad
        return dataSet.size + 1
    }

    /**
     * The ad index is fixed. With a dataSet of 7 entries, the count is 8, positions 0 to 6 are
     * settings and position 7 is the ad.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 7) {
            return VIEW_TYPE_AD
        }
        return VIEW_TYPE_SETTING
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        var i: Intent? = null

        // Skipping index 7 keeps dataSet from being read past its end; with 7 entries, dataSet[7]
        // would throw.
        if (position != 7) {
            viewHolder.textView?.text = dataSet[position]
        }

        // Only rows 0, 1 and 6 navigate. Rows 0 and 1 both open UserManagement, with row 0 adding
        // paramType "group", and row 6 opens the privacy link.
        viewHolder.itemView.setOnClickListener {
            if (position == 1) {
                i = Intent(context, UserManagement::class.java)
            }
            if (position == 0) {
                i = Intent(context, UserManagement::class.java)
                i!!.putExtra("paramType", "group")
            }

            if (position == 6) {
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(context?.getString(R.string.my_privacy)))
                // When no installed app can view the link, resolveActivity gives null and the
                // click does nothing.
                if (viewIntent.resolveActivity(context!!.packageManager) != null) {
                    context.startActivity(viewIntent)

                }
            }


            if (i != null) {
                // start your next activity
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity)
                // The cast requires the adapter to be built with an Activity as its context.
                context.startActivity(i!!, options.toBundle())
            }
        }

        // by position element icones resId
        if (position == 0) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_blue_group)
        }
        if (position == 1) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_blue_person)
        }
        if (position == 2) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_sms)
            viewHolder.swOption?.visibility = View.VISIBLE
            // The stored state is applied before this bind attaches its listener, and after the
            // listener of an earlier bind is dropped, so restoring it opens no dialog.
            viewHolder.swOption?.setOnCheckedChangeListener(null)
            viewHolder.swOption?.isChecked = mySettings!!.sendLocationBySms
            viewHolder.swOption?.setOnCheckedChangeListener { _, isChecked ->
                Log.d("ListAdapter", "onCheckedChanged: " + isChecked)
                // Runs for every change, including the ones the dialogs make, so unchecking from
                // code also stores false.
                setupSwOptionSmsOption(viewHolder.swOption!!)
            }
        }
        if (position == 3) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_blue_position)
            viewHolder.swOption?.visibility = View.VISIBLE
            viewHolder.swOption?.setOnCheckedChangeListener(null)
            viewHolder.swOption?.isChecked = mySettings!!.hideMyPosition
            viewHolder.swOption?.setOnClickListener {
            }
            // Turning on with an ad loaded offers the unlock, and a reward opens
            // setupHidePositionAlertDlg. Turning off, or turning on with no ad, sends the hide
            // request with false, stores false and forces the switch off.
            viewHolder.swOption?.setOnCheckedChangeListener { _, _ ->
                if (viewHolder.swOption!!.isChecked && mRewardedAd != null) {
                    AlertDialog.Builder(context!!).setTitle(context.getString(R.string.unlock_feature))
                        .setMessage(context.getString(R.string.unlock_feature_text))
                        .setPositiveButton("OK") { _, _ ->
                            AdsManager.showRewardedAd(
                                context,
                                mRewardedAd,
                                object : RewardedAdInterface {
                                    override fun rewardedAdObject(rewardedAd: RewardedAd) {
                                    }

                                    override fun rewardedAdEarned(rewardItem: RewardItem) {
                                        setupHidePositionAlertDlg(viewHolder.swOption)
                                    }
                                })
                        }
                        .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                            if (viewHolder.swOption!!.isChecked) {
                                // The uncheck re-enters this listener and takes the else branch,
                                // which stores false.
                                viewHolder.swOption?.isChecked = false
                            }
                        }
                        .show()
                } else {
                    Log.d("TAG", "onClick: " + viewHolder.swOption?.isChecked)
                    Utils.hideMyPosition(context, false, object : PostListener {
                        override fun success(response: String?) {
                            Log.d("TAG", "hide position success: " + response)
                        }

                        override fun failed(message: String?) {
                            Log.d("TAG", "hide position failed: " + message)
                        }
                    })
                    mySettings!!.hideMyPosition(false)
                    // The switch is already off in most cases here; it is only on when no ad was
                    // loaded. Either way this call does not fire the listener again, because it is
                    // already off or this same listener is running.
                    viewHolder.swOption?.isChecked = false
                }
            }
        }


        if (position == 4) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_time)
            viewHolder.spinner?.visibility = View.VISIBLE

            // A new adapter is built on each bind of this row.
            val localeAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(context!!, R.layout.spinner_item, context?.resources!!.getStringArray(R.array.update_positions_list_items));
            localeAdapter.setDropDownViewResource(R.layout.spinner_item);
            viewHolder.spinner?.adapter = localeAdapter


            viewHolder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?, position: Int, id: Long
                ) {
                    // Inside this listener, position is the spinner index, not the row index.
                    // Indices 0 to 3 store 5, 10, 15 and 20.
                    if (position == 0) {
                        mySettings?.positionsUpdateInterval = 5
                    }

                    if (position == 1) {
                        mySettings?.positionsUpdateInterval = 10
                    }

                    if (position == 2) {
                        mySettings?.positionsUpdateInterval = 15
                    }

                    if (position == 3) {
                        mySettings?.positionsUpdateInterval = 20
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }

            }

            // A stored value that is none of the four leaves the spinner at index 0. For example,
            // 12 selects nothing, the first selection is reported as 0, and 5 is stored.
            if (mySettings?.positionsUpdateInterval == 5) {
                viewHolder.spinner?.setSelection(0);
            }

            if (mySettings?.positionsUpdateInterval == 10) {
                viewHolder.spinner?.setSelection(1);
            }

            if (mySettings?.positionsUpdateInterval == 15) {
                viewHolder.spinner?.setSelection(2);
            }

            if (mySettings?.positionsUpdateInterval == 20) {
                viewHolder.spinner?.setSelection(3);
            }
        }

        if (position == 5) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_language)
            viewHolder.spinner?.visibility = View.VISIBLE

            val localeAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(context!!, R.layout.spinner_item, context?.resources!!.getStringArray(R.array.my_locale));
            localeAdapter.setDropDownViewResource(R.layout.spinner_item);
            viewHolder.spinner?.adapter = localeAdapter
            // The stored locale is shown, so the selection reported on layout stores it again.
            viewHolder.spinner?.setSelection(listOf("en", "fr", "ar", "de").indexOf(mySettings?.locale).coerceAtLeast(0))


            // For a stored locale outside the list, indexOf gives -1, which is coerced to 0. For
            // example, "es" shows "en", and the reported selection stores "en" and applies it.
            viewHolder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?, position: Int, id: Long
                ) {
                    // Here position is the spinner index. Only "en" and "fr" are also applied
                    // through Utils.setAppLang; "ar" and "de" are only stored.
                    if (position == 0) {
                        mySettings?.setLocale("en")
                        Utils.setAppLang(context, "en")
                    }

                    if (position == 1) {
                        mySettings?.setLocale("fr");
                        Utils.setAppLang(context, "fr");
                    }

                    if (position == 2) {
                        mySettings?.setLocale("ar")
                    }

                    if (position == 3) {
                        mySettings?.setLocale("de")
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }

            }

        }

        // Only the icon is set here; the click listener above opens this row's link.
        if (position == 6) {
            viewHolder.imageView?.setImageResource(R.drawable.ic_privacy_policy)
        }
    }
}
