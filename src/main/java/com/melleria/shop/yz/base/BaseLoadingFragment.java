/*
 * Fragment base adding Glide image loading, a varargs string helper, the login flag from SPUtils
 * and page-count fields.
 */
package com.melleria.shop.yz.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

public abstract class BaseLoadingFragment extends BaseFragment {

    //加页数
    public int mCurPage = 0;
    //数据总页数
    public int mTotalPages;

    public void loadImage(ImageView imageView,String url) {
        // getContext() is null while the fragment is not attached, so no load starts then; the
        // resource-id overload below does the same.
        if (getContext() == null)
            return;
        Glide.with(getContext())
                .load(url)
                .into(imageView);
    }

    public void loadImage(ImageView imageView,int resId) {
        if (getContext() == null)
            return;
        Glide.with(getContext())
                .load(resId)
                .into(imageView);
    }

    public String getString(String... str) {
        return TextHelp.getStrings(str);
    }
    public boolean getLoginStatus(){
        return SPUtils.getLoginStatus(this.getContext());
    }
}
