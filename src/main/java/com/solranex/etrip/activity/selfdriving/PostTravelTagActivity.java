/*
 * Edits the tag list for a travel note. The upper flex row holds the selected tags followed by an
 * EditText for typing new ones, and the lower row holds suggested tags fetched from the server.
 * The incoming joined tag string is split into selectedTags and drawn with renderTags(0);
 * renderTags(1) draws suggestedTags. Each tag view gets a TagClickListener that knows its row and
 * its text. Complete returns the joined selectedTags with result code 1012, and back closes
 * without a result.
 */
package com.solranex.etrip.activity.selfdriving;

import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class PostTravelTagActivity extends BaseActivity {

    private TextView backButton;
    private TextView completeButton;
    private FlexboxLayout upperLayout;
    private FlexboxLayout lowerLayout;

    /**
     * Tags shown in the upper row, returned on complete.
     */
    ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * Suggested tags for the lower row.
     */
    ArrayList<String> suggestedTags = new ArrayList<>();

    EditText inputEdit;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_post_travle_tag);
    }

    @Override
    protected void initView() {
        // The input box is built first so it can be added as the upper row's last child.
        setupInput();
        backButton = (TextView) findViewById(R.id.tv_back);
        completeButton = (TextView) findViewById(R.id.tv_complete);
        upperLayout = (FlexboxLayout) findViewById(R.id.fl_layoutup);
        lowerLayout = (FlexboxLayout) findViewById(R.id.fl_layoutbelow);
        upperLayout.addView(inputEdit);

    }

    @Override
    protected void initData() {
        // TagsLoadCallback, which receives this activity, handles the suggested tags.
        loadCommonTags();

        String tag = getIntent().getStringExtra("tag");

        if (tag != null && !"".equals(tag)) {
            // A missing or empty extra leaves the list empty.
            selectedTags = CommonUtil.toList(tag);
        }
        renderTags(0);
    }

    @Override
    protected void initClick() {
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: {
                finish();
                break;
            }
            case R.id.tv_complete: {
                Intent intent = new Intent();
                //将选择的标签回传(这里只把上面的回传)
                intent.putExtra("tag", CommonUtil.join(selectedTags));
                // 1012 is the result code PostTravelNoteActivity checks before reading the tags.
                setResult(1012, intent);
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * show tags
     */
    final void renderTags(int type) {
        // The keyboard is hidden during the rebuild and shown again, after a delay, at the end.
        AppUtils.hideKeyboard(inputEdit);

        ArrayList<String> temp;
        FlexboxLayout fl;
        if (type == 0)

        {
            fl = upperLayout;

            int count = fl.getChildCount();
            // Removes count-1 views from the front, keeping the trailing input; e.g. 3 tags plus
            // the input make 4 children, and 3 removals at index 0 leave only the input.
            for (int i = 0; i < count - 1; i++) {  //对于最后添加的EditText不删除
                fl.removeViewAt(0);
            }
            temp = selectedTags;
        } else

        {
            fl = lowerLayout;
            fl.removeAllViews();
            temp = suggestedTags;
        }

        for (String tag : temp) {
            TextView t = new TextView(this);

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 7, 10, 7);
            t.setLayoutParams(lp);
            t.setTextSize(14);
            t.setBackgroundResource(R.drawable.bg_posttravel_tag);
            t.setGravity(Gravity.CENTER);
            t.setText(tag);

            if (type == 0) {
                // Inserts before the last child so the input stays at the end; e.g. with only the
                // input present, the first tag goes to index 0 and the next to index 1.
                fl.addView(t, fl.getChildCount() - 1);
            } else {
                // The lower row was cleared fully, so tags are simply appended.
                fl.addView(t);
            }

            t.setOnClickListener(new TagClickListener(this, type, tag));

        }

        AppUtils.showKeyboardDelayed(inputEdit);
    }

    /**
     * init edit
     */
    private void setupInput() {
        inputEdit = new EditText(this);

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 10, 0);
        inputEdit.setLayoutParams(lp);

        // Removes the underline so the box blends into the tag row.
        inputEdit.setBackground(null);
        inputEdit.setMaxLines(1);
        inputEdit.setTextSize(12);
        // 50 dp converted to pixels keeps the box tappable while empty.
        inputEdit.setMinWidth(DensityUtils.dip2px(this, 50));
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        // The Done key is handled by TagEditorActionListener.
        inputEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

        inputEdit.setOnEditorActionListener(new TagEditorActionListener(this));

        inputEdit.setOnKeyListener(new TagKeyListener(this));

        inputEdit.addTextChangedListener(new TagTextWatcher(this));
    }

    /**
     * load common tags
     */
    private void loadCommonTags() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }

        String url = BaseURL.BASE_URL+"getCommonTagsForApp.do";

        // Sends no parameters and is tagged with this activity so it can be cancelled by tag.
        OkHttpUtils.post().url(url).tag(this).build().execute(new TagsLoadCallback(this));
    }
}
