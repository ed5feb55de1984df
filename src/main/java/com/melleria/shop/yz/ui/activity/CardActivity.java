/*
 * Shows a list of cards that can be received. initData wires a RecyclerView to an adapter over
 * cardBeans and asks the presenter for cards with placement "true". On success the list contents
 * are replaced and the adapter refreshed; on failure the message is toasted. Tapping an item opens
 * CardDetailsActivity with that card's id.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.presenter.CanReceivePresenter;
import com.melleria.shop.yz.presenter.impl.CanReceiveImpl;
import com.melleria.shop.yz.ui.adapter.CardAdapter;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeCardSpaceItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardActivity extends BaseActivity implements CanReceivePresenter.View {

    @BindView(R.id.htTitle)
    HeadTool headTool;
    CardAdapter cardAdapter;
    @BindView(R.id.rcvCard)
    RecyclerView rcvCard;
    /**
     * Mutated in place rather than reassigned, and the adapter is built with this same list
     * object, so clear/addAll plus notifyDataSetChanged refresh what is shown.
     */
    List<CardBean> cardBeans = new ArrayList<>();
    CanReceivePresenter canReceivePresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        headTool.setTitleName(R.string.shop_card);
        cardAdapter = new CardAdapter(getContext(), cardBeans);
        rcvCard.setAdapter(cardAdapter);
        rcvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 30-unit spacing between cards through the decoration's two arguments.
        rcvCard.addItemDecoration(new HomeCardSpaceItemDecoration(30, 30));
        canReceivePresenter = new CanReceiveImpl(this);
        Map<String, String> params = new HashMap<>();
        params.put("placement", "true");
        canReceivePresenter.onFindCanReceive(params);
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
        // cardAdapter is created in initData, so this registration needs initData to have run
        // first.
        cardAdapter.setOnItemClick(new CardAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes cardBeans, the same list the adapter displays, so the tapped row and
                // the bean match.
                CardBean cardBean = cardBeans.get(pos);
                Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                intent.putExtra("cardId", cardBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFindCardReceiveSuccess(List<CardBean> cardBeanList) {
        // A null or empty result returns early, leaving any previously shown cards in place.
        if (BlankUtil.arrayIsNull(cardBeanList)) {
            return;
        }
        cardBeans.clear();
        cardBeans.addAll(cardBeanList);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindCardReceiveFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
