/*
 * Builds a CreatorFactory that maps the ChatsViewModel and ChatDetailsViewModel classes to the two
 * injected ModuleFactory instances, wrapped in a read-only map.
 */
package app.creators

import app.chats2.ChatDetailsViewModel
import app.debug.ModuleFactory
import app.factory.CreatorFactory
import chats.ChatsViewModel
import java.util.Collections

class CreatorRegistry {
    lateinit var firstCreator: ModuleFactory
    lateinit var secondCreator: ModuleFactory

    /**
     * Both lateinit fields must be assigned before this call, because reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    fun buildFactory(): CreatorFactory {
        val map = buildMap<Class<*>, ModuleFactory>(capacity = 2) {
            put(
                key = ChatsViewModel::class.java,
                value = firstCreator
            )
            put(
                key = ChatDetailsViewModel::class.java,
                value = secondCreator
            )
        }
        val creators: Map<Class<*>, ModuleFactory> =
            if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map)
        return CreatorFactory(creators)
    }
}
