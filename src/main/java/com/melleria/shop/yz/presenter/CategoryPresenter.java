/*
 * Loads categories with no arguments and returns one Category object or an error string.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Category;

public interface CategoryPresenter {

    void findCategory();

    interface View {

        void onCategorySuccess(Category categorys);

        void onCategoryFailed(String str);
    }
}
