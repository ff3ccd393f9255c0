/*
 * RecyclerView adapter that shows one row per class, with its name, number, start time and a state
 * label. Each row's click passes its SchoolClassBean to the OnItemClick listener given at
 * construction. The list is held by reference and replaced through setMlist, which redraws every
 * row.
 */
package com.fensaro.edc.module.apply.sid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.module.apply.mechanism.IsApplyBean;

import java.util.List;

public class SidAdapter extends RecyclerView.Adapter<SidAdapter.ViewHolder> {

    private Context context;
    private OnItemClick onItemClick;
    private List<IsApplyBean.SchoolClassBean> mlist;

    /**
     * Stores the caller's list itself, and notifyDataSetChanged rebinds every row. Later changes
     * to that list only appear after another notify.
     */
    public void setMlist(List<IsApplyBean.SchoolClassBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    public SidAdapter(Context context, OnItemClick onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_sid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the bean for this row.
        final IsApplyBean.SchoolClassBean dataBean = mlist.get(position);
        holder.tv_class_name.setText(dataBean.getClass_name());
        holder.tv_class_number.setText("班号:" + dataBean.getClass_number());
        holder.tv_start_time.setText("开班:" + dataBean.getStart_time());
        String res = null;
        // The state codes map to labels: "0" is awaiting application, "1" approved, "2" rejected
        // and "3" blocked. Any other code leaves res null, so the state text is blank.
        String state = dataBean.getState();
        if (state.equals("0")) {
            res = "待申请";
        }
        if (state.equals("1")) {
            res = "已批准";
        }
        if (state.equals("2")) {
            res = "拒绝";
        }
        if (state.equals("3")) {
            res = "屏蔽";
        }
        holder.tv_state.setText(res);
        // A new listener is set on every bind, replacing the one from the bean previously shown in
        // this recycled row.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setMlist is called.
        return mlist == null ? 0 : mlist.size();
    }


    /**
     * Looks up the row's four text views once, so onBindViewHolder does not search the layout on
     * every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_class_name;
        private TextView tv_state;
        private TextView tv_class_number;
        private TextView tv_start_time;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_class_number = itemView.findViewById(R.id.tv_class_number);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
        }
    }

    /**
     * Row-click callback that SidActivity implements; only the bean overload is called in this
     * adapter.
     */
    interface OnItemClick {
        void onClick(int pos);
        void onClick(IsApplyBean.SchoolClassBean bean);
    }
}
