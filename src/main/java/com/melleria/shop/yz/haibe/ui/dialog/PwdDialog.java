/*
 * Dialog screen that collects a six-character trade password: an EditText takes the input while
 * six TextViews mirror it one character per box. initData reads the "key" extra, opens the
 * keyboard, and attaches a watcher that redraws the boxes on each change. At six characters the
 * watcher sends the key and text through EventBus as a PayEvent and closes. A DialogEvent with id
 * 1, or a tap on rl_root, also closes it.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.util.KeyBoardUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PwdDialog extends BaseDialog {
    @BindView(R.id.et_trpwd)
    EditText et_trpwd;//交易密码

    /**
     * Ordered list of the six boxes; index n mirrors character n of et_trpwd.
     */
    @BindViews({R.id.tv_tr_pwd0, R.id.tv_tr_pwd1, R.id.tv_tr_pwd2, R.id.tv_tr_pwd3, R.id.tv_tr_pwd4, R.id.tv_tr_pwd5})
    List<TextView> trPwd;


    @Override
    protected int setLayout() {
        return R.layout.dialog_pwd;
    }

    @Override
    protected boolean translucent_status_bar() {
        return false;
    }


    @Override
    protected void initData() {
        // Final so the watcher can capture it; it is null if the extra is missing and is passed to
        // KeyPBean unchanged.
        final String key = getIntent().getStringExtra("key");
        KeyBoardUtils.openKeybord(et_trpwd, this);
        // Marks the first box as the current one before anything is typed, matching what the
        // watcher does for empty text.
        trPwd.get(0).setSelected(true);
        et_trpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    StringBuffer buffer = new StringBuffer(s);
                    // Box n shows the character at position n of the text, or nothing if the text
                    // is shorter.
                    for (int i = 0; i < trPwd.size(); i++) {
                        trPwd.get(i).setText(i < buffer.length() ? buffer.substring(i, i + 1) : "");
                    }
                    // Selection is reset and then given only to the first empty box: with "12"
                    // typed, boxes 0 and 1 show 1 and 2 and box 2 is selected; with six characters
                    // no box is empty, so none stays selected.
                    for (TextView textView : trPwd) {
                        textView.setSelected(false);
                    }
                    for (TextView textView : trPwd) {
                        if (TextUtils.isEmpty(textView.getText())) {
                            textView.setSelected(true);
                            break;
                        }
                    }
                    // Six characters entered: the keyboard closes, a PayEvent
                    // with id 2 carries key and password, and the dialog finishes.
                    if (s.length() == 6) {
                        KeyBoardUtils.closeKeybord(et_trpwd, PwdDialog.this);
                        PayEvent payEvent = new PayEvent();
                        // The test is for exactly six, so it fires on the change that brings the
                        // length to six; the password is read back from the field.
                        payEvent.setData(new KeyPBean(key, et_trpwd.getText().toString()));
                        payEvent.setEventId(2);
                        EventBus.getDefault().post(payEvent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping any box reopens the keyboard on et_trpwd, since the boxes themselves take no
        // input.
        for (TextView textView : trPwd) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyBoardUtils.openKeybord(et_trpwd, PwdDialog.this);
                }
            });
        }
    }


    @Override
    public void onEventMainThread(DialogEvent event) {
        // Only eventId 1 closes the dialog; other ids are ignored.
        if (event.getEventId() == 1) {
            finish();
        }
    }

    @OnClick({R.id.rl_root, R.id.ll_dialig})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                KeyBoardUtils.closeKeybord(et_trpwd, this);
                finish();
                break;
        }
    }
}
