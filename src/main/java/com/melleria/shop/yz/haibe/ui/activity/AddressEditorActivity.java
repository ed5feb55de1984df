/*
 * Edits one delivery address, or adds a new one when the "add" extra is true or absent. In edit
 * mode the form is filled from a serialized ReceiveBean.DataBean. On save, regex checks the
 * fields, and the values go as a map to the address presenter's add or modity call. Meanwhile the
 * area presenter fetches a CountryBean, and onGetCitySuccess flattens it on a worker thread into
 * three parallel picker lists. Only after that does mHandler set isLoaded; until then the region
 * row shows a toast instead of a picker built on half-filled lists.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.CountryBean;
import com.melleria.shop.yz.haibe.bean.ReceiveBean;
import com.melleria.shop.yz.haibe.presenter.GetAreaPresenter;
import com.melleria.shop.yz.haibe.presenter.ModityaddressPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.GetAreaPresenterImp;
import com.melleria.shop.yz.haibe.presenter.impl.ModityaddressPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.KeyBoardUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.NullUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressEditorActivity extends BaseActivity implements GetAreaPresenter.Area,
                                                                   ModityaddressPresenter.View {
  /**
   * Province beans taken directly from the area response; index i here lines up with index i in
   * item, options2Items and options3Items.
   */
  private List<CountryBean.ProvinceBean> options1Items = new ArrayList<>();
  /**
   * Province labels, used as the first picker column.
   */
  private List<String>                   item          = new ArrayList<>();
  /**
   * For each province, its city labels; a province with no cities gets a single "" so its column
   * is never empty.
   */
  private List<List<String>>             options2Items = new ArrayList<>();
  /**
   * For each province and city, its district labels, padded with "" the same way, so
   * options3Items.get(i).get(j) exists for every city index j.
   */
  private List<List<List<String>>>       options3Items = new ArrayList<>();

  /**
   * The list order follows the id order: 0 name, 1 phone, 2 et_code, 3 detailed address; the
   * indexes used below rely on it.
   */
  @BindViews({ R.id.et_name, R.id.et_tel, R.id.et_code, R.id.et_detail_address })
  List<EditText>             editTextList;
  @BindView(R.id.tv_province)
  TextView                   tvProvince;
  GetAreaPresenter           getAreaPresenter;
  /**
   * The address being edited; it stays null in add mode or when the "bean" extra is missing, and
   * then an edit-mode save sends nothing.
   */
  ReceiveBean.DataBean       receiveBean;
  @BindView(R.id.sw_defalut)
  Switch                     swDefalut;
  ModityaddressPresenter     modityaddressPresenter;
  private static final int   MSG_LOAD_SUCCESS = 0x0002;
  private static final int   MSG_LOAD_FAILED  = 0x0003;
  /**
   * Written only by mHandler once initCityData has finished, and read by the region click before
   * the picker is shown.
   */
  private boolean isLoaded;
  private String             mCityCode;

  /**
   * The no-argument Handler binds to the looper of the thread building the activity, so the worker
   * thread's message is handled there and isLoaded is not written from the worker.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {

        case MSG_LOAD_SUCCESS:
          LogUtil.d("城市加载成功");
          isLoaded = true;

          break;
        case MSG_LOAD_FAILED:
          // A failure is only logged; isLoaded stays false, so the picker keeps refusing to open.
          LogUtil.d("城市加载失败");
          break;
        default:
          break;
      }
    }
  };

  @Override
  protected int initTitle() {
    // A missing extra means add mode; initData branches on the value stored here.
    isAdd = getIntent().getBooleanExtra("add", true);
    return isAdd ? R.string.address_add : R.string.address_modity;
  }

  @Override
  protected void initWidget() {

  }

  /**
   * The initializer runs at construction, before any lifecycle callback, so it does not overwrite
   * the value set in initTitle.
   */
  boolean isAdd = false;

  @Override
  protected boolean initWhiteBarColor() {
    return true;
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_address_editor;
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initData() {
    if (!isAdd) {
      receiveBean = (ReceiveBean.DataBean) getIntent().getSerializableExtra("bean");
      if (receiveBean != null) {
        editTextList.get(0).setText("" + NullUtil.getString(receiveBean.getUserName()));
        editTextList.get(1).setText("" + NullUtil.getString(receiveBean.getUserPhone()));
        // The stored area text fills the region field; on save it becomes areaCodeAreas unless the
        // picker replaces it.
        tvProvince.setText("" + NullUtil.getString(receiveBean.getArea()));
        editTextList.get(3).setText("" + NullUtil.getString(receiveBean.getDetailedAddress()));
      }
    }

    // The area fetch starts at once so the lists can be ready by the time the user opens the
    // picker.
    getAreaPresenter = new GetAreaPresenterImp(this);
    getAreaPresenter.getArea();
    modityaddressPresenter = new ModityaddressPresenterImpl(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @OnClick({ R.id.rl_province, R.id.tv_send, R.id.tv_detail_address })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_province://选择省市区
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden before the picker appears so it does not cover the wheels.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (isLoaded) {
          showPickerView();
        } else {
          makeText("城市未加载完毕");
        }
        break;
      case R.id.tv_send://保存
        String name = editTextList.get(0)
                                  .getText()
                                  .toString();
        String phone = editTextList.get(1)
                                   .getText()
                                   .toString();
        // The region is read from the label, which holds either the prefilled area or the picker's
        // joined text.
        String code = tvProvince.getText()
                                .toString();
        String detail_address = editTextList.get(3)
                                            .getText()
                                            .toString();
        boolean isChecked = swDefalut.isChecked();
        // regex has already shown a toast for the first failed field.
        if (!regex(name, phone, code, detail_address)) { return; }
        Map<String, Object> map = new HashMap<>();
        map.put("userName", name);
        map.put("userPhone", phone);
        map.put("areaCode", mCityCode);
        map.put("street", "000000");
        map.put("areaCodeAreas", code);
        // Sent as the strings "yes" or "no", not as a boolean.
        map.put("defaultAddress", isChecked ? "yes" : "no");//是否选中
        map.put("detailedAddress", detail_address);
        // In edit mode with no bean, nothing is sent and the screen stays open.
        if (isAdd) {
          modityaddressPresenter.add(map);
        } else {
          if (receiveBean != null) {
            modityaddressPresenter.modity(receiveBean.getId() + "", map);
          }
        }

        break;
      case R.id.tv_detail_address:
        // requestFocus only succeeds on a focusable view, so both flags are set first, and then
        // the keyboard is opened for that field.
        editTextList.get(3)
                    .setFocusable(true);
        editTextList.get(3)
                    .setFocusableInTouchMode(true);
        editTextList.get(3)
                    .requestFocus();
        KeyBoardUtils.openKeybord(editTextList.get(3), getContext());
        break;
    }
  }

  /**
   * Checks name, phone, region and detail in that order, and shows a toast and returns false at
   * the first failure. For the phone only the length is checked: "1380013800" (10 characters)
   * fails, while any 11 characters pass.
   */
  private boolean regex(String name, String phone, String code, String detail_address) {
    if (TextUtils.isEmpty(name)) {
      CustomToast.makeText("你还没填写姓名");
      return false;
    } else if (TextUtils.isEmpty(phone)) {
      CustomToast.makeText("你还没填写联系电话");
      return false;
    } else if (phone.length() != 11) {
      CustomToast.makeText("联系电话有误");
      return false;
    } else if (TextUtils.isEmpty(code)) {
      CustomToast.makeText("请选择地区");
      return false;
    } else if (TextUtils.isEmpty(detail_address)) {
      CustomToast.makeText("地址不能填空");
      return false;
    } else {
      return true;
    }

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

  @Override
  public void onEventMainThread(Object o) {

  }

  /**
   * Runs on the worker thread. For example, a province with city A (districts x, y) and city B (no
   * districts) yields the options2 row [A, B] and the options3 row [[x, y], [""]].
   */
  private void initCityData(CountryBean bean) {
    options1Items = bean.getData();
    for (CountryBean.ProvinceBean provinceBean : bean.getData()) {
      item.add(provinceBean.getPickerViewText());
    }
    for (int i = 0; i < options1Items.size(); i++) {//遍历省份
      List<String>       _cityList        = new ArrayList<String>();//该省的城市列表（第二级）
      List<List<String>> _province_AreaList = new ArrayList<List<String>>();//该省的所有地区列表（第三级）
      if (options1Items.get(i)
                       .getChildren()
                       .size() == 0) {
        // A province with no cities becomes [""] and [[""]], which keeps the three columns the
        // same shape.
        _cityList.add("");

        List<String> _areaList = new ArrayList<>();

        _areaList.add("");
        _province_AreaList.add(_areaList);
      }
      for (int j = 0; j < options1Items.get(i)
                                       .getChildren()
                                       .size(); j++) {//遍历该省份的所有城市
        String cityName = options1Items.get(i)
                                       .getChildren()
                                       .get(j)
                                       .getLabel();
        // This label is blanked so the joined picker text leaves it out.
        if (cityName.equals("市辖区")) { cityName = ""; }
        _cityList.add(cityName);//添加城市
        List<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

        //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
        if (options1Items.get(i)
                         .getChildren()
                         .get(j)
                         .getChildren() == null ||
            options1Items.get(i)
                         .getChildren()
                         .get(j)
                         .getChildren()
                         .size() == 0) {
          city_AreaList.add("");
        } else {
          for (int k = 0; k < options1Items.get(i)
                                           .getChildren()
                                           .get(j)
                                           .getChildren()
                                           .size(); k++) {//该城市对应地区所有数据
            String areaName = options1Items.get(i)
                                           .getChildren()
                                           .get(j)
                                           .getChildren()
                                           .get(k)
                                           .getLabel();

            city_AreaList.add(areaName);//添加该城市所有地区数据
          }
        }
        _province_AreaList.add(city_AreaList);//添加该省所有地区数据
      }

      /**
       * 添加城市数据
       */
      options2Items.add(_cityList);

      /**
       * 添加地区数据
       */
      options3Items.add(_province_AreaList);

    }
    // Posted only after every list is complete; an exception skips it and sends MSG_LOAD_FAILED
    // instead.
    mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
  }

  @Override
  public void onGetCitySuccess(final CountryBean bean) {
    // Flattening runs off the main thread, and any exception in it is turned into MSG_LOAD_FAILED.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          initCityData(bean);
        } catch (Exception e) {
          e.printStackTrace();
          mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
      }
    }).start();
  }

  private void showPickerView() {
    // On selection the three labels are joined with no separator; for example, province P, a
    // blanked city "" and district D give "PD".
    OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> tvProvince.setText(
        item.get(o1) + options2Items.get(o1).get(o2) + options3Items.get(o1).get(o2).get(o3))).build();
    // All three lists must have matching shapes, which the "" padding in initCityData keeps.
    picker.setPicker(item, options2Items, options3Items);
    picker.show();
  }

  @Override
  public void onGetCityFailed(String msg) {
    // A fetch failure leaves isLoaded false, so the region row keeps showing its toast.
    makeText(msg);
  }

  @Override
  public void onModitySuccess() {
    makeText("操作成功");
    // The screen closes after a successful add or modify.
    finish();
  }

  @Override
  public void onModityFailed(String msg) {
    makeText(msg);
  }

}
