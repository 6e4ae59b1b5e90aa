/*
 * Binds one profile item into its row: loads the main photo and up to two thumbnails with Glide,
 * fills the text fields, toggles optional sections and wires each button to a ProfileClickAction
 * carrying this item. Each bind sets visibility and text afresh, since rows are reused for other
 * items, and onRecycled cancels the image loads.
 */
package app.ui.profile

import androidx.core.view.isVisible
import app.cardstack.ProfileItemBinding
import app.flow.BaseViewHolder
import app.brivofen.item.BrivoFenItem
import com.bumptech.glide.Glide
import ui.setClickAction

internal class ProfileViewHolder(
    private val adapter: ProfileAdapter,
    private val binding: ProfileItemBinding
) : BaseViewHolder<BrivoFenItem>(binding.root) {

    override fun bind(item: BrivoFenItem) {
        // A null photo list is treated as empty, which hides both the thumbnail strip and the
        // count.
        val photos = item.photos ?: emptyList()

        Glide.with(itemView)
            .load(item.photoId)
            .into(binding.profileImage)

        binding.llProfileImages.isVisible = photos.size > 1
        // Thumbnails need at least two photos and the count needs three; the string is formatted
        // with lastIndex, so 3 photos pass 2.
        binding.tvPhotosCount.isVisible = photos.size > 2
        binding.tvPhotosCount.text = viewContext.getString(2132017334, photos.lastIndex)

        if (photos.size > 1) {
            Glide.with(itemView)
                .load(photos[0])
                .into(binding.firstImage)

            Glide.with(itemView)
                .load(photos[1])
                .into(binding.otherImages)
        }

        binding.ivOnline.isVisible = item.online
        binding.tvName.text = item.name
        binding.tvAboutMe.text = item.aboutMe

        binding.tvAboutMe.isVisible = !item.aboutMe.isNullOrEmpty()

        val lookingFor = buildString {
            // Genders are joined with the default ", " separator and the age appended: values A
            // and B with age 30 give "A, B, 30".
            append(item.lookingFor.genders.joinToString { g -> g.value })
            val age = item.lookingFor.age
            if (age != null) {
                append(", $age")
            }
        }

        binding.tvLookingFor.text = lookingFor

        binding.tvSexuality.isVisible = !item.sexuality.isNullOrEmpty()
        binding.tvSexualityValue.text = item.sexuality

        binding.tvRelation.isVisible = !item.relationshipStatus.isNullOrEmpty()
        binding.tvRelationValue.text = item.relationshipStatus.orEmpty()

        binding.tvLocation.isVisible = !item.countryName.isNullOrEmpty()
        binding.tvCountry.text = item.countryName
        binding.tvAge.text = item.age.toString()

        // Actions are rebuilt on every bind so each click reports the item now shown, not one from
        // an earlier bind of this row.
        binding.btnLike.setClickAction(true, ProfileClickAction(adapter, item, 0))
        binding.btnDislike.setClickAction(true, ProfileClickAction(adapter, item, 1))
        binding.btnChat.setClickAction(true, ProfileClickAction(adapter, item, 2))
        binding.profileImage.setClickAction(true, ProfileClickAction(adapter, item, 3))
        binding.btnComplaint.setClickAction(true, ProfileClickAction(adapter, item, 4))
        binding.firstImage.setClickAction(true, ProfileClickAction(adapter, item, 5))
        binding.otherImages.setClickAction(true, ProfileClickAction(adapter, item, 6))
    }

    override fun onRecycled() {
        // Clearing cancels pending loads so a late image never lands in a view that now shows
        // another item.
        Glide.with(itemView).clear(binding.profileImage)
        Glide.with(itemView).clear(binding.firstImage)
        Glide.with(itemView).clear(binding.otherImages)
    }
}
