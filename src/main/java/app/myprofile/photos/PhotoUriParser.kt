/*
 * Suspend block that parses each string into a Uri and uploads them all together; on failure, the
 * error value is written to currentState.
 */
package app.myprofile.photos

import android.net.Uri
import app.ext.onError
import app.usecase.execute
import kotlinx.coroutines.CoroutineScope

class PhotoUriParser(val viewModel: MyProfilePhotosViewModel, val photoUris: List<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uploadPhotosUseCase = viewModel.uploadPhotosUseCase
        val uris = photoUris.map {
            Uri.parse(it)
        }
        uploadPhotosUseCase.execute(uris).onError { viewModel.currentState.value = it }
    }
}
