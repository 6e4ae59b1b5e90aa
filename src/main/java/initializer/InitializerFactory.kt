package initializer

import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import javax.inject.Provider

/**
 * The my-profile feature's module, the one the profile, photos, settings, safety and help screens
 * hand to CreatorsModule (kind 25): it gives the tag of the my-profile flow those screens navigate in.
 */
class InitializerFactory(private val kind: Int) : Provider<Any> {

    override fun get(): Any = when (kind) {
        25 -> FlowTag("my-profile")
        else -> throw IllegalArgumentException("No module of kind $kind")
    }
}
