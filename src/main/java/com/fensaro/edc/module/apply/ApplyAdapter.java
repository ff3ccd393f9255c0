/*
 * Shows a searchable list of entries in a RecyclerView, with one fixed search header at position 0
 * and one row per entry after it. setMlist keeps two lists: mlist is what is displayed and clist
 * is the full set that searches filter against. Type 0 replaces both lists, and type 1 replaces
 * only the displayed one. The header's search button, query submit and typing all filter clist by
 * name and push the result with type 1, while empty text restores clist with type 0. Tapping a row
 * hands its bean to the OnItemClick callback.
 */
package com.fensaro.edc.module.apply;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ApplyAdapter extends RecyclerView.Adapter {
    private Context mcontext;
    /**
     * Entries currently displayed; while null, getItemCount reports only the header row.
     */
    private List<ApplyBean.DataBean> mlist;
    private OnItemClick onItemClick;
    /**
     * Full unfiltered list that every search scans; it starts empty, so a search before any data
     * arrives yields no rows.
     */
    private List<ApplyBean.DataBean> clist = new ArrayList<>();
    public ApplyAdapter(Context context, ApplyAdapter.OnItemClick onItemClick) {
        this.mcontext = context;
        this.onItemClick = onItemClick;
    }

    /**
     * Type 0 sets both the displayed and the search-source list, for fresh data. Type 1 sets only
     * the displayed list, for a filter result. Any other type changes nothing and triggers no
     * redraw.
     */
    public void setMlist(List<ApplyBean.DataBean> mlist, int type) {
        switch (type) {
            case 0:
                this.mlist = mlist;
                // Stores the same list reference as mlist, not a copy.
                clist = mlist;
                notifyDataSetChanged();
                break;
            case 1:
                this.mlist = mlist;
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * The ordinals serve as view type ids: HEADER is 0 and COMMON is 1.
     */
    private enum Items {
        HEADER,
        COMMON;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The type id comes from getItemViewType, so only position 0 gets the search header
        // layout.
        if (viewType == Items.HEADER.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_item_layout, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_apply, parent, false);
            holder = new ApplyAdapter.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, final int position) {
        // Position 0 is always the header, so every data position is shifted by one.
        if (position == 0) {
            final HeadViewHolder holder = (HeadViewHolder) mholder;
            // Listeners are set on each bind of the header and replace any earlier ones on the
            // same views.
            holder.img_name_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String res = holder.et_name_search.getQuery().toString();
                    ArrayList<ApplyBean.DataBean> dataBeans = new ArrayList<>();
                    // Case-sensitive substring match on the name, so the query "an" keeps "Lang"
                    // but not "AN". Because it always scans clist, each search starts from the
                    // full list instead of narrowing the previous result.
                    for (ApplyBean.DataBean bean: clist) {
                        if (bean.getName().contains(res)){
                            dataBeans.add(bean);
                        }
                    }
                    // Type 1 leaves clist untouched, so clearing the search can still restore
                    // every entry.
                    setMlist(dataBeans,1);
                }
            });
            holder.et_name_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // An empty query restores the full list through type 0, which assigns clist to
                    // itself.
                    if (TextUtils.isEmpty(query.toString())){
                        setMlist(clist,0);
                    }else {
                        ArrayList<ApplyBean.DataBean> dataBeans = new ArrayList<>();
                        for (ApplyBean.DataBean bean: clist) {
                            if (bean.getName().contains(query.toString())){
                                dataBeans.add(bean);
                            }
                        }
                        setMlist(dataBeans,1);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (TextUtils.isEmpty(newText.toString())){
                        setMlist(clist,0);
                    }else {
                        ArrayList<ApplyBean.DataBean> dataBeans = new ArrayList<>();
                        for (ApplyBean.DataBean bean: clist) {
                            if (bean.getName().contains(newText.toString())){
                                dataBeans.add(bean);
                            }
                        }
                        setMlist(dataBeans,1);
                    }
                    return true;
                }
            });
        } else {
            // The row at adapter position p shows mlist entry p-1; for example, position 3 shows
            // the third entry.
            ApplyBean.DataBean dataBean = mlist.get(position - 1);
            ApplyAdapter.ViewHolder holder = (ViewHolder) mholder;
            if (!TextUtils.isEmpty(dataBean.getSmall_logo())) {
                // Logos starting with "http" are loaded as given. Others are treated as paths on
                // the asset host. An empty logo shows the placeholder.
                if (dataBean.getSmall_logo().startsWith("http")) {
                    Glide.with(mcontext)
                            .load(dataBean.getSmall_logo())
                            .into(holder.img_avatar);
                } else {
                    Glide.with(mcontext)
                            .load("https://assets.example"+dataBean.getSmall_logo())
                            .into(holder.img_avatar);
                }
            } else {
                // Clearing first cancels any pending load for this recycled view, so a stale image
                // cannot later replace the placeholder.
                Glide.clear(holder.img_avatar);
                holder.img_avatar.setImageResource(R.drawable.gerentoux);
            }
            holder.tv_name.setText(dataBean.getName());
            // Each label is a fixed prefix followed by the entry's value.
            holder.tv_number_mechanism.setText("机构编号：" + dataBean.getNumbers());
            holder.tv_type_study.setText("培训领域：" + dataBean.getField());
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mlist is read at click time rather than bind time, so the bean passed is
                    // whatever sits at that index when the tap happens.
                    onItemClick.onClick(mlist.get(position - 1));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the position-0 header test in onBindViewHolder.
        return position == 0 ? Items.HEADER.ordinal() : Items.COMMON.ordinal();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 5 entries give 6 items, and no data still gives 1 so the
        // search bar stays visible.
        return mlist == null ? 1 : mlist.size() + 1;
    }

    /**
     * Holds one data row; view is the whole row and serves as the click target.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView img_avatar;
        private View view;
        private TextView tv_name;
        private TextView tv_number_mechanism;
        private TextView tv_type_study;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number_mechanism = itemView.findViewById(R.id.tv_number_mechanism);
            tv_type_study = itemView.findViewById(R.id.tv_type_study);
        }
    }

    /**
     * Holds the header's search button and SearchView.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_name_search;
        private SearchView et_name_search;

        public HeadViewHolder(View itemView) {
            super(itemView);
            img_name_search = itemView.findViewById(R.id.img_name_search);
            et_name_search = itemView.findViewById(R.id.et_name_search);

            // 取到搜索栏的父控件
            View searchPlate = et_name_search.findViewById(R.id.search_plate);
            // 将搜索栏的背景设置为透明
            if(searchPlate!=null){
                searchPlate.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Row-tap callback; this adapter calls only the bean overload.
     */
    interface OnItemClick {
        void onClick(ApplyBean.DataBean bean);
        void onClick(int pos);
    }
}
