/*
 * Ties the search tab bar to the results grid. Selecting a tab sets the adapter filter. Leaving a
 * tab stores its first visible position in the tab's tag for restoring later.
 */
package app.wallpaper.ui.tags

import androidx.recyclerview.widget.GridLayoutManager
import com.dravinor.video.wallpapers.ui.search.SearchViewModel
import com.google.android.material.tabs.TabLayout

class SearchTabListener(private val host: SearchFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Remember the scroll position of the tab being left
        (host.dataBinding.wallpapersRecycler.layoutManager as GridLayoutManager).run {
            tab.tag = findFirstVisibleItemPosition()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {

        host.viewModel.adapter.setFilter(
            when (tab.position) {
                1 -> SearchWallpaperAdapter.FilterType.PHOTO
                2 -> SearchWallpaperAdapter.FilterType.VIDEO
                else -> SearchWallpaperAdapter.FilterType.MIX
            }
        )

        (tab.tag as? Int)?.also {
            host.dataBinding.wallpapersRecycler.layoutManager?.scrollToPosition(
                it
            )
        }
    }
}
