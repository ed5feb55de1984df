/*
 * Shows a bottom sheet listing the key strings as rows. A tapped row reports its position, its key
 * and the matching entry of value to the listener, and the sheet then closes. The key and value
 * arrays are treated as parallel by index.
 */
package com.melleria.shop.yz.haibe.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.ui.adapter.ItemAdpater;

public class BottomMenuPopup extends BottomPopupView {
    RecyclerView rcvItems;
    OnItemClickListener onItemClickListener;
    public BottomMenuPopup(@NonNull Context context, final String[] key, final String[] value,OnItemClickListener listener) {
        super(context);
        onItemClickListener = listener;
        rcvItems = findViewById(R.id.rcvItems);
        ItemAdpater adpater = new ItemAdpater(getContext(),key);
        rcvItems.setAdapter(adpater);
        rcvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        adpater.setOnItemClickListener(new ItemAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (onItemClickListener!=null){
                   // If value is null or shorter than key, an empty string is reported instead.
                   // For example, with key of length 3 and value of length 2, tapping row 2
                   // reports "".
                   if (value!=null && position<value.length){
                       onItemClickListener.onItemClick(position,key[position],value[position]);
                   }else {
                       onItemClickListener.onItemClick(position,key[position],"");
                   }
                }
                // Runs even when no listener is set, so every row tap closes the sheet.
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 65% of the window height. For example, a 1920 px window gives
        // (int)(1920 * 0.65) = 1248 px; a longer list scrolls inside that.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottommenu;
    }

    public interface OnItemClickListener{
        void onItemClick(int postion,String key,String value);
    }
}
