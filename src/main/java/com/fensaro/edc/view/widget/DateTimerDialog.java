/*
 * AlertDialog with a date picker and confirm and cancel labels, built from layout_date_dialog in
 * onCreate. Confirm reads the picked date, passes year, month and day as strings to the
 * OnDateClick listener and closes the dialog; cancel only closes it. setOnDateClick must be called
 * before confirm is tapped.
 */
package com.fensaro.edc.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaro.edc.R;

public class DateTimerDialog extends AlertDialog implements View.OnClickListener {

    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    OnDateClick onDateClick;

    public void setOnDateClick(OnDateClick onDateClick) {
        this.onDateClick = onDateClick;
    }

    public DateTimerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_date_dialog);

        // The views are looked up by id here, so the fields are filled once the layout is set in
        // this method.
        datePicker = findViewById(R.id.date_picker);
        tvEnsure = findViewById(R.id.tv_ensure);
        tvCancle = findViewById(R.id.tv_cancle);

        tvEnsure.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ensure:
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                // DatePicker months run from 0 to 11, hence month + 1: March gives getMonth() 2
                // and is sent as "3". Values are not zero-padded.
                onDateClick.onClick(String.valueOf(year), String.valueOf(month + 1), String.valueOf(day));
                dismiss();
                break;
        }
    }

    public interface OnDateClick {
        void onClick(String year, String month, String day);
    }
}
