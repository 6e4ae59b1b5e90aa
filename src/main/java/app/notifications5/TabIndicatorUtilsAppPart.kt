package app.notifications5

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.config.MessageType
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ZoomCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.security.MessageDigest

/**
 * Helpers (the message type of an index, the question dialog) and a task continuation that
 * answers null.
 */
// Merged library internals dropped: Material's TabLayout indicator interpolator (computeTabRect,
// adjustIndicatorBounds), Crashlytics' analytics event logger, Glide's disk cache and signature.
open class TabIndicatorUtils : Continuation<Any?, Any?> {

    companion object {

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
     * Ignores the task and always returns null.
     */
    override fun then(task: Task<Any?>): Any? { return null }
}
