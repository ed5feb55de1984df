/*
 * Partial-shadow popup showing MerchantType.DataBean entries in a two-column grid. The constructor
 * stores the list, builds a TypeAdapter with the starting position postition (0), adds an
 * ItemDecoration, and forwards item taps to the onClickItemListener passed in.
 */
package com.melleria.shop.yz.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MerchantType;
import com.melleria.shop.yz.ui.adapter.TypeAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TypeWindow extends PartShadowPopupView {

    RecyclerView rcvType;
    TypeAdapter typeAdapter;
    int postition=0;
    List<MerchantType.DataBean> dataBeans=new ArrayList<>();



    public TypeWindow(@NonNull Context context, List<MerchantType.DataBean> dataBeans, onClickItemListener listener) {
        super(context);
        // The passed list replaces the empty default, and the adapter is handed this same list
        // reference.
        this.dataBeans=dataBeans;
        rcvType = (RecyclerView) findViewById(R.id.rcvType);
        rcvType.setAdapter(typeAdapter = new TypeAdapter(getContext(), postition, this.dataBeans));
        rcvType.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcvType.addItemDecoration(new ItemDecoration(6,15));
        typeAdapter.setOnClickItemListener(new TypeAdapter.onClickItemListener() {
            @Override
            public void onLikeItemClick(int position) {
                // Every item is redrawn before the listener receives the tapped position; with a
                // null listener, only the redraw happens.
                typeAdapter.notifyDataSetChanged();
                if(listener!=null){
                    listener.onLikeItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_type;
    }

    public interface onClickItemListener {
        void onLikeItemClick(int position);
    }
}
