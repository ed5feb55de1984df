/*
 * Lists collections or trace records from string parameters, each optionally with an isLoadMore
 * flag; all four queries share one View, whose success callback takes a CollectionBean and a flag.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.CollectionBean;

import java.util.Map;

public interface FindCollectionPresenter {

    void findCollection(Map<String, String> params);

    void findCollection(Map<String, String> params, boolean isLoadMore);

    void findTrace(Map<String, String> params);

    void findTrace(Map<String, String> params, boolean isLoadMore);

    interface View {

        void onFindCollectionSuccess(CollectionBean bean, boolean isLoadMore);

        void onFindCollectionFailed(String error);
    }
}
