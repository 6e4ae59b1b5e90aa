/*
 * Stand-in for the Tenjin attribution SDK's instance, which is not available. Only the members the
 * install tracker calls are here; connecting does nothing but write a log line.
 */
package app.tenjin

import android.content.Context
import android.util.Log

class TenjinInstance private constructor(private val apiKey: String) {

    private var appStoreType = 0

    fun setAppStoreType(type: Int) {
        appStoreType = type
    }

    fun connect() {
        Log.i("Tenjin", "connect (store type $appStoreType)")
    }

    companion object {
        private var instance: TenjinInstance? = null

        @Synchronized
        fun getInstance(context: Context, apiKey: String): TenjinInstance =
            instance ?: TenjinInstance(apiKey).also { instance = it }
    }
}
