/*
 * Writes the balance line into the most-beneficial card and highlights the balance digits with a
 * colour span and a bold span.
 */
package app.addcredits.bestoptions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import com.evrevel.love.dating.meet.friends.addcredits.databinding.FragmentAddCreditsBestOptionsBinding
import chatmedia.ChatMediaOptions
import util.AppUtils

internal class CreditsBalanceUpdater(
    private val balance: Long?,
    private val binding: FragmentAddCreditsBestOptionsBinding,
    private val fragment: BestOptionsFragment
) {
    fun update() {
        val balanceView = binding.vgMostBeneficial.bioView
        // A null balance hides the line, but the text is still built using 0.
        balanceView.isVisible = balance != null
        val balanceValue = balance ?: 0L
        with(fragment) {
            val context = viewModel.context
            balanceView.text = SpannableString(
                context.getString(2132017335, balanceValue)
            ).also { text ->
                val startTagIndex = text.indexOfFirst { it.isDigit() }
                text.setSpan(
                    ForegroundColorSpan(
                        when (viewModel.screenId) {
                            // BestOptionsV1 gets its own highlight colour; every other variant
                            // shares a single colour.
                            ChatMediaOptions.BestOptionsV1 -> AppUtils.getColorCompat(context, 2131100604)
                            else -> AppUtils.getColorCompat(context, 2131099802)
                        }
                    ),
                    startTagIndex,
                    startTagIndex + "$balanceValue".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startTagIndex,
                    startTagIndex + "$balanceValue".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
