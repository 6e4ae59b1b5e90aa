/*
 * Immutable display model for one highlighted credits package, carrying its colors, price texts,
 * analytics event and package type.
 */
package app.credits2

import android.content.res.ColorStateList
import android.text.SpannableString
import androidx.annotation.ColorInt
import app.analytics.Event
import app.config.PackageType

/**
 * The strikethrough, discount and user-count fields default to null and can be left out when a
 * package has none.
 */
data class BestCreditsPackageItem(
    val type: PackageType,
    @ColorInt
    val textColor: Int,
    val adviceTitle: String,
    @ColorInt
    val adviceTextColor: Int,
    val adviceBackgroundColor: ColorStateList,
    val price: String,
    val strikethroughPrice: String? = null,
    val strikethroughPriceColor: Int? = null,
    val discount: String? = null,
    val discountTextColor: Int? = null,
    val discountBackgroundColor: ColorStateList? = null,
    val isFilledBackground: Boolean,
    val backgroundColor: ColorStateList,
    val countOfUsers: SpannableString? = null,
    val analyticsEvent: Event
)
