// Stand-in for Play Billing BillingResult (compile-only).
package com.android.billingclient.api;

public class BillingResult {
}
