/*
 * Renders a parcel-tracking history, one row per tracking event, with its status text and the
 * event time split into month-day and hour-minute. In each status, the first eleven-digit number
 * starting with 1 is wrapped in a red font tag. That number also makes the status text clickable,
 * and a tap hands it to the CallPhoneListener. The text and time are bound inside a try block, so
 * a bad entry or time string leaves that row partly filled and the other rows still bind. Two
 * views in each row are hidden on the first and last rows.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Express;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {
    Context context;
    List<Express.ListBean> resultBeans = new ArrayList<>();
    /**
     * May be null; taps on a number are ignored until setCallPhoneListener is called.
     */
    CallPhoneListener listener;
    public ExpressAdapter(Context context, List<Express.ListBean> resultBeans){
        this.context = context;
        this.resultBeans = resultBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_express,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try{
            Express.ListBean  express= resultBeans.get(position);
            StringBuilder stringBuilder = new StringBuilder(TextHelp.getString(express.getStatus()));
            // Matches a 1 followed by exactly ten digits, eleven characters in all, which is why
            // the closing tag goes eleven characters past the start of the match.
            Pattern pattern = Pattern.compile("[1]\\d{10}");
            //电话标红添加点击事件
            Matcher m = pattern.matcher(stringBuilder.toString());
            // The old listener is cleared first, so a recycled holder stays clickable only when
            // the new status also contains a number.
            viewHolder.tvStatus.setOnClickListener(null);
            if(m.find()){
                // The closing tag is inserted before the opening one so that the start offset is
                // still valid. For a match at index 8, "</font>" goes in at 19 and then the
                // opening tag goes in at 8, leaving the number between them.
                int end = stringBuilder.indexOf(m.group()) + 11;
                int begin = stringBuilder.indexOf(m.group());
                stringBuilder.insert(end, "</font>");
                stringBuilder.insert(begin, "<font color='#f5222d'>");
                viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            // m is the matcher from this bind, so group() returns this row's
                            // matched number when the tap happens.
                            listener.onCallPhone(m.group());
                        }
                    }
                });
            }
            viewHolder.tvStatus.setText(Html.fromHtml(stringBuilder.toString()));
            // Both date fields are blanked before parsing so that, if the time cannot be parsed or
            // formatted, the catch leaves them empty instead of showing the date of the row the
            // holder displayed before.
            viewHolder.tvDay.setText("");
            viewHolder.tvTime.setText("");
            Date date = DateUtils.strToDateLong(express.getTime());
            // "MM-dd" gives a value such as 03-07, and " HH:mm" gives a leading space followed by
            // 24-hour time such as 14:05.
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat(" HH:mm");
            viewHolder.tvDay.setText(sdf1.format(date));
            viewHolder.tvTime.setText(sdf2.format(date));
        }catch (Exception e){
            e.printStackTrace();
        }
        // These visibility settings sit outside the try block, so they run even when binding the
        // text throws. view is hidden on the last row and view2 on the first, and both are set on
        // every bind so that recycled holders drop the state of their previous position.
        if(position == resultBeans.size() -1){
            viewHolder.view.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        if( position == 0 ){
            viewHolder.view2.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return resultBeans == null ? 0 : resultBeans.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvDay,tvTime,tvStatus;
        ImageView ivDot;
        View view,view2;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvDay = view.findViewById(R.id.tvDay);
            tvTime = view.findViewById(R.id.tvTime);
            tvStatus = view.findViewById(R.id.tvStatus);
            ivDot = view.findViewById(R.id.ivDot);
            this.view = view.findViewById(R.id.view);
            this.view2 = view.findViewById(R.id.view2);
        }
    }

    public interface CallPhoneListener{
        void onCallPhone(String phone);
    }

    public void setCallPhoneListener(CallPhoneListener listener) {
        this.listener = listener;
    }

}
