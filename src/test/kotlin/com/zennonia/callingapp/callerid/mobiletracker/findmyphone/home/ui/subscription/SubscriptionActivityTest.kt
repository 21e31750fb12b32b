/*
 * Robolectric tests of the subscription screen against BillingManager's static lists.
 * productDetailsList supplies the prices, and purchaseRequests records the product id each
 * subscribe click asks for. Both lists are static and outlive a test, so clearBilling empties them
 * after each one.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.subscription

import billing.BillingManager
import billing.ProductItem
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import status.isAdFree

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    @After
    fun clearBilling() {
        BillingManager.productDetailsList.clear()
        BillingManager.purchaseRequests.clear()
    }

    // No products, so the layout's prices stay; pick a plan, subscribe unpaid, go back.
    @Test
    fun choosePlanSubscribeUnpaidAndBack() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val binding = activity.binding
        // With no product listed, the monthly price shows the unknown-price string, and the
        // monthly plan starts selected.
        assertEquals(activity.getString(R.string.subscription_price_unknown), binding.monthlyPriceText.text.toString())
        assertTrue(binding.monthlyLayout.isSelected)

        binding.yearlyLayout.performClick()
        assertTrue(binding.yearlyLayout.isSelected)
        assertFalse(binding.monthlyLayout.isSelected)
        // Subscribe asks for the selected plan, first yearly and then monthly, so the recorded
        // order follows the selection at each click. No purchase is reported, so the screen stays
        // open and not ad-free.
        binding.subscribeButton.performClick()
        binding.monthlyLayout.performClick()
        assertTrue(binding.monthlyLayout.isSelected)
        binding.subscribeButton.performClick()
        assertEquals(listOf("com.caller.subscription.yearly", "com.caller.subscription.monthly"), BillingManager.purchaseRequests)
        assertFalse(activity.isAdFree())
        assertFalse(activity.isFinishing)

        binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offeredProductsShowTheirPrices() {
        // Prices are added before the activity is built, because the assertions read them right
        // after setup().
        BillingManager.productDetailsList.add(ProductItem("com.caller.subscription.monthly", "$1.99"))
        BillingManager.productDetailsList.add(ProductItem("com.caller.subscription.yearly", "$9.99"))
        val binding = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().binding
        assertEquals("$1.99", binding.monthlyPriceText.text.toString())
        assertEquals("$9.99", binding.yearlyPriceText.text.toString())
    }
}
