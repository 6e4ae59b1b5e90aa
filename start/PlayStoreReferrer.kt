package com.evrevel.love.dating.meet.friends

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf

/**
 * The host's part: Google Play's install referrer service, which Robolectric's device does not
 * have. It answers the install referrer library's call with [referrer], as the store answers for
 * an app installed from it, so the install tracker learns where the install came from.
 */
object PlayStoreReferrer {

    private const val STORE = "com.android.vending"

    fun install(context: Context, referrer: String) {
        @Suppress("DEPRECATION")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = STORE; versionCode = 80837300 })
        val component = ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(context.packageManager).addServiceIfNotPresent(component)
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component)
        shadowOf(context.packageManager).addIntentFilterForService(
            component, android.content.IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"),
        )
        val now = System.currentTimeMillis() / 1000
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", now - 60)
                putLong("install_begin_timestamp_seconds", now - 30)
            }
        }
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindServiceForIntent(bind, component, service)
    }
}
