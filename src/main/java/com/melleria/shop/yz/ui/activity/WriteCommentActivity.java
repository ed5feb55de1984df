/*
 * Lets the user review each commodity of an order, attach cropped gallery images to each review,
 * upload those images, and then submit all reviews in one request. A picked image goes through the
 * system crop screen, and the cropped file's Uri is stored in map under the tapped list position.
 * The adapter holds that same map and shows the images. On submit, each image is uploaded. Each
 * reply bumps a success or failure counter and records any returned address in mapUrl, and when
 * the counters reach the total, uploadAll builds the CommentParam from the adapter's text map and
 * sends it. With no images, the request is sent at once.
 */
package com.melleria.shop.yz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.OrderBean;
import com.melleria.shop.yz.model.CommentParam;
import com.melleria.shop.yz.presenter.UploadFilePresenter;
import com.melleria.shop.yz.presenter.WriteCommentPrensenter;
import com.melleria.shop.yz.presenter.impl.UploadFilePresenterImpl;
import com.melleria.shop.yz.presenter.impl.WriteCommentPrensenterImpl;
import com.melleria.shop.yz.ui.adapter.CommentAdapter;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.FileUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SystemUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.permission.PermissionManage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteCommentActivity extends BaseRecyclerActivity implements WriteCommentPrensenter.View, UploadFilePresenter.View {
    WriteCommentPrensenter writeCommentPrensenter;
    /**
     * Keyed by adapter item index; the same instance is handed to CommentAdapter, so edits here
     * show after the adapter is notified.
     */
    Map<Integer, List<Uri>> map = new HashMap<>();//存放对应评论的图片
    /**
     * Filled only from upload replies and cleared on every submit tap, keyed like map.
     */
    Map<Integer, List<CommentParam.CommodityEvaluatesBean.EvaluateImageParamsBean>> mapUrl = new HashMap<>();//存放对应评论已上传图片的地址

    List<OrderBean.CommoditiesBean> commoditiesBeans = new ArrayList<>();
    CommentAdapter commentAdapter;
    OrderBean orderBean;
    BasePopupView loadingPopup;
    /**
     * Total images to upload for the current submit; uploadAll compares it with successCount +
     * failedCount.
     */
    int count;
    int successCount;
    int failedCount;
    /**
     * Comment index that the next upload address is filed under; each per-comment view sets it
     * just before forwarding a success.
     */
    int comId;
    /**
     * Target file of the crop screen, set before the crop starts and read when it returns.
     */
    Uri mUri;
    /**
     * Item index the next picked image belongs to; -1 until an add tap happens.
     */
    int mIndex = -1;

    @Override
    protected void initData() {
        super.initData();
        // If the "order" extra is missing, the list stays empty and uploadAll never sends
        // anything.
        orderBean = (OrderBean) getIntent().getSerializableExtra("order");
        if (orderBean != null) {
            commoditiesBeans.addAll(orderBean.getCommodities());
        }
        writeCommentPrensenter = new WriteCommentPrensenterImpl(this);
        commentAdapter = new CommentAdapter(getContext(), commoditiesBeans, map);
        rcvList.setAdapter(commentAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Created once here; showProgress shows it and only the comment replies dismiss it.
        loadingPopup = new XPopup.Builder(getContext())
                .asLoading("正在上传图片");
    }

    @Override
    protected void initListener() {
        super.initListener();
        commentAdapter.setListener(new CommentAdapter.onItemClickListener() {


            @Override
            public void setAddItemClickListener(int index, int pos, boolean isAdd, ImageView imageView) {
                //添加图片或者查看图片

                if (isAdd) {
                    // Stored because the picked image arrives later in onActivityResult, which has
                    // no other way to know the item.
                    mIndex = index;//点击的条目的索引
                    // Missing permissions only produce a toast; nothing here requests them.
                    if (!PermissionManage.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        CustomToast.makeText(getString(R.string.string_persission_image));
                        return;
                    }

                    photoForSystem();
                } else {
                    // The viewer takes Objects, so the item's Uris are copied over; ImageLoader
                    // casts each back to Uri.
                    List<Object> strings = new ArrayList<>();
                    strings.addAll(map.get(index));
                    new XPopup.Builder(getContext())
                            .asImageViewer(imageView, pos, strings, true, -1, -1, -1, false, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                }
                            }, new ImageLoader())
                            .show();
                }
            }

            @Override
            public void setItemClickListener(int index, int pos, boolean isAdd) {
                removePhoto(index, pos);

            }
        });
    }

    //系统选择相册
    public void photoForSystem() {
        // The result comes back in onActivityResult under the GALLERY request code.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY);
    }

    @OnClick(R.id.tvPush)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPush:

                //先上传各条评论的图片，全部上传结束后再调用评论接口
                count = 0;
                successCount = 0;
                failedCount = 0;
                mapUrl.clear();

                // Sums the image lists, e.g. item 0 with 2 images and item 2 with 1 gives count 3.
                for (Integer integer : map.keySet()) {
                    if (!TextHelp.isNull(map.get(integer)))
                        count += map.get(integer).size();
                }
                //遍历该集合，上传图片
                if (map != null) {
                    if (count != 0) {
                        // One presenter per comment index, so each reply can be tied back to its
                        // comment.
                        for (Integer integer : map.keySet()) {
                            comId = integer;
                            // Replies come back in any order, so each comment's uploads report
                            // through a view that knows the comment.
                            final int id = integer;
                            UploadFilePresenter uploads = new UploadFilePresenterImpl(this, new UploadFilePresenter.View() {
                                @Override
                                public void onUploadSuccess(String s) {
                                    // Setting comId right before forwarding makes onUploadSuccess
                                    // file the address under this comment.
                                    comId = id;
                                    WriteCommentActivity.this.onUploadSuccess(s);
                                }

                                @Override
                                public void onUploadFailed(String message) {
                                    WriteCommentActivity.this.onUploadFailed(message);
                                }

                                @Override
                                public void showProgress() {
                                    WriteCommentActivity.this.showProgress();
                                }

                                // Left empty so the loading popup stays up until the comment
                                // request answers.
                                @Override
                                public void hideProgress() {
                                }

                                @Override
                                public void showMessage(String msg) {
                                }

                                @Override
                                public Context getContext() {
                                    return WriteCommentActivity.this;
                                }
                            });
                            if (!TextHelp.isNull(map.get(integer))) {
                                for (Uri uri : map.get(integer)) {
                                    // The stored Uris come from Uri.fromFile on crop output, so
                                    // getPath yields the file path.
                                    uploads.uploadFile(new File(uri.getPath()));
                                }
                            }
                        }
                    } else {
                        // With no images, the request is built like in uploadAll but without the
                        // image step.
                        CommentParam commentParam = new CommentParam();
                        commentParam.setOrderNo(orderBean.getOrderNo());
                        commentParam.setUserId(getUserId_2());
//                        调用评论
                        List<CommentParam.CommodityEvaluatesBean> commodityEvaluatesBeans = new ArrayList<>();
                        Map<Integer, CommentParam.CommodityEvaluatesBean> commentMap = commentAdapter.getContextMap();
                        // This one empty list is set on every evaluate bean.
                        List<CommentParam.CommodityEvaluatesBean.EvaluateImageParamsBean> evaluateImageParams = new ArrayList<>();
                        for (Integer integer : commentMap.keySet()) {
                            if (commentMap.get(integer) != null) {
                                CommentParam.CommodityEvaluatesBean commodityEvaluatesBean = commentMap.get(integer);
                                commodityEvaluatesBean.setEvaluateImageParams(evaluateImageParams);
                                commodityEvaluatesBeans.add(commodityEvaluatesBean);
                            }
                        }
                        commentParam.setCommodityEvaluates(commodityEvaluatesBeans);
                        LogUtil.e("json:.-.-.-." + new Gson().toJson(commentParam));
                        writeCommentPrensenter.addComment(commentParam);
                    }
                }
                break;

            default:
                break;
        }
    }

    private static final int GALLERY = 121;
    private static final int CAMERA = 0x7;
    private static final int TAKE_PICTURE_ZOOM = 128;
    private File cameraFile;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results, including a cancelled crop, are dropped here.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (data != null) {
            data.getStringExtra("content");
        }
        switch (requestCode) {
            case CAMERA:// 拍照返回
                // The crop is written to a fresh generated file whose Uri is kept in mUri.
                File file = new File(FileUtils.generateImagePath());
                mUri = Uri.fromFile(file);
                startPhotoZoom(cameraFile, file, TAKE_PICTURE_ZOOM);
                break;
            case GALLERY:// 用户从相册选完图片后返回
                Uri uri = null;
                // Without a result intent, the last crop target is used instead.
                if (data == null) {
                    uri = mUri;
                } else {
                    uri = data.getData();
                }
                if (uri == null) {
                    return;
                }

                String url = null;
                // 小米手机特殊处理
                if (SystemUtils.isMIUI()) {
                    url = getPhotoPath(uri);
                } else {
                    Cursor c = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    // A null cursor means the image could not be resolved, so the flow stops with
                    // a toast.
                    if (c == null) {
                        CustomToast.makeText("选择图片发生错误，图片可能已经移位或删除", 0);
                        return;
                    }
                    int column_index = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    c.moveToFirst();
                    url = c.getString(column_index);
                }
                File comFile = new File(url);
                // mUri must be set before the crop starts, because the TAKE_PICTURE_ZOOM case
                // reads it.
                File file2 = new File(FileUtils.generateImagePath());
                mUri = Uri.fromFile(file2);
                startPhotoZoom(comFile, file2, TAKE_PICTURE_ZOOM);
                break;
            case TAKE_PICTURE_ZOOM:
                if (resultCode == RESULT_OK) {
                    // The crop output target is mUri, so it is read whether or not an intent
                    // comes back.
                    if (mUri != null) {
                        // The image is added to the item recorded in mIndex when add was tapped.
                        addPhoto(mIndex, mUri);
                    } else {
                        CustomToast.makeText("选择图片发生错误，图片可能已经移位或删除", 0);
                    }
                }
                break;
        }
    }


    /**
     * 打开截图界面
     *
     * @param imageUri   用户点击后选择的图片
     * @param saveUri    保存截图的文件
     * @param resultCode 请求码
     */
    public void startPhotoZoom(File imageUri, File saveUri, int resultCode) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getImageContentUri(imageUri),
                    "image/*");
        } else {
            intent.setDataAndType(Uri.fromFile(imageUri), "image/*");
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        // The crop is written to the EXTRA_OUTPUT file rather than returned as a bitmap in the
        // intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(saveUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, resultCode);
    }

    //生成写入到数据库的Uri对象
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the MediaStore row whose DATA equals the path. If none is found, a row is
        // inserted when the file exists, otherwise null is returned.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 从uri中获取图片路径
     */
    private String getPhotoPath(Uri uri) {
        // Stays "" for schemes other than content and file; a null Uri returns null.
        String uriPath = "";
        if (uri == null) {
            return null;
        }
        String uriScheme = uri.getScheme();

        if ("content".equals(uriScheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn,
                    null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    uriPath = cursor.getString(cursor
                            .getColumnIndex(filePathColumn[0]));
                } finally {
                    cursor.close();
                }
            }
        } else if ("file".equals(uriScheme)) {
            uriPath = uri.getPath();
        }
        return uriPath;
    }


    /**
     * Appends an uploaded image address for an item by copying the old list, adding to it and
     * putting the copy back.
     */
    private void addPhoto(Integer mIndex, String uri) {
        List<CommentParam.CommodityEvaluatesBean.EvaluateImageParamsBean> uris = new ArrayList<>();
        if (mapUrl.get(mIndex) != null)
            uris.addAll(mapUrl.get(mIndex));//获取某条的集合，把之前添加到图片位置给添加进去，在重新赋值，达到追加的效果
        uris.add(new CommentParam.CommodityEvaluatesBean.EvaluateImageParamsBean(uri));

        mapUrl.put(mIndex, uris);
    }


    /**
     * Appends a cropped image Uri for an item and refreshes the adapter so the new thumbnail
     * appears.
     */
    private void addPhoto(Integer mIndex, Uri uri) {
        List<Uri> uris = new ArrayList<>();
        if (map.get(mIndex) != null)
            uris.addAll(map.get(mIndex));//获取某条的集合，把之前添加到图片位置给添加进去，在重新赋值，达到追加的效果
        uris.add(uri);

        map.put(mIndex, uris);
        commentAdapter.photoNotifyDataSetChanged();
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Removes one image of an item by copying its list, dropping the position and putting the copy
     * back. An item with no list gets an empty one.
     */
    private void removePhoto(Integer index, Integer pos) {
        List<Uri> uris = new ArrayList<>();
        if (map.get(index) != null)
            uris.addAll(map.get(index));//复制该条的集合，删除对应位置的图片后重新赋值
        // Out-of-range positions are ignored, e.g. size 3 and pos 3 gives 2 >= 3, false.
        if (uris.size() - 1 >= pos) {
            // The int cast selects remove(int index) instead of remove(Object), which an Integer
            // argument would pick.
            uris.remove((int) pos);
        }

        map.put(index, uris);
        commentAdapter.photoNotifyDataSetChanged();
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCommentSuccess() {
        loadingPopup.dismiss();
        CustomToast.makeText("发表成功");
        finish();
    }

    @Override
    public void onAddCommentFailed(String s) {
        loadingPopup.dismiss();
        CustomToast.makeText(s);
    }

    @Override
    public void onUploadSuccess(String s) {
        // Counts this reply toward the total that uploadAll waits for.
        successCount = successCount + 1;

        addPhoto(comId, s);
        uploadAll();
    }

    @Override
    public void onUploadFailed(String message) {
        // Failures also count, so one failed image does not block the submit; that image is simply
        // left out.
        failedCount = failedCount + 1;

        uploadAll();
    }

    @Override
    public void showProgress() {
        loadingPopup.show();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_write_comment;
    }

    /**
     * Runs after every upload reply but acts only when successes plus failures equal count, e.g.
     * count 3 with 2 successes and 1 failure sends on the third reply.
     */
    private void uploadAll() {
        if (count == successCount + failedCount) {
            if (orderBean != null) {
                CommentParam commentParam = new CommentParam();
                commentParam.setOrderNo(orderBean.getOrderNo());
                commentParam.setUserId(getUserId_2());
//                        调用评论
                List<CommentParam.CommodityEvaluatesBean> commodityEvaluatesBeans = new ArrayList<>();
                Map<Integer, CommentParam.CommodityEvaluatesBean> commentMap = commentAdapter.getContextMap();
                List<CommentParam.CommodityEvaluatesBean.EvaluateImageParamsBean> evaluateImageParams = new ArrayList<>();
                for (Integer integer : commentMap.keySet()) {
                    if (commentMap.get(integer) != null) {
                        CommentParam.CommodityEvaluatesBean commodityEvaluatesBean = commentMap.get(integer);
                        commodityEvaluatesBean.setEvaluateImageParams(evaluateImageParams);
                        commodityEvaluatesBeans.add(commodityEvaluatesBean);
                    }
                }
                // Each entry's key is used as a position in commodityEvaluatesBeans, whose bean
                // gets that key's uploaded addresses.
                for (Integer integer : mapUrl.keySet()) {
                    comId = integer;
                    if (!TextHelp.isNull(mapUrl.get(integer))) {
                        commodityEvaluatesBeans.get(integer).setEvaluateImageParams(mapUrl.get(integer));
                    }
                }

                commentParam.setCommodityEvaluates(commodityEvaluatesBeans);
                LogUtil.e("json:.-.-.-." + new Gson().toJson(commentParam));
                writeCommentPrensenter.addComment(commentParam);
                loadingPopup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
            }
        }
    }


    /**
     * Loads viewer images with Glide at original size, with the launcher icon as placeholder.
     */
    class ImageLoader implements XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            Glide.with(imageView).load((Uri) uri)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // Blocks until Glide has the file; on any exception the stack trace is printed and
                // null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

    }
}
