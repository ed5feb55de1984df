/*
 * Adds a HeadTool title bar, bound from R.id.htTitle, to BaseActivity: the title setters forward
 * to it and its back action finishes the activity.
 */
package com.melleria.shop.yz.base;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class BaseHeadToolActivity extends BaseActivity {

    @BindView(R.id.htTitle)
    public HeadTool headTool;


    public void setTitleName(String title) {
        headTool.setTitleName(title);
    }

    public void setTitleName(int title) {
        headTool.setTitleName(title);
    }

    @Override
    protected void initListener() {
        headTool.setToolClickListener(new HeadTool.OnToolClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onNameClick() {

            }
        });
    }

    @Override
    protected int getViewId() {
        // Returns 0, so a subclass must return a real layout holding R.id.htTitle;
        // BaseRecyclerActivity does.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidget() {

    }
}
