/*
 * Queries star trades with different filters and returns page data to a view, along with a flag
 * telling whether the load was a next page. Each public find method fills a map of query values
 * and passes it to request, which stores the flag and turns the map into a GET query string. The
 * result hooks read that stored flag, so they report the value from the most recent request call.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class TradeStarsPresenterImpl extends BasePresenter implements TradeStarsPresenter {

    TradeStarsPresenter.View view;
    /**
     * Written by request (and first by findADDUserStarsTrade), then read by all three result
     * hooks.
     */
    boolean isNext;
    public TradeStarsPresenterImpl(TradeStarsPresenter.View view){
        this.view = view;
    }

    @Override
    public void findStarsTrade(String status, int page,boolean isNext) {
        Map<String,String> map = new HashMap<>();
        map.put("status",status);
        map.put("page",page+"");
        map.put("sort","createDate,desc");
        request("http://api.shop.example/api/app/haibe/star/trade/getStarSellTrade",map,isNext);
    }

    @Override
    public void findUserStarsTrade(String status,int page,boolean isNext){
        Map<String,String> map = new HashMap<>();
        map.put("allUserId",getUserId()+"");
        map.put("status",status);
        map.put("add","false");
        map.put("page",page+"");
        map.put("sort","getDate,desc");
        request("http://api.shop.example/api/app/haibe/star/trade/starTradesFind",map,isNext);
    }

    @Override
    public void findADDUserStarsTrade(int page,boolean isNext){
        this.isNext = isNext;
        Map<String,String> map = new HashMap<>();
        map.put("allUserId",getUserId()+"");
        map.put("status","add");
        map.put("page",page+"");
        map.put("sort","createDate,desc");
        request("http://api.shop.example/api/app/haibe/star/trade/starTradesFind",map,isNext);
    }

    @Override
    public void findBuyUserStarsTrade(String status,int page,boolean isNext){
        Map<String,String> map = new HashMap<>();
        map.put("buyUserId",getUserId()+"");
        map.put("status",status);
        map.put("page",page+"");
        map.put("sort","getDate,desc");
        request("http://api.shop.example/api/app/haibe/star/trade/starTradesFind",map,isNext);
    }

    @Override
    public void findSellUserStarsTrade(String userId,String status,int page,boolean isNext){
        Map<String,String> map = new HashMap<>();
        map.put("sellUserId",userId+"");
        map.put("status",status);
        map.put("add","false");
        map.put("page",page+"");
        map.put("sort","getDate,desc");
        request("http://api.shop.example/api/app/haibe/star/trade/starTradesFind",map,isNext);
    }

    private void request(String url,Map<String,String> map,boolean isNext){
        this.isNext = isNext;
        FormBody.Builder builder = new FormBody.Builder();
        String params = "?";
        // HashMap iteration order is unspecified, so the parameter order in the URL can vary.
        // Every pair ends with '&': a map {status=1, page=0} gives ?status=1&page=0& in some
        // order.
        for(String key : map.keySet()){
            builder.add(key,map.get(key));
            params =params +key+"="+map.get(key)+"&";
        }
        build(new Request.Builder().url(url+params).get());
    }

    @Override
    protected void onRequestSuccess(String response) {
        TradeStarBean bl = new Gson().fromJson(response,TradeStarBean.class);
        view.onStarFindSuccess(bl.getData(),isNext);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onStarFindFailed(msg,code,isNext);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onStarFindFailed("网络错误",-1,isNext);
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
