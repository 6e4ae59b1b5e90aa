package app.interactions

import app.R
import eventmodels.MessageEvent

/**
 * A message another user sent, as the events pop-up shows it: the message icon and title, and a
 * message line that depends on what the message carries.
 */
sealed class InteractionEvent : AdsRewardEvent(
    iconRes = R.drawable.ic_message,
    titleRes = R.string.interactions_info_dialog_message_title
) {
    abstract override val raw: MessageEvent

    val message: MessageEvent get() = raw
}
