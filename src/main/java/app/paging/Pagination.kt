package app.paging

import app.zenlevel.BrivoFenFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import ui.paging.EndlessScrollListener

/** Paging of the card stack: the next page is asked when the last cards come to the top. */
class Pagination(
    private val fragment: BrivoFenFragment,
    private val layoutManager: CardStackLayoutManager,
) : EndlessScrollListener() {

    override fun loadNextPage() {
        fragment.viewModel.loadNextPage()
    }

    override fun getTotalItemCount(): Int = layoutManager.itemCount

    override fun getFirstVisibleItemPosition(): Int = layoutManager.topPosition

    override fun getVisibleItemCount(): Int = layoutManager.childCount
}
