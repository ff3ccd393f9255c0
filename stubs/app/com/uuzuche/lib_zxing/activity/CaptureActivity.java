// Stand-in for the uuzuche zxing QR scanner, which no registry serves (and the camera is a device):
// a plain screen where the code's text is typed, returned as the library returns a scan
// ("result_type" 1 and "result_string"); going back returns nothing.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("QR code text");
        Button scan = new Button(this);
        scan.setText("Scan");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Even empty text comes back here as result type 1, a success; the library's
                // scanner returns type 2 when decoding fails.
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", code.getText().toString());
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        layout.addView(code);
        layout.addView(scan);
        setContentView(layout);
    }
}
