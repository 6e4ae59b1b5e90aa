package app.terms.screen

import android.view.View
import router.parcel.RouterFlowTags
import app.usecase.NoParams

// kinds 0 and 1 open a consent link, any other kind accepts the terms
class LinkClickAction(
    private val fragment: TermsOfUseFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless the link callback passes a String tag.
                val tag = arg as String
                fragment.viewModel.openLink(tag)
            }
            1 -> {
                val tag = arg as String
                fragment.viewModel.openLink(tag)
            }
            else -> {
                // Only checks that a View was passed; the value itself is not used.
                arg as View
                val viewModel = fragment.viewModel
                viewModel.launchScoped {
                    // Acceptance is stored before navigating, so it is saved whether or not an ad
                    // is shown.
                    viewModel.setTermsOfUseAcceptedUseCase(NoParams)
                    val link = viewModel.link
                    // No interstitial when the link is null or empty.
                    if (!link.isNullOrEmpty()) {
                        viewModel.adsInterstitialManager.showInterstitial(link)
                    }
                    // Back to the app flow's root (Home): a deep link's refresh of Home may have
                    // opened the terms a second time, which a single pop would leave on top.
                    viewModel.router.closeFlow(RouterFlowTags.appFlow)
                }
            }
        }
    }
}
