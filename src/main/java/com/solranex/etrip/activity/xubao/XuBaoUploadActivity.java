/*
 * Collects car-owner details for an insurance case: four photos and a phone number. Each photo
 * slot requests storage permission first. The cropped result comes back through onActivityResult,
 * keyed by slot index 0 to 3, and is kept as a bitmap with a flag. uploadImages compresses the
 * four bitmaps and posts them together. XuBaoUploadFileCallback then stores the returned filePath
 * and calls submitInfo, whose reply goes to XuBaoSubmitCallback. Back and toolbar navigation both
 * ask for confirmation before going to HomeActivity.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class XuBaoUploadActivity extends BaseActivity {

    private TextView drivingCardExample;
    private TextView idCardExample;
    private ImageView uploadImage1;
    private ImageView uploadImage2;
    private ImageView uploadImage3;
    private ImageView uploadImage4;
    private Button uploadButton;
    private EditText phoneEdit;
    /**
     * initData replaces this value with the starting Intent's extra, so it is null when that extra
     * is absent.
     */
    private String insuranceCode = "";
    /**
     * Each flag turns true once its slot has received a picture and never goes back to false.
     */
    boolean hasImage1 = false;
    boolean hasImage2 = false;
    boolean hasImage3 = false;
    boolean hasImage4 = false;
    /**
     * Decoded pictures for slots 0 to 3. Each stays null until its slot is filled.
     */
    Bitmap bitmap1, bitmap2, bitmap3, bitmap4;
    /**
     * Server path set by XuBaoUploadFileCallback from the upload reply. submitInfo sends it as
     * drivingLicenseMain.
     */
    String drivingLicensePath;

    @Override
    protected void setContent() {

        setContentView(R.layout.activity_xubao_upload);
    }

    @Override
    protected void initView() {
        // toolbar is inherited. Its own title is cleared so that only tv_title shows the heading.
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView)findViewById(R.id.tv_title)).setText("车主信息");
        setSupportActionBar(toolbar);
        // The navigation listener is attached only when an action bar exists. It shows the same
        // exit prompt as onBackPressed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new XuBaoUploadBackListener(this));
        }
        StatisticsUtils.trackEvent(this, "carInsurance8");

        drivingCardExample = (TextView)findViewById(R.id.example_driving_card);
        idCardExample = (TextView)findViewById(R.id.example_id_card);
        uploadImage1 = (ImageView)findViewById(R.id.upload_1);
        uploadImage2 = (ImageView)findViewById(R.id.upload_2);
        uploadImage3 = (ImageView)findViewById(R.id.upload_3);
        uploadImage4 = (ImageView)findViewById(R.id.upload_4);
        uploadButton = (Button)findViewById(R.id.upload_btn);
        phoneEdit=(EditText)findViewById(R.id.phone_et);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The code arrives from XuBaoH5CounterWebClient, taken from the upload page URL.
        insuranceCode = intent.getStringExtra("insuranceCode");

    }

    @Override
    protected void initClick() {
        drivingCardExample.setOnClickListener(new XuBaoUploadDrivingCardListener(this));
        idCardExample.setOnClickListener(new XuBaoUploadIdCardListener(this));
        uploadImage1.setOnClickListener(new UploadTypeZeroClickListener(this));
        uploadImage2.setOnClickListener(new UploadTypeOneClickListener(this));
        uploadImage3.setOnClickListener(new UploadTypeTwoClickListener(this));
        uploadImage4.setOnClickListener(new UploadTypeThreeClickListener(this));
        uploadButton.setOnClickListener(new UploadSubmitClickListener(this));
    }

    /**
     * True only when the trimmed text is exactly 11 characters long. For example, " 12345678901 "
     * passes, while 10 or 12 characters fail. The characters themselves are not checked.
     */
    final boolean isPhoneValid(){
       return phoneEdit.getText().toString()!=null&&phoneEdit.getText().toString().trim().length()==11;
    }

    /**
     * Clicks are handled by dedicated listener objects, so the inherited handler does nothing
     * here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * uploadType names the photo slot and is carried into PickPhotoPermissionListener along with
     * the storage-read permission request.
     */
    final void requestPhotoPermission(int uploadType){
        requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                getString(R.string.findPhoto_permition_notice),
                new PickPhotoPermissionListener(this, uploadType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with null data is ignored entirely, including the call to super.
        if (data != null) {
            // The cropped picture comes back as encoded bytes under cutImg. The request code picks
            // the slot; for example, code 2 fills uploadImage3 and hasImage3.
            byte[] is = data.getByteArrayExtra("cutImg");
            switch (requestCode) {
                case 0:
                    // Missing bytes leave the slot, its bitmap and its flag unchanged.
                    if (is != null) {
                        bitmap1 = BitmapFactory.decodeByteArray(is, 0, is.length);
                        uploadImage1.setImageBitmap(bitmap1);
                        hasImage1 = true;
                    }
                    break;
                case 1:
                    //第二张
                    if (is!=null){
                        bitmap2 = BitmapFactory.decodeByteArray(is, 0, is.length);
                        uploadImage2.setImageBitmap(bitmap2);
                        hasImage2 = true;
                    }
                    break;
                case 2:
                    //第三张
                    if (is!=null){
                        bitmap3 = BitmapFactory.decodeByteArray(is, 0, is.length);
                        uploadImage3.setImageBitmap(bitmap3);
                        hasImage3 = true;
                    }
                    break;
                case 3:
                    //第四张
                    if (is!=null){
                        bitmap4 = BitmapFactory.decodeByteArray(is, 0, is.length);
                        uploadImage4.setImageBitmap(bitmap4);
                        hasImage4 = true;
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * If offline, returns with a toast before any loading indicator appears. Otherwise the
     * indicator is shown and left for the callbacks to close.
     */
    final void uploadImages(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3,
                            Bitmap bitmap4) {
        if (!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showToast(this, getString(R.string.common_no_network));
            return;
        }
        ToastUtils.showLoading(this, false);
        // The four images are compressed one after another on the calling thread before the
        // request is built.
        CompressImageResult compressedResult1 = ImageCompressor.compress(bitmap1, this);
        CompressImageResult compressedResult2 = ImageCompressor.compress(bitmap2, this);
        CompressImageResult compressedResult3 = ImageCompressor.compress(bitmap3, this);
        CompressImageResult compressedResult4 = ImageCompressor.compress(bitmap4, this);
        PostFormBuilder builder = OkHttpUtils.post();
        // The four files are sent in a single multipart POST, named Files0 to Files3 in slot
        // order.
        builder.addFile("Files0", compressedResult1.getFile().getName(),
                compressedResult1.getFile())
                .addFile("Files1", compressedResult2.getFile().getName(),
                        compressedResult2.getFile())
                .addFile("Files2", compressedResult3.getFile().getName(),
                        compressedResult3.getFile())
                .addFile("Files3", compressedResult4.getFile().getName(),
                        compressedResult4.getFile());
        RequestParams requestParams = new RequestParams(this);
        // pathType 2 is sent with the common parameters from RequestParams.
        requestParams.putInt("pathType",2);
        builder.url(BaseURL.BASE_URL +"multiFileUploadForApp.do")
                .params(requestParams.getParams())
                .build().execute(new XuBaoUploadFileCallback(this));
    }

    //提交寻保信息
    final void submitInfo(){
        // Called by XuBaoUploadFileCallback after the files are stored. When offline, it returns
        // with only a toast.
        if(!NetworkUtil.isNetworkAvailable(this)){
            ToastUtils.showToast(this,getString(R.string.common_no_network));
            return;
        }
        Log.e("filePath2",drivingLicensePath);
        // Posts the common parameters plus insuranceCode, the phone text exactly as typed,
        // untrimmed, and drivingLicensePath as drivingLicenseMain.
        OkHttpUtils.post().url(BaseURL.BASE_URL+"addCarOwnerInfoForApp.do")
                .params(new RequestParams(this).getParams())
                .addParams("insuranceCode",insuranceCode)
                .addParams("phone", phoneEdit.getText().toString())
                .addParams("drivingLicenseMain",drivingLicensePath)
                .build().execute(new XuBaoSubmitCallback(this));
    }

    /**
     * Dials the connect_phone resource number directly.
     */
    final void callPhone() {
        Intent intent=new Intent(Intent.ACTION_CALL);
        Uri data=Uri.parse("tel:"+getResources().getString(R.string.connect_phone));
        intent.setData(data);
        // The call starts only if CALL_PHONE is granted at this moment. Otherwise nothing happens.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED){
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. Only confirming the dialog, through XuBaoUploadExitListener,
        // moves to HomeActivity and closes this screen.
        ToastUtils.showConfirmDialog(this, getResources().getString(R.string.xubao_exit_alert),
                new XuBaoUploadExitListener(this));
    }
}
