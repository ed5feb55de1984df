/* Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview), written for this
 * project: collects the options the OptionsPickerView it builds reads. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * The columns are plain lists: they never wrap (setCyclic) and no unit labels are shown
 * (isCenterLabel), which is what the app asks for.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public OnOptionsSelectChangeListener changeListener;
    public String submitText = "确定", cancelText = "取消", titleText = "";
    public int subCalSize = 17, titleSize = 18, contentTextSize = 18;
    public int[] selectOptions = new int[3];
    public boolean outSideCancelable = true, restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    /** Text size of the submit and cancel buttons, in sp. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** Whether changing a column puts the columns after it back on their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        restoreItem = restore;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
