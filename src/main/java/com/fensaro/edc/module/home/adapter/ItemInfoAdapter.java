/*
 * Lists credit items in a RecyclerView, one row per DataBean, showing course, days, creation date,
 * remark and txhash. Data arrives only through setMlist. Until then the list is null and no rows
 * are shown.
 */
package com.fensaro.edc.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.module.home.bean.ItemInfoBean;

import java.util.List;

public class ItemInfoAdapter extends RecyclerView.Adapter<ItemInfoAdapter.ViewHolder> {

    private Context context;
    private List<ItemInfoBean.DataBean> mlist;

    public List<ItemInfoBean.DataBean> getMlist() {
        return mlist;
    }

    public void setMlist(List<ItemInfoBean.DataBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }


    /**
     * The list starts out null, and getItemCount reports zero until setMlist supplies data.
     */
    public ItemInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_adapter_home, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemInfoBean.DataBean dataBean = mlist.get(position);
        holder.tv_course.setText(dataBean.getCourse());
        holder.tv_credit.setText(dataBean.getDays());
        holder.tv_date.setText(dataBean.getCreated_at());
        // A null or empty remark shows a fixed placeholder instead of a blank field.
        holder.tv_remark.setText(TextUtils.isEmpty(dataBean.getMark())?"无":dataBean.getMark());
        holder.tv_txhash.setText(dataBean.getTxHash());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps the RecyclerView from calling onBindViewHolder
        // before data is set.
        return mlist==null?0:mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_credit,tv_course,tv_date,tv_txhash,tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_credit = itemView.findViewById(R.id.tv_credit);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_txhash = itemView.findViewById(R.id.tv_txhash);
            tv_course = itemView.findViewById(R.id.tv_course);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
