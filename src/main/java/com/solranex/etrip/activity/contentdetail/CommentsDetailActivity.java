/*
 * Shows a comment-detail screen filled with fixed sample content instead of server results.
 * initView sets the toolbar title and loads one fixed image into the header icon. initData builds
 * eight placeholder strings and gives them to CommentsAdapter, which uses the list only for its
 * size. Every row binds the same avatar, name, car type, time and text whatever its position. The
 * click, permission and click-setup hooks required by the base activity are left empty.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseShareActivity;

import java.util.ArrayList;

public class CommentsDetailActivity extends BaseShareActivity {

    private RecyclerView commentsRecycler;
    private RoundedImageView successIcon;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_comments_detail);
    }

    @Override
    protected void onPermisionGot() {

    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) this.findViewById(R.id.tv_title)).setText("评论详情");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new CommentsDetailCloseListener(this));
        }
        commentsRecycler = findViewById(R.id.comments_item);
        successIcon = findViewById(R.id.iv_success_icon);
        // Glide loads the image as a bitmap, and DiskCacheStrategy.ALL keeps both the source and
        // the resized result on disk for later loads.
        Glide.with(this)
                .load("http://www.app-host.example:8071/uploadFileForApp/questions/WXNW4Ks9bldEg4AJ6mb/2017080910564388957.png")
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(successIcon);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        ArrayList<String> list = new ArrayList<>();
        // i runs from 1 to 8, giving eight rows.
        for (int i = 1; i <= 8; i++) {
            list.add("北京" + i);
        }
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(new CommentsAdapter(this, list));
        commentsRecycler.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(this.getResources().getColor(R.color.divider_gray_bg))
                .size(1).build());
    }

    @Override
    protected void initClick() {

    }

    /**
     * Adapter whose rows are inflated from the question-detail item layout; each row ignores its
     * string and shows the same fixed content.
     */
    private class CommentsAdapter
            extends RecyclerView.Adapter<CommentsAdapter.QuestionHolder> {
        private Context context;
        private ArrayList<String> items;

        public CommentsAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new QuestionHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_question_detail, parent, false));
        }

        /**
         * position is never read, so all eight rows look identical.
         */
        @Override
        public void onBindViewHolder(QuestionHolder holder, int position) {
            Glide.with(context)
                    .load("http://www.app-host.example:8071/uploadFileForApp/questions/WXNW4Ks9bldEg4AJ6mb/2017080910564388957.png")
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatar);
            holder.carType.setText("特斯拉");
            holder.name.setText("示例用户");
            holder.time.setText("刚刚");
            holder.question.setText("刚买了特斯拉又想买兰博基尼怎么办？");
            ArrayList<String> list = new ArrayList<>();
            list.add(
                    "http://www.app-host.example:8071/uploadFileForApp/questions/WXNW4Ks9bldEg4AJ6mb/2017080910564388957.png");
            list.add("http://www.app-host.example:8071/uploadFileForApp/questions/QzifomxdCe6k10hpcYt/2017080910564592186.png");
            list.add("http://www.app-host.example:8071/uploadFileForApp/questions/GUOImRh8lcDOcWmfJpF/2017080910564786935.png");
            list.add("http://www.app-host.example:8071/uploadFileForApp/questions/j8HG4BGjJRnegbxNu89/2017080910564654449.png");
            list.add(
                    "http://www.app-host.example:8071/uploadFileForApp/questions/WXNW4Ks9bldEg4AJ6mb/2017080910564388957.png");
            list.add("http://www.app-host.example:8071/uploadFileForApp/questions/QzifomxdCe6k10hpcYt/2017080910564592186.png");
            list.add("http://www.app-host.example:8071/uploadFileForApp/questions/GUOImRh8lcDOcWmfJpF/2017080910564786935.png");
            list.add("http://www.app-host.example:8071/uploadFileForApp/questions/j8HG4BGjJRnegbxNu89/2017080910564654449.png");
        }

        @Override
        public int getItemCount() {
            // The row count is the list size, which is eight from initData.
            return items.size();
        }

        /**
         * Holds the five views looked up once per inflated row, so binding does not search the
         * view tree again.
         */
        class QuestionHolder extends RecyclerView.ViewHolder {
            ImageView avatar;
            TextView name;
            TextView carType;
            TextView time;
            TextView question;

            public QuestionHolder(View itemView) {
                super(itemView);
                avatar = (ImageView) itemView.findViewById(R.id.iv_success_icon);
                name = (TextView) itemView.findViewById(R.id.tv_success_name);
                carType = (TextView) itemView.findViewById(R.id.tv_success_cartype);
                time = (TextView) itemView.findViewById(R.id.tv_success_time);
                question = (TextView) itemView.findViewById(R.id.tv_success_wenti);
            }
        }
    }
}
