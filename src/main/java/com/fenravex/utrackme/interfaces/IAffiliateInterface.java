/*
 * Callbacks for affiliate ad loading, which deliver a list of AffiliateAd, a single AffiliateAd,
 * or a failure message.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.AffiliateAd;

import java.util.List;

public interface IAffiliateInterface {
    void onAffiliateAdLoadFailed(String message);
    void onAffiliateAdLoaded(List<AffiliateAd> affiliate);
    void onAffiliateSingleAdLoaded(AffiliateAd affiliate);
}
