/*
 * A UseCase that returns the Uri produced by the context's createTempFileUri extension; the
 * DispatcherHolder argument is never read.
 */
package app.chat.actions

import android.content.Context
import android.net.Uri
import app.image.createTempFileUri
import app.usecase.UseCase
import app.usecase.DispatcherHolder

class ContextLoaderAction(
    private val context: Context
) : UseCase<DispatcherHolder, Uri>() {

    override suspend fun execute(dispatcherHolder: DispatcherHolder) =
        context.createTempFileUri()
}
