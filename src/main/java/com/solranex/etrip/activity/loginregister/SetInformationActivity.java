/*
 * Lets the user set an avatar, a nickname and a gender. Starting values come from the intent
 * extras "isFrom", "header", "name" and "gender", and they are copied into working fields so that
 * confirm can tell whether anything changed. On confirm, a newly cropped avatar is uploaded first,
 * through SetInformationUploadCallback. Otherwise the info is posted directly to
 * getEditUserInfoForApp.do, through SetInformationSaveCallback. goNext picks the next screen and,
 * when from is 1, posts "isNeedFresh" on EventBus if any value changed.
 */
package com.solranex.etrip.activity.loginregister;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 完善注册信息
 */
public class SetInformationActivity extends BaseActivity{
    private RoundedImageView headerImage;
    private EditText nameEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private AppCompatButton confirmButton;
    private TextView skipText;

    /**
     * header, name and gender keep the values the screen opened with. headerUrl, nickname and
     * newGender are the working copies that are compared against them.
     */
    private String header;
    /**
     * Not private, and starts equal to header. Any difference from header counts as a changed
     * avatar in onClick and in goNext.
     */
    String headerUrl;
    private String name;
    private String nickname;
    private int gender;
    /**
     * This stays at the opening gender unless a radio is checked on confirm. The default 3, used
     * when the extra is absent, is never sent because submitInfo sends only 0 or 1.
     */
    private int newGender;

    /**
     * Null until a crop result arrives. When it is not null, confirm uploads it before anything
     * else.
     */
    private Bitmap newHeader;

    /**
     * The value 1 enables the no-change shortcut and the check on car type; any other value,
     * including the default 10 when the extra is absent, always goes on to brand selection.
     */
    private int from;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_set_information);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.information_title);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        from = intent.getIntExtra("isFrom", 10);
        header = intent.getStringExtra("header");
        name = intent.getStringExtra("name");
        gender = intent.getIntExtra("gender", 3);
        headerUrl = header;
        nickname = name;
        newGender = gender;

        headerImage = (RoundedImageView) findViewById(R.id.iv_header);
        nameEdit = (EditText) findViewById(R.id.et_name);
        maleRadio = (RadioButton) findViewById(R.id.rb_male);
        femaleRadio = (RadioButton) findViewById(R.id.rb_famale);
        confirmButton = (AppCompatButton) findViewById(R.id.btn_confirm);
        skipText = (TextView) findViewById(R.id.tv_skip);
        // This matches goNext, which skips BrandSelectActivity in exactly this case, so the button
        // reads as a plain confirm.
        if(from == 1 && AppPreferences.getLoginInfo(this).getIsSelectedCarType() == 1){
            confirmButton.setText(R.string.common_confirm);
        }
        if (header != null && !header.equals("")) {
            Glide.with(this).load(header).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImage);
        }
        if (name != null && !name.equals("")) {
            nameEdit.setText(name);
        }
        // 0 checks female and 1 checks male. Any other value leaves both radios unchecked.
        if (gender == 0) {
            femaleRadio.setChecked(true);
        } else if (gender == 1) {
            maleRadio.setChecked(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        headerImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        skipText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                goNext();
                StatisticsUtils.trackEvent(this, "login9");
                break;
            case R.id.iv_header:
                pickHeaderImage();
                break;
            case R.id.btn_confirm:
                nickname = nameEdit.getText().toString().trim();
                if (maleRadio.isChecked()) {
                    newGender = 1;
                } else if (femaleRadio.isChecked()) {
                    newGender = 0;
                }
                // Example: from is 1, the trimmed name "Amy" is unchanged, no avatar was picked,
                // and the gender is the same, so goNext runs with no request. A null name extra
                // never equals nickname, so that case goes on to the branch below.
                if(from == 1 && newHeader == null && nickname.equals(name) && TextUtils.equals(headerUrl, header) && newGender == gender){
                    goNext();
                }else{
                    // The order of precedence is an avatar upload, then an info save, then just
                    // moving on. The last applies when no radio is checked and the nickname is
                    // empty, leaving nothing to send.
                    if (newHeader != null) {
                        uploadHeader(newHeader);
                    } else if (maleRadio.isChecked() || femaleRadio.isChecked() || !"".equals(nickname)) {
                        submitInfo();
                    } else {
                        goNext();
                    }

                    // This event is tracked only when confirm does not take the no-change
                    // shortcut.
                    StatisticsUtils.trackEvent(this, "login8");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop result is matched on resultCode, not on requestCode. The image arrives as
        // bytes under "cutImg".
        switch (resultCode) {
            case ChooseSinglePicActivity.RESULT_CUT:
                byte[] headerBytes = data.getByteArrayExtra("cutImg");
                // A crop result without "cutImg" bytes leaves the current avatar as it is.
                if (headerBytes != null) {
                    newHeader = BitmapFactory.decodeByteArray(headerBytes, 0, headerBytes.length);
                    headerImage.setImageBitmap(newHeader);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片
     */
    private void pickHeaderImage() {
        String readGranted = "android.permission.READ_EXTERNAL_STORAGE";
        String findphotoPermissionNotice = getString(R.string.findPhoto_permition_notice);
        // The chooser opens only from PhotoPermissionListener.onAllGranted, so declining the
        // permission leaves the form unchanged.
        requestRuntimePermission(new String[]{readGranted}, findphotoPermissionNotice, new PhotoPermissionListener(this));
    }

    /**
     * 上传头像
     */
    private void uploadHeader(Bitmap bitmap) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            ToastUtils.showLoading(this,false);
            // The bitmap is compressed to a file first, and that file is sent as the multipart
            // part "file".
            CompressImageResult compressImageResult = ImageCompressor.compress(bitmap, this);
            OkHttpUtils.post()
                    .tag(this)
                    .addFile("file", compressImageResult.getFile().getName(), compressImageResult.getFile())
                    .params(new RequestParams(this).getParams())
                    .url(BaseURL.BASE_URL + "uploadFileForApp.do")
                    .build().
                    execute(new SetInformationUploadCallback(this));
        }
    }

    /**
     * 保存个人信息
     */
    final void submitInfo() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else if (nickname.length() > 20) {
            ToastUtil.showShort(this, R.string.change_wrongname_note);
        } else {
            ToastUtils.showLoading(this,false);
            RequestParams params = new RequestParams(this);
            // Only values that are set are sent, so the request can update any subset of avatar,
            // nickname and sex.
            if (headerUrl != null && !"".equals(headerUrl)) {
                params.putString("userIcon", headerUrl);
            }
            if(!"".equals(nickname)){
                params.putString("userNickname", nickname);
            }
            if(newGender == 0 || newGender == 1){
                params.putInt("sex", newGender);
            }
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "getEditUserInfoForApp.do").params(params.getParams()).build().execute(new SetInformationSaveCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity and closes this screen, whichever flow opened it.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到下一页
     */
    final void goNext() {
        // Brand selection is skipped only when from is 1 and the stored login already has a car
        // type. In every other case it opens, and it carries isFrom 1 along when from is 1.
        if (!(from == 1 && AppPreferences.getLoginInfo(this).getIsSelectedCarType() == 1)){
            Intent intent = new Intent(this,BrandSelectActivity.class);
            if(from == 1){
                 intent.putExtra("isFrom", 1);
            }
            startActivity(intent);
        }
        if(from == 1){
            // TextUtils.equals accepts null, so a missing name or header extra compared with a
            // null working value counts as unchanged.
            if(!TextUtils.equals(nickname, name) || !TextUtils.equals(headerUrl, header) || newGender != gender){
                EventBus.getDefault().post("isNeedFresh");
            }
        }
        finish();
    }
}
