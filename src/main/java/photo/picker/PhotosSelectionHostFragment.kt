package photo.picker

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.evrevel.love.dating.meet.friends.R
import di.AppComponentImpl
import di.LazyFactory
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.RequestKeys

/**
 * The navigation host that the photo selection screen runs in (graph res/xml/photos_selection.xml),
 * as its findNavController() asks. The selection that the screen sets on its fragment manager goes
 * on to the activity's, where the caller listens; once the screen has popped itself off the graph,
 * the host leaves the app's flow.
 */
class PhotosSelectionHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.setGraph(R.xml.photos_selection)
        childFragmentManager.setFragmentResultListener(RequestKeys.IMPORT, this) { key, result ->
            requireActivity().supportFragmentManager.setFragmentResult(key, result)
        }
        lifecycleScope.launch {
            navController.currentBackStack.dropWhile { it.isEmpty() }.first { it.isEmpty() }
            LazyFactory.findComponent(this@PhotosSelectionHostFragment, AppComponentImpl::class.java).router().pop()
        }
    }
}
