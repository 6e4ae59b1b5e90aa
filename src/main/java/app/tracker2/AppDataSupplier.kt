/*
 * Supplies app data on demand, chosen by kind. Kind 0 builds a fresh AppData from package info on
 * every call. Any other kind reads the copy cached as JSON, or creates and caches one.
 */
package app.tracker2

import android.content.pm.PackageInfo
import app.core.AppDataRepository
import com.fenlavik.tracker.install.AppData
import com.fenlavik.tracker.install.AppDataJsonAdapter
import java.util.UUID

class AppDataSupplier(
    private val holder: AppDataRepository,
    private val kind: Int
) : () -> @JvmSuppressWildcards Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A failed lookup leaves info null, so the version and install-time fields become null
            // instead of failing.
            val info: PackageInfo? = runCatching {
                holder.application.packageManager.getPackageInfo(holder.application.packageName, 0)
            }.getOrNull()
            AppData(
                holder.getAppGuid(),
                holder.application.packageName,
                info?.versionName,
                info?.versionCode,
                "1.5.6",
                41,
                UUID.randomUUID().toString(),
                info?.firstInstallTime,
                null
            )
        }

        else -> {
            val appDataJsonAdapter = AppDataJsonAdapter(holder.getMoshi())
            val sharedPrefs = holder.getPrefs()
            sharedPrefs.getString("app", null)?.let { savedJson ->
                runCatching { appDataJsonAdapter.fromJson(savedJson) }.getOrNull()?.let { return it }
            }
            holder.getAppDataLazy().value.also { newData ->
                sharedPrefs.edit().putString("app", appDataJsonAdapter.toJson(newData)).apply()
            }
        }
    }
}
