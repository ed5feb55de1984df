/*
 * Topic list lookup from string parameters, with an overload that adds a boolean; success delivers
 * a TopicBean together with a load flag.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.TopicBean;

import java.util.Map;

public interface TopicPresenter {

    void findTopic(Map<String, String> topicParam);

    void findTopic(Map<String, String> topicParam, boolean b);

    interface View {
        void onFindTopicSuccess(TopicBean topicBean, boolean load);

        void onFindTopicFailed(String msg);
    }
}
