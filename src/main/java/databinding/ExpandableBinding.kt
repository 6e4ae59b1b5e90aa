package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of an expandable safety row: a header (title and a "+"/"-" toggle) that shows or hides
 * the content text below it. state tells which row layout was bound (0 a question, 1 a topic).
 */
class ExpandableBinding(
    private val root: LinearLayout,
    @JvmField val tvContent: TextView,
    @JvmField val toggle: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val vgHeader: ConstraintLayout,
    @JvmField val state: Int,
) : ViewBinding {

    override fun getRoot(): LinearLayout = root

    /** The row's title. */
    val title: TextView get() = tvTitle
}
