package com.evrevel.love.dating.meet.friends

import android.content.Context

/**
 * The host's part: the name of the app's process. A device runs the application in the process
 * named after its package where the manifest names none (`android:process`). Robolectric fills
 * that default into the application's ApplicationInfo only below API 28; at 28 and up it fills it
 * only into the package manager's PackageInfo, which is the same object unless the manifest's
 * `<application>` has meta-data (the package parser then hands the package manager a copy). With
 * `com.google.android.gms.version` the app's processName would stay null while
 * Application.getProcessName() gives the package, and WorkManager would take the process for a
 * secondary one and run no work ("Ignoring schedule request in a secondary process").
 */
object DeviceProcess {

    fun name(context: Context) {
        val info = context.applicationInfo
        if (info.processName == null) info.processName = info.packageName
    }
}
