/*
 * Adapts two listener interfaces onto one wrapped listener, passing the FormError through
 * unchanged, null included, whichever interface is called.
 */
package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager

/**
 * Hands the consent form's outcome, a dismissal or a load error, to the consent manager's
 * listener, so one listener hears how consent gathering ended.
 */
class ConsentGatheringCallback(
    private val listener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
) : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
    ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentGatheringComplete(formError: FormError?) {
        listener.onConsentGatheringComplete(formError)
    }

    override fun onConsentFormDismissed(formError: FormError?) {
        // A dismissal goes through onConsentGatheringComplete so that both entry points share the
        // same forwarding step.
        onConsentGatheringComplete(formError)
    }
}
