/*
 * Checks the fallbacks in AdsManager when no Google ad is available. With a null interstitial,
 * showInterstitialAd must still start the intent it was handed. A native ad request that reports
 * an error lets setupMyPersonalAd fill the placeholder from affiliate ads stored in the database.
 * Both tests build a bare FragmentActivity with Robolectric. The second waits on the placeholder's
 * child count because the fallback view appears only later.
 */
package com.fenravex.utrackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenravex.utrackme.database.XtrackerDatabase;
import com.fenravex.utrackme.interfaces.NativeAdInterface;
import com.fenravex.utrackme.models.AffiliateAd;
import com.fenravex.utrackme.network.BackendTestBase;
import com.fenravex.utrackme.utils.AdsManager;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** With no ad to show, the screen still opens and the ad place gets a stored affiliate ad. */
public class AdsManagerTest extends BackendTestBase {

    @Test
    public void withoutAnInterstitialTheNextScreenStillOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent next = new Intent(activity, TutorialActivity.class);
        // A null ad is the case under test; the assertion needs the method to start next itself,
        // with no ad callback in between.
        AdsManager.showInterstitialAd(activity, null, next);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNativeAdWithNoFillFallsBackToAStoredAffiliateAd() throws Exception {
        // Two rows with different ids are stored, so the fallback may pick either one; the
        // assertion below accepts both titles.
        AffiliateAd shoes = new AffiliateAd(1, "shop", "Shoes", "Walking shoes", null, "https://shop.example/shoes", 1L);
        AffiliateAd maps = new AffiliateAd(2, "shop", "Maps", "Paper maps", null, "https://shop.example/maps", 2L);
        // The insert must finish before loadNativeAd runs, so the fallback has rows to choose
        // from.
        onDisk(() -> {
            XtrackerDatabase.getInstance(context).affiliateDao().insertAffiliateAds(Arrays.asList(shoes, maps));
            return null;
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout place = new FrameLayout(activity);
        // This id is passed to loadNativeAd as its last argument. setupMyPersonalAd gets only the
        // activity, so the placeholder has to be findable by this id in the content view.
        place.setId(R.id.fl_adplaceholder);
        activity.setContentView(place);

        // onNativeAdReady is left empty; the test relies on the request failing, so
        // onNativeAdError calls the affiliate fallback.
        AdsManager.loadNativeAd(activity, new NativeAdInterface() {
            @Override
            public void onNativeAdReady(NativeAd ad) {
            }

            @Override
            public void onNativeAdError(String message) {
                AdsManager.setupMyPersonalAd(activity);
            }
        }, activity.getString(R.string.native_ad_unit_id), R.id.fl_adplaceholder);

        // One child means the affiliate view is in place, and its title is read from it below.
        waitUntil(() -> place.getChildCount() == 1);
        String title = ((TextView) place.findViewById(R.id.tvAffiliateTitle)).getText().toString();
        assertTrue(title.equals("Shoes") || title.equals("Maps"));
    }
}
