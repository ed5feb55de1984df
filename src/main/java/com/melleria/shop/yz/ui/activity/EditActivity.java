/*
 * Lets the user type a remark, shows a live character count against a limit of 200, and hands the
 * text back to the caller as an activity result. The TextWatcher keeps textCount current, and the
 * confirm click reads it to reject text over the limit before finishing.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.util.CustomToast;

public class EditActivity extends BaseHeadToolActivity {

    @BindView(R.id.etView)
    EditText etView;
    @BindView(R.id.tvSize)
    TextView tvSize;
    /**
     * Written by the TextWatcher on every edit and read by onClick for the length check.
     */
    int textCount = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        setTitleName("订单备注");
    }

    @Override
    protected void initListener() {
        // Calls the base class first so the header listeners it sets up stay in place.
        super.initListener();
        etView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: after typing 57 characters the label reads "57/200"; at 201 it reads
                // "201/200", and confirm is refused.
                textCount = etView.getText().length();
                tvSize.setText(textCount+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // Exactly 200 characters are accepted; only longer text is rejected, and the
                // screen stays open.
                if(textCount>200){
                    CustomToast.makeText("字数超出限制");
                    return;
                }
                Intent intent = new Intent();
                // The caller must read the text back under the key "remrks", written exactly like
                // this.
                intent.putExtra("remrks",etView.getText().toString());
                // RESULT_OK is set only on this path; leaving the screen any other way keeps
                // Android's default cancelled result.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }


}
