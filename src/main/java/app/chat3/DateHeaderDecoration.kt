/*
 * Reserves a header band above items whose date falls on a different day from the item at the next
 * adapter position, and draws a relative day label in that band. Dates come only from
 * dateProvider, which maps an adapter position to a Date or null. getItemOffsets makes the room
 * and onDraw paints into it, each from its own day comparison. The paint and the bounds rect are
 * built once and reused on every draw.
 */
package app.chat3

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.evrevel.love.dating.meet.friends.R
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.image.dpToPx
import app.image.isSameDay
import java.util.Date

class DateHeaderDecoration(context: Context, private val dateProvider: (Int) -> Date?) :
    RecyclerView.ItemDecoration() {

    private val bounds: Rect
    private val textPaint: Paint

    init {
        bounds = Rect()
        val paint = Paint(1)
        paint.typeface =
            // The app's medium font resource is not in the tree; the platform's medium sans stands in.
            Typeface.create(if (context.isRestricted) null else Typeface.create("sans-serif-medium", Typeface.NORMAL), 0)
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12.0f,
            Resources.getSystem().displayMetrics
        )
        paint.color = ContextCompat.getColor(context, R.color.text_secondary)
        this.textPaint = paint
    }

    companion object {
        /**
         * Computed once and shared by all instances: the full value is the band above a header
         * item, and half of it is the bottom gap under every item.
         */
        val HEADER_HEIGHT = dpToPx(32)
    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        // itemCount is 0 when no adapter is attached, so then no position matches itemCount - 1.
        val itemCount = if (recyclerView.adapter != null) recyclerView.adapter!!.itemCount else 0
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == -1) {
            return
        }
        val dateAt1 = dateProvider(position + 1)
        // A null date for this position leaves the offsets as passed in, so no gap is reserved.
        val dateAt = dateProvider(position) ?: return
        // The last position always gets a band; otherwise, with position 2 on Monday and position
        // 3 on Sunday, position 2 gets one, and with both on Monday it gets only the bottom gap.
        if (position == itemCount - 1 || !dateAt.isSameDay(dateAt1)) {
            rect[0, HEADER_HEIGHT, 0] = HEADER_HEIGHT / 2
        } else {
            rect[0, 0, 0] = HEADER_HEIGHT / 2
        }
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        for (view in recyclerView.children) {
            val position = recyclerView.getChildAdapterPosition(view)
            if (position == -1) {
                continue
            }
            val date = dateProvider(position) ?: continue
            val dateAt = dateProvider(position + 1)
            if (date.isSameDay(dateAt)) {
                continue
            }
            val time = date.time
            // 86400000 ms is one day, so the label never resolves finer than a day, measured
            // against the clock at each draw.
            val charSequence = DateUtils.getRelativeTimeSpanString(
                time, System.currentTimeMillis(), 86400000, 262144
            ).toString()
            val paint = textPaint
            paint.getTextBounds(charSequence, 0, charSequence.length, bounds)
            // Baseline y is view.top + rint(translationY) - textHeight/2 - HEADER_HEIGHT/2, so the
            // label moves with animated items; x centers the text on the list width.
            canvas.drawText(charSequence,
                (recyclerView.width / 2.0f) - (bounds.width() / 2.0f),
                view.top.toFloat() - (bounds.height() / 2.0f - Math.rint(view.translationY.toDouble())
                    .toFloat()) - HEADER_HEIGHT / 2, paint)
        }
    }
}
