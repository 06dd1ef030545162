package com.fenravex.utrackme.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenravex.utrackme.billing.SubscriptionViewModel;
import com.fenravex.utrackme.database.repositories.MyBillingRepository;
import com.google.gson.JsonElement;

import org.junit.Test;

import retrofit2.Call;

public class SubscriptionTest extends BackendTestBase {

    private Boolean checkSubscription() throws InterruptedException {
        SubscriptionViewModel viewModel = new SubscriptionViewModel((Application) context);
        viewModel.checkSubscriptionActive();
        for (int i = 0; i < 500 && viewModel.isSubscriptionActive().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewModel.isSubscriptionActive().getValue();
    }

    @Test
    public void theSubscriptionIsActiveOnlyOnceABillingRecordSaysSo() throws Exception {
        signUp("Pia");
        assertEquals(false, checkSubscription());

        long purchaseTime = System.currentTimeMillis();
        Call<JsonElement> saved = await(c -> new MyBillingRepository(api).saveBillingDetailsToServer(1, "test", "token", purchaseTime, 0, purchaseTime, 0L, c));
        saved.execute();
        assertEquals(true, checkSubscription());
    }
}
