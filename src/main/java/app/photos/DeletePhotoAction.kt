/*
 * Deletes whatever the given URI points to through the content resolver, and discards the returned
 * row count.
 */
package app.photos

import android.content.Context
import android.net.Uri
import app.usecase.UseCase

class DeletePhotoAction(private val context: Context) : UseCase<Uri, Unit>(5) {
  override suspend fun execute(uri: Uri) {
    context.contentResolver.delete(uri, null, null)
  }
}
