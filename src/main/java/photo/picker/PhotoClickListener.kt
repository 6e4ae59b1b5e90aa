package photo.picker

import android.net.Uri
import android.view.View
import eventhub.EventKey
import navevent.NavigationEvent
import navigation.NavCommand
import utils.unwrap as requireValue
import settings.SettingsRoute
import app.usecase.execute
import app.usecase.EmptyParams

class PhotoClickListener(private val fragment: PhotosSelectionFragment,private val action: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        // These action codes match the fragment's buttons. 0 is gallery, 1 is camera, 2 is the
        // permission settings button, and any other value sends the selection.
        when(action){
            0-> {
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.openGallery() }
            }
            1-> {
                val viewModel = fragment.viewModel
                viewModel.launch {
                    // Creates the file the camera writes into and remembers it across process death
                    val uri: Uri = viewModel.createTempFile.execute(EmptyParams).requireValue()
                    // The camera writes into this Uri, and its result handler reads tempFileUri
                    // afterwards to process the photo.
                    viewModel.takePictureEvent.emit(uri)
                    viewModel.tempFileUri = uri
                    viewModel.stateStore.put(uri, "temp_file")
                }
            }
            2-> {
                val viewModel = fragment.viewModel
                val route = SettingsRoute(0)
                val command = NavCommand(null, route, null)
                // Navigation is posted through the event hub rather than run on the fragment
                // directly.
                viewModel.eventHub.of(EventKey.NAVIGATION).events.post(NavigationEvent(command))
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.sendTaskResponse() }
            }
        }
    }
}
