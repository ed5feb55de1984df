/*
 * Shows one article passed as a serialized ContentBean under "data", with the title in tvTitle and
 * the HTML body in a WebView with JavaScript on. Without the extra both views stay empty.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ArticleBean;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.TextHelp;

public class ArticleActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int setLayout() {
        return R.layout.activity_article;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ArticleBean.DataBean.ContentBean contentBean = (ArticleBean.DataBean.ContentBean) getIntent().getSerializableExtra("data");
        if(contentBean!=null){
            tvTitle.setText(TextHelp.getString(contentBean.getTitle()));
            webView.getSettings().setJavaScriptEnabled(true);//支持js
            String body = TextHelp.getString(contentBean.getContent());
            // Prepends an inline style to every "<img" so images shrink to the view width; "<img
            // src=a>" becomes "<img style='max-width:100%;height:auto;' src=a>".
            body=body.replaceAll("<img","<img style='max-width:100%;height:auto;'");
            // The body is loaded as an HTML string with no base URL, so relative links in it have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, body, "text/html", "utf-8",null);
            webView.setWebChromeClient(new WebChromeClient());
        }

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected int initTitle() {
        return R.string.article;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    public void onEventMainThread(Object o) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
