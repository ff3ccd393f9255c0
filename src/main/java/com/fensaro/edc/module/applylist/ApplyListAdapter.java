/*
 * Feeds a RecyclerView whose row 0 is always a search header, followed by application records, so
 * list index i sits at adapter position i + 1. It keeps two lists: clist holds the last full list
 * from the fragment, and mlist holds what is displayed. The header's search filters clist by name
 * substring into mlist, and an empty query restores clist. Each record row shows the logo, name,
 * credit, date, review state and hash, and pending rows expose a cancel button that reports the
 * record id through CallBack.
 */
package com.fensaro.edc.module.applylist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives cancel taps; call gets the tapped record's id.
     */
    private CallBack callBack;

    public interface CallBack {
        public void call(int id);

        public void refresh();
    }

    private Context mcontext;
    private List<ApplyListBean.DataBean> mlist;
    /**
     * Starts empty so a search before the first load iterates an empty list rather than null.
     */
    private List<ApplyListBean.DataBean> clist = new ArrayList<>();

    public ApplyListAdapter(Context context, CallBack callBack) {
        this.mcontext = context;
        this.callBack = callBack;
    }

    /**
     * Type 0 replaces both the shown list and the search base, as on a fresh load or a cleared
     * query. Type 1 changes only the shown list, so later searches still filter the full set; any
     * other type does nothing. For example, after a load of 5 records, searching "ab" may show 2
     * while clist still holds 5.
     */
    public void setMlist(List<ApplyListBean.DataBean> mlist, int type) {
        switch (type) {
            case 0:
                this.mlist = mlist;
                this.clist = mlist;
                notifyDataSetChanged();
                break;
            case 1:
                this.mlist = mlist;
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * The ordinals serve as view-type ids: HEADER is 0 and COMMON is 1.
     */
    private enum Items {
        HEADER,
        COMMON
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The header uses its own layout and holder; every other view type gets a record row.
        if (viewType == Items.HEADER.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_item_layout, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_list_apply, parent, false);
            holder = new ViewHolder(view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // Position 0 is always the header, matching getItemViewType, and its listeners are
        // attached again on each bind.
        if (position == 0) {
            final HeadViewHolder holder = (HeadViewHolder) baseHolder;
            holder.img_name_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the icon filters with the current query, using the same substring
                    // test as the listeners below but without the empty-query branch. An empty
                    // query still matches every name, because contains("") is true.
                    String res = holder.et_name_search.getQuery().toString();
                    ArrayList<ApplyListBean.DataBean> dataBeans = new ArrayList<>();
                    for (ApplyListBean.DataBean bean : clist) {
                        if (bean.getName().contains(res)) {
                            dataBeans.add(bean);
                        }
                    }
                    setMlist(dataBeans, 1);
                }
            });
            holder.et_name_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                //点击查询按钮时回调
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submit and text change behave the same. Empty text reloads clist into both
                    // lists; otherwise matching names are copied into a new list shown with type
                    // 1. Returning true marks the event as handled.
                    if (TextUtils.isEmpty(s.toString())) {
                        setMlist(clist, 0);

                    } else {

                        ArrayList<ApplyListBean.DataBean> dataBeans = new ArrayList<>();
                        for (ApplyListBean.DataBean bean : clist) {
                            // Matching is case-sensitive and by substring, e.g. query "ab" keeps
                            // "cab" but not "AB".
                            if (bean.getName().contains(s.toString())) {
                                dataBeans.add(bean);
                            }
                        }
                        setMlist(dataBeans, 1);
                    }


                    return true;
                }

                //输入文本内容变化回调
                @Override
                public boolean onQueryTextChange(String s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        setMlist(clist, 0);
                    } else {
                        ArrayList<ApplyListBean.DataBean> dataBeans = new ArrayList<>();
                        for (ApplyListBean.DataBean bean : clist) {
                            if (bean.getName().contains(s.toString())) {
                                dataBeans.add(bean);
                            }
                        }
                        setMlist(dataBeans, 1);
                    }


                    return true;
                }
            });
        } else {
            final ViewHolder holder = (ViewHolder) baseHolder;
            // Shifts by one to skip the header, so position 1 shows mlist index 0.
            final ApplyListBean.DataBean dataBean = mlist.get(position - 1);
            // Logo handling matches the confirmation screen: full addresses load as given, paths
            // get the fixed host prefix, and failures fall back to gerentoux.
            if (!TextUtils.isEmpty(dataBean.getSmall_logo())) {
                if (dataBean.getSmall_logo().startsWith("http")) {
                    Glide.with(mcontext).load(dataBean.getSmall_logo()).error(R.drawable.gerentoux).into(holder.img_avatar);

                } else {
                    Glide.with(mcontext).load("https://portal.example" + dataBean.getSmall_logo()).error(R.drawable.gerentoux).into(holder.img_avatar);
                }
            } else {
                // Clearing cancels any load still bound to this recycled view, so an earlier row's
                // avatar cannot arrive after the default image is set.
                Glide.clear(holder.img_avatar);
                holder.img_avatar.setImageResource(R.drawable.gerentoux);
            }
            holder.tv_name.setText(dataBean.getName());
            holder.tv_credit_edc.setText("EDC学分：" + dataBean.getDays());
            holder.tv_date_record.setText("记录日期：" + dataBean.getCreated_at());
            String state = dataBean.getState();
            // States "1" and "2" are finished reviews, so the cancel button is hidden; "0" and "3"
            // count as pending and show it.
            if (state.equals("1")) {
                holder.tv_state_audit.setText("审核状态：已批准");
                holder.btn_cancle.setVisibility(View.GONE);
            }
            if (state.equals("2")) {
                holder.tv_state_audit.setText("审核状态：已拒绝");
                holder.btn_cancle.setVisibility(View.GONE);

            }
            if (state.equals("0") || state.equals("3")) {
                String result = "审核状态：待审批";
                SpannableStringBuilder builder = new SpannableStringBuilder(result);
                // Overriding updateDrawState without calling super applies only the colour, so the
                // span is drawn without the default link underline; its onClick does nothing.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#56d082"));

                    }

                    @Override
                    public void onClick(View widget) {

                    }
                };
                // Characters 5 to 7 are the status word after the four-character label and colon,
                // so only that part is coloured.
                builder.setSpan(clickableSpan, 5, 8, 0);
                // A ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
                holder.tv_state_audit.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_state_audit.setText(builder);
                holder.btn_cancle.setVisibility(View.VISIBLE);
            }
            holder.tv_txhash.setText("TxHash值：" + dataBean.getTxhash());
            // The listener is set again on every bind, so a recycled holder reports the id of the
            // record it now shows.
            holder.btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.call(dataBean.getId());
                }
            });
        }

    }


    /**
     * Holds the search box and the search icon of row 0.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        private SearchView et_name_search;
        private ImageView img_name_search;

        public HeadViewHolder(View itemView) {
            super(itemView);
            img_name_search = itemView.findViewById(R.id.img_name_search);
            et_name_search = itemView.findViewById(R.id.et_name_search);
            // search_plate is looked up among the SearchView's own child views; a layout without
            // it is skipped.
            View search_plate = et_name_search.findViewById(R.id.search_plate);
            if (search_plate != null) {
                //设置控件内部背景颜色
                search_plate.setBackgroundColor(Color.TRANSPARENT);

            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView img_avatar;
        private TextView tv_name;
        private TextView tv_credit_edc;
        private TextView tv_state_audit;
        private Button btn_cancle;
        private TextView tv_date_record;
        private TextView tv_txhash;

        public ViewHolder(View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_credit_edc = itemView.findViewById(R.id.tv_credit_edc);
            tv_state_audit = itemView.findViewById(R.id.tv_state_audit);
            tv_date_record = itemView.findViewById(R.id.tv_date_record);
            tv_txhash = itemView.findViewById(R.id.tv_txhash);
            btn_cancle = itemView.findViewById(R.id.btn_cancle);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header; with no list loaded yet, only the header shows.
        return mlist == null ? 1 : mlist.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? Items.HEADER.ordinal() : Items.COMMON.ordinal();
    }
}
