package configlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.config2.ConfigRow

/**
 * The remote config screen's list: one row per config entry, its key above its value.
 */
internal class ConfigAdapter(
    diffCallback: DiffUtil.ItemCallback<ConfigRow>,
) : ListAdapter<ConfigRow, ConfigAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_debug_config, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = getItem(position)
        holder.key.text = row.key
        holder.value.text = row.value
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val key: TextView = checkNotNull(view.findViewById(R.id.tvKey))
        val value: TextView = checkNotNull(view.findViewById(R.id.tvValue))
    }

    companion object {
        /** Rows are the same entry when their keys match, and unchanged when the value matches too. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConfigRow>() {
            override fun areItemsTheSame(oldItem: ConfigRow, newItem: ConfigRow) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: ConfigRow, newItem: ConfigRow) = oldItem == newItem
        }
    }
}
