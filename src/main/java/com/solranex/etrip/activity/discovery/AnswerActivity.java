/*
 * Screen for answering the question whose code arrives in the "questioncode" extra, with optional
 * photos. Photos picked in ChooseMutipleActivity go into the static ImageSelection.selectedNames
 * list, which onResume copies into the grid's list. On submit, the network and a non-blank answer
 * are checked and a loading dialog is shown. With photos, a copy of the selection goes to
 * AnswerImageCompressTask, whose results go into compressedImages, which uploadPhotos posts as a
 * multipart form; without photos, submitAnswer posts the text with an empty image string.
 * onDestroy clears the shared selection, cancels the task and deletes the compressed files.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.PhotoGridAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.DividerItemDecoration;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.photo.activity.ChooseMutipleActivity;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.SnackbarUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 问答页面
 */
public class AnswerActivity extends BaseActivity {

    private Toolbar answerToolbar;
    private TextView cancelButton;
    private TextView sureButton;
    private TextView questionText;
    private EditText answerInput;
    private RecyclerView photoRecyclerView;
    private ImageView takePhotoButton;
    /**
     * Backing list of the photo grid's adapter; onResume refills it in place so the adapter keeps
     * the same list object.
     */
    private List<String> displayedPaths;
    private GridLayoutManager gridLayoutManager;
    private PhotoGridAdapter photoAdapter;
    String questionCode;
    /**
     * Compressed files waiting to be uploaded; deleteCompressedFiles removes both the files on
     * disk and their entries.
     */
    ArrayList<CompressImageResult> compressedImages;
    private AsyncTask<ArrayList<String>, Void, String> compressTask;
    String answerCode;
    private ArrayList<String> pendingPaths = new ArrayList<>();


    @Override
    protected void setContent() {
        setContentView(R.layout.activity_answer);
    }

    @Override
    protected void initView() {
        answerToolbar = (Toolbar) findViewById(R.id.toolbar);
        answerToolbar.setTitle("");

        cancelButton = (TextView) findViewById(R.id.tv_answer_cancle);
        sureButton = (TextView) findViewById(R.id.tv_answer_sure);
        questionText = (TextView) findViewById(R.id.tv_answer_question);
        answerInput = (EditText) findViewById(R.id.et_answer_huida);
        photoRecyclerView = (RecyclerView) findViewById(R.id.rv_answer_photo);
        takePhotoButton = (ImageView) findViewById(R.id.iv_answer_takephoto);

    }

    @Override
    protected void initData() {
        questionCode = getIntent().getStringExtra("questioncode");
        String titleStr = getIntent().getStringExtra("title");
        //设置问题内容
        questionText.setText(titleStr);
        displayedPaths = new ArrayList<>();
        //适配器
        photoAdapter = new PhotoGridAdapter(displayedPaths, this);
        //网格布局，每行三列
        gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //分割线
        photoRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        photoRecyclerView.setAdapter(photoAdapter);
        compressedImages = new ArrayList<>();

    }

    @Override
    protected void initClick() {
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before copying so that returning from the picker shows the current selection
        // without duplicates.
        displayedPaths.clear();
        displayedPaths.addAll(ImageSelection.selectedNames);
        //更新显示的图片
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The selection is static, so it is cleared here or the next answer screen would start
        // with these photos.
        ImageSelection.selectedNames.clear();
        // Cancelled first, so the task deletes any file it makes later and uploads nothing.
        if (compressTask != null) {
            compressTask.cancel(true);
        }
        // Deletes any compressed files already produced, so none are left on disk.
        deleteCompressedFiles();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored rather than read for its id.
        if (v == null)
            return;
        switch (v.getId()) {
            case R.id.tv_answer_cancle:
                finish();
                break;
            case R.id.tv_answer_sure:
                if (!NetworkUtil.isNetworkAvailable(AnswerActivity.this)) {
                    ToastUtils.showToast(AnswerActivity.this, getString(R.string.common_no_network));
                    break;
                }
                // Trimmed, so an answer of only spaces counts as empty and shows the tip instead.
                if (!TextUtils.isEmpty(answerInput.getText().toString().trim())) {
                    try {
                        // Any exception while showing the loading dialog is swallowed, so
                        // submission goes on without it.
                        ToastUtils.setLoading(AnswerActivity.this, false);
                    } catch (Exception e) {
                    }
                    //需先压缩图片，处理完图片后，再进行下一步任务
                    if (ImageSelection.selectedNames.size() > 0) {
                        compressPhotos();
                    } else {
                        // No photos were picked, so the answer is sent at once with an empty image
                        // string.
                        submitAnswer(questionCode, "");
                    }
                } else {
                    SnackbarUtil.showShort(answerInput, R.string.common_complete_info_tip);
                }
                break;
            case R.id.iv_answer_takephoto:
                Intent intent = new Intent(AnswerActivity.this, ChooseMutipleActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void compressPhotos() {
        // Deletes the results of an earlier attempt first, so a retry does not upload old files
        // together with new ones.
        deleteCompressedFiles();
        compressTask = new AnswerImageCompressTask(this);
        // The task is given a copy of the shared selection, which onDestroy can't clear.
        compressTask.execute(new ArrayList<String>(ImageSelection.selectedNames));
    }

    final void uploadPhotos() {
        if (!NetworkUtil.isNetworkAvailable(AnswerActivity.this)) {
            ToastUtils.showToast(AnswerActivity.this, getString(R.string.common_no_network));
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < compressedImages.size(); i++) {
            // Each file gets an indexed field name, so two images are sent as "Files0" and
            // "Files1", under their own file names.
            postFormBuilder.addFile("Files" + i, compressedImages.get(i).getFile().getName(), compressedImages.get(i).getFile());
        }
        RequestParams requestParams = new RequestParams(AnswerActivity.this);
        requestParams.putInt("pathType", 1);
        postFormBuilder.url(BaseURL.BASE_URL + "multiFileUploadForApp.do").params(requestParams.getParams()).build().execute(new AnswerUploadCallback(AnswerActivity.this));
    }

    /**
     * Synchronized on the activity, so callers on this instance take turns deleting files and
     * clearing the list.
     */
    final synchronized void deleteCompressedFiles() {
        if (compressedImages != null && compressedImages.size() > 0) {
            for (CompressImageResult r : compressedImages) {
                File f = r.getFile();
                if (f != null) f.delete();
            }
            compressedImages.clear();
        }
    }

    final void submitAnswer(String questionCode, String photos) {
        if (!NetworkUtil.isNetworkAvailable(AnswerActivity.this)) {
            ToastUtils.showToast(AnswerActivity.this, getString(R.string.common_no_network));
            return;
        }
        String text = answerInput.getText().toString().trim();
        ArrayList<String> imageFileNames = ImageSelection.selectedNames;
        // Checked again here, because the input field is read afresh when this method runs, not
        // when it was clicked.
        if(TextUtils.isEmpty(text)){
            ToastUtil.showShort(AnswerActivity.this,"回答内容为空");
            return;
        }
        RequestParams requestParams = new RequestParams(AnswerActivity.this);
        requestParams.putString("comment", text);
        requestParams.putString("images", photos);
        // commentType 1 together with objectCode attaches the comment to the question as its
        // answer.
        requestParams.putInt("commentType", 1);
        requestParams.putString("objectCode", questionCode);
        // The question code is also given to the callback, which receives this activity as well.
        OkHttpUtils.post().url(BaseURL.BASE_URL + "addCommentForApp.do").params(requestParams.getParams()).build().execute(new AnswerSubmitCallback(AnswerActivity.this, questionCode));
    }

}
