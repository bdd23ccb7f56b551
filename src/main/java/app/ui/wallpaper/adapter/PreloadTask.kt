/*
 * Runnable posted against WallpaperAdapter. It holds no state besides the mode and acts only
 * through the adapter's public members.
 */
package app.ui.wallpaper.adapter

class PreloadTask (
    private val mode: Int, // 0 = clear the scheduled flag, 1 = bind visible videos to players
    private val adapter: WallpaperAdapter
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                adapter.isPreloadScheduled = false
                adapter.getRecyclerView()
            }
            1 -> {
                val v = adapter.getRecyclerView()
                // Binding needs both the player pool, which exists only on main-screen lists with
                // playback support, and an attached list; otherwise the run does nothing.
                if(adapter.exoPlayers != null && v != null){
                    val visibleVideo = adapter.getVisibleVideos(v,false)
                    adapter.bindVideosToPlayers(visibleVideo)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
