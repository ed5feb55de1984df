package com.melleria.shop.yz.haibe.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.util.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Collects a six-character password in an EditText and mirrors each character into one of six
 * boxes, highlighting the first empty box. Once the text reaches six characters, it either hands
 * the password to PwdSendListener or closes the keyboard and posts a PayEvent on the default
 * EventBus, then dismisses itself.
 */
public class PwdPopup extends BottomPopupView {
  EditText etTrpwd;
  List<TextView> trPwd = new ArrayList<>();
  String key;
    public PwdPopup(@NonNull Context context, final String key, final PwdSendListener pwdSendListener) {
        super(context);
        // Kept so the EventBus path can pair it with the entered password in a KeyPBean.
        this.key = key;
        etTrpwd = findViewById(R.id.et_trpwd);
        trPwd.add((TextView) findViewById(R.id.tv_tr_pwd0));
        trPwd.add((TextView) findViewById(R.id.tv_tr_pwd1));
        trPwd.add((TextView) findViewById(R.id.tv_tr_pwd2));
        trPwd.add((TextView)findViewById(R.id.tv_tr_pwd3));
        trPwd.add((TextView) findViewById(R.id.tv_tr_pwd4));
        trPwd.add((TextView) findViewById(R.id.tv_tr_pwd5));
        // The keyboard is opened as soon as the popup is built, and box 0 starts highlighted as
        // the cursor position.
        KeyBoardUtils.openKeybord(etTrpwd,getContext());
        trPwd.get(0).setSelected(true);
        etTrpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    StringBuffer sb = new StringBuffer(s);

                    // Box n shows the character at position n of the text, or nothing if the text
                    // is shorter.
                    for (int i = 0; i < trPwd.size(); i++) {
                        // For example, with text "12", boxes 0 and 1 show "1" and "2", and boxes 2
                        // to 5 are cleared.
                        trPwd.get(i).setText(i < sb.length() ? sb.substring(i, i + 1) : "");
                    }
                    for (TextView textView:trPwd){
                        // Every highlight is cleared first so that only one box is highlighted
                        // after the next loop.
                        textView.setSelected(false);
                    }
                    //选中第一个空格
                    for (TextView textView:trPwd){
                        // When all six boxes are filled, nothing is highlighted.
                        if (TextUtils.isEmpty(textView.getText())){
                            textView.setSelected(true);
                            break;
                        }
                    }
                    // Six characters mean entry is complete.
                    if (s.length() == 6) {
                        // A supplied listener receives the raw text; this code does not close the
                        // keyboard on that path.
                        if (pwdSendListener!=null){
                            pwdSendListener.sendPwd(etTrpwd.getText().toString());
                        }else {
                            KeyBoardUtils.closeKeybord(etTrpwd,getContext());
                            PayEvent event = new PayEvent();
                            event.setData(new KeyPBean(key,etTrpwd.getText().toString()));
                            // The event carries id 2 together with the key and password pair.
                            event.setEventId(2);
                            EventBus.getDefault().post(event);
                        }

                        // Dismisses after either path, so the popup closes once six characters are
                        // typed.
                        dismiss();

                    }

                }catch (Exception e){
                    // Any exception in the update is printed and swallowed, and entry continues.
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        for (TextView view:trPwd){
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any box reopens the keyboard for the single EditText that holds the
                    // real input.
                    KeyBoardUtils.openKeybord(etTrpwd,getContext());
                }
            });
        }
        trPwd.get(0).setFocusable(true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pwd;
    }
    public interface PwdSendListener{
        void sendPwd(String pwd);
    }
}
