/*
 * Shows the basic plan's product details and starts its purchase. onCreate inflates the view
 * binding, then launches coroutines on lifecycleScope that collect flows from BillingViewModel.
 * Current purchases are cached in purchaseList, basic product details go to initUi, and the other
 * flows and LiveData are only logged. The purchase button passes the latest product details and
 * this activity to viewModel.buy.
 */
package com.fenravex.utrackme.billing

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fenravex.utrackme.databinding.ActivityBillingBinding
import com.fenravex.utrackme.ui.viewmodels.BillingViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BillingActivity : AppCompatActivity() {

    val TAG = "BillingActivity"

    private lateinit var binding: ActivityBillingBinding

    //backing property

    private val _billingConnectionState = MutableLiveData(false)
    /**
     * Read-only view of the backing MutableLiveData, which starts as false.
     */
    val billingConnectionState: LiveData<Boolean> = _billingConnectionState

    /**
     * Activity reference used in building flow params.
     */

    private val activity: Activity = this


    private lateinit var billingState: BillingState


    /**
     * Stays null until currentPurchasesFlow first emits, and each emission replaces the whole
     * list.
     */
    var purchaseList: List<Purchase>? = null
    /**
     * The viewModels() delegate creates the view model on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    internal  val viewModel: BillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before any collector can reach initUi, which writes to its
        // views.
        binding = ActivityBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)



        Log.d(TAG, "onCreateviewModel: " + viewModel.billingConnectionState)

        /* Keep the user's current purchases while the activity is started */
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted from scratch each time
            // it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.currentPurchasesFlow.collectLatest {
                    Log.i(
                        TAG,
                        "onCreatePurchases: "+it
                    )
                    purchaseList = it
                }
            }
        }

        // Show the basic plan product details once they are available
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // Every emission reruns initUi, so the button always buys the most recent details.
                viewModel.mBasicProductDetails.collectLatest {
                        productDetails ->
                    initUi(productDetails)
                }
            }
        }


        viewModel.basicPlan.observe(this) {
            Log.d(TAG, "onCreateBasicPlan: " + it)
        }


        // This launch is not wrapped in repeatOnLifecycle, so it keeps collecting while stopped
        // until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.billingState.collectLatest {
                Log.d(TAG, "onCreateBillingProd: "+it.basicProductDetails)
            }

            viewModel.productsForSaleFlows.collect {
                Log.d("BillingActivity", "onCreate: productsForSaleFlows" + it)
            }
        }

        viewModel.basicPlan.observe(this) {
            Log.d("BillingActivity", "onCreateConexion" + it)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.mListOfNewPurchasesAcknowledged.collectLatest {
                    Log.i(TAG, "mListOfNewPurchasesAcknowledged: "+it)
                }
            }

        }



    }

    override fun onResume() {
        super.onResume()
    }

    internal fun initUi(productDetails: ProductDetails) {
        Log.d(TAG, "initUi: " + productDetails.title)
        binding.tvBasicTitle.text = productDetails.title
        // Setting a listener replaces the previous one instead of adding a second.
        binding.btnPurchaseBasic.setOnClickListener {
            Log.d("TAG", "initUi: ")
            viewModel.buy(productDetails, null, activity, "freetrial")
        }
    }

}
