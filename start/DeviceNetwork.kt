package com.evrevel.love.dating.meet.friends

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The host's part: the device's network, which Robolectric's device starts without (no connected
 * network, and capabilities without internet). A connected, validated Wi-Fi network is what
 * WorkManager's network constraint waits for; it is set before the app starts tracking it.
 */
object DeviceNetwork {

    @Suppress("DEPRECATION")
    fun connect(context: Context) {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED,
            ),
        )
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivity.setNetworkCapabilities(context.getSystemService(ConnectivityManager::class.java)!!.activeNetwork, capabilities)
    }
}
