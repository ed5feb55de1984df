/*
 * Builds a two-row RecyclerView screen. Position 0 inflates item_my_fragment and fills it with
 * order badges, collection, trace and card totals, up to three card tiles and a balance. Position
 * 1 inflates item_mat and binds nothing. State comes in through setUserBean, setNoticeNum and
 * setContentBeans and is read again on every bind of row 0; the first two setters refresh the
 * list, the third does not. Taps on row 0 become integer codes passed to the one
 * onMyFragmentClickListener, except rlHaibe, which starts an activity itself based on the stored
 * access token.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.entity.NoticeNum;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.haibe.ui.activity.MainActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {
    /**
     * Counters shown as badges and totals in row 0. It starts as a fresh NoticeNum, so the first
     * bind reads its getters; a later null from setNoticeNum switches the bind to the all-zero
     * fallback.
     */
    NoticeNum noticeNum = new NoticeNum();
    /**
     * Card list for the tiles; only the first three entries are drawn, but the header counts all
     * of them.
     */
    List<MerchantCardType.ContentBean> contentBeans = new ArrayList<>();
    /**
     * Null until setUserBean is called; while null, the role-based visibility and the balance text
     * are left as the layout has them.
     */
    UserBean userBean;
    Context context;
    /**
     * Receives tap codes from row 0. It may be null, and each click handler checks it at tap time,
     * so it can be set after binding.
     */
    onMyFragmentClickListener listener;


    /**
     * The context is used for inflation, Glide loads, SPUtils reads and startActivity.
     */
    public MyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the position as the view type, so the type is 0 for the first row and 1 for the
     * second; onCreateViewHolder and onBindViewHolder rely on this to use i as both type and
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the view type, which getItemViewType makes equal to the position: 0 gets the full
        // layout, and every other value gets the item_mat holder.
        if (i == 0) {
            MyAdapter.ViewHolder viewHolder = new MyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_fragment, null));
            return viewHolder;

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mat, null);
            MyAdapter.Mat mat = new MyAdapter.Mat(view);
            return mat;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only row 0 is bound; the Mat holder at position 1 has no views to fill.
        if (i == 0) {
            MyAdapter.ViewHolder holder = (MyAdapter.ViewHolder) viewHolder;
            //订单及更多
            holder.rlOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Order codes: 0 here for the whole-order entry, and 1 to 4 below for the
                        // four status shortcuts.
                        listener.setOrderClickListener(0);
                    }
                }
            });
            holder.rlCardTrick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // -1 marks the header tap for all cards; the tiles below send their list
                        // index, 0 to 2.
                        listener.setMoreCardTrickListener(-1);
                    }
                }
            });
            //店铺三家
            holder.cvCardTrick1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setMoreCardTrickListener(0);
                    }
                }
            });
            holder.cvCardTrick2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setMoreCardTrickListener(1);
                    }
                }
            });
            holder.cvCardTrick3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setMoreCardTrickListener(2);
                    }
                }
            });
            //待付款
            holder.llWaitPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setOrderClickListener(1);
                    }
                }
            });
            //待发货
            holder.llWaitShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setOrderClickListener(2);
                    }
                }
            });
            //待收货
            holder.llWaitReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setOrderClickListener(3);
                    }
                }
            });
            //待评论
            holder.llWaitComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setOrderClickListener(4);
                    }
                }
            });
            //我的收藏
            holder.llCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Commodity codes 0, 1 and 2 come from the collection, track and card
                        // entries.
                        listener.setMyCommodityListener(0);
                    }
                }
            });
            //我的足迹
            holder.llTrack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setMyCommodityListener(1);
                    }
                }
            });
            //我的卡券
            holder.llMyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setMyCommodityListener(2);
                    }
                }
            });
            holder.llServiceItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Service codes 0 to 4 come from the five service items and 6 from
                        // llServicedailis; no view in this adapter sends 5.
                        listener.setServiceClickListener(0);
                    }
                }
            });
            holder.llServiceItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setServiceClickListener(1);
                    }
                }
            });
            holder.llServiceItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setServiceClickListener(2);
                    }
                }
            });
            holder.llServiceItem4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setServiceClickListener(3);
                    }
                }
            });

            holder.llServiceItem5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setServiceClickListener(4);
                    }
                }
            });

            holder.llServicedailis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.setServiceClickListener(6);
                    }
                }
            });

            if (userBean != null) {
                // Role id 4 shows the extra service entry. Other roles use INVISIBLE rather than
                // GONE, so the entry keeps its space in the layout.
                if (userBean.getRoleId() == 4) {
                    holder.llServicedailis.setVisibility(View.VISIBLE);
                } else {
                    holder.llServicedailis.setVisibility(View.INVISIBLE);
                }
            }
            if (noticeNum != null) {
                // Each status badge is hidden when its count is 0 and otherwise shows the count.
                // For example, getPendingNum() of 3 makes tvWaitPaidDot visible with the text "3".
                holder.tvWaitPaidDot.setVisibility(noticeNum.getPendingNum() == 0 ? View.GONE : View.VISIBLE);
                holder.tvWaitShipDot.setVisibility(noticeNum.getPaidNum() == 0 ? View.GONE : View.VISIBLE);
                holder.tvWaitReceiptDot.setVisibility(noticeNum.getShippedNum() == 0 ? View.GONE : View.VISIBLE);
                holder.tvWaitCommentDot.setVisibility(noticeNum.getNoCommentedNum() == 0 ? View.GONE : View.VISIBLE);
                holder.tvCollectionNum.setText(noticeNum.getCollectionNum() + "");
                holder.tvTraceNum.setText(noticeNum.getTraceNum() + "");
                holder.tvCardNum.setText(noticeNum.getCardNum() + "");
                holder.tvWaitPaidDot.setText(noticeNum.getPendingNum() + "");
                holder.tvWaitShipDot.setText(noticeNum.getPaidNum() + "");
                holder.tvWaitReceiptDot.setText(noticeNum.getShippedNum() + "");
                holder.tvWaitCommentDot.setText(noticeNum.getNoCommentedNum() + "");
            } else {
                // Without counters every badge is hidden and the three totals read 0; the badge
                // texts stay unchanged because the badges are not visible.
                holder.tvWaitPaidDot.setVisibility(View.GONE);
                holder.tvWaitShipDot.setVisibility(View.GONE);
                holder.tvWaitReceiptDot.setVisibility(View.GONE);
                holder.tvWaitCommentDot.setVisibility(View.GONE);
                holder.tvCollectionNum.setText("0");
                holder.tvTraceNum.setText("0");
                holder.tvCardNum.setText("0");
            }
            //我的卡券
            if (!TextHelp.isNull(contentBeans)) {
                // All three tiles are hidden first so that, with fewer than three cards, tiles
                // left visible by an earlier bind are cleared.
                holder.view1.setVisibility(View.GONE);
                holder.view2.setVisibility(View.GONE);
                holder.view3.setVisibility(View.GONE);
                // Draws min(size, 3) tiles. With 2 cards, j runs over 0 and 1, tiles 1 and 2 show,
                // and tile 3 stays GONE.
                for (int j = 0; j < ((contentBeans.size() < 3) ? contentBeans.size() : 3); j++) {
                    MerchantCardType.ContentBean contentBean = contentBeans.get(j);
                    switch (j) {
                        case 0:
                            holder.view1.setVisibility(View.VISIBLE);
                            // Tile 1 uses the unnumbered name and address TextViews.
                            setCardTrick(contentBean,  holder.cvCardTrick1, holder.ivMerchantAvatar1, holder.tvMerchantName, holder.tvMerchantAddress,holder.tvPrice1);
                            break;
                        case 1:
                            holder.view2.setVisibility(View.VISIBLE);
                            setCardTrick(contentBean,  holder.cvCardTrick2, holder.ivMerchantAvatar2, holder.tvMerchantName2, holder.tvMerchantAddress2,holder.tvPrice2);
                            break;
                        case 2:
                            holder.view3.setVisibility(View.VISIBLE);
                            setCardTrick(contentBean, holder.cvCardTrick3, holder.ivMerchantAvatar3, holder.tvMerchantName3, holder.tvMerchantAddress3,holder.tvPrice3);
                            break;
                    }
                    // The header uses the full list size, so 5 cards show three tiles and a count
                    // of 5.
                    holder.tvCardTrick.setText("我的卡券(" + contentBeans.size() + ")");
                }

            } else {
                // When TextHelp.isNull flags the list, no tiles show and the header count is 0.
                holder.view1.setVisibility(View.GONE);
                holder.view2.setVisibility(View.GONE);
                holder.view3.setVisibility(View.GONE);
                holder.tvCardTrick.setText("我的卡券(0)");
            }

            //海贝
            if (userBean != null) {
                // A null balance leaves the previous text in place, so getNum is reached here only
                // with a non-null value.
                if (userBean.getBalance() != null)
                    holder.tvHaicoins.setText(getNum(userBean.getBalance()));
            }
            holder.rlHaibe.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Read on every tap rather than at bind, so a login or logout made after
                    // binding is taken into account; the default passed to SPUtils.get applies
                    // when the key is absent.
                    String token = (String) SPUtils.get(context, "accessToken", "");
                    // When TextHelp.isNull does not flag the token, MainActivity from the haibe
                    // package opens; otherwise WelcomeActivity is started.
                    if (!TextHelp.isNull(token)) {
                        Intent intent = new Intent(context, MainActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WelcomeActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Formats with BigDecimal.toString, so the scale is kept (12.50 stays "12.50") and some scales
     * print in exponent form; null yields "0".
     */
    public String getNum(BigDecimal num) {
        if (num == null) {
            num = new BigDecimal(BigInteger.ZERO);
            return num.toString();
        } else {
            BigDecimal bigDecimal = num;
            return bigDecimal.toString();
        }
    }

    /**
     * Fixed at two rows to match the two cases of onCreateViewHolder; the count does not depend on
     * any data field.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Replaces the card list without notifyDataSetChanged. The tiles change only on the next
     * rebind of row 0, such as one triggered by setUserBean, setNoticeNum or the caller notifying
     * the adapter.
     */
    public void setContentBeans(List<MerchantCardType.ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }

    /**
     * Fills one card tile: the merchant logo goes into the round avatar, with the app logo as
     * placeholder and error image. The merchant name, the card type name (into the address
     * TextView) and the balance via TextHelp.getNum follow.
     */
    public void setCardTrick(MerchantCardType.ContentBean contentBean, ImageView image, CircleImageView avatar, TextView name, TextView cardTypeName,TextView tvPrice) {
        Glide.with(context).load(BlankUtil.getString(contentBean.getMerchantLogo())).apply(new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)).into(avatar);
        name.setText(TextHelp.getString(contentBean.getMerchantName()));
        cardTypeName.setText(TextHelp.getString(contentBean.getCardTypeName()));
        tvPrice.setText(TextHelp.getNum(contentBean.getBalance()));
        // styleId 1 to 6 picks the tile's background drawable. Any other value loads nothing, so
        // the ImageView keeps what it showed before.
        switch (contentBean.getStyleId()){
            case 1:
                Glide.with(context).load(R.drawable.red_small).into(image);
                break;
            case 2:
                Glide.with(context).load(R.drawable.blue_small).into(image);
                break;
            case 3:
                Glide.with(context).load(R.drawable.orange_small).into(image);
                break;
            case 4:
                Glide.with(context).load(R.drawable.back_small).into(image);
                break;
            case 5:
                Glide.with(context).load(R.drawable.purple_small).into(image);
                break;
            case 6:
                Glide.with(context).load(R.drawable.green_small).into(image);
                break;
        }

    }


    /**
     * Both this setter and setNoticeNum refresh the whole list, so row 0 is rebound and also picks
     * up any list set earlier through setContentBeans.
     */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        notifyDataSetChanged();
    }

    public void setNoticeNum(NoticeNum noticeNum) {
        this.noticeNum = noticeNum;
        notifyDataSetChanged();
    }

    //监听
    public interface onMyFragmentClickListener {
        /**
         * Each method gets an integer code naming the tapped entry; the values are the ones row 0
         * passes when wiring its views.
         */
        void setOrderClickListener(int type);

        void setMoreCardTrickListener(int type);

        void setMyCommodityListener(int type);

        void setServiceClickListener(int type);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnClickItemListener(MyAdapter.onMyFragmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every view of item_my_fragment once, when the holder is created, so each bind
     * reuses the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //订单及更多
        TextView tvHaicoins, tvWaitPaidDot, tvWaitShipDot, tvWaitReceiptDot, tvWaitCommentDot, tvCollectionNum, tvTraceNum, tvCardNum, tvCardTrick;
        /**
         * The four status entries are typed RelativeLayout; findViewById casts to the field type,
         * so the layout views must be compatible.
         */
        RelativeLayout rlOrder, rlCardTrick, rlHaibe, llWaitPaid, llWaitShip, llWaitReceipt, llWaitComment;
        LinearLayout llCollection, llTrack, llMyCard, llServiceItem1, llServiceItem2, llServiceItem3, llServiceItem4, llServiceItem5;
        /**
         * Typed as a plain View because only its visibility and click listener are used.
         */
        View llServicedailis;
        //店家三家
        ImageView cvCardTrick1, cvCardTrick2, cvCardTrick3;
        /**
         * view1 to view3 are the tile containers found by ids cvCardTrick1 to 3, and these are
         * shown or hidden. The cvCardTrick fields hold the ImageViews with ids ivCardTrick1 to 3,
         * which receive the style drawable and the click handlers.
         */
        View view1, view2, view3;
        CircleImageView ivMerchantAvatar1, ivMerchantAvatar2, ivMerchantAvatar3;
        TextView tvMerchantName, tvMerchantName2, tvMerchantName3, tvMerchantAddress, tvMerchantAddress2, tvMerchantAddress3, tvPrice1, tvPrice2, tvPrice3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCardTrick = itemView.findViewById(R.id.tvCardTrick);
            rlCardTrick = itemView.findViewById(R.id.rlCardTrick);
            rlHaibe = itemView.findViewById(R.id.rlHaibe);
            llWaitPaid = itemView.findViewById(R.id.llWaitPaid);
            llWaitShip = itemView.findViewById(R.id.llWaitShip);
            llWaitReceipt = itemView.findViewById(R.id.llWaitReceipt);
            llWaitComment = itemView.findViewById(R.id.llWaitComment);
            rlOrder = itemView.findViewById(R.id.rlOrder);
            tvCollectionNum = itemView.findViewById(R.id.tvCollectionNum);
            tvTraceNum = itemView.findViewById(R.id.tvTraceNum);
            tvCardNum = itemView.findViewById(R.id.tvCardNum);
            tvHaicoins = itemView.findViewById(R.id.tvHaicoins);
            tvWaitPaidDot = itemView.findViewById(R.id.tvWaitPaidDot);
            tvWaitShipDot = itemView.findViewById(R.id.tvWaitShipDot);
            tvWaitReceiptDot = itemView.findViewById(R.id.tvWaitReceiptDot);
            tvWaitCommentDot = itemView.findViewById(R.id.tvWaitCommentDot);

            llCollection = itemView.findViewById(R.id.llCollection);
            llTrack = itemView.findViewById(R.id.llTrack);
            llMyCard = itemView.findViewById(R.id.llMyCard);
            llServiceItem1 = itemView.findViewById(R.id.llServiceItem1);
            llServiceItem2 = itemView.findViewById(R.id.llServiceItem2);
            llServiceItem3 = itemView.findViewById(R.id.llServiceItem3);
            llServiceItem4 = itemView.findViewById(R.id.llServiceItem4);
            llServiceItem5 = itemView.findViewById(R.id.llServiceItem5);
            llServicedailis = itemView.findViewById(R.id.llServicedailis);

            cvCardTrick1 = itemView.findViewById(R.id.ivCardTrick1);
            cvCardTrick2 = itemView.findViewById(R.id.ivCardTrick2);
            cvCardTrick3 = itemView.findViewById(R.id.ivCardTrick3);
            view1 = itemView.findViewById(R.id.cvCardTrick1);
            view2 = itemView.findViewById(R.id.cvCardTrick2);
            view3 = itemView.findViewById(R.id.cvCardTrick3);
            ivMerchantAvatar1 = itemView.findViewById(R.id.ivMerchantAvatar1);
            ivMerchantAvatar2 = itemView.findViewById(R.id.ivMerchantAvatar2);
            ivMerchantAvatar3 = itemView.findViewById(R.id.ivMerchantAvatar3);
            tvMerchantName = itemView.findViewById(R.id.tvMerchantName);
            tvMerchantName2 = itemView.findViewById(R.id.tvMerchantName2);
            tvMerchantName3 = itemView.findViewById(R.id.tvMerchantName3);
            tvMerchantAddress = itemView.findViewById(R.id.tvMerchantAddress);
            tvMerchantAddress2 = itemView.findViewById(R.id.tvMerchantAddress2);
            tvMerchantAddress3 = itemView.findViewById(R.id.tvMerchantAddress3);
            tvPrice1 = itemView.findViewById(R.id.tvPrice1);
            tvPrice2 = itemView.findViewById(R.id.tvPrice2);
            tvPrice3 = itemView.findViewById(R.id.tvPrice3);
        }
    }

    /**
     * Holder for position 1; it keeps no view references because onBindViewHolder does nothing for
     * that row.
     */
    class Mat extends RecyclerView.ViewHolder {
        public Mat(@NonNull View itemView) {
            super(itemView);
        }
    }
}
