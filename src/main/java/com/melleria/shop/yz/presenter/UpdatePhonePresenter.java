/*
 * Phone number update from a ResetPhoneParam; the View gets a bare success or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.model.ResetPhoneParam;

public interface UpdatePhonePresenter {
    void updatePhone(ResetPhoneParam resetPhoneParam);

    interface View {
        void onUpdatePhoneSuccess();

        void onUpdatePhoneFailed(String msg);
    }
}
