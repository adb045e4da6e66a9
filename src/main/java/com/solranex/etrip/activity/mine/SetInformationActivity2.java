/*
 * Profile editing screen that receives the header URL, name and gender as intent extras and lets
 * the user change each of them. A new header goes through several steps: the read-permission
 * check, then ChooseSinglePicActivity, then onActivityResult, then the upload;
 * UploadHeaderCallback stores the server path in newHeader and calls saveUserInfo(0), and
 * SaveInfoCallback shows the bitmap. Gender is chosen in a dialog and saved with saveUserInfo(1);
 * the nickname comes back from ChangeNameActivity. The original and new field pairs are shared
 * with these helper classes, and sendResult turns their differences into the result returned when
 * the screen closes.
 */
package com.solranex.etrip.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class SetInformationActivity2 extends BaseActivity {

	RoundedImageView headerImage;
	private TextView nickText;
	TextView genderText;

	private LinearLayout headerLayout;
	private LinearLayout nickLayout;
	private LinearLayout genderLayout;

	private String originalHeader;      //头像地址
	/**
	 * Replaced by the server file path in UploadHeaderCallback; compared with originalHeader to
	 * decide what to send and what to return.
	 */
	String newHeader;       //新头像地址
	private String originalName;        //昵称
	private String newName;     //新昵称
	/**
	 * Gender codes: the female radio button maps to 0, the male one to 1, neither checked to 2; 3
	 * is the default when the extra is absent.
	 */
	int originalGender;     //性别
	int newGender;          //新性别

	/**
	 * The decoded crop is kept until the save succeeds, then SaveInfoCallback shows it.
	 */
	Bitmap newHeaderBitmap;

	@Override
	protected void setContent() {
		setContentView(R.layout.activity_set_information2);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void initView() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView titleText = (TextView)findViewById(R.id.tv_title);
		titleText.setText(R.string.information_title);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new BackOnClickListener(this));
		setNavigationHomeAsUp(true);

		// Extras are read once here; the new copies start out equal, so sendResult reports nothing
		// unless something changes.
		originalHeader = getIntent().getStringExtra("header");
		originalName = getIntent().getStringExtra("name");
		originalGender = getIntent().getIntExtra("gender", 3);
		newHeader = originalHeader;
		newName = originalName;
		newGender = originalGender;

		headerLayout = (LinearLayout)findViewById(R.id.ll_header);
		headerImage = (RoundedImageView)findViewById(R.id.iv_header);
		nickLayout = (LinearLayout)findViewById(R.id.ll_nick);
		nickText = (TextView)findViewById(R.id.tv_nick);
		genderLayout = (LinearLayout)findViewById(R.id.ll_gender);
		genderText = (TextView) findViewById(R.id.tv_gender);

		// An empty header or name extra leaves the view as inflated.
		if(!"".equals(originalHeader)) {
			com.bumptech.glide.Glide.with(this).load(originalHeader).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImage);
		}

		if(!"".equals(originalName)) {
			nickText.setText(originalName);
		}

		if(originalGender == 0) {
			genderText.setText(R.string.common_girl);
		} else if (originalGender == 1) {
			genderText.setText(R.string.common_boy);
		}

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initClick() {
		headerLayout.setOnClickListener(this);
		nickLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Nickname edits go through ChangeNameActivity with request code 1, but onActivityResult
		// matches the reply by resultCode.
		switch (view.getId()) {
			case R.id.ll_header:
				pickHeaderImage();
				break;
			case R.id.ll_nick:
				Intent changeName = new Intent(this, ChangeNameActivity.class);
				startActivityForResult(changeName, 1);
				break;
			case R.id.ll_gender:
				showGenderDialog();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatch is on resultCode: 1001011 carries the new nickname and RESULT_CUT carries cropped
		// image bytes under "cutImg".
		switch (resultCode) {
			case 1001011://名称修改返回
				newName = data.getStringExtra("nickname");
				nickText.setText(newName);
				break;
			case ChooseSinglePicActivity.RESULT_CUT:
				// A missing byte array means the result is ignored; otherwise the bitmap is
				// decoded and uploaded straight away.
				byte[] bitmapArray = data.getByteArrayExtra("cutImg");
				if(bitmapArray != null) {
					newHeaderBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
					uploadHeaderImage(newHeaderBitmap);
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 选择性别
	 */
	@SuppressWarnings({"ConstantConditions", "ResourceType"})
	private void showGenderDialog() {
		final Dialog genderDialog = new Dialog(this);
		genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(this).inflate(R.layout.view_gender_dialog, null);

		AppCompatButton cancel = (AppCompatButton)view.findViewById(R.id.btn_cancel);
		AppCompatButton confirm = (AppCompatButton)view.findViewById(R.id.btn_confirm);
		RadioButton male = (RadioButton)view.findViewById(R.id.rb_male);
		final RadioButton famale = (RadioButton)view.findViewById(R.id.rb_famale);


		// Pre-checks the button for the pending gender; 2 or 3 leaves both unchecked.
		if(newGender == 0) {
			famale.setChecked(true);
		} else if (newGender == 1){
			male.setChecked(true);
		}

		cancel.setOnClickListener(new DismissOnClickListener(this, genderDialog));
		confirm.setOnClickListener(new GenderConfirmListener(this, famale, male, genderDialog));

		genderDialog.setContentView(view);

		genderDialog.show();
	}

	/**
	 * 打开相册选择图片
	 */
	private void pickHeaderImage() {
		// The picker only opens from PickPhotoPermissionListener.onAllGranted, after read access
		// is granted.
		requestRuntimePermission(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
				getString(R.string.findPhoto_permition_notice), new PickPhotoPermissionListener(this));

	}

	/**
	 * 上传头像
	 * @param headerBitmap 头像位图
     */
	private void uploadHeaderImage(Bitmap headerBitmap) {
		// When offline, nothing is compressed or sent, and newHeaderBitmap stays decoded but is
		// not shown.
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showMessage(this, getString(R.string.common_no_network));
		} else {
			// The loading shown here stays up across both requests; UploadHeaderCallback or
			// SaveInfoCallback closes it.
			ToastUtils.showLoading(this, false);
			CompressImageResult imageResult = ImageCompressor.compress(headerBitmap, SetInformationActivity2.this);
			// The compressed file goes out as the form part "file" together with the common
			// request params; UploadHeaderCallback reads the returned path.
			OkHttpUtils.post().tag(this).addFile("file", imageResult.getFile().getName(), imageResult.getFile())
					.params(new RequestParams(this).getParams()).url(BaseURL.BASE_URL + "uploadFileForApp.do")
					.build().execute(new UploadHeaderCallback(this));
		}
	}

	/**
	 * 保存用户信息
	 * @param type 0修改头像，1修改性别
     */
	void saveUserInfo(final int type) {
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showMessage(this, getString(R.string.common_no_network));
		} else {
            ToastUtils.showLoading(this, false);

			RequestParams params = new RequestParams(this);
			// userIcon is sent only for type 0 and only when the uploaded path differs from the
			// one handed in; e.g. type 0 with an unchanged header posts only the common params.
			if(!originalHeader.equals(newHeader) && type == 0) {
				params.putString("userIcon", newHeader);
			}

			if(type == 1) {
				// Gender is sent as its decimal string, e.g. 1 becomes "1".
				params.putString("sex", newGender +"");
			}
			//新的头像和旧的头像不匹配，说明需要修改；type为1表示修改性别
			PostFormBuilder postFormBuilder = OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "getEditUserInfoForApp.do");
			// SaveInfoCallback gets the same type, so it knows which view to update.
			postFormBuilder.params(params.getParams()).build().execute(new SaveInfoCallback(this, type));

		}
	}

	/**
	 * 保存数据
     */
	final void sendResult() {
		// Only changed values are put in the result, so an untouched screen returns an empty
		// intent with the same result code.
		Intent intent = new Intent();

		if(!originalName.equals(newName)) {
			intent.putExtra("nickname", newName);
		}

		if(!originalHeader.equals(newHeader)) {
			intent.putExtra("headerImg", newHeader);
		}

		// Compared with the gender handed in: a saved choice also moves originalGender (SaveInfoCallback).
		if(getIntent().getIntExtra("gender", 3) != newGender) {
			intent.putExtra("gender", newGender);
		}
		// This is the same code that onActivityResult here expects from ChangeNameActivity.
		setResult(1001011, intent);
	}

	@Override
	public void onBackPressed() {
		// Setting the result before finish lets the caller see the edits after a hardware back
		// press.
		sendResult();
		SetInformationActivity2.this.finish();
	}
}
