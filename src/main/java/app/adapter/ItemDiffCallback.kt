/*
 * Tells the list differ how to match safety question items. Rows with the same question id are the
 * same row, and full equality means their content is unchanged. A change in expansion state yields
 * a payload set naming that field.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.safety.QuestionItem
import java.util.LinkedHashSet

internal class ItemDiffCallback
    : DiffUtil.ItemCallback<QuestionItem>() {
    override fun areItemsTheSame(oldItem: QuestionItem, newItem: QuestionItem): Boolean =
        oldItem.question.id == newItem.question.id

    override fun areContentsTheSame(
        oldItem: QuestionItem,
        newItem: QuestionItem,
    ): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: QuestionItem, newItem: QuestionItem): Any? {
        val diff: MutableSet<String> = LinkedHashSet<String>()

        if (oldItem.isExpanded != newItem.isExpanded) {
            diff.add("DIFF_FIELD_IS_EXPANDED")
        }
        // A null payload when no tracked field changed makes the list rebind the whole changed row
        // instead of applying a partial update.
        return if (diff.isEmpty()) null else diff
    }
}
