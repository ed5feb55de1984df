/*
 * Topic lookup by commodity id; the View receives the Topic or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Topic;

public interface FindTopicPresenter {

    void findTopic(int commodityId);

    interface View{

        void onFindTopicSuccess(Topic topic);
        void onFindTopicFalied(String message);

    }

}
