/*
 * Upload that accepts either a path string or a File; its View extends BaseView and receives a
 * file path on success.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.base.BaseView;

import java.io.File;

public interface UploadFilePresenter {

    void uploadFile(String imagePath);

    void uploadFile(File f);

    interface View extends BaseView{

        void onUploadSuccess(String filePath);
        void onUploadFailed(String msg);

    }
}
