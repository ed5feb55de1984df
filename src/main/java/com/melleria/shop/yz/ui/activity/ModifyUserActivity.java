/*
 * Lets the user edit either their nickname or their sex on one screen, with the mode chosen by the
 * "viewModel" intent extra. initData reads the extras, shows and pre-fills the matching section,
 * then creates the presenter. On confirm, a map holding the user id plus the one edited field goes
 * to modifyUser, and the presenter answers through onModifySuccess or onModifyFailed. Listeners
 * keep the two check boxes opposite to each other, and the clear button follows whether the name
 * field has text.
 */
package com.melleria.shop.yz.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.presenter.ModifyUserPresenter;
import com.melleria.shop.yz.presenter.impl.ModifyUserPresenterImpl;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;

import java.util.HashMap;
import java.util.Map;

public class ModifyUserActivity extends BaseActivity implements ModifyUserPresenter.View {

    @BindView(R.id.htTitle)
    HeadTool headTool;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.cbM)
    CheckBox cbM;
    @BindView(R.id.cbW)
    CheckBox cbW;
    @BindView(R.id.llSex)
    LinearLayout llSex;

    /**
     * Mode 0 is also what a missing "viewModel" extra falls back to.
     */
    private static final int USER_NAEM = 0;
    private static final int USER_SEX = 1;

    /**
     * Set once in initData; onClick reads it again to decide which field to send.
     */
    private int viewModel = USER_NAEM;
    private String nickName = "";
    private String sex = "";

    ModifyUserPresenter modifyUserPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_modity_user;
    }

    @Override
    protected void initData() {
        viewModel = getIntent().getIntExtra("viewModel", 0);
        // Either extra may be absent; viewModel checks both with BlankUtil.isBlank before using
        // them.
        nickName = getIntent().getStringExtra("nickName");
        sex = getIntent().getStringExtra("sex");
        viewModel(viewModel);
        // Created after viewModel(...), so confirm clicks use it; they can only come after this
        // method has run.
        modifyUserPresenter = new ModifyUserPresenterImpl(this);
    }

    @Override
    protected void initWidget() {

    }

    /**
     * A model value other than 0 or 1 matches no case, which leaves both sections, the title and
     * the inputs as the layout defines them.
     */
    private void viewModel(int model) {
        switch (model) {
            case USER_NAEM:
                rlName.setVisibility(View.VISIBLE);
                llSex.setVisibility(View.GONE);
                headTool.setTitleName(R.string.modify_user_name);
                if (!BlankUtil.isBlank(nickName)) {
                    etName.setText(nickName);
                }
                // Sets the clear button's starting state; from then on the text watcher keeps it
                // in step with the field.
                ivCancel.setVisibility(etName.length() > 0 ? View.VISIBLE : View.GONE);
                break;
            case USER_SEX:
                rlName.setVisibility(View.GONE);
                llSex.setVisibility(View.VISIBLE);
                headTool.setTitleName(R.string.modify_sex);
                // A blank sex leaves both boxes as laid out. The literal compared below checks
                // cbM; any other non-blank value checks cbW.
                if (!BlankUtil.isBlank(sex)) {
                    if ("男".equals(sex)) {
                        cbM.setChecked(true);
                        cbW.setChecked(false);
                    } else {
                        cbM.setChecked(false);
                        cbW.setChecked(true);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.ivCancel, R.id.tvConfirm})
    public void onClick(View view) {
        // The id entry is added on every click, including ivCancel, where the map is never sent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", getUserId_2());
        switch (view.getId()) {
            case R.id.ivCancel:
                etName.setText("");
                break;
            case R.id.tvConfirm:
                switch (viewModel) {
                    case USER_NAEM:
                        // The text is sent exactly as typed, with no trimming and no check for
                        // empty.
                        map.put("nickName", etName.getText().toString());
                        modifyUserPresenter.modifyUser(map);
                        break;
                    case USER_SEX:
                        // Encoded as 0 when cbM is checked and 1 otherwise, so 1 is also sent when
                        // neither box is checked.
                        map.put("sex", cbM.isChecked() ? 0 : 1);
                        modifyUserPresenter.modifyUser(map);
                        break;
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        headTool.setToolClickListener(new HeadTool.OnToolClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onNameClick() {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each box sets the other to its opposite. setChecked notifies only on a real change,
        // which ends the chain: checking cbW sets cbM false, then cbM's listener sets cbW true,
        // which it already is, and nothing further fires.
        cbM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                cbW.setChecked(!isChecked);
            }
        });

        cbW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                cbM.setChecked(!isChecked);
            }
        });
    }

    @Override
    public void onModifySuccess() {
        CustomToast.makeText("修改成功");
        // Only success closes the screen; on failure it stays open with the message so the user
        // can try again.
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
