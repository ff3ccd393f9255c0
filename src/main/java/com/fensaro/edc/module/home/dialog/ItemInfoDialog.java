/*
 * Shows a dialog that lists score detail rows in a non-scrolling recycler view under a title
 * header, sized to half the screen height. Callers must call setMlist and setCurTitle before the
 * dialog is first shown, because onCreate reads both fields only once while it builds the views;
 * later calls change nothing on screen.
 */
package com.fensaro.edc.module.home.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.module.home.adapter.ItemInfoAdapter;
import com.fensaro.edc.module.home.bean.ItemInfoBean;
import com.fensaro.edc.view.widget.NetItemDecoration;
import com.fensaro.edc.view.widget.NoScrollRecyclerView;

import java.util.List;

public class ItemInfoDialog extends AlertDialog {

    private TextView tv_head;
    private NoScrollRecyclerView recyclerView;
    private ItemInfoAdapter itemInfoAdapter;
    /**
     * Rows handed to the adapter once in findView; a setMlist call after the dialog is created
     * does not reach the adapter.
     */
    private List<ItemInfoBean.DataBean> mlist;

    public void setMlist(List<ItemInfoBean.DataBean> mlist) {
        this.mlist = mlist;
    }

    public ItemInfoDialog(Context context) {
        super(context);
    }

    /**
     * Title prefix for the header; if it is still null when the dialog is created, string
     * concatenation shows the word null before the suffix.
     */
    private String curTitle;

    public void setCurTitle(String curTitle) {
        this.curTitle = curTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_home);
        findView();
    }

    private void findView() {
        tv_head = findViewById(R.id.tv_header_info_item);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NetItemDecoration netItemDecoration = new NetItemDecoration(getContext());
        netItemDecoration.setHeight(2);
        netItemDecoration.setColor(Color.GRAY);
        recyclerView.addItemDecoration(netItemDecoration);
        itemInfoAdapter = new ItemInfoAdapter(getContext());
        recyclerView.setAdapter(itemInfoAdapter);
        itemInfoAdapter.setMlist(mlist);
        tv_head.setText(curTitle + "-授分详情");
        setDialogHeight();
    }

    private void setDialogHeight() {
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Half the display height, truncated by the int cast: a 1921-pixel display gives 960.5,
        // stored as 960. Only the height is changed; the width keeps the window's default.
        p.height = (int) (display.getHeight() * 0.5);
        getWindow().setAttributes(p);
    }
}
