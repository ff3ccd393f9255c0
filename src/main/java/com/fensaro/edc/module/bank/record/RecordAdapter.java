/*
 * Binds transfer records to rows of item_record_bank: setDatas swaps in a new list and redraws
 * every row, and onBindViewHolder fills each row's avatar and text fields from the record at that
 * position. The ViewHolder looks each view up once, so rebinding a recycled row reuses them.
 */
package com.fensaro.edc.module.bank.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder>{

    private Context context;
    private List<RecordBean.DataBean> mlist;

    public RecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged makes every visible
     * row rebind.
     */
    public void setDatas(List<RecordBean.DataBean> beans){
        mlist = beans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_bank, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordBean.DataBean dataBean = mlist.get(position);
        // The avatar must be non-null here; values starting with http load as they are, anything
        // else is treated as a path appended to the fixed host prefix, so /a.png becomes that
        // prefix plus /a.png.
        if (dataBean.getAvatar().startsWith("http")){
            Glide.with(context).load(dataBean.getAvatar()).into(holder.img_icon_record);
        }else {
            Glide.with(context).load("https://app.example"+dataBean.getAvatar()).into(holder.img_icon_record);
        }
        holder.tv_number_edc.setText("转入："+dataBean.getUsed());
        holder.tv_name_user.setText(dataBean.getName());
        // With numbers 12 the line reads (NO:12) directly followed by the creation time; with
        // empty or null numbers only the creation time is shown.
        if (!TextUtils.isEmpty(dataBean.getNumbers())){
            holder.tv_id_user.setText("(NO:"+dataBean.getNumbers()+")"+dataBean.getCreated_at());
        }else {
            holder.tv_id_user.setText(dataBean.getCreated_at());
        }
        holder.tv_balance.setText("余额："+dataBean.getAfter());

        // An empty or null remark shows just the label, not the word null.
        holder.tv_remak.setText("备注："+(TextUtils.isEmpty(dataBean.getRemarks()) ? "" : dataBean.getRemarks()));
        holder.tv_type.setText("交易类型："+dataBean.getType());
        holder.tv_txhash.setText("TxHash:"+dataBean.getTxhash());
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setDatas gives a non-null list, so no row is bound before data arrives.
        return mlist == null ? 0 : mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private RoundImageView img_icon_record;
        private TextView tv_name_user,tv_id_user,tv_number_edc,tv_balance,tv_remak,tv_type,tv_txhash;

        public ViewHolder(View itemView) {
            super(itemView);
            img_icon_record = itemView.findViewById(R.id.img_icon_record);
            tv_name_user = itemView.findViewById(R.id.tv_name_user);
            tv_id_user = itemView.findViewById(R.id.tv_id_user);
            tv_number_edc = itemView.findViewById(R.id.tv_number_edc);
            tv_balance = itemView.findViewById(R.id.tv_balance);
            tv_remak = itemView.findViewById(R.id.tv_remak);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_txhash = itemView.findViewById(R.id.tv_txhash);
        }
    }
}
