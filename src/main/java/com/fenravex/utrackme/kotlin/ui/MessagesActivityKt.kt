/*
 * Shows the signed-in user's messages in a paged list, with a progress bar, a retry row, an
 * empty-list text and a native ad slot. onCreate inflates the layout, starts the ad load and sets
 * the slide transitions. Only when TokenManager holds a user does it then build the view model and
 * RecyclerView, start collecting paged data and attach the adapter. The adapter's load-state flow
 * then drives the progress, retry and empty views. getMessages cancels any earlier collection
 * before starting a new one, so one stream at a time feeds the shared adapter.
 */
package com.fenravex.utrackme.kotlin.ui

import android.os.Bundle
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.fenravex.utrackme.MyBaseActivity
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.databinding.ActivityMessagesKtBinding
import com.fenravex.utrackme.interfaces.NativeAdInterface
import com.fenravex.utrackme.kotlin.Injection
import com.fenravex.utrackme.kotlin.viewmodels.MessageViewModel
import com.fenravex.utrackme.utils.AdsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessagesActivityKt : MyBaseActivity() {
      lateinit var binding: ActivityMessagesKtBinding
 /**
  * Set only inside the user check in onCreate, so getMessages must not run when no user is stored.
  */
 private lateinit var ktMessageViewModel: MessageViewModel
      /**
       * Holds the running collection so a repeated getMessages call can cancel it instead of
       * feeding the adapter from two streams.
       */
      private var searchJob: Job? = null
      private fun getMessages(id_user:Int) {
          searchJob?.cancel()
          searchJob = lifecycleScope.launch {
              // With collectLatest, a newer PagingData cancels the pending submitData for the
              // older one and submits the newer one.
              ktMessageViewModel.getAllMessages(id_user).collectLatest {
                  Log.d(TAG, "getMessages: $it")
                  adapter.submitData(it)
              }
          }
      }
      override fun onResume() {
          super.onResume()
          // The flag lives in the companion, so one value is shared by every instance, and each
          // resume hides the bar while it is false.
          if (!progressVisibility) {
              binding.progressBar.visibility = View.GONE
          }
      }
      companion object {
          var progressVisibility: Boolean = true
      }
      /**
       * Built when the activity is constructed, with the activity as context, so getMessages and
       * initAdapter work on the same instance.
       */
      val adapter = MessagesAdapter(this@MessagesActivityKt)

      override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          binding = ActivityMessagesKtBinding.inflate(layoutInflater)
          val view = binding.root
          binding.toolbar.root.let { setSupportActionBar(it) }
          setContentView(view)
          setupNativeAd()
          window.exitTransition=Slide(Gravity.BOTTOM)
          window.reenterTransition=Slide(Gravity.BOTTOM)

          // If there is no manager or no stored user, nothing below runs: the list gets no adapter
          // and no data.
          val manager = TokenManager.getInstance(getSharedPreferences("prefs", 0))
          if (manager != null) {
              if (manager.user != null) {
                  val id = manager.user.id
                  ktMessageViewModel = ViewModelProvider(this, Injection.provideViewModelFactory(this)).get(MessageViewModel::class.java)
                  val layoutManager = LinearLayoutManager(
                      this,
                      RecyclerView.VERTICAL,
                      false
                  )
                  val dividerItemDecoration = DividerItemDecoration(
                      this,
                      layoutManager.orientation
                  )
                  binding.rvMsgList.addItemDecoration(dividerItemDecoration)
                  binding.rvMsgList.layoutManager = layoutManager
                  // Data is submitted before the adapter is attached to the list, which works
                  // because both use the same adapter field.
                  getMessages(id)
                  initAdapter()

              }
          }
      }
      val TAG = "MessagesActivityKt"
      private fun initAdapter() {
          binding.rvMsgList.adapter = adapter
          lifecycleScope.launch {

              adapter.loadStateFlow.collect{
                  Log.i(TAG, "initAdapterMessages: $it")
                  // Reads only the mediator's refresh state, so the bar stays hidden when there is
                  // no mediator and mediator is null.
                  val progress = it.mediator?.refresh is LoadState.Loading
                  binding.progressBar.visibility = if (progress) View.VISIBLE else View.GONE
                  binding.llRetryLoading.visibility = if (it.mediator?.refresh !is LoadState.Loading) View.VISIBLE else View.GONE
                  binding.llRetryLoading.visibility = if (it.mediator?.refresh is LoadState.Error) View.VISIBLE else View.GONE
                  // Empty means a mediator refresh has finished with no rows, for example refresh
                  // NotLoading with itemCount 0, which shows the text and hides the list.
                  val itemsNotFound = it.mediator?.refresh is LoadState.NotLoading && adapter.itemCount == 0
                  showEmptyList(itemsNotFound)
                  binding.btnRefresh.setOnClickListener { adapter.retry() }

                  // getting the error
                  val errorState = it.source.append as? LoadState.Error
                      ?: it.source.prepend as? LoadState.Error
                      ?: it.append as? LoadState.Error
                      ?: it.prepend as? LoadState.Error
                  // Each emission that carries such an error shows another long toast.
                  errorState?.let { _ ->
                      Toast.makeText(this@MessagesActivityKt, getString(R.string.failer), Toast.LENGTH_LONG)
                          .show()
                  }
              }

          }

      }
      /**
       * Makes exactly one of the no-messages text and the list visible.
       */
      internal fun showEmptyList(show: Boolean) {
          if (show) {
              binding.tvNoMessages.visibility = View.VISIBLE
              binding.rvMsgList.visibility = View.GONE
          } else {
              binding.tvNoMessages.visibility = View.GONE
              binding.rvMsgList.visibility = View.VISIBLE
          }
      }
      //ads :
      private fun setupNativeAd() {
          // Loads into the fl_adplaceholder container using the unit id from resources, and the
          // callbacks below report the result.
          AdsManager.loadNativeAd(this@MessagesActivityKt,
              object:NativeAdInterface{
                  override fun onNativeAdReady(nativeAd: NativeAd) {
                      // Stored on the activity so onBackPressed can destroy it later.
                      this@MessagesActivityKt.nativeAd = nativeAd
                      binding.tvLoadingAd.visibility = View.GONE
                  }

                  // Starts another load with the same unit id and placeholder, 15 seconds later
                  // as the other screens do, not at once in a loop.
                  override fun onNativeAdError(error: String) {
                      binding.root.postDelayed({ setupNativeAd() }, 15_000)
                  }
              },getString(R.string.native_ad_unit_id),R.id.fl_adplaceholder
          )

      }

      override fun onBackPressed() {
          // The safe call skips destroy when no ad has loaded yet.
          nativeAd?.destroy()
          super.onBackPressed()
      }
  }
