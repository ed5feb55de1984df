/*
 * Category browser with a vertical menu of top-level categories beside a three-column grid of the
 * selected category's subcategories. The category presenter loads the tree once and reports back
 * through onCategorySuccess, which fills the menu, drops entries labelled as the root node and
 * shows the first category's children. Tapping a menu entry swaps the grid contents, and tapping a
 * grid cell opens CommoditysActivity for that subcategory. Both adapters read the two lists held
 * here, which are only changed in place.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.Category;
import com.melleria.shop.yz.presenter.CategoryPresenter;
import com.melleria.shop.yz.presenter.impl.CategoryPresenterImpl;
import com.melleria.shop.yz.ui.adapter.Category2Adapter;
import com.melleria.shop.yz.ui.adapter.GoodsAdapter;
import com.melleria.shop.yz.ui.adapter.MenuAdapter;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TypeActivity extends BaseHeadToolActivity implements CategoryPresenter.View {

    @BindView(R.id.rcvMenu)
    RecyclerView rcvMenu;
    @BindView(R.id.rcvGoods)
    RecyclerView rcvGoods;

    CategoryPresenter categoryPresenter;

    MenuAdapter menuAdapter;
    Category2Adapter category2Adapter;

    /**
     * Top-level categories for the menu; this list object is handed to MenuAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    List<Category.DataBean> childrenBeanXList = new ArrayList<>();
    /**
     * Children of the selected category, shared with Category2Adapter in the same way.
     */
    List<Category.DataBean.ChildrenBeanX> childrenBeans = new ArrayList<>();

    /**
     * Number of columns in the subcategory grid.
     */
    private static final int SPAN_COUNT = 3;

    @Override
    protected int getViewId() {
        return R.layout.activity_type;
    }

    @Override
    protected void initData() {
        super.initData();

        setTitleName("商品分类");
        categoryPresenter = new CategoryPresenterImpl(this);

        rcvMenu.setAdapter(menuAdapter = new MenuAdapter(getContext(), childrenBeanXList));
        rcvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoods.setAdapter(category2Adapter = new Category2Adapter(getContext(), childrenBeans));
        rcvGoods.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));

        // The fetch is requested after both adapters exist, so the success callback finds them
        // set.
        categoryPresenter.findCategory();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Relies on initData having created menuAdapter and category2Adapter before this runs;
        // otherwise these calls throw a NullPointerException.
        menuAdapter.setOnItemClick(new MenuAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                // If the chosen category has no children, the grid is left empty.
                Category.DataBean childrenBeanX = childrenBeanXList.get(pos);
                childrenBeans.clear();
                if (childrenBeanX != null && !BlankUtil.arrayIsNull(childrenBeanX.getChildren())) {
                    childrenBeans.addAll(childrenBeanX.getChildren());
                }
                menuAdapter.notifyDataSetChanged();
                category2Adapter.notifyDataSetChanged();
            }
        });

        // The grid adapter reuses GoodsAdapter's click interface; only item clicks are acted on,
        // and delete clicks do nothing.
        category2Adapter.setOnClickItemListener(new GoodsAdapter.onClickItemListener() {
            @Override
            public void onItemClick(int position) {
                Category.DataBean.ChildrenBeanX childrenBeanX = childrenBeans.get(position);
                Intent intent = new Intent(getContext(), CommoditysActivity.class);
                // The subcategory's value becomes the cateId extra that tells the product list
                // which category to show.
                intent.putExtra("cateId", childrenBeanX.getValue());
                intent.putExtra("titleName", getString(childrenBeanX.getLabel()));
                startActivity(intent);
            }

            @Override
            public void onItemDelClick(int position) {

            }
        });

    }

    @OnClick(R.id.rlSearch)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlSearch:
                skipActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onCategorySuccess(Category category) {
        // A null result is ignored, and so is an empty data list, which leaves the menu and grid
        // as they were.
        if (category == null) {
            return;
        }

        if (!BlankUtil.arrayIsNull(category.getData())) {
            childrenBeanXList.clear();
            childrenBeanXList.addAll(category.getData());

            // Walks backwards so that a removal does not shift the next entry past the check: with
            // [A, root, root], a forward loop removing index 1 would move the second root into
            // index 1 and skip it.
            for (int i = childrenBeanXList.size() - 1; i >= 0; i--) {
                Category.DataBean dataBean = childrenBeanXList.get(i);
                String label=dataBean.getLabel();
                if ("根节点".equals(label)){
                    childrenBeanXList.remove(i);
                }
            }
            menuAdapter.notifyDataSetChanged();
            // After filtering, the first remaining category's children fill the grid, so the
            // screen opens showing that category; if every entry was a root, the menu ends up
            // empty.
            if (childrenBeanXList.size() > 0) {
                Category.DataBean childrenBeanX = childrenBeanXList.get(0);
                if (childrenBeanX != null && !BlankUtil.arrayIsNull(childrenBeanX.getChildren())) {
                    childrenBeans.clear();
                    childrenBeans.addAll(childrenBeanX.getChildren());
                }
            }
            category2Adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onCategoryFailed(String message) {
        // Shows the presenter's message; both lists keep their previous contents.
        CustomToast.makeText(message);
    }

}
