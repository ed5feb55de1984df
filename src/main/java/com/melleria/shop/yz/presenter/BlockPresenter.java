/*
 * Loads one block by int id and returns its Block.DataBean or an error text.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Block;

public interface BlockPresenter {

    void find(int blockId);

    interface View {

        void findBlockSuccess(Block.DataBean block);

        void findBlockFailed(String error);
    }
}
