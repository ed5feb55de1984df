/*
 * Lets the user enter a new shipping address or edit an existing one: name, phone, street detail,
 * a default flag, and a province/city/district region chosen on a three-level wheel picker.
 * initData prefills the form from an optional UserAddress in the Intent. initWidget loads a region
 * tree from an asset JSON into parallel name and code lists and builds the picker over them.
 * Confirming the picker sets the region text and its three codes. The add button packs every field
 * into a map for the presenter, which answers through onChangeSuccess (closes the screen) or
 * onChangeFailed (shows the message).
 */
package com.melleria.shop.yz.ui.activity;

import android.content.res.AssetManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.UserAddress;
import com.melleria.shop.yz.presenter.AddOrModifyAddressPresenter;
import com.melleria.shop.yz.presenter.impl.AddOrModifyAddressPresenterImpl;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改地址 添加地址
 */
public class AddAddressActivity extends BaseActivity implements AddOrModifyAddressPresenter.View {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.htTitle)
    HeadTool headTool;
    @BindView(R.id.ivWantGet)
    ImageView ivWantGet;
    private String uid;
    private String authorization;

    private HashMap<String, String> map;
    //省/直辖市
    ArrayList<String> provinceBeanList = new ArrayList<>();
    //市
    ArrayList<List<String>> cityList = new ArrayList<>();
    //县/区
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    //省/直辖市
    ArrayList<String> provinceCodeBeanList = new ArrayList<>();
    //市
    ArrayList<List<String>> cityCodeList = new ArrayList<>();
    //县/区
    ArrayList<List<List<String>>> districtCodeList = new ArrayList<>();
    /**
     * Per-province working lists used by parseJson; they are reallocated for every province and
     * every city, so the lists already added to the outer structures are never shared or
     * overwritten.
     */
    ArrayList<String> cities, district;
    ArrayList<List<String>> districts;

    ArrayList<String> citieCodes, districtCode;
    ArrayList<List<String>> districtCodes;
    /**
     * Built in showPicker and null before that, which is why the region click checks it before
     * showing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Codes of the current region. They are null until a picker confirm or a prefill from the
     * bean, and are sent as they are.
     */
    String provinceCode, cityCode, areaCode;
    /**
     * Display text of the chosen region, sent as "area".
     */
    private String region;
    /**
     * -1 means a new address; any other value is sent as "id" so the presenter treats the request
     * as a modification.
     */
    private int addressId = -1;

    private UserAddress addressBean;
    AddOrModifyAddressPresenter addOrModifyAddressPresenter;

    @Override
    protected void initData() {
        // The absent-key default of -1 matches the add-mode sentinel used in onClick.
        addressId = getIntent().getIntExtra("addressId", -1);
        addressBean = (UserAddress) getIntent().getSerializableExtra("bean");
        headTool.setTitleName(R.string.add_address);
        addOrModifyAddressPresenter = new AddOrModifyAddressPresenterImpl(this);
        // The fields, the region and its codes are prefilled from the bean, so an edit that does
        // not open the picker sends the stored region again.
        if (addressBean != null) {
            etName.setText(BlankUtil.getString(addressBean.getUserName()));
            etPhone.setText(BlankUtil.getString(addressBean.getUserPhone()));
            etDetailAddress.setText(BlankUtil.getString(addressBean.getDetailedAddress()));
            tvProvince.setText(BlankUtil.getString(addressBean.getArea()));
            ivWantGet.setSelected(addressBean.isDefaultAddress());
            region = addressBean.getArea();
            provinceCode = addressBean.getAreaCode();
            cityCode = addressBean.getAreaCodeCity();
            areaCode = addressBean.getAreaCodeAreas();
        }
    }

    @Override
    protected void initWidget() {
        // Parsing runs first so the lists handed to setPicker already hold the whole region tree.
        initJsonData();
        showPicker();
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
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_address;
    }

    @OnClick({R.id.tvAdd, R.id.rlProvince, R.id.ivWantGet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWantGet:
                // The selected state of this image is the only store of the default-address flag;
                // onClick reads it back on submit.
                ivWantGet.setSelected(!ivWantGet.isSelected());
                break;
            // Any failure while hiding the keyboard is swallowed, for example when no view has
            // focus and getCurrentFocus returns null, and the finally block still opens the
            // picker.
            case R.id.rlProvince: {
                //隐藏键盘
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                } finally {
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                }
            }
            break;
            case R.id.tvAdd:
                String phone = etPhone.getText().toString();
                String name = etName.getText().toString();
                String detail = etDetailAddress.getText().toString();
                // Boxed so the map carries a boolean value rather than text.
                Boolean ivWant = ivWantGet.isSelected();
                Map<String, Object> params = new HashMap<>();
                params.put("userPhone", phone);
                params.put("userName", name);
                params.put("detailedAddress", detail);
                params.put("defaultAddress", ivWant);
                params.put("userId", getUserId_2());
                // On a new address where the picker was never confirmed, region and the three
                // codes are still null and go into the map as null.
                params.put("area", region);
                //省id
                params.put("areaCode", provinceCode);
                //市id
                params.put("areaCodeCity", cityCode);
                //区id
                params.put("areaCodeAreas", areaCode);
                // Only an edit adds "id"; without it the same call is an add.
                if (addressId != -1) {
                    params.put("id", addressId);
                }
                addOrModifyAddressPresenter.addOrModify(params);
                break;
        }
    }

    @Override
    public void onChangeSuccess(int networkType) {
        CustomToast.makeText("操作成功");
        // Closing the screen returns the user to the caller once the save is reported.
        finish();
    }

    @Override
    public void onChangeFailed(String msg) {
        CustomToast.makeText(msg);
    }


    private void showPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String retText;
                String codeText;
                // The three indexes address the parallel name and code lists, so the name and code
                // at the same position belong together.
                if ("北京市".equals(provinceBeanList.get(options1)) ||
                        "上海市".equals(provinceBeanList.get(options1)) ||
                        "天津市".equals(provinceBeanList.get(options1)) ||
                        "重庆市".equals(provinceBeanList.get(options1)) ||
                        "澳门".equals(provinceBeanList.get(options1)) ||
                        "香港".equals(provinceBeanList.get(options1)) ||
                        "台湾省".equals(provinceBeanList.get(options1))) {
                    //直辖市显示省和区，特别行政区只显示一级地区
                    retText = provinceBeanList.get(options1);
                    codeText = provinceCodeBeanList.get(options1);
                    if ("澳门".equals(provinceBeanList.get(options1)) ||
                            "香港".equals(provinceBeanList.get(options1)) ||
                            "台湾省".equals(provinceBeanList.get(options1))) {
                        retText = provinceBeanList.get(options1);
                        codeText = provinceCodeBeanList.get(options1);
                    } else {
                        // For the four matched municipalities the text skips the city level:
                        // options (0, 0, 2) give the province name, "-", then the third district
                        // name of its first city.
                        retText = provinceBeanList.get(options1) + "-" + districtList.get(options1).get(option2).get(options3);
                        codeText = provinceCodeBeanList.get(options1) + " " + cityCodeList.get(options1).get(option2) + " " + districtCodeList.get(options1).get(option2).get(options3);
                    }
                } else {
                    // 显示省市区三级地区
                    retText = provinceBeanList.get(options1) + " " + cityList.get(options1).get(option2) + " " +
                            districtList.get(options1).get(option2).get(options3);
                    // For an ordinary province, options (2, 1, 0) join the province at 2, its city
                    // at 1 and that city's first district with single spaces.
                    codeText = provinceCodeBeanList.get(options1) + " " + cityCodeList.get(options1).get(option2) + " " +
                            districtCodeList.get(options1).get(option2).get(options3);
                }
                // The codes are taken from all three levels in every branch; for a province that
                // had no cities in the JSON they are the empty placeholders inserted by parseJson.
                provinceCode = provinceCodeBeanList.get(options1);
                cityCode = cityCodeList.get(options1).get(option2);
                areaCode = districtCodeList.get(options1).get(option2).get(options3);
                tvProvince.setText(retText);
                region = retText;
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)//设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Only the name lists go to the picker; the code lists are looked up by the same indexes
        // when a selection is confirmed.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
    }

    private void initJsonData() {
        // The asset is expected to hold a JSON array in the shape parseJson reads.
        String JsonData = getJson("province_code.json");//获取assets目录下的json文件数据
        parseJson(JsonData);
    }

    /**
     * Reads an asset line by line and joins the lines with no separator, which leaves the JSON
     * meaning intact. On IOException the error is printed and whatever was read so far is
     * returned.
     */
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Expects an array of {name, code, cityList:[{name, code, areaList:[{name, code}]}]} and
     * appends one entry per province to each of the six parallel lists. Both top-level values are
     * read before anything is added, so a missing key throws JSONException, stops the parse and
     * leaves every list the same length.
     */
    public void parseJson(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                String pickerViewText = jsonObject.getString("name");
                String provinceCode = jsonObject.getString("code");
                provinceBeanList.add(pickerViewText);
                provinceCodeBeanList.add(provinceCode);
                JSONArray jsonArray2 = jsonObject.optJSONArray("cityList");
                cities = new ArrayList<>();
                citieCodes = new ArrayList<>();
                districts = new ArrayList<>();
                districtCodes = new ArrayList<>();
                // A missing or empty cityList gets one empty city holding one empty district, so
                // every province has valid indexes (i, 0, 0) for the picker and the selection
                // handler.
                if (jsonArray2 == null) {
                    cities.add("");
                    citieCodes.add("");
                    district = new ArrayList<>();
                    districtCode = new ArrayList<>();
                    district.add("");
                    districtCode.add("");
                    districts.add(district);
                    districtCodes.add(districtCode);
                } else {
                    if (jsonArray2.length() == 0) {
                        cities.add("");
                        citieCodes.add("");
                        district = new ArrayList<>();
                        districtCode = new ArrayList<>();
                        district.add("");
                        districtCode.add("");
                        districts.add(district);
                        districtCodes.add(districtCode);
                    } else {
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                            // optString yields an empty string for a missing key, so gaps at the
                            // city and district levels never abort the parse.
                            String citiesName = jsonObject2.optString("name");
                            String citiesCode = jsonObject2.optString("code");
                            cities.add(citiesName);
                            citieCodes.add(citiesCode);
                            district = new ArrayList<>();
                            districtCode = new ArrayList<>();

                            JSONArray jsonArray3 = jsonObject2.optJSONArray("areaList");
                            // A city without areas gets one empty district so its index 0 stays
                            // valid. A province with two cities, the first with three areas and
                            // the second with none, gives districts [[a1, a2, a3], [""]].
                            if (jsonArray3 == null) {
                                district.add("");
                                districtCode.add("");
                            } else {
                                if (jsonArray3.length() == 0) {
                                    district.add("");
                                    districtCode.add("");
                                } else {
                                    for (int k = 0; k < jsonArray3.length(); k++) {
                                        JSONObject jsonObject3 = jsonArray3.optJSONObject(k);
                                        String districtName = jsonObject3.optString("name");
                                        String districtCodes = jsonObject3.optString("code");
                                        district.add(districtName);
                                        districtCode.add(districtCodes);
                                    }
                                }
                            }
                            districts.add(district);
                            districtCodes.add(districtCode);
                        }
                    }
                }
                // The four lists for this province are appended together, after the names and
                // codes, so index i in every list refers to the same province.
                districtList.add(districts);
                districtCodeList.add(districtCodes);
                cityList.add(cities);
                cityCodeList.add(citieCodes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
