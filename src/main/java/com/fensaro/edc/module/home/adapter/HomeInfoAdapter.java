/*
 * Shows home records in a RecyclerView, one row per DataBean, with a round logo, name, score,
 * creation date and txhash. The list can be replaced through setMlist or extended through addData,
 * and either one redraws every row. Tapping a row passes its DataBean to the OnItemClick listener.
 */
package com.fensaro.edc.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.common.GlideCircleTransform;
import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoAdapter extends RecyclerView.Adapter<HomeInfoAdapter.ViewHolder> {


    private Context mcontext;
    private List<HomeInfoBean.DataBean> mlist;
    private OnItemClick onItemClick;

    /**
     * The list may be null here, and getItemCount then reports zero rows.
     */
    public HomeInfoAdapter(Context mcontext, List<HomeInfoBean.DataBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<HomeInfoBean.DataBean> getMlist() {
        return mlist;
    }

    /**
     * The given list is stored as is, not copied, so later changes to it by the caller show up on
     * the next redraw.
     */
    public void setMlist(List<HomeInfoBean.DataBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so a list passed in through the constructor or
     * setMlist is itself extended. The argument must not be null, because addAll rejects null.
     */
    public void addData(List<HomeInfoBean.DataBean> list) {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_home, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeInfoBean.DataBean data = mlist.get(position);
        // A logo value beginning with "http" is loaded unchanged, and any other value is treated
        // as a path on the host below. Both branches use the same error image, crop and circle
        // transform.
        if(data.getSmall_logo().startsWith("http")){
            Glide.with(mcontext).load(data.getSmall_logo())
                    .error(R.drawable.gerentoux)
                    .centerCrop()
                    .transform(new GlideCircleTransform(mcontext))
                    .into(holder.img_icon_mechanism);
        }else {
            // relative logo paths are served from the app's host
            Glide.with(mcontext).load("https://static-host.example"+data.getSmall_logo())
                    .error(R.drawable.gerentoux)
                    .centerCrop()
                    .transform(new GlideCircleTransform(mcontext))
                    .into(holder.img_icon_mechanism);
        }
        // Each text is a localized label with the raw value appended, so "created at" plus the
        // date field gives the full line.
        holder.tv_date_record.setText(mcontext.getString(R.string.created_at_adapter)+data.getCreated_at());
        holder.tv_name_mechanism.setText(data.getName());
        holder.tv_number_edc.setText(mcontext.getString(R.string.number_edc_adapter)+data.getScore());
        holder.tv_txhash.setText(mcontext.getString(R.string.txhash_adapter)+data.getTxhash());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a row can be tapped, since it is called without
                // a null check.
                onItemClick.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding a row only sets data.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView img_icon_mechanism;
        private TextView tv_name_mechanism,tv_number_edc,tv_date_record,tv_txhash;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            img_icon_mechanism = itemView.findViewById(R.id.img_icon_mechanism);
            tv_name_mechanism = itemView.findViewById(R.id.tv_name_mechanism);
            tv_number_edc = itemView.findViewById(R.id.tv_number_edc);
            tv_date_record = itemView.findViewById(R.id.tv_date_record);
            tv_txhash = itemView.findViewById(R.id.tv_txhash);
        }
    }

    /**
     * Receives the DataBean of the tapped row.
     */
    public interface OnItemClick {
        void onItemClick(HomeInfoBean.DataBean item);
    }
}
