/*
 * Shows and hides the soft keyboard for an EditText through the input method service; opening
 * focuses the field first, then asks for the keyboard.
 */
package com.melleria.shop.yz.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开/关闭软键盘。
 */
public class KeyBoardUtils {

    /**
     * Focuses the field and shows the keyboard once the field is attached.
     */
    public static void openKeybord(final EditText editText, Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        // Posting defers the request to the view's queue, so it runs after focus is taken;
        // SHOW_IMPLICIT lets the system decline it.
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the field's window token, not by which view has focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
