/*
 * Loads the card-type list and passes its content to the view. The list is sorted by createDate
 * descending unless the caller gives a sort. findCards fills in defaults on the parameter map,
 * joins it into a query string with getJoinUrl and sends a GET through build. onRequestSuccess
 * unwraps a HomeCard and forwards only getContent. Failure codes and exceptions share
 * onFindCardsFailed.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.HomeCard;
import com.melleria.shop.yz.presenter.HomeCardPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class HomeCardPresenterImpl extends BasePresenter implements HomeCardPresenter {
    View view;
    public HomeCardPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<HomeCard> baseResult = BaseResult.fromJson(json,HomeCard.class);
        HomeCard homeCard = baseResult.getData();
        // Only the content list of the unwrapped HomeCard reaches the view, so its other fields
        // are dropped here.
        view.onFindCardsSuccess(homeCard.getContent());
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
    view.onFindCardsFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindCardsFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void findCards(Map<String, String> stringStringMap) {
            // A null map is replaced with an empty one, so callers may pass null.
            if(stringStringMap==null)
                stringStringMap=new HashMap<>();
            // The default is added only when sort is missing, so a map holding just page=1 becomes
            // page=1 plus sort=createDate,desc. A caller's own sort is kept, and the caller's map
            // is changed in place.
            if(stringStringMap.get("sort")==null){
                stringStringMap.put("sort","createDate,desc");
            }

            String url = getJoinUrl("http://store.example/api/app/card/type/list", stringStringMap);
            Request.Builder builder = new Request.Builder()
                    .get()
                    .url(url);
            build(builder);
    }


}
