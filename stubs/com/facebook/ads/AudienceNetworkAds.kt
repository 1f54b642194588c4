// Stand-in for Meta's Audience Network SDK, which does not resolve here: there is nothing to set up.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
