package R

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * A [ClickableSpan] that forwards clicks on the wrapped [URLSpan] to [action],
 * used by [ViewUtils.linkifyUrls] to capture a span's URL on click.
 */
class UrlClickSpan(
    private val action: ((String) -> Unit)?,
    private val span: URLSpan,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // With a null action, the click does nothing. The URL is passed exactly as the wrapped
        // span holds it.
        action?.invoke(span.url)
    }
}
