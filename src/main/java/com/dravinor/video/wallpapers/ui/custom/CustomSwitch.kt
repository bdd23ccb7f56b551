package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A material switch whose state changes only through setSwitched. The usual setChecked and toggle
 * are overridden with empty bodies, and drag moves are swallowed.
 */
open class CustomSwitch(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs) {

    // The checked state only changes through setSwitched
    override fun setChecked(b: Boolean) {
    }

    fun setSwitched(b: Boolean){
        super.setChecked(b)
    }
    /**
     * Taps cannot flip the state, because this does nothing.
     */
    override fun toggle(){

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Move events are consumed without reaching the switch, so the thumb cannot be dragged.
        // Other events go through normally.
        return if (ev.actionMasked == MotionEvent.ACTION_MOVE) return true
                else super.onTouchEvent(ev)
    }
}
