/*
 * Binds one row of several different lists, and the row's kind is fixed by whichever constructor
 * built the holder. Each constructor stores a handler and a view binding as untyped fields and
 * records a viewType code from 0 to 9. bind, bindPartial and onRecycled all switch on that code
 * and cast item, binding and handler back, so an item of another type fails with a cast exception.
 * bind refreshes the whole row, bindPartial reapplies only the fields named by payload strings for
 * codes 5, 7 and 9, and onRecycled clears the Glide load for every code that starts one.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import app.adapter.ItemViewAdapter
import app.audience.AudienceActionListener
import app.ui.binding.CardItemBinding
import app.chat.model.ChatItem
import app.chats.FavouriteClickListener
import app.chats.FavouriteHandler
import app.complaint.adapter.ComplaintAdapter
import app.complaint.adapter.ItemClickListener as ComplaintItemClickListener
import app.contact.ContactRowBinding
import app.flow.BaseViewHolder
import app.gallery.ImageListAdapter
import app.helpcenter.attachments.ImageAttachmentAdapter
import app.helpcenter.attachments.ItemClickListener
import util.dpToPx
import app.list.StringListAdapter
import app.menu.MenuItem2
import databinding.MenuBinding
import app.photo.GalleryPhotoItem
import app.photo.UserPhotoItem
import ui.adapter.PhotoAdapter
import app.photoselect.CheckHandler
import app.photoselect.CheckListener
import user.UserModel as ProfileItem
import app.safety.QuestionItem
import app.terms.items.TermsItemAdapter
import app.terms.items.ItemClickAction as TermsItemClickListener
import databinding.ExpandableBinding
import databinding.HeaderBinding
import app.ui.binding.ImageBinding
import user.FlaggedUserItem as UserItem
import R.ViewUtils
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import com.evrevel.love.dating.meet.friends.ui.kit.TouchImageView
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView

class ItemViewHolder : BaseViewHolder<Any?> {

  /**
   * Typed only as Any, so each branch casts it back to the type its constructor received; a new
   * constructor needs a matching branch in bind and, if it loads images, in onRecycled.
   */
  val handler: Any
  // selects which binding and item type this holder works with
  val viewType: Int
  val binding: ViewBinding

  /**
   * Code 0 uses the PhotoAdapter declared in app.ui, not the imported ui.adapter PhotoAdapter that
   * code 8 uses.
   */
  constructor(handler: app.ui.PhotoAdapter, binding: MenuBinding) : super(binding.root) {
    this.viewType = 0
    this.handler = handler
    this.binding = binding
  }

  /**
   * Codes 1 and 2 share ContactRowBinding but differ in item type and in which view sends action 0
   * or 1.
   */
  constructor(handler: ComplaintAdapter, binding: ContactRowBinding) : super(binding.root) {
    this.viewType = 1
    this.handler = handler
    this.binding = binding
  }

  constructor(handler: TermsItemAdapter, binding: ContactRowBinding) : super(binding.root) {
    this.viewType = 2
    this.handler = handler
    this.binding = binding
  }

  /**
   * Codes 3 and 4 share HeaderBinding; code 3 requires ivImage to be a TouchImageView, while code
   * 4 treats it as a plain ImageView.
   */
  constructor(handler: ImageListAdapter, binding: HeaderBinding) : super(binding.root) {
    this.viewType = 3
    this.handler = handler
    this.binding = binding
  }

  constructor(handler: StringListAdapter, binding: HeaderBinding) : super(binding.root) {
    this.viewType = 4
    this.handler = handler
    this.binding = binding
  }

  constructor(handler: ItemViewAdapter, binding: ExpandableBinding) : super(binding.root) {
    this.viewType = 5
    this.handler = handler
    this.binding = binding
  }

  /**
   * Codes 6 and 7 share CardItemBinding and use the same views for different purposes.
   */
  constructor(handler: ImageAttachmentAdapter, binding: CardItemBinding) : super(binding.root) {
    this.viewType = 6
    this.handler = handler
    this.binding = binding
  }

  constructor(handler: FavouriteHandler, binding: CardItemBinding) : super(binding.root) {
    this.viewType = 7
    this.handler = handler
    this.binding = binding
  }

  constructor(handler: PhotoAdapter, binding: ImageBinding) : super(binding.root) {
    this.viewType = 8
    this.handler = handler
    this.binding = binding
  }

  /**
   * Code 9 has no branch of its own in bind and is handled by its else branch.
   */
  constructor(handler: CheckHandler, binding: ImageBinding) : super(binding.root) {
    this.viewType = 9
    this.handler = handler
    this.binding = binding
  }

  /**
   * Every branch casts item to a non-null type, so a null item throws whatever the viewType.
   */
  override fun bind(item: Any?) {
    when (viewType) {

      0 -> {
        val message: MenuItem2 = item as MenuItem2
        val iconResId = message.titleIconRes
        // The icon is only set when present, and the visibility line below hides it otherwise, so
        // a stale icon from a recycled row never shows.
        if (iconResId != null) {
          (binding as MenuBinding).ivIcon.setImageResource(iconResId)
        }
        (binding as MenuBinding).ivIcon.visibility = if (iconResId != null) View.VISIBLE else View.GONE
        (binding as MenuBinding).tvTitle.setText(message.nameRes)
        ViewUtils.setClickAction(
            (binding as MenuBinding).itemContainer, true,
            AudienceActionListener(1, handler as app.ui.PhotoAdapter, message)
        )
      }

      1 -> {
        // This bare cast smart-casts item for the rest of the branch.
        item as UserItem

        with(binding as ContactRowBinding) {
          tvName.text = item.name
          ivOnline.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        }

        Glide.with(itemView)
            .load(item.photo)
            .into((binding as ContactRowBinding).avatar)

        // The chat button reports action 0 and the whole row reports action 1.
        ViewUtils.setClickAction(
            (binding as ContactRowBinding).btnChat, true,
            ComplaintItemClickListener(handler as ComplaintAdapter, item, 0)
        )
        ViewUtils.setClickAction(
            itemView, true,
            ComplaintItemClickListener(handler as ComplaintAdapter, item, 1)
        )
      }

      2 -> {
        item as ProfileItem

        with(binding as ContactRowBinding) {
          tvName.text = item.name
          ivOnline.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        }

        Glide.with(itemView)
            .load(item.avatar)
            .into((binding as ContactRowBinding).avatar)

        // The order here is the reverse of code 1: the row reports action 0 and the chat button
        // reports action 1.
        ViewUtils.setClickAction(
            itemView, true,
            TermsItemClickListener(handler as TermsItemAdapter, item, 0)
        )
        ViewUtils.setClickAction(
            (binding as ContactRowBinding).btnChat, true,
            TermsItemClickListener(handler as TermsItemAdapter, item, 1)
        )
      }

      3 -> {
        Glide.with(itemView)
            .load(item as String)
            .into((binding as HeaderBinding).ivImage as TouchImageView)
        // The adapter's current listener is copied onto the view on every bind, so a recycled view
        // reports to the adapter's listener at the time of the latest bind.
        val listener = (handler as ImageListAdapter).stateChangeListener
        ((binding as HeaderBinding).ivImage as TouchImageView).onStateChangeListener = listener
      }

      4 -> {
        Glide.with(itemView)
            .load(item as String)
            .into((binding as HeaderBinding).ivImage as ImageView)
        // The holder itself is passed to the listener, not the image string.
        ViewUtils.setClickAction(
            (binding as HeaderBinding).ivImage as ImageView, true,
            AudienceActionListener(8, handler as StringListAdapter, this)
        )
      }

      5 -> {
        item as QuestionItem

        (binding as ExpandableBinding).run {
          title.setText(item.question.titleResId)
          tvContent.setText(item.question.contentResId)
        }

        // A full bind never animates; only an expansion payload in bindPartial passes true.
        bindExpansion(item, false)

        ViewUtils.setClickAction(
            (binding as ExpandableBinding).vgHeader, false,
            AudienceActionListener(14, handler as ItemViewAdapter, item))
      }

      6 -> {
        item as UserPhotoItem
        // Only the first slot counts as primary. For example, at position 0 with a URL, the card
        // gets the first colour, a 2 dp margin and a visible subtitle. At position 2 without a
        // URL, it shows the badge and the title "3".
        val isPrimary = (adapterPosition == 0)

        with(binding as CardItemBinding) {
          (actionButton as CardView).setCardBackgroundColor(
              ContextCompat.getColor(
                  viewContext,
                  if (isPrimary && item.hasUrl()) 2131100558 else 2131099794
              )
          )

          with(avatar) {
            visibility = if (item.hasUrl()) View.VISIBLE else View.GONE

            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Margins are reset to 0 for every other case, which undoes the 2 dp left by a
            // recycled primary slot.
            val padding = if (isPrimary && item.hasUrl()) 2.dpToPx() else 0
            params.setMargins(padding, padding, padding, padding)
            layoutParams = params
          }

          badge.visibility = if (item.hasUrl()) View.GONE else View.VISIBLE
          icon.visibility = if (item.hasUrl()) View.VISIBLE else View.GONE
          title.visibility = if (item.hasUrl()) View.GONE else View.VISIBLE
          // The slot number is written even when the title is hidden.
          title.text = (adapterPosition + 1).toString()
          subtitle.visibility = if (isPrimary && item.hasUrl()) View.VISIBLE else View.GONE

          Glide.with(itemView)
              .load(item.url)
              .into(avatar)
        }

        // The icon reports action 0 and the whole card reports action 1.
        ViewUtils.setClickAction(
            (binding as CardItemBinding).icon, true,
            ItemClickListener(handler as ImageAttachmentAdapter, item, 0)
        )
        ViewUtils.setClickAction(
            itemView, true,
            ItemClickListener(handler as ImageAttachmentAdapter, item, 1)
        )
      }

      7 -> {
        item as ChatItem

        with(binding as CardItemBinding) {
          subtitle.text = item.interlocutor.name
          (actionButton as ImageButton).isSelected = item.favourite
        }

        // Each of these three helpers also runs alone from bindPartial, so a full bind and a
        // payload bind set the same views the same way.
        bindStatus(item)
        bindReadState(item)
        bindUnreadCount(item)

        Glide.with(itemView)
            .load(item.interlocutor.avatar)
            .into((binding as CardItemBinding).avatar)

        // The favourite button reports action 0 and the whole row reports action 1.
        ViewUtils.setClickAction(
            (binding as CardItemBinding).actionButton as ImageButton, false,
            FavouriteClickListener(handler as FavouriteHandler, item, 0)
        )
        ViewUtils.setClickAction(
            itemView, true,
            FavouriteClickListener(handler as FavouriteHandler, item, 1)
        )

        itemView.animation = AnimationUtils.loadAnimation(viewContext, 2130771980)
      }

      8 -> {
        // Here the Glide request is tied to the image view itself rather than to itemView.
        Glide.with((binding as ImageBinding).image as ShapeableImageView)
            .load(item as Uri)
            .into((binding as ImageBinding).image as ShapeableImageView)
        ViewUtils.setClickAction(
            (binding as ImageBinding).btnDelete as ImageButton, true,
            AudienceActionListener(11, handler as PhotoAdapter, item)
        )
      }

      else -> {
        // The else branch catches code 9 and any other unhandled code, which then fails unless the
        // item is a GalleryPhotoItem.
        item as GalleryPhotoItem
        Glide.with(itemView)
            .load(item.uri)
            .into((binding as ImageBinding).image as ImageView)

        // detach the listener so restoring the checked state does not trigger it
        with((binding as ImageBinding).btnDelete as MaterialCheckBox) {
          setOnCheckedChangeListener(null)
          isChecked = item.checked
          // The listener is rebuilt with the current item, so a recycled checkbox reports to the
          // item it now shows.
          setOnCheckedChangeListener(CheckListener(handler as CheckHandler, item))
        }
      }
    }
  }

  /**
   * Clearing cancels any pending Glide load, so an image from the previous item cannot land in the
   * reused view; codes 0 and 5 load no images and fall through to return.
   */
  override fun onRecycled() {

    when (viewType) {

      1, 2 -> {
        Glide.with(itemView).clear((binding as ContactRowBinding).avatar)
      }

      3 -> {
        Glide.with(itemView).clear((binding as HeaderBinding).ivImage as TouchImageView)
      }

      4 -> {
        Glide.with(itemView).clear((binding as HeaderBinding).ivImage as ImageView)
      }

      6, 7 -> {
        Glide.with(itemView).clear((binding as CardItemBinding).avatar)
      }

      8 -> {
        Glide.with(itemView).clear((binding as ImageBinding).image as ShapeableImageView)
      }

      9 -> {
        Glide.with(itemView).clear((binding as ImageBinding).image as ImageView)
      }

      else -> return
    }
  }

  /**
   * Only codes 5, 9 and 7 react to payloads, and unknown payload strings are ignored; for any
   * other code nothing is rebound, so changes there need a full bind.
   */
  override fun bindPartial(item: Any?, payloads: Set<String>) {
    when (viewType) {

      5 -> {
        item as QuestionItem
        payloads.forEach {
          when (it) {
            "DIFF_FIELD_IS_EXPANDED" -> {
              // Unlike bind, this path animates the expand or collapse.
              bindExpansion(item, true)
            }
          }
        }
      }

      9 -> {
        item as GalleryPhotoItem
        payloads.forEach {
          when (it) {
            "is_checked" -> {
              // This is the same detach, set and reattach order as in bind, so setting the state
              // does not fire the handler.
              with((binding as ImageBinding).btnDelete as MaterialCheckBox) {
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                setOnCheckedChangeListener(CheckListener(handler as CheckHandler, item))
              }
            }
          }
        }
      }

      7 -> {
        item as ChatItem
        payloads.forEach {
          when (it) {
            "unread_count" -> {
              bindUnreadCount(item)
            }
            "is_favourite" -> {
              ((binding as CardItemBinding).actionButton as ImageButton).isSelected = item.favourite
              // The favourite animation only plays on a favourite change, never on a full bind.
              val animation = AnimationUtils.loadAnimation(viewContext, 2130772022)
              ((binding as CardItemBinding).actionButton as ImageButton).startAnimation(animation)
            }
            "is_read" -> {
              bindReadState(item)
            }
            "message" -> {
              bindStatus(item)
            }
          }
        }
      }
    }
  }

  /**
   * The transition must begin before the visibility changes so that it captures both states; it is
   * limited to tvContent.
   */
  fun bindExpansion(item : QuestionItem, animate: Boolean) {
    (binding as ExpandableBinding).run {

      if (animate) {
        TransitionManager.beginDelayedTransition(root as ViewGroup, AutoTransition().apply {
          addTarget(tvContent)
        })
      }

      tvContent.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
      // The toggle shows "-" when the item is expanded and "+" when it is collapsed.
      toggle.text = if (item.isExpanded) "-" else "+"
    }
  }

  /**
   * The title shows either the message text or a fixed string with a small leading icon, depending
   * on the message type's ordinal.
   */
  @Suppress("NestedFunctionDeclaration")
  fun bindStatus(item : ChatItem) {

    val chatMessage: ChatMessage = item.message

    // Returns the text and a drawable id, with -1 meaning no icon. For example, ordinal 0 gives
    // the message text, which may be null, with no icon; ordinals 1 to 4 give a string resource
    // and icon in pairs; any higher ordinal throws NoWhenBranchMatchedException.
    fun status(): Pair<String?, Int> {
      return when (chatMessage.type.ordinal) {
        0 -> Pair(chatMessage.text, -1)
        1, 2 -> Pair(
            viewContext.getString(2132017667),
            2131231170
        )
        3, 4 -> Pair(
            viewContext.getString(2132017424),
            2131231172
        )
        else -> throw NoWhenBranchMatchedException()
      }
    }

    val (text, drawableResId) = status()
    val drawable: Drawable? = if (drawableResId != -1) {
      // setCompoundDrawables draws using the drawable's own bounds, so they are set here to a 12
      // dp square.
      ContextCompat.getDrawable(viewContext, drawableResId)?.apply { setBounds(0, 0, 12.dpToPx(), 12.dpToPx()) }
    } else null

    (binding as CardItemBinding).title.run {
      this.text = text
      this.setCompoundDrawables(drawable, null, null, null)
      // The padding is zeroed when there is no icon, so a recycled row does not keep a gap.
      this.compoundDrawablePadding = if (drawable != null) 8.dpToPx() else 0
    }
  }

  /**
   * The first colour applies only to a message that is neither read nor out; every other
   * combination gets the second colour.
   */
  fun bindReadState(item : ChatItem) {
    (binding as CardItemBinding).title.setTextColor(
        ContextCompat.getColor(
            viewContext,
            if (!item.message.read && !item.message.out) 2131100558 else 2131099713
        )
    )
  }

  /**
   * The badge text is always written, even for 0, but the badge and icon are shown only above
   * zero. For example, 3 shows "3", while 0 hides both.
   */
  fun bindUnreadCount(item : ChatItem) {
    val badgeVisible = item.unreadCount > 0
    (binding as CardItemBinding).badge.text = "${item.unreadCount}"
    (binding as CardItemBinding).badge.visibility = if (badgeVisible) View.VISIBLE else View.GONE
    (binding as CardItemBinding).icon.visibility = if (badgeVisible) View.VISIBLE else View.GONE
  }
}
