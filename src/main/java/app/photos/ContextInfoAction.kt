package app.photos

import android.content.Context
import android.net.Uri
import app.usecase.DispatcherHolder
import app.image.createTempFileUri
import app.usecase.UseCase

class ContextInfoAction(private val context: Context) : UseCase<DispatcherHolder, Uri>(5) {
  override suspend fun execute(dispatchers: DispatcherHolder, ): Uri {
    // dispatchers is ignored; the URI comes straight from createTempFileUri.
    return context.createTempFileUri()
  }
}
