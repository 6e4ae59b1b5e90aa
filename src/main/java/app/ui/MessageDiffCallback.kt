/*
 * Tells DiffUtil that two menu entries are the same item when their ids match, and unchanged when
 * they are equal.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import app.menu.MenuItem2

class MessageDiffCallback : DiffUtil.ItemCallback<MenuItem2>() {

  override fun areContentsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean {
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean {
    return oldItem.id == newItem.id
  }
}
