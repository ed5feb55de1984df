/* Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written for this
 * project: a panel at the bottom of the activity with a title bar (cancel android.R.id.button2, submit
 * android.R.id.button1) and up to three single-choice lists; submit reports the chosen indexes. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final FrameLayout root;
    private final ListView[] columns = new ListView[3];
    private final int[] selected;
    private List<?>[] items = new List<?>[3];

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        selected = options.selectOptions.clone();
        Context c = options.context;
        root = new FrameLayout(c);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(c);
        // Plain TextViews with the platform's button ids stand in for the library's own layout
        // buttons, which carry that library's resource ids.
        bar.addView(button(android.R.id.button2, options.cancelText, v -> dismiss()));
        TextView title = new TextView(c);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button(android.R.id.button1, options.submitText, v -> {
            dismiss();
            // The View passed on is this submit button; in Android-PickerView it is the view given
            // to show(View), and null after show().
            options.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }));
        panel.addView(bar);
        LinearLayout row = new LinearLayout(c);
        int height = (int) (200 * c.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            columns[i] = new ListView(c);
            // Each column is a single-choice ListView that scrolls like any list;
            // Android-PickerView draws each column as a WheelView that snaps to its centered item.
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener((parent, view, position, id) -> choose(column, position));
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        panel.addView(row);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    private TextView button(int id, String text, View.OnClickListener click) {
        TextView b = new TextView(options.context);
        b.setId(id);
        b.setText(text);
        b.setTextSize(options.subCalSize);
        b.setPadding(30, 30, 30, 30);
        b.setOnClickListener(click);
        return b;
    }

    /** Each list of options2 belongs to one item of options1, and so on. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items = new List<?>[]{options1, options2, options3};
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    private void choose(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < 3 && options.restoreItem; i++) selected[i] = 0;
        refresh();
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    /** Fills each column from the items its parents' selection leads to, keeping indexes in range. */
    @SuppressWarnings("unchecked")
    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> list = items[i];
            for (int k = 0; k < i && list != null; k++) {
                list = selected[k] < list.size() ? (List<?>) list.get(selected[k]) : null;
            }
            columns[i].setVisibility(list == null ? View.GONE : View.VISIBLE);
            selected[i] = list == null ? 0 : Math.max(0, Math.min(selected[i], list.size() - 1));
            if (list == null) continue;
            columns[i].setAdapter(new ArrayAdapter<Object>(options.context,
                    android.R.layout.simple_list_item_single_choice, (List<Object>) list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = (TextView) super.getView(position, convertView, parent);
                    tv.setTextSize(options.contentTextSize);
                    return tv;
                }
            });
            columns[i].setItemChecked(selected[i], true);
            columns[i].setSelection(selected[i]);
        }
    }

    /** Puts the picker over the activity it was built for. */
    public void show() {
        if (root.getParent() != null) return;
        refresh();
        ((ViewGroup) ((Activity) options.context).getWindow().getDecorView()).addView(root, -1, -1);
    }

    public void dismiss() {
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
