/*
 * Lists freight options as rows of a name and a cost, taken from the list passed to the
 * constructor, which is kept by reference rather than copied. Each row's extra view is shown on
 * every row except the last, where it is removed from the layout.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.FreightBean;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class FareAdapter extends RecyclerView.Adapter<FareAdapter.ViewHolder> {
    Context context;
    List<FreightBean.FreightListBean> listBeans = new ArrayList<>();

    public FareAdapter(Context context, List<FreightBean.FreightListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_fare,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
       FreightBean.FreightListBean listBean = listBeans.get(i);
       viewHolder.tvName.setText(TextHelp.getString(listBean.getName()));
       viewHolder.tvCost.setText(TextHelp.getString(listBean.getCost()));
       // Both branches set the visibility because holders are reused; a holder that last showed
       // the final row would otherwise keep its view gone at other positions. GONE, unlike
       // INVISIBLE, also gives up the space the view took.
       if(listBeans.size() -1 == i){
           viewHolder.view.setVisibility(View.GONE);
       } else {
           viewHolder.view.setVisibility(View.VISIBLE);
       }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return listBeans == null ? 0 : listBeans.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvCost;
        View view;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvCost = view.findViewById(R.id.tvCost);
            this.view = view.findViewById(R.id.view);
        }
    }
}
