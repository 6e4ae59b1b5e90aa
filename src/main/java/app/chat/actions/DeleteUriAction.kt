/*
 * Deletes the content behind a Uri through the context's ContentResolver, passing no selection and
 * discarding the returned row count.
 */
package app.chat.actions

import android.content.Context
import android.net.Uri
import app.usecase.UseCase

internal class DeleteUriAction(
    private val context: Context
) : UseCase<Uri, Unit>() {

    override suspend fun execute(uri: Uri) {
        context.contentResolver.delete(uri, null, null)
    }
}
