// Stand-in for Play Billing SkuDetailsResponseListener (compile-only).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List list);
}
