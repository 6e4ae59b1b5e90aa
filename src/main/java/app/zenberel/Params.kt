/*
 * Bundles a splash text collector and a splash unit emitter into one value.
 */
package app.zenberel

import app.splash.SplashTextCollector
import app.splash.SplashUnitEmitter

data class Params(
    val onUserReady: SplashTextCollector,
    val onLanguageChanged: SplashUnitEmitter
)
