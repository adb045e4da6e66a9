/*
 * Composes and submits a travel note with a title, content, images, a travel date and tags. Images
 * come from the shared ImageSelection.selectedNames list, and tags come back as a joined string
 * from PostTravelTagActivity. On commit the inputs are validated and a progress indicator is
 * shown. With images, CompressImageTask compresses them into compressedImages; uploadFiles posts
 * those files and submitNote posts the note with an image string. Without images, the note is
 * submitted directly using the topic image. onDestroy empties the shared selection, cancels the
 * task and deletes the compressed files.
 */
package com.solranex.etrip.activity.selfdriving;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.ImageSelectAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.custom.NoScrollGridView;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

public class PostTravelNoteActivity extends BaseActivity {

    private Toolbar actionToolbar;
    private TextView backButton;
    private TextView titleView;
    private TextView commitButton;
    private EditText titleEdit;
    EditText contentEdit;
    TextView countText;
    private NoScrollGridView imageGrid;
    private ImageSelectAdapter imageAdapter;
    TextView timeText;
    private TextView tagText;
    private FlexboxLayout tagLayout;

    /**
     * Kept so onDestroy can cancel a compression still running.
     */
    private AsyncTask<ArrayList<String>, Integer, String> uploadTask;
    /**
     * Compressed temporary files waiting for upload; clearImages deletes them.
     */
    ArrayList<CompressImageResult> compressedImages;
    String uploadedImages;
    private String topicCode;
    private String topicName;
    private ArrayList<String> spareList = new ArrayList<>();
    /**
     * Copy of the shared selection, refreshed on each resume.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    //选择的标签
    private String selectedTag = "";
    /**
     * Tags drawn by renderTags, split from selectedTag.
     */
    private ArrayList<String> tagList;
    /**
     * The date shown in timeText is formatted and later parsed with this same pattern, so both
     * stay in step.
     */
    String dateFormat = "yyyy-MM-dd";
    String currentTime;

    /**
     * Topic image from the intent, used as the note's image when no images were uploaded.
     */
    private String imageUrl;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_post_travel_note);
    }

    @Override
    protected void initView() {
        actionToolbar = (Toolbar) findViewById(R.id.toolbar);

        actionToolbar.setTitle("");

        backButton = (TextView) findViewById(R.id.tv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        commitButton = (TextView) findViewById(R.id.tv_commit);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        countText = (TextView) findViewById(R.id.tv_count);
        imageGrid = (NoScrollGridView) findViewById(R.id.gv_images);
        timeText = (TextView) findViewById(R.id.tv_time);
        tagText = (TextView) findViewById(R.id.tv_tag);
        tagLayout = (FlexboxLayout) findViewById(R.id.fl_layout);

        // Today's date in yyyy-MM-dd is the default travel time.
        currentTime = DateUtil.formatDate(System.currentTimeMillis(), dateFormat);
        timeText.setText(currentTime);
    }

    @Override
    protected void initData() {

        // The adapter works on the shared ImageSelection.selectedNames list, so changes made
        // elsewhere appear after notifyDataSetChanged.
        imageAdapter = new ImageSelectAdapter(this, ImageSelection.selectedNames, 9,
                R.dimen.tiwen_image_divider,
                R.dimen.tiwen_left_right_margin);
        imageGrid.setAdapter(imageAdapter);

        compressedImages = new ArrayList<>();

        Intent intent = getIntent();
        topicCode = intent.getStringExtra("topic_code");
        topicName = intent.getStringExtra("topic_name");
        imageUrl = intent.getStringExtra("img_url");

        titleView.setText(topicName);
        titleEdit.setText(topicName);
        // Puts the caret after the prefilled title.
        titleEdit.setSelection(topicName.length());
    }

    @Override
    protected void initClick() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        timeText.setOnClickListener(this);
        tagText.setOnClickListener(this);
        contentEdit.addTextChangedListener(new NoteContentWatcher(this));
    }

    @Override
    public void onClick(View view) {
        if (null == view) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_back: {
                Intent intent = new Intent();
                // Returns result code 2 with an empty intent.
                setResult(2, intent);
                finish();
                break;
            }
            case R.id.tv_time: {
                showDatePicker();
                break;
            }
            case R.id.tv_tag: {
                Intent intent = new Intent(this, PostTravelTagActivity.class);
                intent.putExtra("tag", selectedTag);
                // Request code 1011 is matched in onActivityResult together with result code 1012
                // from the tag screen.
                startActivityForResult(intent, 1011);
                break;
            }
            case R.id.tv_commit: {
                String content = contentEdit.getText().toString().trim();
                String title = titleEdit.getText().toString().trim();

                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtils.show(this, getString(R.string.common_no_network));
                    return;
                }

                // Both fields empty gives a combined message; otherwise each empty field gets its
                // own message, with content checked first.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
                    ToastUtil.showShort(this, R.string.posttravel_allnote);
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(this, R.string.posttravel_contentnote);
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShort(this, R.string.posttravel_titlenote);
                    return;
                }

                // A failure to show progress is ignored so that submission still goes ahead.
                try {
                    ToastUtils.showProgress(this, false);
                } catch (Exception ex) {
                    //DO NOTHING
                }

                // Without images, an empty string is passed, which submitNote replaces with the
                // topic image.
                if (ImageSelection.selectedNames.size() > 0) {
                    compressImages();
                } else {
                    submitNote("");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared selection, since images may have been picked while this screen was
        // in the background.
        imagePaths.clear();
        imagePaths.addAll(ImageSelection.selectedNames);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1011 && resultCode == 1012) {
            //选择标签
            String tag = intent.getStringExtra("tag");
            if (tag != null) {
                // Redraws only when the returned tag string differs from the current one.
                if (!selectedTag.equals(tag)) {
                    selectedTag = tag;
                    // Splits the joined string into the list that renderTags draws.
                    tagList = CommonUtil.toList(selectedTag);
                    renderTags();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        // Empties the shared selection so the next note starts with no images.
        ImageSelection.selectedNames.clear();
        // Cancelled first, so the task deletes any file it makes later and uploads nothing.
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
        clearImages();
        super.onDestroy();
    }

    /**
     * choose datetime
     */
    private void showDatePicker() {
        View dialogView = View.inflate(this, R.layout.dialog_datepicker, null);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.tv_simpledialog_confirm);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.tv_simpledialog_cancel);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dp_simpledialog_datepicker);

        final BottomPopupWindow dialog = new BottomPopupWindow(this, dialogView);
        // The popup is shown before its buttons are wired; cancel only dismisses it, and confirm
        // also reads the picker.
        dialog.showAtBottom();

        cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
        confirmButton.setOnClickListener(new DateConfirmListener(this, datePicker, dialog));
    }

    /**
     * show tags
     */
    private void renderTags() {
        tagLayout.removeAllViews();
        //先清空标签再加载新的标签
        for (String tag : tagList) {
            TextView t = new TextView(this);

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Gives each tag chip a 10 px gap at the sides and 7 px above and below.
            lp.setMargins(10, 7, 10, 7);
            t.setLayoutParams(lp);
            t.setBackgroundResource(R.drawable.bg_posttravel_tag);
            t.setGravity(Gravity.CENTER);
            t.setText(tag);

            tagLayout.addView(t);
        }
    }

    /**
     * remove images from cache
     */
    final synchronized void clearImages() {
        if (compressedImages != null && compressedImages.size() > 0) {
            for (CompressImageResult r : compressedImages) {
                File f = r.getFile();
                if (f != null) {
                    f.delete();
                }
            }

            // Emptied so a later upload sends no files that have already been deleted.
            compressedImages.clear();
        }
    }

    /**
     * compress image
     */
    private void compressImages() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }
        uploadTask = new CompressImageTask(this);
        // Passes a copy, so later changes to the shared selection do not affect the running task.
        uploadTask.execute(new ArrayList<String>(ImageSelection.selectedNames));
    }

    /**
     * upload file
     */
    final void uploadFiles() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < compressedImages.size(); i++) {
            // Form field names are numbered in list order (Files0, Files1, …) and each keeps its
            // file's own name.
            postFormBuilder.addFile("Files" + i, compressedImages.get(i).getFile().getName(), compressedImages.get(i).getFile());
        }

        RequestParams params = new RequestParams(this);
        params.putInt("pathType", 1);

        String url = BaseURL.BASE_URL + "multiFileUploadForApp.do";

        // UploadCallback, which receives this activity, handles the upload response.
        postFormBuilder.url(url).params(params.getParams()).build().execute(new UploadCallback(this));
    }

    /**
     * submit travel note
     *
     * @param images images value; the topic image is used when empty
     */
    final void submitNote(String images) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }

        String content = contentEdit.getText().toString().trim();
        String title = titleEdit.getText().toString().trim();

        // Only an exactly empty string falls back to the topic image; null is sent as is.
        if ("".equals(images)) {
            images = imageUrl;
        }

        RequestParams params = new RequestParams(this);
        params.putString("tnTitle", title);
        params.putString("tnImgs", images);
        params.putString("tnTags", selectedTag);
        params.putString("tnContent", content);
        // Parses the shown date back to epoch milliseconds with the same pattern and sends it as a
        // decimal string.
        params.putString("travelTime", "" + DateUtil.parseToMillis(currentTime, dateFormat));
        params.putString("dtCode", topicCode);

        String url = BaseURL.BASE_URL+"subTravelNotes.do";

        // Tagging the request with this activity lets OkHttpUtils cancel it by that tag.
        OkHttpUtils.post().params(params.getParams()).url(url).tag(this).build().execute(new PostNoteCallback(this));
    }
}
