/*
 * Collects the three optional creators into a class-keyed map and wraps it in a read-only
 * CreatorFactory. Set the creator properties before calling createFactory, because each call
 * copies their values at that moment.
 */
package app.creators2

import app.audience.AudienceViewModel
import app.audience.DependencyProvider
import app.factory.CreatorFactory
import app.debug.DebugViewModel
import app.debug.ModuleFactory
import debugconfig.DebugConfigViewModel
import app.util.createMap
import java.util.Collections

class CreatorRegistry {
    var eventCreator: ModuleFactory? = null
    var sessionCreator: DependencyProvider? = null
    var transportCreator: DependencyProvider? = null

    fun createFactory(): CreatorFactory {
        val map: MutableMap<Class<*>, Any?> = createMap(3)
        map[DebugViewModel::class.java] = eventCreator
        map[DebugConfigViewModel::class.java] = sessionCreator
        map[AudienceViewModel::class.java] = transportCreator

        // The map holds three keys even when every creator is null, so the returned map stays
        // read-only in either branch.
        val creators: Map<Class<*>, Any?> =
            if (map.isEmpty()) {
                Collections.emptyMap()
            } else {
                Collections.unmodifiableMap(map)
            }

        return CreatorFactory(creators)
    }
}
