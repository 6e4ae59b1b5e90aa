package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.coroutineScope
import java.io.ByteArrayOutputStream

/**
 * Reads [imageUri] as a bitmap and returns it as a Base64 JPEG `data:` URI string.
 * The bitmap is recycled afterwards.
 */
public suspend fun imageBase64(context: Context, imageUri: Uri): String = coroutineScope {
    val bitmap = readUriInBackground(context, imageUri)
    // Base64.DEFAULT breaks lines every 76 characters, and those line breaks end up inside the
    // data URI.
    val uri = ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

        "data:image/jpeg;base64,${Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)}"
    }

    // This must come after compress, because a recycled bitmap can no longer be read.
    bitmap.recycle()

    uri
}
