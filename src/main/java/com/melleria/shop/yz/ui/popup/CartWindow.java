/*
 * Builds a product option picker with a price header, one group of selectable value chips per
 * attribute, a quantity controller and the product image. initAttribute lays the chips out with
 * manual line wrapping and records each group's chips in mHashMap under the group index, where the
 * disabled chip is the selected one. A chip tap rebuilds a key from the selected value ids of all
 * groups, looks it up in the spec list, refreshes the name and prices, and notifies the
 * OnSPClickListener, which also receives quantity changes.
 */
package com.melleria.shop.yz.ui.popup;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.ui.widget.GoodsNumController;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartWindow extends PartShadowPopupView {

    private static final String TAG = "CarPWindow";
    ImageView ivGoodsPic;
    TextView tvGoodsPrice;
    TextView tvDiscountRatio;
    TextView tvOriginalPrice;
    Commodity commodity;
    List<Commodity.CommoditySpecListBean> commoditySpecListBeans;
    /**
     * spName and spId hold the default that initAttribute picks: the first spec entry when the
     * spec list is non-empty, otherwise the first attribute value.
     */
    String spName = "";
    int spId = 0;
    TextView tvSp;
    RelativeLayout rlRoot;
    LinearLayout mLayoutAttribute;
    Context mContext;
    int screenWidth;

    /**
     * 属性值的 Map
     */
    Map<Integer, List<TextView>> mHashMap = new HashMap<>();


    public CartWindow(@NonNull Context context, Commodity commodity, OnSPClickListener listener) {
        super(context);
        mContext = context;
        this.commodity = commodity;
        screenWidth = XPopupUtils.getWindowWidth(getContext());
        // The listener is stored before the null check, so a popup built for a null commodity
        // still keeps it while none of the views below are looked up or filled.
        this.listener = listener;
        if (commodity == null) return;
        ivGoodsPic = findViewById(R.id.iv_goods_pic);
        tvGoodsPrice = findViewById(R.id.tvGoodsPrice);
        tvDiscountRatio = findViewById(R.id.tvDiscountRatio);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);

        mLayoutAttribute = findViewById(R.id.layoutAttribute);
        tvGoodsPrice.setText(TextHelp.RMB+" "+commodity.getPriceSale());
        tvSp = findViewById(R.id.tvSp);

        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // When the discount equals 10, tvDiscountRatio keeps whatever text the layout gives it;
        // otherwise it shows the value followed by 折.
        if(commodity.getDiscount() != 10){
            tvDiscountRatio.setText(commodity.getDiscount() + "折");
        }
        tvOriginalPrice.setText(TextHelp.RMB+commodity.getPriceOriginal());
        // The spec list has to be read before initAttribute, which uses it both for the default
        // selection and for chip-tap lookups.
        commoditySpecListBeans = commodity.getCommoditySpecList();
        initAttribute();
        // Each quantity change is forwarded to onSelectedNum, with the listener read at change
        // time.
        GoodsNumController numberCtrl = findViewById(R.id.numberCtrl);
        numberCtrl.setOnGoodNumListener(new GoodsNumController.GoodNumListener() {
            @Override
            public void onNumChange(int num) {
                if(listener!=null){
                    listener.onSelectedNum(num);
                }
            }
        });
        if (commodity != null) {
            Glide.with(this).load(BlankUtil.getString(commodity.getMainUrl())).into(ivGoodsPic);
        }
    }

    /**
     * Inflates one goods_attribute_items block per attribute into mLayoutAttribute and fills it
     * with value chips. Group keys run 0, 1, 2 in attribute order; the first chip of each group
     * starts disabled, meaning selected, and triggers onSelectedSp with price 0.
     */
    private void initAttribute() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int idIndex = 0;
        for (final Commodity.CommodityAttributeListBean bean : commodity.getCommodityAttributeList()) {
            // 属性Title
            View attribute_item = inflater.inflate(R.layout.goods_attribute_items, null, false);
            mLayoutAttribute.addView(attribute_item);
            LinearLayout ll_spec_container = (LinearLayout) attribute_item.findViewById(R.id.ll_spec_container);
            ((TextView) attribute_item.findViewById(R.id.tv_spec2)).setText(bean.getAttributeName());
            // idIndex is bumped right after this, which is why the click handler below uses
            // idIndex - 1 as its group key.
            List<TextView> tabList = mHashMap.get(idIndex);
            if (tabList == null) {
                tabList = new ArrayList<>();
                mHashMap.put(idIndex, tabList);
            }
            idIndex++;
            // 属性值
            int lineMaxWidth = screenWidth - 30;
            // The row budget is screenWidth - 30 px, and lineWidth sums the estimated chip widths
            // on the current row.
            int ll_width = 0;
            int lineWidth = 0;
            LinearLayout layout_line = null;
            int valueIndex = 0;
            for (final Commodity.CommodityAttributeListBean.CommodityAttributeValueListBean valueBean : bean.getCommodityAttributeValueList()) {
                if (layout_line == null) {
                    layout_line = new LinearLayout(mContext);
                    layout_line.setOrientation(LinearLayout.HORIZONTAL);
                    ll_spec_container.addView(layout_line);
                }
                View view = inflater.inflate(R.layout.layout_spec_tv, null);
                final TextView tv_spec = (TextView) view.findViewById(R.id.tv_list_spec);
                tv_spec.setText(BlankUtil.getString(valueBean.getValue()));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_spec.getLayoutParams();
                ll_width = ScreenUtils.getTxtViewLength(tv_spec);
                int padding = DensityUtils.dp2px(mContext, 20f);
                // Estimated chip width is the text length from ScreenUtils plus 20dp padding, both
                // horizontal margins, 10 px and the measured width.
                ll_width = ll_width + padding + layoutParams.leftMargin + layoutParams.rightMargin + 10 + tv_spec.getMeasuredWidth();
                lineWidth = lineWidth + ll_width;
                // On overflow the chip starts a new row, and the reset counts padding a second
                // time: with a 1050 px budget and 400 px chips, the third chip brings the total to
                // 1200, moves to a new row, and lineWidth restarts at padding + 400.
                if (lineWidth > lineMaxWidth) {
                    //换行
                    lineWidth = padding + ll_width;
                    layout_line = new LinearLayout(mContext);
                    layout_line.setOrientation(LinearLayout.HORIZONTAL);
                    ll_spec_container.addView(layout_line);
                }
                layout_line.addView(view);
                // 记录属性Value实体
                tv_spec.setTag(valueBean);
                final int finalIdIndex = idIndex - 1;
                tv_spec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //将同 ID 下的全部标签置为可用
                        setAllTabEnable(finalIdIndex);
                        // 将本标签置为不可用
                        tv_spec.setEnabled(false);
                        // 将当前选择的规格传出
                        List<Integer> keyList = new ArrayList<>();
                        keyList.addAll(mHashMap.keySet());
                        //升序排序后，按照顺序取出当前选中的item的值拼接成一个字符串
                        Collections.sort(keyList);
                        // Joins the selected ids with dashes in ascending group order; groups with
                        // no disabled chip are skipped. Selected ids 12 and 34 give "12-34" once
                        // the trailing dash is removed, and this string must equal a spec's
                        // getValue to match.
                        StringBuffer sb = new StringBuffer();
                        for (Integer key : keyList) {
                            List<TextView> tvs = mHashMap.get(key);
                            Commodity.CommodityAttributeListBean.CommodityAttributeValueListBean selectedValue = getSelectValue(tvs);
                            // 如果还没有选择
                            if (selectedValue == null) continue;
                            sb.append(selectedValue.getId()).append("-");
                        }
                        if(sb.lastIndexOf("-")>-1){
                            sb.deleteCharAt(sb.lastIndexOf("-"));
                        }
                        if (commoditySpecListBeans == null) return;
                        // Every matching spec updates the header and fires onSelectedSp; if
                        // nothing matches, the header and listener are left untouched.
                        for (Commodity.CommoditySpecListBean specListBean : commoditySpecListBeans) {
                            if (specListBean.getValue().equals(sb.toString())) {
                                tvSp.setText(specListBean.getName());
                                tvGoodsPrice.setText(TextHelp.RMB+" "+specListBean.getPriceSale());
                                tvOriginalPrice.setText(TextHelp.RMB+specListBean.getPriceOriginal());
                                if(listener != null) listener.onSelectedSp(specListBean.getId(),specListBean.getName(),specListBean.getPriceSale());
                            }
                        }

                    }
                });
                if(valueIndex == 0){//默认设置第一个价格
                    spName = valueBean.getValue();
                    spId = valueBean.getId();
                    // With a non-empty spec list, the first spec's name and id replace the value's
                    // own, so every group reports the same default spec.
                    if(!(commoditySpecListBeans == null || commoditySpecListBeans.size() == 0)){
                        spName = commoditySpecListBeans.get(0).getName();
                        spId = commoditySpecListBeans.get(0).getId();
                    }
                    tv_spec.setEnabled(false);
                    if(listener != null) listener.onSelectedSp(spId,spName,0);
                    tvSp.setText(spName);
                }
                valueIndex++;
                tabList.add(tv_spec);
            }
        }

    }

    /**
     * Returns the tag of the first disabled chip, which is the group's selected value, or null for
     * a null or empty list or when no chip is disabled.
     */
    private Commodity.CommodityAttributeListBean.CommodityAttributeValueListBean getSelectValue(List<TextView> tvs) {
        if (tvs == null || tvs.isEmpty()) {
            return null;
        }
        for (TextView tmp : tvs) {
            if (!tmp.isEnabled()) {
                return (Commodity.CommodityAttributeListBean.CommodityAttributeValueListBean) tmp.getTag();
            }
        }
        return null;
    }

    /**
     * Re-enables every chip in the group so the tapped one can become its only disabled chip; the
     * key must exist in mHashMap.
     */
    private void setAllTabEnable(int finalIdIndex) {
        List<TextView> tvs = mHashMap.get(finalIdIndex);
        for (TextView tv : tvs) {
            tv.setEnabled(true);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_car;
    }

    /**
     * Caps the height at 85% of the window height, for example 1700 px for a 2000 px window.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * This is the same field the constructor sets; setOnSpClick replaces it for later taps and
     * quantity changes.
     */
    OnSPClickListener listener;
    public void setOnSpClick(OnSPClickListener listener) {
        this.listener = listener;
    }

    public interface OnSPClickListener {
        void onSelectedNum(int num);
        void onSelectedSp(int id, String name, double price);
    }
}
