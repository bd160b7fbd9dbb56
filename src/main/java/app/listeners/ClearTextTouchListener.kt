package app.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

// Clears the input when the touch is released over its right compound drawable.
class ClearTextTouchListener(private val input: EditText): View.OnTouchListener {

    /**
     * Only an ACTION_UP at or past the right padding edge clears the text and consumes the event.
     * Every other event passes through.
     */
    override fun onTouch(view: View?, event: MotionEvent):Boolean {
        var consumed = false
        if (event.action == MotionEvent.ACTION_UP) {
            if (event.x >= input.width - input.compoundPaddingRight) {
                input.setText(null)
                consumed=true
            }

        }
        return consumed
    }

}
