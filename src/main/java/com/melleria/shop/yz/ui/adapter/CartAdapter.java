/*
 * Shows cart items, switching each row between an offline layout that only offers deletion and a
 * normal layout. The normal layout has price, spec, quantity control, check box and an optional
 * promotion header. Check state lives in a map keyed by item id, apart from the beans, so it
 * survives row recycling and can be set in bulk with setAllCheck. Quantity and check changes go
 * out as CartFrEvent objects on the default EventBus with ids 630 to 634. Row clicks, offline
 * deletes, promotion clicks and the check map go to the registered onClickItemListener.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.other.CartFrEvent;
import com.melleria.shop.yz.ui.widget.GoodsNumController;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    List<Cart.DataBean> carts = new ArrayList<>();

    /**
     * Keyed by Cart.DataBean.getId(); an entry is added the first time an online row binds, and no
     * code here removes entries.
     */
    Map<Integer, Boolean> map = new HashMap<>();//<商品id,是否选中>

    Context context;
    public CartAdapter(Context context, List<Cart.DataBean> carts) {
        this.context = context;
        this.carts = carts;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_commodity, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder viewHolder, final int position) {

        final Cart.DataBean dataBean = carts.get(position);

        // When there is no image URL, a null load still goes to Glide, so a recycled row does not
        // keep showing the last item's picture.
        if (!TextUtils.isEmpty(dataBean.getMainUrl()))
            Glide.with(context).load(dataBean.getMainUrl()).into(viewHolder.ivCommodityImag);
        else
            Glide.with(context).load((String) null).into(viewHolder.ivCommodityImag);
        viewHolder.tvCommodityName.setText(BlankUtil.getString(dataBean.getCommodityName()));

        // The status string drives the whole row: "offline" hides price, spec, check box and
        // quantity control, and shows the two offline labels and the delete button.
        String tvOffline = TextHelp.getString(dataBean.getCommodityStatus());

        viewHolder.llPrice.setVisibility("offline".equals(tvOffline) ? View.GONE : View.VISIBLE);
        viewHolder.tvSp.setVisibility("offline".equals(tvOffline) ? View.GONE : View.VISIBLE);
        viewHolder.ivCheck.setVisibility("offline".equals(tvOffline) ? View.GONE : View.VISIBLE);
        viewHolder.numberCtrl.setVisibility("offline".equals(tvOffline) ? View.GONE : View.VISIBLE);
        viewHolder.tvOffline2.setVisibility("offline".equals(tvOffline) ? View.VISIBLE : View.GONE);
        viewHolder.tvOffline.setVisibility("offline".equals(tvOffline) ? View.VISIBLE : View.GONE);
        viewHolder.tvDelOffline.setVisibility("offline".equals(tvOffline) ? View.VISIBLE : View.GONE);

        // Hidden first so offline rows never show a promotion header left over from a recycled
        // view.
        viewHolder.rlPre.setVisibility(View.GONE);
        if ("offline".equals(tvOffline)) {
            // Clears listeners a recycled holder may still carry from a normal binding, so on an
            // offline row only the delete button responds.
            viewHolder.rlRoot.setOnClickListener(null);
            viewHolder.rlCheck.setOnClickListener(null);
            viewHolder.tvDelOffline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemDelOffline(position);
                }
            });
        } else {
            viewHolder.rlPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        Cart.DataBean.CartTopicBean cartTopic = dataBean.getCartTopic();
                        if (cartTopic != null)
                            listener.onTopicClick(cartTopic.getTopicId(), cartTopic.getTopicName());
                    }
                }
            });

            // The promotion header shows only when the item has a cart topic.
            viewHolder.rlPre.setVisibility(dataBean.getCartTopic()==null?View.GONE:View.VISIBLE);
            if (dataBean.getCartTopic() != null) {

                Cart.DataBean.CartTopicBean cartTopic = dataBean.getCartTopic();
                viewHolder.tvPreferentialContent.setText(TextHelp.getString(cartTopic.getTopicName()));

                // A null getTopicType is read as "", because a switch on a null String throws
                // NullPointerException. Any other type leaves the recycled view's previous text in
                // place.
                switch (TextHelp.getString(cartTopic.getTopicType())) {
                    // Full-reduction label: fullLimite 100 and reduce 20 give "满100减20".
                    case "reduce":
                        viewHolder.tvPreferentialName.setText("满" +
                                cartTopic.getFullLimite() +
                                "减" + cartTopic.getReduce()
                        );
                        break;
                    case "promotion":
                        // Discount label: discount 8 gives "8折".
                        viewHolder.tvPreferentialName.setText(
                                cartTopic.getDiscount() + "折"
                        );
                        break;
                }
            }


            // Only "online" items join the check map; the tag carries the id that the check
            // handler below reads back.
            if ("online".equals(tvOffline)) {
                viewHolder.ivCheck.setTag(dataBean.getId());
                // Set to unchecked only once, so an earlier tap or a setAllCheck value survives
                // later rebinds.
                if (map.get(viewHolder.ivCheck.getTag()) == null) {
                    map.put((Integer) viewHolder.ivCheck.getTag(), false);
                }
                viewHolder.ivCheck.setSelected(map.get(viewHolder.ivCheck.getTag()));
            }

            viewHolder.tvSp.setText(BlankUtil.getString(dataBean.getSpecName()));
            viewHolder.tvGoodsPrice.setText(TextHelp.RMB + dataBean.getPriceSale());
            viewHolder.tvOriginalPrice.setText(TextHelp.RMB + dataBean.getPriceOriginal());
            viewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.numberCtrl.setNum(dataBean.getCommodityNum());
            // The divider under the row is hidden for the last item only.
            if (position == carts.size()-1) {
                viewHolder.view.setVisibility(View.GONE);
            } else {
                viewHolder.view.setVisibility(View.VISIBLE);
            }

            viewHolder.numberCtrl.setOnGoodNumListener(new GoodsNumController.GoodNumListener() {
                @Override
                public void onNumChange(int num) {
                    // Event 630 carries the item id and new quantity; the bean's count is updated
                    // as well, so a rebind shows the new number.
                    Map<String, Object> data = new HashMap<>();
                    data.put("id", dataBean.getId());
                    data.put("num", num);
                    dataBean.setCommodityNum(num);
                    CartFrEvent event = new CartFrEvent();
                    event.setEventId(630);
                    event.setData(data);
                    EventBus.getDefault().post(event);
                }
            });

            viewHolder.rlCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the icon, then stores the new state in the map so later binds and the
                    // counts below agree.
                    viewHolder.ivCheck.setSelected(!viewHolder.ivCheck.isSelected());
                    map.put((Integer) viewHolder.ivCheck.getTag(), viewHolder.ivCheck.isSelected());
                    int allcheckNum = isAllCheck();
                    // Compares the checked entries in the map with the online items in carts:
                    // equal posts 631, otherwise 632, both carrying the checked count. With 3
                    // online items, 3 checked posts 631 with 3, and 2 checked posts 632 with 2.
                    int onlineNum = 0;
                    for (Cart.DataBean b : carts) {
                        if ("online".equals(b.getCommodityStatus())) {
                            onlineNum++;
                        }
                    }
                    if (allcheckNum == onlineNum) {
                        EventBus.getDefault().post(CartFrEvent.getInstance(631,allcheckNum));
                    } else {
                        EventBus.getDefault().post(CartFrEvent.getInstance(632,allcheckNum));
                    }
                    // 633 is posted with the bean when it becomes checked, 634 when it is
                    // unchecked; then the listener receives the whole map.
                    if (map.get((Integer) viewHolder.ivCheck.getTag())) {
                        EventBus.getDefault().post(CartFrEvent.getInstance(633, dataBean));
                    } else {
                        EventBus.getDefault().post(CartFrEvent.getInstance(634, dataBean));
                    }

                    if(listener!=null)
                        listener.onSelectItem(map);
                }
            });

            viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Passes the position captured when this row was bound.
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Counts the true values over every key in the map; null values are skipped before unboxing.
     */
    private int isAllCheck() {
        int num = 0;
        for (Integer i : map.keySet()) {
            if (map.get(i) != null && map.get(i)) {
                num++;
            }
        }
        return num;
    }

    /**
     * Only changes stored values, and only for ids already in the map; the icons update on the
     * next bind, so the caller must refresh the list.
     */
    public void setAllCheck(boolean check) {
        for (Integer key : map.keySet()) {
            map.put(key, check);
        }
    }


    @Override
    public int getItemCount() {
        return carts.size();
    }


    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }

    onClickItemListener listener;

    public interface onClickItemListener {
        public void onItemClick(int position);

        public void onItemDelOffline(int position);

        public void onSelectItem(Map<Integer,Boolean> map);

        /**
         * id and name come from the item's CartTopicBean.
         */
        public void onTopicClick(int id,String name);
    }

    class CartViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlRoot;
        ImageView     ivCheck;
        ImageView     ivCommodityImag;
        TextView      tvCommodityName;
        TextView      tvSp;
        TextView      tvGoodsPrice;
        TextView      tvOriginalPrice;
        GoodsNumController numberCtrl;
        LinearLayout  llPrice;
        TextView      tvOffline, tvOffline2, tvDelOffline;
        RelativeLayout rlPre,rlCheck;
        TextView tvPreferentialName,tvPreferentialContent;

        /**
         * Divider view with id v1, hidden on the last row.
         */
        View          view;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot               = itemView.findViewById(R.id.rlRoot);
            rlPre                = itemView.findViewById(R.id.rlPre);
            rlCheck              = itemView.findViewById(R.id.rlCheck);
            tvOffline            = itemView.findViewById(R.id.tvOffline);
            tvOffline2           = itemView.findViewById(R.id.tvOffline2);
            tvDelOffline         = itemView.findViewById(R.id.tvDelOffline);
            tvPreferentialName   = itemView.findViewById(R.id.tvPreferentialName);
            tvPreferentialContent= itemView.findViewById(R.id.tvPreferentialContent);
            ivCheck              = itemView.findViewById(R.id.ivCheck);
            ivCommodityImag      = itemView.findViewById(R.id.ivCommodityImg);
            tvCommodityName      = itemView.findViewById(R.id.tvCommodityName);
            tvSp                 = itemView.findViewById(R.id.tvSp);
            tvGoodsPrice         = itemView.findViewById(R.id.tvGoodsPrice);
            tvOriginalPrice      = itemView.findViewById(R.id.tvOriginalPrice);
            numberCtrl           = itemView.findViewById(R.id.numberCtrl);
            llPrice              = itemView.findViewById(R.id.llPrice);
            view                 = itemView.findViewById(R.id.v1);
        }
    }
}
