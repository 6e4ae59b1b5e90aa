package di

import androidx.fragment.app.Fragment
import com.evrevel.love.dating.meet.friends.App

/**
 * Finds the app's component from a screen.
 */
object LazyFactory {

    @JvmStatic
    fun <T> findComponent(fragment: Fragment, type: Class<T>): T =
        type.cast((fragment.requireContext().applicationContext as App).component)

    /** The same component, under the name the my-profile flow calls. */
    @JvmStatic
    fun <T> entryPoint(fragment: Fragment, type: Class<T>): T = findComponent(fragment, type)
}
