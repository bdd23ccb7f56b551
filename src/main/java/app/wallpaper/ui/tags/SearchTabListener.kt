package app.wallpaper.ui.tags

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.SearchBinding
import com.dravinor.video.wallpapers.ui.search.SearchViewModel
import com.google.android.material.tabs.TabLayout

class SearchTabListener(private val host: SearchFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Remember the scroll position of the tab being left
        ((host.dataBinding as SearchBinding).wallpapersRv.layoutManager as GridLayoutManager).run {
            // The tab's tag holds the first visible grid position so that returning to this tab
            // can restore it.
            tab.tag = findFirstVisibleItemPosition()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {

        (host.viewModel as SearchViewModel).mediaFilter.setMediaType(
            when (tab.position) {
                1 -> MediaFilter.MediaType.PHOTO
                2 -> MediaFilter.MediaType.VIDEO
                else -> MediaFilter.MediaType.MIX
            }
        )

        (tab.tag as? Int)?.also {
            (host.dataBinding as SearchBinding).wallpapersRv.layoutManager?.scrollToPosition(
                it
            )
        }
    }
}
