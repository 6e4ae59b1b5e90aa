package app.notifications5

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.analytics.CrashlyticsEventLogger
import app.cache.CacheKey
import app.cache.FileCache
import app.cache.writer.CacheWriter
import app.config.MessageType
import app.digest.DigestUpdater
import app.ui.anim.AnimationMath
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ZoomCallbacks
import app.ui.tabs.TabItemView
import app.ui.util.DimensionUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.security.MessageDigest

/**
 * Расчёт границ индикатора вкладок, вспомогательные функции
 * и пустые реализации нескольких интерфейсов.
 */
open class TabIndicatorUtils : CrashlyticsEventLogger, Continuation<Any?, Any?>, FileCache, DigestUpdater {

    companion object {

        /**
         * Вычисляет прямоугольник для отрисовки индикатора под [view].
         *
         * Если индикатор не растягивается на всю ширину вкладки и [view] является [TabItemView],
         * использует размеры содержимого (ширина не меньше 24 dp).
         *
         * Во всех остальных случаях возвращает границы view.
         */
        @JvmStatic
        fun computeTabRect(tabLayout: TabLayout, view: View?): RectF {
            // A null view yields an empty rect at the origin, so interpolation moves toward or
            // from zero.
            if (view == null) return RectF()
            val indicatorWidth = if (!tabLayout.isTabIndicatorFullWidth && view is TabItemView) {
                val contentWidth  = view.contentWidth
                val contentHeight = view.contentHeight
                // Content narrower than 24 dp is widened to 24 dp and stays centred on the tab.
                val minWidth = DimensionUtils.dpToPx(view.context, 24).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                // Integer division truncates. Left 100 and right 201 give centerX 150, and width
                // 49 spans 150 - 24 to 150 + 24, which is 48 px.
                val centerX = (view.left + view.right) / 2
                val centerY = (view.top + view.bottom) / 2
                RectF(
                    (centerX - width / 2).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (centerX + width / 2).toFloat(),
                    (centerY + contentHeight / 2).toFloat()
                )
            } else {
                // When the indicator is full width, or the view is not a TabItemView, the
                // indicator covers the whole view.
                RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            }
            return indicatorWidth
        }

        @JvmStatic
        fun fromIndex(index: Int): MessageType {
            // Unknown indices fall back to Photo, as every non-zero index is a picture. If several
            // entries share an index, the first declared entry wins.
            return MessageType.entries.find { it.index == index } ?: MessageType.Photo
        }

        /**
         * Показывает диалог подтверждения с переданными строковыми ресурсами.
         *
         * @param manager       FragmentManager, через который показывается диалог.
         * @param titleRes      ресурс заголовка.
         * @param contentRes    ресурс текста вопроса.
         * @param negativeRes   ресурс текста отрицательной кнопки.
         * @param positiveRes   ресурс текста положительной кнопки.
         * @param callback      коллбэк получения результата.
         */
        @JvmStatic
        fun showQuestionDialog(
            manager: FragmentManager,
            titleRes: Int,
            contentRes: Int,
            negativeRes: Int,
            positiveRes: Int,
            callback: ZoomCallbacks
        ) {
            ConfirmDialog().apply {
                // Resource ids go into the arguments Bundle, so they are restored when the dialog
                // fragment is recreated.
                arguments = bundleOf(
                    "title_res_id" to titleRes,
                    "content_res_id" to contentRes,
                    "negative_button_res_id" to negativeRes,
                    "positive_button_res_id" to positiveRes
                )
                this.callback = callback
            }.show(manager, "QuestionDialog")
        }
    }

    /**
     * Интерполирует границы drawable между двумя view по [position].
     *
     * @param position дробная позиция (0.0 – 1.0) от selected к targetView.
     */
    open fun adjustIndicatorBounds(
        tabLayout: TabLayout,
        selectedView: View?,
        targetView: View?,
        position: Float,
        drawable: Drawable
    ) {
        // Only the horizontal edges move. Top and bottom are kept from the drawable's current
        // bounds.
        val start = computeTabRect(tabLayout, selectedView)
        val end   = computeTabRect(tabLayout, targetView)
        // Edges are converted to Int before interpolation, so fractional pixels are dropped.
        val left   = AnimationMath.lerp(position, start.left.toInt(),  end.left.toInt())
        val right  = AnimationMath.lerp(position, start.right.toInt(), end.right.toInt())
        val top    = drawable.bounds.top
        val bottom = drawable.bounds.bottom
        drawable.setBounds(left, top, right, bottom)
    }

    override fun logSkippedCrashlyticsEvent(bundle: Bundle?) {
        // Priority 3 is Log.DEBUG, so the message appears only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Always returns null, whatever the key.
     */
    override fun getFile(key: CacheKey): File? = null

    /**
     * Does nothing: the writer is never invoked.
     */
    override fun handleEvent(key: CacheKey, writer: CacheWriter) {
        return
    }

    /**
     * Adds nothing to the digest.
     */
    override fun updateDigest(bytes: ByteArray, instance: Any?, digest: MessageDigest?) {}

    /**
     * Ignores the task and always returns null.
     */
    override fun then(task: Task<Any?>): Any? { return null }
}
