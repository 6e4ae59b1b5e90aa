package di

import android.content.Context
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

    /** The component of the app that [context] belongs to (as the app's Glide module reads it). */
    @JvmStatic
    fun componentOf(context: Context): Any = (context.applicationContext as App).component
}
