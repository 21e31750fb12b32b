package app.main

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity
import com.google.android.gms.ads.AdRequest

/**
 * Loads an interstitial ad on the UI thread, or moves on to the next screen if the user has purchased
 * */
internal class StartAdLoader(private val ctx: StartActivity) : () -> Unit {
    override fun invoke() {
        // Paying users never request an ad and go straight to the next screen.
        if (!ctx.isPurchased) {
            val request = AdRequest.Builder().build()
            // The request is built on the calling thread, and only the load is posted to the UI
            // thread.
            ctx.runOnUiThread { ctx.loadInterstitialAd(request) }
        } else {
            ctx.showNextScreen()
        }
    }
}
