/*
 * Lists discount entries, each a map whose key 2 holds the offer name and whose key 1 holds the
 * amount. The amount is shown as a negative price rounded to two places.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {
    Context context;
    List<Map<Integer, String>> maps = new ArrayList<>();
    public OfferAdapter(Context context, List<Map<Integer, String>> maps) {
        this.context = context;
        this.maps =  maps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_offer, null));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
      Map<Integer, String> MapData = maps.get(i);
        // A null map leaves the row unbound, so a recycled row keeps the text from its previous
        // entry.
        if (MapData == null){
            return;
        }
        viewHolder.tvOfferName.setText(TextHelp.getString(MapData.get(2)));
        // The amount text, with "0" passed as the fallback, is parsed as a BigDecimal and rounded
        // half-up to two places. For example, "12.345" shows as "-" + RMB + "12.35", and "5" shows
        // as 5.00. Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        viewHolder.tvMoney.setText("-" + TextHelp.RMB+new BigDecimal( TextHelp.getString(MapData.get(1),"0")).setScale(2, RoundingMode.HALF_UP));
    }

    @Override
    public int getItemCount() {
        return maps.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOfferName;
        TextView tvMoney;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOfferName = (TextView) itemView.findViewById(R.id.tvOfferName);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        }
    }
}
