/*
 * Consumes Enter key events from the editor by returning true only for KEYCODE_ENTER, and returns
 * false when no KeyEvent is supplied.
 */
package com.fenrolia.chat.ios.view.activity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EnterKeyListener implements TextView.OnEditorActionListener {

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (keyEvent == null) {
            return false;
        } else {
            return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        }
    }

}
