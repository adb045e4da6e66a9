/*
 * Lets the user write a comment on a charging station, pick tags from a fixed set, and attach
 * photos before submitting. Each tag is a clickable TextView in a FlowLayout. The photo grid is
 * refilled on every resume from the shared ImageSelection.selectedNames list. Submitting checks
 * for a network and for non-blank text and shows a loading indicator. It then either posts the
 * comment at once or first hands the selected photos to ImageUploadTask. Fields such as
 * compressedImages, selectedTags, uploadedImageUrls and uploadPath, and the methods uploadPhotos,
 * submitComment and clearPhotos, are package-visible so the helper classes here can use them.
 */
package com.solranex.etrip.activity.charge;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.PhotoGridAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.DividerItemDecoration;
import com.solranex.etrip.custom.FlowLayout;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.photo.activity.ChooseMutipleActivity;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private FlowLayout tagLayout;
    private EditText commentEdit;
    private RecyclerView photoList;
    private ImageView takePhotoView;
    private TextView submitButton;
    private PhotoGridAdapter photoAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Backing list of photoAdapter. Its contents are replaced from ImageSelection.selectedNames in
     * every onResume.
     */
    private List<String> selectedPhotoPaths;
    /**
     * Held so onDestroy can cancel a compression that is still running.
     */
    private AsyncTask<ArrayList<String>, Integer, String> compressTask;
    /**
     * Compressed image files. uploadPhotos sends each one as a form part, and clearPhotos deletes
     * them from disk and empties the list.
     */
    ArrayList<CompressImageResult> compressedImages;
    private String chargingStationCode;

    /**
     * Joined with CommonUtil.join into the remark parameter when the comment is submitted.
     */
    List<String> selectedTags = new ArrayList<>();

    ArrayList<String> uploadedImageUrls = new ArrayList<>();
    String uploadPath;

    // 评论标签
    private String[] tagLabels = {
            "顺利充电",
            "部分桩可用",
            "充电靠运气",
            "占位严重",
            "停车费贵",
            "价格便宜",
            "充电很快",
            "停车免费",
            "不用排队",
            "周边环境好",
            "不能用",
    };

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_title)).setText("评论");
        rootLayout = (LinearLayout) findViewById(R.id.activity_comment);
        tagLayout = (FlowLayout) findViewById(R.id.flow_ac_comment);
        commentEdit = (EditText) findViewById(R.id.et_ac_comment);
        AppUtils.showKeyboardDelayed(commentEdit);
        submitButton = (TextView) findViewById(R.id.bt_station_comment);
        photoList = (RecyclerView) findViewById(R.id.rv_answer_photo);
        takePhotoView = (ImageView) findViewById(R.id.iv_answer_takephoto);
    }

    @Override
    protected void initData() {
        // Null if the launching intent has no such extra; the value is sent as objectCode.
        chargingStationCode = getIntent().getStringExtra("chargingStationCode");

        //加载评论标签
        for (int i = 0; i < tagLabels.length; i++) {
            String s = tagLabels[i];
            // The same padding is used for the flow layout and for each tag view.
            int padding = DensityUtils.dip2px(this, 5);
            tagLayout.setPadding(padding, padding, padding, padding);
            tagLayout.setSingleLine(false);
            TextView textView = new TextView(this);
            textView.setText(s);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_press_kanche_normal);
            tagLayout.addView(textView);
            // Each tag view starts with a Boolean tag of false and gets its own CommentTagListener
            // bound to this activity.
            textView.setTag(false);
            textView.setOnClickListener(new CommentTagListener(this));
        }
        //添加图片
        selectedPhotoPaths = new ArrayList<>();
        // The adapter holds the same list object, so refilling selectedPhotoPaths and calling
        // notifyDataSetChanged updates the grid.
        photoAdapter = new PhotoGridAdapter(selectedPhotoPaths, this);
        // The photo grid has three columns.
        gridLayoutManager = new GridLayoutManager(this, 3);
        photoList.setLayoutManager(gridLayoutManager);
        photoList.setHasFixedSize(true);
        photoList.setItemAnimator(new DefaultItemAnimator());
        photoList.addItemDecoration(new DividerItemDecoration(this));
        photoList.setAdapter(photoAdapter);
        compressedImages = new ArrayList<>();
    }

    @Override
    protected void initClick() {
        submitButton.setOnClickListener(this);
        takePhotoView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the copy runs on every resume, any change made to ImageSelection.selectedNames
        // while another screen was in front, such as the ChooseMutipleActivity started by the
        // photo button, appears when this screen returns.
        selectedPhotoPaths.clear();
        selectedPhotoPaths.addAll(ImageSelection.selectedNames);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Empties the shared selection so that the next comment screen starts with no photos.
        ImageSelection.selectedNames.clear();
        // Cancelled first, so the task deletes any file it makes later and uploads nothing.
        if (compressTask != null) {
            compressTask.cancel(true);
        }
        clearPhotos();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home finishes the activity and then still returns the superclass result; other items go
        // straight to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_answer_takephoto:
                startActivity(new Intent(this, ChooseMutipleActivity.class));
                break;
            case R.id.bt_station_comment:
                //判断网络
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtils.showShort(this, getString(R.string.common_no_network));
                    return;
                } else {
                    // The text is trimmed first, so text made only of spaces counts as empty.
                    if (commentEdit.getText().toString().trim().equals("")) {
                        ToastUtil.showShort(this, "内容不能为空哦~");
                        return;
                    } else {
                        ToastUtils.showLoading(this, false);
                        // Reads the shared ImageSelection.selectedNames directly rather than the
                        // adapter's copy.
                        if (ImageSelection.selectedNames.size() > 0) {
                            compressImages();
                        } else {
                            // With no photos, the comment is posted at once with an empty images
                            // value.
                            submitComment("");
                        }
                    }
                }
                break;
        }

    }


    //删除压缩生成的图片文件
    final synchronized void clearPhotos() {
        // synchronized locks on the activity, so two calls never walk and clear the list at the
        // same time. Null files are skipped, and the list is emptied after the loop.
        if (compressedImages != null && compressedImages.size() > 0) {
            for (CompressImageResult imageResult : compressedImages) {
                File file = imageResult.getFile();
                if (file != null) file.delete();
            }
            compressedImages.clear();
        }
    }

    //压缩图片
    private void compressImages() {
        // Deletes files from an earlier attempt, so each submit starts with an empty
        // compressedImages list.
        clearPhotos();
        compressTask = new ImageUploadTask(this);
        // 执行Task
        compressTask.execute(new ArrayList<String>(ImageSelection.selectedNames));
    }

    //调用okhttp框架上传图片
    final void uploadPhotos() {
        //判断网络
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this, getString(R.string.common_no_network));
            return;
        } else {
            //一次性使多张图片同时上传
            PostFormBuilder builder = OkHttpUtils.post();
            // Parts are named by their index in the list, using each file's own name. For example,
            // three images give the parts Files0, Files1 and Files2.
            for (int i = 0; i < compressedImages.size(); i++) {
                builder.addFile("Files" + i, compressedImages.get(i).getFile().getName(), compressedImages.get(i).getFile());
            }
            RequestParams requestParams = new RequestParams(this);
            requestParams.putInt("pathType", 1);
            ((PostFormBuilder) builder
                    .url(BaseURL.BASE_URL + "multiFileUploadForApp.do"))
                    .params(requestParams.getParams())
                    .build()
                    .execute(new UploadCallback(this));
        }
    }

    final void submitComment(String string) {
        // string is the images value; the submit click passes an empty string when no photo is
        // selected.
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("comment", commentEdit.getText().toString().trim());
        requestParams.putString("images", string);
        requestParams.putInt("commentType", 2);
        requestParams.putString("objectCode", chargingStationCode);
        // The chosen tags go as "remark", which the station's comment list shows as tag chips.
        requestParams.putString("remark", CommonUtil.join(selectedTags));
        // CommentSubmitCallback receives the response and holds this activity.
        OkHttpUtils
                .post()
                .params(requestParams.getParams())
                .url(BaseURL.BASE_URL + "addCommentForApp.do")
                .build()
                .execute(new CommentSubmitCallback(this));
    }
}
