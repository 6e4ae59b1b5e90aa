package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.ByteArrayOutputStream

/**
 * Reads [imageUri] as a bitmap and returns it as a Base64 JPEG `data:` URI string.
 * The bitmap is recycled afterwards.
 */
public suspend fun imageBase64(context: Context, imageUri: Uri): String = coroutineScope {
    val bitmap = context.readUri(imageUri)
    // Base64.NO_WRAP keeps the encoded data on a single line, so no line breaks end up inside the
    // data URI.
    val uri = ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

        "data:image/jpeg;base64,${Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)}"
    }

    // This must come after compress, because a recycled bitmap can no longer be read.
    bitmap.recycle()

    uri
}

/** The Base64 `data:` URI of the picture at [uri], as a task to run in a coroutine scope. */
class ImageToBase64Task(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String = imageBase64(context, uri)

    suspend operator fun invoke(): String = imageBase64(context, uri)
}
