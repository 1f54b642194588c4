// Stand-in for Google's User Messaging Platform, which the registry does not serve. It answers as for
// a user who is asked no consent form: the update succeeds and ads may be requested. Only a test's own
// call may set another answer (ConsentInformation.testCanRequestAds, testUpdateError).
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context) = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}

class ConsentInformation internal constructor() {
    var testCanRequestAds = true
    var testUpdateError: FormError? = null

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) = testUpdateError?.let { onFailure.onConsentInfoUpdateFailure(it) } ?: onSuccess.onConsentInfoUpdateSuccess()

    fun canRequestAds() = testCanRequestAds

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class FormError(val errorCode: Int, val message: String)
