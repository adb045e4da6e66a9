/*
 * Composes a new question from a title, an optional set of images and a topic. The topic comes
 * from the topic_code and topic_name extras, or else from a radio group built from the cached
 * topic list. On submit it checks the topic, the network and the title. If images were picked in
 * the static ImageSelection.selectedNames, it compresses a copy of them on a TiWenImageUploadTask.
 * Otherwise it calls submitQuestion with an empty images string. uploadImages posts the compressed
 * files to multiFileUploadForApp.do, and submitQuestion posts the question to
 * addQuestionForApp.do. onDestroy cancels the task, clears the shared selection and deletes the
 * compressed files.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.ImageSelectAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.FlexRadioGroup;
import com.solranex.etrip.custom.NoScrollGridView;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.SnackbarUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.UserTopicListItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

public class TiWenActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView cancelButton;
    private TextView submitButton;
    private NoScrollGridView imageGrid;
    private FlexRadioGroup topicGroup;
    private ViewGroup topicLayout;
    /**
     * 问题
     */
    EditText questionEdit;
    TextView textCountView;
    /**
     * 照片适配器
     */
    private ImageSelectAdapter imageAdapter;
    /**
     * 已选择的图片列表
     */
    private ArrayList<String> selectedImages;
    /**
     * 被压缩的图片
     */
    ArrayList<CompressImageResult> compressedImages;
    /**
     * 异步图片压缩，上传任务
     */
    private AsyncTask<ArrayList<String>, Void, String> uploadTask;
    /**
     * 提问分类列表
     */
    ArrayList<UserTopicListItem> topics;
    /**
     * 分类编码
     */
    String topicCode;
    String topicName;
    /**
     * 图片地址
     */
    private ArrayList<String> imagePaths;
    String extraText;
    /**
     * 是否由直接去提问过来的
     */
    boolean fromToAsk = false;

    /**
     * The lists are created here, before any lifecycle callback, so onResume can refill
     * selectedImages on first resume.
     */
    public TiWenActivity() {
        imagePaths = new ArrayList<>();
        selectedImages = new ArrayList<>();
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_ti_wen);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        cancelButton = (TextView) findViewById(R.id.tv_huida_cancle);
        submitButton = (TextView) findViewById(R.id.tv_huida_sure);
        questionEdit = (EditText) findViewById(R.id.et_tiwen_question);
        imageGrid = (NoScrollGridView) findViewById(R.id.gv_images);
        topicGroup = (FlexRadioGroup) findViewById(R.id.flexRadioGroup);
        topicLayout = (ViewGroup) findViewById(R.id.ll_topic);
        textCountView = (TextView) findViewById(R.id.tv_text_count);
    }

    @Override
    protected void initData() {
        // The adapter works on the static ImageSelection.selectedNames list itself, not on
        // selectedImages.
        imageAdapter = new ImageSelectAdapter(TiWenActivity.this, ImageSelection.selectedNames, 9, R.dimen.tiwen_image_divider, R.dimen.tiwen_left_right_margin);
        imageGrid.setAdapter(imageAdapter);
        compressedImages = new ArrayList<>();
        Intent intent = getIntent();
        topicCode = intent.getStringExtra("topic_code");// 主题码
        topicName = intent.getStringExtra("topic_name");// 主题名称
        fromToAsk = intent.getBooleanExtra("from_to_ask", false);
        if (TextUtils.isEmpty(topicCode)) {// 如果没有传topic_code过来，则显示提问分类供选择
            showTopics();
        } else {
            topicLayout.setVisibility(View.GONE);// 隐藏提问分类列表
        }
    }

    @Override
    protected void initClick() {
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Each edit of the question text is passed to a TitleTextWatcher that holds this activity.
        questionEdit.addTextChangedListener(new TitleTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.tv_huida_cancle://取消
                    finish();
                    break;
                case R.id.tv_huida_sure://提交
                    // The topic is checked first, so a missing topic is reported even with no
                    // network or an empty title.
                    if (TextUtils.isEmpty(topicCode)) {
                        ToastUtil.showShort(this, R.string.tiwen_please_choose_topic);
                        break;
                    }
                    // Trimmed, so a title of only spaces counts as empty and shows the snackbar.
                    String title = questionEdit.getText().toString().trim();
                    if (!NetworkUtil.isNetworkAvailable(TiWenActivity.this)) {
                        ToastUtils.showMessage(this, getString(R.string.common_no_network));
                    } else if (!TextUtils.isEmpty(title)) {
                        try {
                            ToastUtils.showLoading(TiWenActivity.this, false);
                        } catch (Exception e) {
                        }
                        // Any selected image sends the flow through compression and upload. With
                        // none, the question is published with an empty images string.
                        if (ImageSelection.selectedNames.size() > 0) {
                            compressImages();
                        } else {
                            submitQuestion(""); // 去发布帖子
                        }
                    } else {
                        SnackbarUtil.showShort(questionEdit, R.string.common_complete_info_tip);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume copies the current shared selection into selectedImages and then redraws the
        // grid.
        selectedImages.clear();
        selectedImages.addAll(ImageSelection.selectedNames);
        imageAdapter.notifyDataSetChanged();// 刷新GridView
    }

    @Override
    protected void onDestroy() {
        if (uploadTask != null) {
            // Passing true lets the running task's thread be interrupted, not just flagged.
            uploadTask.cancel(true);
        }
        // Clearing the static selection keeps images picked here from appearing the next time the
        // screen opens.
        ImageSelection.selectedNames.clear();
        deleteImages();
        super.onDestroy();
    }

    private void showTopics() {
        topicLayout.setVisibility(View.VISIBLE);
        String topicsJson = AppPreferences.getUserTopicList(this);
        if (!TextUtils.isEmpty(topicsJson)) {
            topics = (ArrayList<UserTopicListItem>) JSON.parseArray(topicsJson, UserTopicListItem.class);
        }
        // When the cached JSON is empty, topics stays null, the count is 0 and no buttons are
        // added.
        int topicCount = topics == null ? 0 : topics.size();
        RadioButton button;
        for (int i = 0; i < topicCount; i++) {
            UserTopicListItem topic = topics.get(i);

            // Inflated with no parent, so the FlexboxLayout params are built and set by hand
            // below.
            button = (RadioButton) getLayoutInflater().inflate(R.layout.item_choose_topic, null);
            button.setText(topic.getTopicName());
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 20);//4个参数按顺序分别是左上右下
            button.setLayoutParams(params);
            // Each button's view id equals its topic's index in topics, for example the third
            // topic gets id 2.
            button.setId(i);
            topicGroup.addView(button);
        }
        topicGroup.setOnCheckedChangeListener(new TiWenTopicSelectListener(this));
    }

    /**
     * 删除临时压缩照片
     */
    final synchronized void deleteImages() {
        if (compressedImages != null && compressedImages.size() > 0) {
            File file;
            for (CompressImageResult compressImageResult : compressedImages) {
                file = compressImageResult.getFile();
                if (file != null) {
                    file.delete();
                }
            }
            compressedImages.clear();
        }
    }

    private void compressImages() {// 压缩图片
        if (!NetworkUtil.isNetworkAvailable(TiWenActivity.this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else {
            uploadTask = new TiWenImageUploadTask(this);
            // The task gets a copy, so clearing ImageSelection.selectedNames in onDestroy does not
            // change the list it is working on.
            uploadTask.execute(new ArrayList<String>(ImageSelection.selectedNames));
        }
    }

    final void uploadImages() {// 上传图片
        if (!NetworkUtil.isNetworkAvailable(TiWenActivity.this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else {
            PostFormBuilder formBuilder = OkHttpUtils.post();
            for (int i = 0; i < compressedImages.size(); i++) {
                // Each file gets its own numbered field with its own file name, for example two
                // images become Files0 and Files1.
                formBuilder.addFile("Files" + i, compressedImages.get(i).getFile().getName(), compressedImages.get(i).getFile());
            }
            RequestParams requestParams = new RequestParams(this);
            requestParams.putInt("pathType", 1);
            formBuilder.url(BaseURL.BASE_URL + "multiFileUploadForApp.do").params(requestParams.getParams())
                    .build().execute(new TiWenUploadCallback(this));
        }
    }

    final void submitQuestion(String images) {// 提交提问
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.common_no_network));
        } else {
            final String title = questionEdit.getText().toString().trim();
            // The title is checked again here, on top of the check in onClick, and an empty one
            // shows the tiwen_title toast instead of sending.
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showShort(this, R.string.tiwen_title);
            } else {
                RequestParams requestParams = new RequestParams(this);
                requestParams.putString("title", title);
                requestParams.putString("images", images);
                requestParams.putString("topicCode", topicCode);
                requestParams.putString("topicName", topicName);
                // Logs the full request parameters, including the title, under the OkHttpUtils
                // tag.
                Log.i("OkHttpUtils", "提问参数：" + JSON.toJSONString(requestParams.getParams()));
                OkHttpUtils.post().params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "addQuestionForApp.do").tag(this).build()
                        .execute(new TiWenPublishCallback(this));
            }
        }
    }

}
