/*
 * Lists a merchant's cards for selection: each row shows a face, a type name and a description
 * line. A tap toggles the card's select flag, but only when isCan allows it. After each toggle,
 * the adapter counts the selected cards in the whole list and reports a summary state to the
 * listener; selectAll sets the flags in bulk without reporting. The selection is stored on the
 * bean objects themselves, so the list passed in sees every change.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MerchantScan;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class CardTrickAdapter extends RecyclerView.Adapter<CardTrickAdapter.ViewHolder> {

    List<MerchantScan.CardDtoListBean> cardDtoListBeans = new ArrayList<>();
    Context context;

    public CardTrickAdapter(Context context,List<MerchantScan.CardDtoListBean> cardDtoListBeans){
        this.context = context;
        this.cardDtoListBeans = cardDtoListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_card_trick,null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final MerchantScan.CardDtoListBean cardDtoListBean = cardDtoListBeans.get(position);

        holder.tvFace.setText(TextHelp.getString(cardDtoListBean.getFace()));
        holder.tvName.setText(TextHelp.getString(cardDtoListBean.getCardTypeName()));
        // Description is msg, a space, lefttime, then " 余额:" and balance, with "0" passed as the
        // second argument for balance.
        holder.tvDesc.setText(
                TextHelp.getString(cardDtoListBean.getMsg()) + " " +
                        TextHelp.getString(cardDtoListBean.getLefttime())+" 余额:"+TextHelp.getString(
                        cardDtoListBean.getBalance(),"0")
        );

        // The root's selected state shows whether the card can be chosen; the check icon shows
        // whether it is chosen.
        holder.llRoot.setSelected(cardDtoListBean.isCan());
        holder.ivSelect.setSelected(cardDtoListBean.isSelect());

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cards whose isCan is false ignore taps and send no callback.
                if(!cardDtoListBean.isCan()){
                    return;
                }

                cardDtoListBean.setSelect(!cardDtoListBean.isSelect());
                // Rebinds every row, not just this one, after the flag flips.
                notifyDataSetChanged();

                if(listener!=null){
                    int selectCount = 0;
                    for (MerchantScan.CardDtoListBean dtoListBean : getCardDtoListBeans()) {
                        if (dtoListBean.isSelect()) {
                            ++selectCount;
                        }
                    }
                    // selectState is -1 when nothing is selected, 0 when every card in the list is
                    // selected, and otherwise the count. With 4 cards: 1 selected gives 1, 4
                    // selected give 0, none gives -1.
                    if (selectCount == 0) {
                        listener.onItemClick(position, -1);
                    } else {
                        listener.onItemClick(position, selectCount==getCardDtoListBeans().size()?0:selectCount);
                    }


                };
            }
        });

    }

    public List<MerchantScan.CardDtoListBean> getCardDtoListBeans() {
        return cardDtoListBeans;
    }

    /**
     * Only cards with isCan change and no callback fires, so the caller must update its own
     * summary.
     */
    public void selectAll(boolean select) {
        for (MerchantScan.CardDtoListBean dtoListBean : getCardDtoListBeans()) {
            if(dtoListBean.isCan())
                dtoListBean.setSelect(select);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cardDtoListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout llRoot;
        TextView      tvFace,tvName,tvDesc;
        ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot   = itemView.findViewById(R.id.llRoot);
            // The face text goes into the view with id tvPrice.
            tvFace   = itemView.findViewById(R.id.tvPrice);
            tvName   = itemView.findViewById(R.id.tvName);
            tvDesc   = itemView.findViewById(R.id.tvDesc);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }
    }

    public interface OnItemClickListener{
        /**
         * position is the tapped row; selectState follows the -1 / 0 / count rule from
         * onBindViewHolder.
         */
        public void onItemClick(int position,int selectState);
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
