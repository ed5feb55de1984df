/*
 * Shows a two-pane category browser: a vertical menu of top-level categories and a grid of the
 * selected category's children, each child opening its goods list. initData attaches both adapters
 * to lists owned by this fragment and asks CategoryPresenter for the tree; onCategorySuccess fills
 * the menu and preselects the first category's children. Menu taps replace the grid contents in
 * place, and grid taps start CommoditysActivity with the child's value and label. initListener
 * needs the adapters that initData creates.
 */
package com.melleria.shop.yz.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseLoadingFragment;
import com.melleria.shop.yz.entity.Category;
import com.melleria.shop.yz.presenter.CategoryPresenter;
import com.melleria.shop.yz.presenter.impl.CategoryPresenterImpl;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.activity.SearchActivity;
import com.melleria.shop.yz.ui.adapter.Category2Adapter;
import com.melleria.shop.yz.ui.adapter.GoodsAdapter;
import com.melleria.shop.yz.ui.adapter.MenuAdapter;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends BaseLoadingFragment implements CategoryPresenter.View {

    /**
     * Number of columns in the children grid.
     */
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.rcvMenu)
    RecyclerView rcvMenu;
    @BindView(R.id.rcvGoods)
    RecyclerView rcvGoods;

    MenuAdapter menuAdapter;
    Category2Adapter category2Adapter;

    CategoryPresenter categoryPresenter;
    /**
     * Top-level categories shown in the menu; the adapter holds this same list, so it is refilled
     * in place.
     */
    List<Category.DataBean> childrenBeanXList = new ArrayList<>();
    /**
     * Children currently shown in the grid, likewise shared with Category2Adapter.
     */
    List<Category.DataBean.ChildrenBeanX> childrenBeans = new ArrayList<>();

    @OnClick({R.id.rlSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlSearch:
                skipActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        categoryPresenter = new CategoryPresenterImpl(this);
        // The grid manager is built here and given to rcvGoods, while the menu uses a plain
        // vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        rcvMenu.setAdapter(menuAdapter = new MenuAdapter(getContext(), childrenBeanXList));
        rcvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoods.setAdapter(category2Adapter = new Category2Adapter(getContext(), childrenBeans));
        rcvGoods.setLayoutManager(layoutManager);
        // The request is sent only after both adapters are in place, so the callback always has
        // adapters to notify.
        categoryPresenter.findCategory();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_type;
    }

    @Override
    public void initWidget() {

    }

    @Override
    protected void initListener() {
        menuAdapter.setOnItemClick(new MenuAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The list is cleared before the null check, so a null entry also leaves the grid
                // empty.
                Category.DataBean childrenBeanX = childrenBeanXList.get(position);
                childrenBeans.clear();
                if (childrenBeanX != null) {
                    // A category with no children leaves the grid empty.
                    if (!BlankUtil.arrayIsNull(childrenBeanX.getChildren())) {
                        childrenBeans.addAll(childrenBeanX.getChildren());
                    }
                }
                menuAdapter.notifyDataSetChanged();
                category2Adapter.notifyDataSetChanged();
            }
        });

        category2Adapter.setOnClickItemListener(new GoodsAdapter.onClickItemListener() {
            @Override
            public void onItemClick(int pos) {
                Category.DataBean.ChildrenBeanX childrenBeanX = childrenBeans.get(pos);
                Intent intent = new Intent(getContext(), CommoditysActivity.class);
                // cateId and titleName are the extras CommoditysActivity receives for a category,
                // as opposed to topicId used by the topic list.
                intent.putExtra("cateId", childrenBeanX.getValue());
                intent.putExtra("titleName", getString(childrenBeanX.getLabel()));
                startActivity(intent);
            }

            @Override
            public void onItemDelClick(int pos) {

            }
        });

    }


    @Override
    public void onCategorySuccess(Category data) {
        // A null or empty response returns early and keeps whatever the menu and grid already
        // showed.
        if (data==null)
        return;
        if (BlankUtil.arrayIsNull(data.getData())) {
            return;
        }
        childrenBeanXList.clear();
        childrenBeanXList.addAll(data.getData());
        // Iterating from the end means a removal shifts only indices already visited, so every
        // entry is checked once.
        for (int i = childrenBeanXList.size() - 1; i >= 0; i--) {
            if ("根节点".equals(childrenBeanXList.get(i).getLabel())) {
                childrenBeanXList.remove(i);
            }
        }
        menuAdapter.notifyDataSetChanged();
        // The first remaining category is preselected; if it has no children the grid is not
        // cleared and keeps its earlier contents.
        if (childrenBeanXList.size() > 0) {
            Category.DataBean childrenBeanX = childrenBeanXList.get(0);
            if (childrenBeanX != null) {
                if (!BlankUtil.arrayIsNull(childrenBeanX.getChildren())) {
                    childrenBeans.clear();
                    childrenBeans.addAll(childrenBeanX.getChildren());
                }
            }
        }
        category2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
