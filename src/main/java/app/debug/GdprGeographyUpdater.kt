package app.debug

suspend fun DebugViewModel.updateGdprGeography(enabled: Boolean) {
    val prefs = settingsManager.preferences
    val editor = prefs.edit()
    editor.putBoolean("gdpr_geography_enabled", enabled)
    // commit finishes the write before the emit notifies collectors.
    editor.commit()

    gdprGeographyFlow.emit(Unit)
}
