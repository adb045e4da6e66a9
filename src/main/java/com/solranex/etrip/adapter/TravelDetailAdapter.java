/*
 * Drives a RecyclerView showing one travel post: position 0 is a header built from a
 * TravelDetailVO, and each later position is a comment whose replies appear in a nested
 * ReplyAdapter list. The header holder is stored in a field when created and again when bound, and
 * both bindTrips and comment binding write into it, so the header must exist before either runs.
 * Taps go to small listener classes that call the hosting TravelDetailActivity or praise, which
 * posts the request and lets PraiseCallback3 update the item and redraw.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.solranex.etrip.vo.TravelDetailVO;
import com.solranex.etrip.vo.TripsDetailVO;
import com.solranex.etrip.vo.TripsListItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

/**
 * 游记详情列表适配器：第一项为详情头部，其余为评论
 */
public class TravelDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by the listener classes, which start activities from it and, in some cases, cast it to
     * TravelDetailActivity; those casts need that activity here.
     */
    Context context;
    /**
     * View type values; getItemViewType returns the literals 0 and 1, which match these.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;
    /**
     * While null, getItemCount reports no rows at all, not even the header.
     */
    private TravelDetailVO travelDetail;
    /**
     * Comment i is shown at position i + 1, after the header.
     */
    private ArrayList<CommentsItemVO> comments;

    /**
     * Null until the header holder is created; bindTrips and comment binding dereference it, so
     * they need the header created first.
     */
    private HeaderViewHolder headerHolder;

    /**
     * Lets the host read the header's height or its route list's layout manager through the
     * holder's methods.
     */
    public HeaderViewHolder getHeaderHolder() {
        return headerHolder;
    }

    /**
     * Views of one comment row; ReplyViewHolder reads the same ids from the same layout for reply
     * rows.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Nested list that shows this comment's replies.
         */
        RecyclerView routeList;
        ImageView icon;
        TextView nameView;
        TextView carTypeView;
        TextView timeView;
        TextView contentView;
        LinearLayout itemLayout;
        ImageView praiseIcon;
        ImageView bestIcon;
        TextView praiseCount;
        TextView expandView;
        View divider;

        public QuestionViewHolder(View view) {
            super(view);
            routeList = (RecyclerView) view.findViewById(R.id.question_item);
            // Added once per holder in the constructor; adding it during binding would stack
            // another 1-pixel gray divider on each rebind.
            routeList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            icon = (ImageView) view.findViewById(R.id.iv_success_icon);
            nameView = (TextView) view.findViewById(R.id.tv_success_name);
            carTypeView = (TextView) view.findViewById(R.id.tv_success_cartype);
            timeView = (TextView) view.findViewById(R.id.tv_success_time);
            contentView = (TextView) view.findViewById(R.id.tv_success_wenti);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_comment_item);
            praiseIcon = (ImageView) view.findViewById(R.id.praise_iv);
            bestIcon = (ImageView) view.findViewById(R.id.iv_best_or_to_be_best);
            praiseCount = (TextView) view.findViewById(R.id.tv_comments_num);
            expandView = (TextView) view.findViewById(R.id.tv_show_all);
            divider = view.findViewById(R.id.name_car_divider);

        }
    }

    /**
     * Either data argument may be null: a null detail shows nothing, null comments show only the
     * header.
     */
    public TravelDetailAdapter(Context context, TravelDetailVO travelDetail, ArrayList<CommentsItemVO> comments) {
        this.context = context;
        this.travelDetail = travelDetail;
        this.comments = comments;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position is a comment row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null; getItemViewType produces only these two.
        if (viewType == TYPE_ITEM) {
            return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        } else if (viewType == TYPE_HEADER) {
            // Kept so bindTrips can fill the header outside of onBindViewHolder.
            headerHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_travel_detail, parent, false));
            return headerHolder;
        }
        return null;
    }

    /**
     * 绑定关联路线
     */
    public void bindTrips(TripsDetailVO tripsDetail) {
        // A null or empty trip list leaves the related-route section untouched; one or more trips
        // make it visible and fill slot 1 from the first trip.
        if (tripsDetail != null && tripsDetail.getTripsList() != null && tripsDetail.getTripsList().size() > 0) {
            headerHolder.aboutRouteLayout.setVisibility(View.VISIBLE);
            // Each element is cast to TripsListItem; any other element type throws
            // ClassCastException.
            TripsListItem trip1 = (TripsListItem) tripsDetail.getTripsList().get(0);
            headerHolder.route1Title.setText(trip1.getTitle());
            // Example: day count 3, distance "120km", tags "x" gives "3日|120km|x".
            headerHolder.route1Subtitle.setText(trip1.getDayNum() + "日|" + trip1.getDistance() + "|" + trip1.getTags());
            Glide.with(context).load(trip1.getPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(headerHolder.route1Icon);
            // Slot 1 uses TripClickListener2 and slot 2 RouteClickListener2; both open
            // TravelDetailActivity with the trip code.
            headerHolder.route1Layout.setOnClickListener(new TripClickListener2(this, trip1));
            // With one trip the second slot is hidden; trips after the second are never shown.
            if (tripsDetail.getTripsList().size() < 2) {
                headerHolder.route2Layout.setVisibility(View.GONE);
            } else {
                TripsListItem trip2 = (TripsListItem) tripsDetail.getTripsList().get(1);
                headerHolder.route2Title.setText(trip2.getTitle());
                headerHolder.route2Subtitle.setText(trip2.getDayNum() + "日|" + trip2.getDistance() + "|" + trip2.getTags());
                Glide.with(context).load(trip2.getPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(headerHolder.route2Icon);
                headerHolder.route2Layout.setOnClickListener(new RouteClickListener2(this, trip2));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_ITEM) {
            // Offset by the header row: position 3 binds comments.get(2).
            final CommentsItemVO comment = comments.get(position - 1);
            ArrayList<ReplysItemVO> replys = comment.getReplys();
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;

            // A fresh layout manager and ReplyAdapter are set on every bind, so a recycled holder
            // does not keep the previous comment's replies.
            viewHolder.routeList.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.routeList.setAdapter(
                    new ReplyAdapter(context, replys, comment.getCommentCode()));

            viewHolder.carTypeView.setText(comment.getCarTypeName());
            // With no car type name the divider turns invisible but keeps its space.
            if (comment.getCarTypeName().equals("")) {
                viewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            viewHolder.nameView.setText(comment.getUserNickname());
            // createTime must be a decimal string that Long.parseLong accepts, or binding throws
            // NumberFormatException.
            DateUtil.setRelativeTime(viewHolder.timeView, Long.parseLong(comment.getCreateTime()), System.currentTimeMillis());
            viewHolder.contentView.setText(comment.getContent());

            // Both branches set the line cap because holders are recycled. Example: a
            // 150-character comment shows 4 lines and the 显示全部 label; a 60-character one hides the
            // label and lifts the cap to 10000 lines.
            if (comment.getContent().length() < 100) {
                viewHolder.expandView.setVisibility(View.GONE);
                viewHolder.contentView.setMaxLines(10000);
            } else {
                viewHolder.expandView.setVisibility(View.VISIBLE);
                viewHolder.contentView.setMaxLines(4);
                viewHolder.expandView.setText("显示全部");
                viewHolder.expandView.setOnClickListener(new ExpandCommentListener(this, viewHolder));
            }

            Glide.with(context).load(comment.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header)
                    .into(viewHolder.icon);
            // A tap anywhere on the comment row starts a reply to that comment.
            viewHolder.itemLayout.setOnClickListener(new CommentReplyListener(this, comment));

            // bestIcon is hidden for every comment row in this list.
            viewHolder.bestIcon.setVisibility(View.GONE);
            // "0" shows the unpraised drawable and any other value the praised one, matching the
            // toggle in PraiseCallback3.
            if (comment.getCurrentUserAgree().equals("0")) {
                viewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                viewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            viewHolder.praiseIcon.setOnClickListener(
                    new CommentPraiseListener(this, viewHolder, comment));
            viewHolder.praiseCount.setText(comment.getAgreeNum());
            // Binding any comment hides the header's replyLayout; this adapter never makes it
            // visible again.
            if (comments.size() > 0) {
                headerHolder.replyLayout.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            // Replaces the stored header holder with the one RecyclerView passes in.
            headerHolder = (TravelDetailAdapter.HeaderViewHolder) holder;
            // The header's nested point list gets a new RouteDetailAdapter on every header bind.
            RouteDetailAdapter routeAdapter = new RouteDetailAdapter(context, travelDetail.getPointList());
            headerHolder.routeList.setLayoutManager(new LinearLayoutManager(context));
            headerHolder.routeList.setAdapter(routeAdapter);
            headerHolder.titleView.setText(travelDetail.getTitle());

            // A mark outside the listed cases hides the badge; the listed cases only set its
            // image.
            switch (travelDetail.getMark()) {
                case "1"://官方推荐
                    headerHolder.suggestedIcon.setImageResource(R.drawable.office_surgest);
                    break;
                case "2"://车友圈
                    headerHolder.suggestedIcon.setImageResource(R.drawable.drive_club);
                    break;
                case "3"://车友实测
                    headerHolder.suggestedIcon.setImageResource(R.drawable.car_friend_test);
                    break;
                default:
                    headerHolder.suggestedIcon.setVisibility(View.GONE);
            }

            Glide.with(context).load(travelDetail.getPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(headerHolder.banner);
            headerHolder.timeView.setText(travelDetail.getDayNum() + "日游");
            headerHolder.distanceView.setText(travelDetail.getDistance());
            DateUtil.setRelativeTime(headerHolder.dateView, Long.parseLong(travelDetail.getCreateTime()), System.currentTimeMillis());

            // A value with commas is split into several URLs, one 50x50-pixel ImageView each; a
            // value without a comma becomes a single image. Example: "a.jpg,b.jpg" adds two
            // images.
            String[] carPics;
            if (travelDetail.getCarPicUrls().contains(","))
                carPics = travelDetail.getCarPicUrls().split(",");
            else
                carPics = new String[]{travelDetail.getCarPicUrls()};

            // Cleared first so rebinding the header does not append a second set of images.
            headerHolder.carTypeLayout.removeAllViews();
            for (int i = 0; i < carPics.length; i++) {
                ImageView carType = new ImageView(context);
                carType.setLayoutParams(new android.support.v7.widget.LinearLayoutCompat.LayoutParams(50, 50));
                headerHolder.carTypeLayout.addView(carType);
                Glide.with(context).load(carPics[i]).diskCacheStrategy(DiskCacheStrategy.ALL).into(carType);
            }

            String[] chargeIds;
            if (travelDetail.getChargingIds().contains(","))
                chargeIds = travelDetail.getChargingIds().split(",");
            else
                chargeIds = new String[]{travelDetail.getChargingIds()};
            // Cleared for the same reason, so icons and spacers are not duplicated on rebind.
            headerHolder.chargeBrandLayout.removeAllViews();
            for (int i = 0; i < chargeIds.length; i++) {
                ImageView chargeIcon = new ImageView(context);
                chargeIcon.setLayoutParams(new android.support.v7.widget.LinearLayoutCompat.LayoutParams(40, 40));
                // Some ids share an icon ("1" with "68", "6" with "76"); an id not listed gets the
                // charge0 icon.
                switch (chargeIds[i]) {
                    case "1":
                    case"68":
                        chargeIcon.setBackgroundResource(R.drawable.charge1_selected);
                        break;
                    case"10":
                        chargeIcon.setBackgroundResource(R.drawable.charge2_selected);
                        break;
                    case "6":
                    case "76":
                        chargeIcon.setBackgroundResource(R.drawable.charge3_selected);
                        break;
                    case "17":
                        chargeIcon.setBackgroundResource(R.drawable.charge4_selected);
                        break;
                    case "3":
                        chargeIcon.setBackgroundResource(R.drawable.charge5_selected);
                        break;
                    case "58":
                        chargeIcon.setBackgroundResource(R.drawable.charge6_selected);
                        break;
                    default:
                        chargeIcon.setBackgroundResource(R.drawable.charge0_selected);
                        break;
                }

                headerHolder.chargeBrandLayout.addView(chargeIcon);
                // A blank 5x5 ImageView follows each icon as spacing, so "1,17" yields icon, gap,
                // icon, gap.
                ImageView divider = new ImageView(context);
                divider.setLayoutParams(new android.support.v7.widget.LinearLayoutCompat.LayoutParams(5, 5));
                headerHolder.chargeBrandLayout.addView(divider);
            }
            headerHolder.contentView.setText(travelDetail.getFrontDesc());
            headerHolder.contentBackView.setText(travelDetail.getEndDesc());
            // Opens comment input mode in the hosting activity.
            headerHolder.replyButton.setOnClickListener(new ReplyEntryListener(this));
        }
    }

    // 头部一项加上评论数
    @Override
    public int getItemCount() {
        // Example: 3 comments give 4 rows; null comments give 1 row; a null detail gives 0 rows.
        return travelDetail == null ? 0 : (comments == null ? 1 : (comments.size() + 1));
    }

    /**
     * Like setComments, this only replaces the field; the caller must notify the adapter for the
     * list to redraw.
     */
    public void setTravelDetail(TravelDetailVO travelDetail) {
        this.travelDetail = travelDetail;
    }

    public void setComments(ArrayList<CommentsItemVO> comments) {
        this.comments = comments;
    }

    /**
     * Header views; bindTrips and onBindViewHolder write into them, and the host reads them
     * through getHeaderHolder.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout headerLayout;
        ImageView banner;
        RecyclerView routeList;
        TextView titleView;
        ImageView suggestedIcon;
        TextView timeView;
        TextView distanceView;
        TextView dateView;
        LinearLayout carTypeLayout;
        LinearLayout chargeBrandLayout;
        TextView contentView;
        TextView contentBackView;
        LinearLayout aboutRouteLayout;
        ImageView route1Icon;
        TextView route1Title;
        TextView route1Subtitle;
        ImageView route2Icon;
        TextView route2Title;
        TextView route2Subtitle;
        LinearLayout route1Layout;
        LinearLayout route2Layout;
        TextView replyButton;
        LinearLayout replyLayout;

        public HeaderViewHolder(View view) {
            super(view);

            headerLayout = (LinearLayout) view.findViewById(R.id.header_ll);
            banner = (ImageView) view.findViewById(R.id.convenientBanner);
            routeList = (RecyclerView) view.findViewById(R.id.rv_travel_nodes);
            titleView = (TextView) view.findViewById(R.id.tv_title1);
            suggestedIcon = (ImageView) view.findViewById(R.id.iv_suggested);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            distanceView = (TextView) view.findViewById(R.id.tv_distance);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            carTypeLayout = (LinearLayout) view.findViewById(R.id.ll_car_type);
            chargeBrandLayout = (LinearLayout) view.findViewById(R.id.ll_charge_brand);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            contentBackView = (TextView) view.findViewById(R.id.tv_content_back);
            aboutRouteLayout = (LinearLayout) view.findViewById(R.id.ll_about_route);
            route1Icon = (ImageView) view.findViewById(R.id.route_item1_img);
            route1Title = (TextView) view.findViewById(R.id.route_item1_tv1);
            route1Subtitle = (TextView) view.findViewById(R.id.route_item1_tv2);
            route2Icon = (ImageView) view.findViewById(R.id.route_item2_img);
            route2Title = (TextView) view.findViewById(R.id.route_item2_tv1);
            route2Subtitle = (TextView) view.findViewById(R.id.route_item2_tv2);
            route1Layout = (LinearLayout) view.findViewById(R.id.ll_route1);
            route2Layout = (LinearLayout) view.findViewById(R.id.ll_route2);
            replyButton = (TextView) view.findViewById(R.id.bt_reply);
            replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply);
        }

        /**
         * 获取子列表的LayoutManager
         */
        public RecyclerView.LayoutManager getRouteLayoutManager() {
            // Null until onBindViewHolder sets a LinearLayoutManager on the header's route list.
            return routeList.getLayoutManager();
        }

        /**
         * 获取头部的高度
         */
        public int getHeaderHeight() {
            // View.getHeight returns 0 until the header has been laid out.
            return headerLayout.getHeight();
        }
    }

    /**
     * Adapter for one comment's nested replies, built anew on every comment bind with that
     * comment's code so reply taps can name their parent comment.
     */
    class ReplyAdapter extends RecyclerView.Adapter {
        Context context;
        private ArrayList<ReplysItemVO> replys;
        /**
         * Code of the comment owning these replies; ReplyToReplyListener passes it to startReply.
         */
        String commentCode;
        /**
         * Outer adapter reference; ReplyPraiseListener2 calls praise through it.
         */
        final TravelDetailAdapter owner = TravelDetailAdapter.this;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createReplyViewHolder only makes ReplyViewHolder instances.
            bindReply((ReplyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReplyViewHolder(parent, viewType);
        }

        public ReplyAdapter(Context context, ArrayList<ReplysItemVO> replys, String commentCode) {
            this.context = context;
            this.replys = replys;
            this.commentCode = commentCode;
        }

        public ReplyViewHolder createReplyViewHolder(ViewGroup parent, int viewType) {
            // Inflates the comment row layout, so reply rows share its ids and its praise and
            // expand widgets.
            return new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }

        public void bindReply(ReplyViewHolder holder, int position) {
            ReplysItemVO reply = replys.get(position);

            // Reply rows hide the avatar here and the time and badge further down.
            holder.icon.setVisibility(View.GONE);
            holder.carTypeView.setText(reply.getCarTypeName());
            if (!reply.getCarTypeName().equals("")) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
            // A null or empty replied user code shows only the author's name with the car type;
            // otherwise the name reads "author 回复 replied user" and the car type and its divider
            // are hidden.
            if (reply.getReplyedUserCode() == null || reply.getReplyedUserCode().equals("")) {
                holder.nameView.setText(reply.getUserNickname());
                holder.carTypeView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setText(reply.getUserNickname() + " 回复 " + reply.getReplyedUserNickName());
                holder.carTypeView.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);
            }

            holder.timeView.setVisibility(View.GONE);
            holder.contentView.setText(reply.getContent());

            // Replies of 100 characters or more are capped at 4 lines and get an expand toggle.
            if (reply.getContent().length() < 100) {
                holder.expandView.setVisibility(View.GONE);
            } else {
                holder.expandView.setVisibility(View.VISIBLE);
                holder.contentView.setMaxLines(4);
                holder.expandView.setOnClickListener(new ExpandReplyListener(this, holder));
            }

            // Tapping a reply starts a nested reply to it; the gray background sets reply rows
            // apart from comments.
            holder.itemLayout.setOnClickListener(new ReplyToReplyListener(this, reply));
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));

            // "0" shows the unpraised drawable and any other value the praised one, matching
            // PraiseCallback3's toggle.
            if (reply.getCurrentUserPriased().equals("0")) {
                holder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                holder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            holder.praiseIcon.setOnClickListener(
                    new ReplyPraiseListener2(this, holder, reply));
            holder.bestIcon.setVisibility(View.INVISIBLE);
            holder.praiseCount.setText(reply.getPriaseNum());
        }

        // 最多显示50条回复
        @Override
        public int getItemCount() {
            // Example: 73 replies show the first 50, positions 0 through 49.
            return replys.size() <= 50 ? replys.size() : 50;
        }

        /**
         * Same view ids as QuestionViewHolder, without the nested reply list.
         */
        class ReplyViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView nameView;
            TextView carTypeView;
            TextView timeView;
            TextView contentView;
            LinearLayout itemLayout;
            ImageView praiseIcon;
            ImageView bestIcon;
            TextView praiseCount;
            View divider;
            TextView expandView;

            public ReplyViewHolder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.iv_success_icon);
                nameView = (TextView) view.findViewById(R.id.tv_success_name);
                carTypeView = (TextView) view.findViewById(R.id.tv_success_cartype);
                timeView = (TextView) view.findViewById(R.id.tv_success_time);
                contentView = (TextView) view.findViewById(R.id.tv_success_wenti);
                itemLayout = (LinearLayout) view.findViewById(R.id.ll_comment_item);
                praiseIcon = (ImageView) view.findViewById(R.id.praise_iv);
                bestIcon = (ImageView) view.findViewById(R.id.iv_best_or_to_be_best);
                praiseCount = (TextView) view.findViewById(R.id.tv_comments_num);
                divider = view.findViewById(R.id.name_car_divider);
                expandView = (TextView) view.findViewById(R.id.tv_show_all);
            }
        }
    }

    /**
     * praiseType 3 targets a comment and 4 a reply. Pass exactly one of comment or reply. The
     * caller disables the view first; it is enabled again when no request is sent, and
     * PraiseCallback3 enables it on any reply.
     */
    final void praise(String objectCode, int praiseType, final View view, final CommentsItemVO comment, final ReplysItemVO reply) {
        // Network is checked first, then the login token; either failure shows a toast and sends
        // nothing.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getString(R.string.common_no_network));
            view.setClickable(true);
        } else {
            // An empty token counts as logged out: the user is prompted and LoginActivity is
            // started.
            if (AppPreferences.getLoginInfo(context).getToken().equals("")) {
                ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
                view.setClickable(true);
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                // Example: praising a reply sends objectCode as the reply code and praiseType as
                // "4"; the post is tagged with this adapter, sent to BaseURL.BASE_URL +
                // "addPraiseForApp.do", and answered through PraiseCallback3.
                RequestParams params = new RequestParams(context);
                params.putString("objectCode", objectCode);
                params.putString("praiseType", praiseType + "");

                ((PostFormBuilder) OkHttpUtils.post().tag(this))
                        .params(params.getParams())
                        .url(BaseURL.BASE_URL + "addPraiseForApp.do")
                        .build()
                        .execute(new PraiseCallback3(this, view, comment, reply));
            }
        }
    }
}
