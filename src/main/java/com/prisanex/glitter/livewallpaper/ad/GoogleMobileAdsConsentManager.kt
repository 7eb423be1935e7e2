/*
 * Keeps one process-wide wrapper around the consent SDK's consent information. It starts consent
 * requests and answers two questions from stored values: whether ads may be requested, and whether
 * privacy options are required. Both readers read e while holding the lock of c. When that value
 * is false, they answer false without reading stored values.
 */
package com.prisanex.glitter.livewallpaper.ad

import android.app.Activity
import android.content.Context
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.gms.internal.consent_sdk.zzl
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import listener.ConsentAndCategoryCallbacks
import listener.SharedCallbacks

class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: zzl = zzc.a(context).b()
    /**
     * Builds parameters from a default debug settings builder. It passes the same listener into
     * both callback objects handed to consentInformation.a. Completion is reported by those
     * objects, not by this method.
     */
    fun requestConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        val debugSettings = ConsentDebugSettings.Builder(activity).build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        consentInformation.a(activity, params, ConsentAndCategoryCallbacks(3, activity, onConsentGatheringCompleteListener), SharedCallbacks(14, onConsentGatheringCompleteListener))
    }

    // Ads may only be requested for stored consent status 1 or 3.
    fun canShowAds(): Boolean {
        val ready = synchronized(consentInformation.c) { consentInformation.e }
        // When e is false, the status counts as 0. A missing consent_status key also yields 0, so
        // either way canShowAds returns false.
        val status = if (!ready) 0 else consentInformation.a.b.getInt("consent_status", 0)
        return status == 1 || status == 3
    }

    val isPrivacyOptionsRequired: Boolean
        get() {
            val ready = synchronized(consentInformation.c) { consentInformation.e }
            val status = if (!ready) {
                ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
            } else {
                // A missing key falls back to UNKNOWN, giving false. A stored string that is not a
                // constant name makes valueOf throw IllegalArgumentException.
                ConsentInformation.PrivacyOptionsRequirementStatus.valueOf(
                    consentInformation.a.b.getString("privacy_options_requirement_status", "UNKNOWN")!!
                )
            }
            return status == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        }

    fun interface OnConsentGatheringCompleteListener {
        fun onConsentGatheringComplete(formError: FormError?)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null
        /**
         * The volatile read skips the lock once an instance exists. The second check inside
         * synchronized stops two threads from each building one. Only the first caller's context
         * is used.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager = instance ?: synchronized(this) {
            instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
        }
    }
}
