package com.melleria.shop.yz.haibe.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.melleria.shop.yz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bottom menu of three items. It maps a tap on each item to index 0, 1 or 2 for the
 * listener, and closes on any tap, including taps on the root area.
 */
public class WalletMenuPopup extends BottomPopupView implements View.OnClickListener{
    List<View> views = new ArrayList<>();
  WalletMenuPopup.OnClickListener listener;
    public WalletMenuPopup(@NonNull Context context, WalletMenuPopup.OnClickListener listener) {
        super(context);
        this.listener = listener;
        // The root view is registered too, so a tap outside the items reaches onClick, falls to
        // the default branch and only dismisses.
        views.add(findViewById(R.id.rl_root));
        views.add(findViewById(R.id.tv_item1));
        views.add(findViewById(R.id.tv_item2));
        views.add(findViewById(R.id.tv_item3));
        for (View view:views){
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            switch (v.getId()){
                case R.id.tv_item1:
                    listener.clickItem(0);
                    break;
                case R.id.tv_item2:
                    listener.clickItem(1);
                    break;
                case R.id.tv_item3:
                    listener.clickItem(2);
                    break;
                default:
                    break;
            }
        }
        // Runs for every registered view, even with a null listener.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialig_bottommenu;
    }

    public interface OnClickListener{
        void clickItem(int item);
    }
}
