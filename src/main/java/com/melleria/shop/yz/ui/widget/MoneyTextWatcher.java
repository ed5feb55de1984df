package com.melleria.shop.yz.ui.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a plain decimal number: at most {@code digits} places after the point
 * (2 unless set), "0." for a leading point and no leading zeros.
 */
public class MoneyTextWatcher implements TextWatcher {

    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit below calls this watcher again, which then checks the shortened text.
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot == 0) {
            s.insert(0, "0");
        } else if (dot > 0 && text.length() - dot - 1 > digits) {
            s.delete(dot + 1 + digits, text.length());
        } else if (text.length() > 1 && text.charAt(0) == '0' && dot != 1) {
            s.delete(0, 1);
        }
    }
}
