/*
 * Bottom popup for choosing one of three payment rows and confirming the choice. The views
 * ivAliCheck, ivWechatCheck and ivSHLCheck go into ivSelect in that order, so indexes 0, 1 and 2
 * match the rlAli, rlWechat and rlSHL rows. selectPay moves the selected state, and defaulePay
 * tracks the current index, which tvConfirm passes to the OnItemClick callback.
 */
package com.melleria.shop.yz.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.melleria.shop.yz.R;

import java.util.ArrayList;
import java.util.List;

public class PayWindow extends BottomPopupView {

    /**
     * Starts at 1, so the ivWechatCheck view is selected when the popup opens.
     */
    int defaulePay=1;
    List<View> ivSelect=new ArrayList<>();
    public PayWindow(@NonNull Context context, String price, OnItemClick onItemClick) {
        super(context);
        ivSelect.add(findViewById(R.id.ivAliCheck));
        ivSelect.add(findViewById(R.id.ivWechatCheck));
        ivSelect.add(findViewById(R.id.ivSHLCheck));
        ((TextView)findViewById(R.id.tvPrice)).setText(price);
        // This call must come after ivSelect is filled, because selectPay indexes that list; here
        // it clears and then sets index 1.
        selectPay(defaulePay);
        findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only reports the index; nothing here dismisses the popup.
                if(onItemClick!=null){
                    onItemClick.onItemClick(defaulePay);
                }
            }
        });
        findViewById(R.id.rlAli).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPay(0);
            }
        });
        findViewById(R.id.rlWechat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPay(1);
            }
        });
        findViewById(R.id.rlSHL).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPay(2);
            }
        });
        findViewById(R.id.rlClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Clears the old index before setting the new one, so picking the current row again leaves it
     * selected; position must be 0, 1 or 2.
     */
    private void selectPay(int position) {
        ivSelect.get(defaulePay).setSelected(false);
        ivSelect.get(position).setSelected(true);
        defaulePay=position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_pay;
    }

    public interface OnItemClick {
        void onItemClick( int position);
    }
}
