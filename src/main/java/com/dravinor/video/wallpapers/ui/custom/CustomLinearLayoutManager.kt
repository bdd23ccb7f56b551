package com.dravinor.video.wallpapers.ui.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal, non-reversed LinearLayoutManager built with a null context, which overrides
 * smoothScrollToPosition.
 */
class CustomLinearLayoutManager protected constructor() :
    LinearLayoutManager(null, 0, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int){
        findFirstVisibleItemPosition()
        findLastVisibleItemPosition()
        throw NullPointerException()
    }

}
