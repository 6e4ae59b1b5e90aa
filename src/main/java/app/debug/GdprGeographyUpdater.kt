package app.debug

suspend fun DebugViewModel.updateGdprGeography(enabled: Boolean) {
    val prefs = settingsManager.preferences
    val editor = prefs.edit()
    editor.putBoolean("gdpr_geography_enabled", enabled)
    // commit finishes the write before the emit notifies collectors.
    editor.commit()

    gdprGeographyFlow.emit(Unit)
}

/** Launches the update in the view model's scope (the debug switch's handler starts it from Java). */
fun DebugViewModel.launchGdprGeographyUpdate(enabled: Boolean) {
    launchScoped { updateGdprGeography(enabled) }
}
