/*
 * Pushes one Data onto the screen: each of the three packs goes to its card, and the subtitle
 * resource goes to the subtitle view.
 */
package app.addcredits.bestoptions

import com.evrevel.love.dating.meet.friends.addcredits.databinding.FragmentAddCreditsBestOptionsBinding

internal class PackSectionBinder(
    private val pack: Data,
    private val fragment: BestOptionsFragment,
    private val binding: FragmentAddCreditsBestOptionsBinding
) {
    fun bind() {
        // with(fragment) brings the member extension bindPackSection into scope.
        with(fragment) {
            binding.vgStarterPack.bindPackSection(pack.pack.starter)
            binding.vgPopular.bindPackSection(pack.pack.popular)
            binding.vgMostBeneficial.bindPackSection(pack.pack.mostBeneficial)
            binding.tvSubtitle.setText(pack.subTitleRestId)
        }
    }
}
