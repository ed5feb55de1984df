/*
 * Full-screen popup using the popup_ys layout. Tapping tvC stores "xxx" under the key "ysxy"
 * through SPUtils, starts MainActivity from the given context only when toMain is true, and then
 * dismisses the popup.
 */
package com.melleria.shop.yz.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.activity.MainActivity;
import com.melleria.shop.yz.util.SPUtils;

public class DDWindos extends FullScreenPopupView {
    public DDWindos(@NonNull Context context, boolean toMain) {
        super(context);
        findViewById(R.id.tvC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is written before anything else, whether or not MainActivity is
                // opened.
                SPUtils.put(getContext(),"ysxy","xxx");
                if(toMain){
                    context.startActivity(new Intent(getContext(), MainActivity.class));
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ys;
    }
}
