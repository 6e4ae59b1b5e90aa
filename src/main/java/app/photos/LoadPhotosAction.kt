/*
 * Lists the images on MediaStore's external volume as content URIs, newest first by date added.
 * Only the _ID column is read, and each ID is appended to the external images URI. A null cursor
 * yields an empty list.
 */
package app.photos

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.usecase.DispatcherHolder
import app.model.local.LocalWrapper
import app.usecase.UseCase

class LoadPhotosAction(private val photosRepository: LocalWrapper) : UseCase<DispatcherHolder, List<Uri>>(5) {

  override suspend fun execute(dispatchers: DispatcherHolder, ): List<Uri> {
    val resolver = photosRepository.local.context.contentResolver
    val projection = arrayOf(MediaStore.Images.ImageColumns._ID)
    val cursor = resolver.query(
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      projection,
      null,
      null,
      MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
    ) ?: return emptyList()
    val result = mutableListOf<Uri>()
    // use closes the cursor after the loop, even if reading a row throws.
    cursor.use {
      val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
      while (cursor.moveToNext()) {
        val uri = ContentUris.withAppendedId(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          cursor.getLong(columnIndex)
        )
        result += uri
      }
    }
    return result
  }

}
