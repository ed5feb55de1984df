/*
 * Declares an upload of one File; the BaseProgressView-derived View gets an id String on success
 * or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.BaseProgressView;

import java.io.File;

public interface UploadFilePresenter {
    void uploadFile(File file);

    interface View extends BaseProgressView {
        void onUploadSuccess(String id);
        void onUploadFailed(String err_msg);
    }
}
