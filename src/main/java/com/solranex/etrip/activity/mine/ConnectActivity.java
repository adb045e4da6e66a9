/*
 * Shows contact details with a QR image and a call button that dials a fixed number from
 * resources. A tap asks for the phone-call permission through the base class, passing a rationale
 * string and a listener, and callPhone places the call. callPhone checks the permission again
 * itself, so if it has not been granted nothing happens.
 */
package com.solranex.etrip.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

public class ConnectActivity extends BaseActivity {

    private ImageView weixinQrImage;
    private AppCompatButton callButton;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_connect);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(R.string.setting_connect);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // As on the other screens, the back listener is attached only when a support action
            // bar exists.
            toolbar.setNavigationOnClickListener(new ConnectBackClickListener(this));
        }

        weixinQrImage = (ImageView)findViewById(R.id.connect_weixin_qr);
        callButton = (AppCompatButton)findViewById(R.id.btn_connect_call);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        callButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect_call:
                // The rationale string and ConnectPermissionListener go to the base class
                // together. The call itself is not made here.
                requestRuntimePermission(new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.main_call_permission), new ConnectPermissionListener(this));
                break;

            default:
                break;
        }
    }

    final void callPhone() {
        // ACTION_CALL dials at once, with no confirmation in the dialer, which is why it needs
        // CALL_PHONE. The number is the connect_phone resource prefixed with "tel:".
        Intent call = new Intent(Intent.ACTION_CALL);
        call.setData(Uri.parse("tel:" + getResources().getString(R.string.connect_phone)));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(call);
        }
    }
}
