/*
 * Shows a list of image URLs in a RecyclerView, loading each one with Glide, and passes the tapped
 * URL to the OnItemClick given at construction.
 */
package com.fensaro.edc.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;

import java.util.List;

/**
 * The background images that the home header can take; a tap hands the image's URL on.
 */
public class BGAdapter extends RecyclerView.Adapter<BGAdapter.ViewHolder> {

    private Context context;
    private List<String> mlist;
    private OnItemClick onItemClick;

    public BGAdapter(Context context, List<String> mlist, OnItemClick onItemClick) {
        this.context = context;
        this.mlist = mlist;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the item layout is the ImageView itself; ViewHolder casts it, so a root of
        // any other type would fail the cast.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String url = mlist.get(position);
        Glide.with(context).load(url).into(holder.img_bg);
        // A new listener is set on every bind because holders are reused for other positions; the
        // captured url belongs to this position.
        holder.img_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mlist == null ? 0 : mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            img_bg = (ImageView) itemView;
        }
    }

    public interface OnItemClick {
        void onClick(String url);
    }
}
