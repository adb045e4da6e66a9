/*
 * Lets the user write a text post for a topic, optionally with images, and send it to the server.
 * A tap on the confirm button checks the network and that the trimmed text is not empty, then
 * shows a loading dialog. With no selected images it calls publishPost(""). Otherwise it clears
 * old compressed files and starts FaTieImageCompressTask on a copy of the shared static
 * ImageSelection.selectedNames. uploadFiles and publishPost post form requests whose responses go
 * to FaTieUploadCallback and FaTieSubmitCallback. The static selection list is shared with the
 * grid adapter and is cleared when the activity is destroyed.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.ImageSelectAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.NoScrollGridView;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.SnackbarUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 界面：发帖l
 * 功能：发帖l
 */
public class FaTieActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView cancelView;
    private TextView sureView;
    EditText questionEditText;
    private NoScrollGridView imageGridView;
    private ImageSelectAdapter adapter;
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Rebuilt from ImageSelection.selectedNames on every onResume; the adapter is built on the
     * shared static list, not on this one.
     */
    private ArrayList<String> displayedImages = new ArrayList<>();
    TextView textCount;
    private String topicCode;
    private String topicName;
    /**
     * Kept so onDestroy can cancel it; each upload start replaces it with a new task.
     */
    private AsyncTask<ArrayList<String>, Void, String> uploadTask;
    /**
     * Compression results whose files uploadFiles sends; clearCompressedImages deletes those files
     * and empties the list.
     */
    ArrayList<CompressImageResult> compressedImages;
    String imageList;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_fa_tie);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        cancelView = (TextView) findViewById(R.id.tv_huida_cancle);
        sureView = (TextView) findViewById(R.id.tv_huida_sure);
        questionEditText = (EditText) findViewById(R.id.et_tiwen_question);
        imageGridView = (NoScrollGridView) findViewById(R.id.gv_images);
        textCount = (TextView) findViewById(R.id.tv_text_count);
    }

    @Override
    protected void initData() {
        // The adapter gets the shared static list itself, so the grid shows whatever
        // ImageSelection.selectedNames holds when notifyDataSetChanged runs.
        adapter = new ImageSelectAdapter(this, ImageSelection.selectedNames, 9, R.dimen.tiwen_image_divider, R.dimen.tiwen_left_right_margin);
        imageGridView.setAdapter(adapter);
        compressedImages = new ArrayList<>();
        Intent intent = getIntent();
        // Either extra is null if the starting intent did not set it, and is then passed on
        // unchanged by publishPost.
        topicCode = intent.getStringExtra("topic_code");
        topicName = intent.getStringExtra("topic_name");
    }

    @Override
    protected void initClick() {
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        questionEditText.addTextChangedListener(new QuestionTextWatcher(this));
    }


    @Override
    public void onClick(View v) {
        if(v == null){
            return;
        }
        switch (v.getId()){
            case R.id.tv_huida_cancle:
                finish();
                break;
            case R.id.tv_huida_sure:
                // Trimmed, so text made only of spaces counts as empty and gets the complete-info
                // snackbar instead of a request.
                String content = questionEditText.getText().toString().trim();
                if(!NetworkUtil.isNetworkAvailable(this)){
                    ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
                    return;
                }

                if(!TextUtils.isEmpty(content)){
                    try {
                        // A failure while showing the loading dialog is swallowed so the post
                        // still goes out.
                        ToastUtils.showLoading(this, false);
                    }catch (Exception e){}

                    if(ImageSelection.selectedNames.size() > 0){//有图片
                        uploadImagesAsync();
                    }else {//无图片
                        // Without images the images parameter is sent as an empty string.
                        publishPost("");
                    }
                }else {
                    SnackbarUtil.showShort(questionEditText, R.string.common_complete_info_tip);
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on each resume so the grid matches the current shared selection before it
        // redraws.
        displayedImages.clear();
        displayedImages.addAll(ImageSelection.selectedNames);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The selection is static, so it is emptied here; otherwise the next post screen would
        // start with these images.
        ImageSelection.selectedNames.clear();
        // Cancelled first, so the task deletes any file it makes later and uploads nothing.
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
        clearCompressedImages();
        super.onDestroy();
    }

    //删除压缩的图片
    final synchronized void clearCompressedImages(){
        if(compressedImages != null && compressedImages.size() > 0){
            for(CompressImageResult result : compressedImages){
                File file = result.getFile();
                if(file != null){
                    file.delete();
                }
            }
            compressedImages.clear();
        }
    }

    private void uploadImagesAsync(){
        if(!NetworkUtil.isNetworkAvailable(this)){

            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            return;
        }

        // Old results are removed before a new run so uploadFiles sends only this run's files.
        clearCompressedImages();
        uploadTask = new FaTieImageCompressTask(this);
        // The task gets a copy, so later changes to the shared list do not touch the running task.
        uploadTask.execute(new ArrayList<String>(ImageSelection.selectedNames));

    }

    final void uploadFiles(){
        if(!NetworkUtil.isNetworkAvailable(this)){

            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            return;
        }
        PostFormBuilder formBuilder = OkHttpUtils.post(); // 需要上传的文件
        for (int i = 0; i < compressedImages.size(); i++) {
            // Field names follow list order: three compressed images become Files0, Files1 and
            // Files2, each sent under its own file name.
            formBuilder.addFile("Files" + i, compressedImages.get(i).getFile().getName(), compressedImages.get(i).getFile());
        }

        RequestParams params = new RequestParams(this);
        params.putInt("pathType", 1);
        formBuilder.url(BaseURL.BASE_URL + "multiFileUploadForApp.do").params(params.getParams()).build().execute(new FaTieUploadCallback(this));
    }

    final void publishPost(String images){
        if(!NetworkUtil.isNetworkAvailable(this)){

            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            return;
        }

        // The text is read again here rather than passed in, and an empty result stops the request
        // with a toast.
        String content = questionEditText.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtil.showShort(this, R.string.fatie_can_not_empty);
            return;
        }

        RequestParams params = new RequestParams(this);
        params.putString("content", content);
        params.putString("images", images);
        params.putString("topicCode", topicCode);
        params.putString("topicName", topicName);

        Log.i("OkHttpUtils", "发帖参数：" + JSON.toJSONString(params.getParams()));
        // Tagged with the activity, so the request can be found by this tag in OkHttpUtils.
        OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "publishMyPosts.do").tag(this)
                .build().execute(new FaTieSubmitCallback(this));
    }
}
