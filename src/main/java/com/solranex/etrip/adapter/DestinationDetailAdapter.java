/*
 * Drives a RecyclerView for one destination's detail screen. Position 0 is one large header: the
 * banner, temperature, want-to-go and been-there toggles, an activity block, trips, travel notes
 * and up to three nearby destinations. Every later position is one comment with its own nested
 * reply list. The header holder is cached in headerHolder when it is created or bound.
 * bindNearDestinations, bindTravelNotes and bindTrips write into it directly, so they need the
 * header row to exist first. Clicks go to small listener classes that receive this adapter. praise
 * and collect send form POSTs whose callbacks get the adapter and the tapped view.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.RoundAngleFrameLayout;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.DestinationActivityVO;
import com.solranex.etrip.vo.DestinationDetailVO;
import com.solranex.etrip.vo.DestinationListItem;
import com.solranex.etrip.vo.DestinationListVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.solranex.etrip.vo.TravelNotesItem;
import com.solranex.etrip.vo.TripsListItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

public class DestinationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * While this is null, getItemCount returns 0, so not even the header is shown.
     */
    DestinationDetailVO detail;
    /**
     * Set when the header holder is created and again when it is bound. The bind* methods and
     * comment binding read it, so it must be non-null before they run.
     */
    public DestinationHeaderHolder headerHolder;
    /**
     * Comment i is shown at adapter position i + 1, because position 0 is the header.
     */
    ArrayList<CommentsItemVO> comments;
    private static int viewTypeHeader = 0;
    private static int viewTypeItem = 1;
    private ArrayList<TripsListItem> trips = new ArrayList<>();
    private ArrayList<TravelNotesItem> travelNotes = new ArrayList<>();
    /**
     * Read once at construction. Every nearby-destination distance is measured from this point, so
     * a location stored later is not used by this adapter.
     */
    private LatLng location;

    public DestinationDetailAdapter(Context context, DestinationDetailVO detail, ArrayList<CommentsItemVO> comments){
        this.context = context;
        this.detail = detail;
        this.comments = comments;
        location = AppPreferences.getLocation(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. For example, with 3 comments the positions are 0..3, and
        // position 2 shows comments.get(1).
        return (position == 0)? viewTypeHeader: viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =null;
        if(viewType == viewTypeItem){
            holder = new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }else if(viewType == viewTypeHeader) {
            // The header holder is kept in the field so the bind* methods can update it after
            // async loads finish.
            headerHolder = new DestinationHeaderHolder(LayoutInflater.from(context).inflate(R.layout.header_destination_detail, parent, false));
            holder = headerHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == viewTypeItem) {
            // Subtract 1 to skip the header row.
            final CommentsItemVO comment = comments.get(position - 1);
            ArrayList<ReplysItemVO> replies = comment.getReplys();
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // A fresh layout manager and reply adapter are set on every bind. This way a recycled
            // holder shows this comment's replies, not those of the comment it last displayed.
            commentViewHolder.questionList.setLayoutManager(new LinearLayoutManager(context));
            commentViewHolder.questionList.setAdapter(new ReplyListAdapter(context, replies, comment.getCommentCode()));
            commentViewHolder.carTypeText.setText(comment.getCarTypeName());
            // An empty car type hides the divider with INVISIBLE, so its space is kept and the
            // nickname does not shift.
            if (comment.getCarTypeName().equals("")) {
                commentViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                commentViewHolder.divider.setVisibility(View.VISIBLE);
            }
            commentViewHolder.nicknameText.setText(comment.getUserNickname());
            // createTime must be a numeric string; Long.parseLong throws otherwise. It is compared
            // against System.currentTimeMillis to render a relative time.
            long times = Long.parseLong(comment.getCreateTime());
            DateUtil.setRelativeTime(commentViewHolder.timeText, times, System.currentTimeMillis());
            commentViewHolder.contentText.setText(comment.getContent());
            // Content of 100 characters or more is clamped to 4 lines with an expand toggle.
            // Shorter content hides the toggle and lifts the limit.
            if(!(comment.getContent().length() < 100)){
                commentViewHolder.expandText.setVisibility(View.VISIBLE);
                commentViewHolder.contentText.setMaxLines(4);
                commentViewHolder.expandText.setText("显示全部");
                // The toggle listener decides what to do by comparing against this exact label
                // text. Changing the string here means changing it there too.
                commentViewHolder.expandText.setOnClickListener(new ExpandTextClickListener2(this, commentViewHolder));
            }else{
                commentViewHolder.expandText.setVisibility(View.GONE);
                // 10000 acts as "no limit". The reset is needed because a recycled holder may
                // still carry the 4-line clamp from a long comment.
                commentViewHolder.contentText.setMaxLines(10000);
            }
            Glide.with(context).load(comment.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(commentViewHolder.avatar);
            // Tapping the comment body starts a reply to this comment.
            commentViewHolder.commentLayout.setOnClickListener(new CommentReplyClickListener(this, comment));
            // The best-answer icon is removed from the layout for every destination comment.
            commentViewHolder.bestIcon.setVisibility(View.GONE);
            // "0" means the current user has not agreed yet and shows the empty icon. Any other
            // value shows the filled one.
            if(comment.getCurrentUserAgree().equals("0")) {
                commentViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            }else{
                commentViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            // The listener gets the holder and the comment so it can update the icon and count
            // after the request.
            commentViewHolder.praiseIcon.setOnClickListener(new CommentAgreeClickListener(this, commentViewHolder, comment));
            commentViewHolder.commentsCountText.setText(comment.getAgreeNum());
            // Binding any comment hides the header's reply prompt. This relies on headerHolder
            // having been set when the header was created.
            if(comments.size() > 0){
                headerHolder.replyLayout.setVisibility(View.GONE);
            }
        }else if(getItemViewType(position) == viewTypeHeader){
            // The field is refreshed from the holder actually being bound.
            headerHolder = (DestinationHeaderHolder) holder;
            headerHolder.moreRouteText.setOnClickListener(new RouteClickListener(this));
            // dtPics may be a comma-separated list; only the first entry becomes the banner. For
            // example, "a.jpg,b.jpg" gives "a.jpg", and a single "a.jpg" is used as is.
            String imgurl = detail.getDtPics().contains(",")?detail.getDtPics().split(",")[0]:detail.getDtPics();
            Glide.with(context).load(imgurl).error(R.drawable.def_discovery_item).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerHolder.bannerImage);
            headerHolder.nameText.setText(detail.getDtName());
            // The temperature is requested again on every header bind. CityDegreeCallback fills
            // the text when the response arrives. Longitude is passed before latitude.
            loadCityDegree(headerHolder.temperatureText, detail.getDtLng(), detail.getDtLat());
            headerHolder.wantToGoText.setText(detail.getDtWantNum() +"人想去");
            // A value of 1 marks the current user as having been there and shows the red icon. Any
            // other value shows the white one.
            if(detail.getCurrentUserBeenThere() == 1) {
                headerHolder.beenThereIcon.setImageResource(R.drawable.been_there_red);
            }else{
                headerHolder.beenThereIcon.setImageResource(R.drawable.been_there_white);
            }
            headerHolder.beenThereIcon.setOnClickListener(new PostTravelNoteClickListener(this));
            // A value of 1 means already collected and shows the full icon.
            if(detail.getCurrentUserCollected() == 1){
                headerHolder.wantToGoIcon.setImageResource(R.drawable.want_to_go_full);
            }else{
                headerHolder.wantToGoIcon.setImageResource(R.drawable.want_to_go_empty);
            }
            headerHolder.wantToGoIcon.setOnClickListener(new FavoriteClickListener(this));
            headerHolder.moreCarFriendNoteText.setOnClickListener(new TravelsMainClickListener(this));
            headerHolder.reasonText.setText(detail.getDtRmReason());
            headerHolder.addressText.setText(detail.getDtAddress());
            // Only "1" shows the activity block. Any other value leaves the layout's visibility as
            // it was.
            if(detail.getHasActivity().equals("1")){
                headerHolder.driveClubLayout.setVisibility(View.VISIBLE);
                // Start and end times are millisecond strings. They must parse as long before
                // being formatted as month and day.
                String startTime = DateUtil.formatMonthDay(Long.parseLong(detail.getActivity().getStartTime()));
                String endTime = DateUtil.formatMonthDay(Long.parseLong(detail.getActivity().getEndTime()));
                headerHolder.activityTitleText.setText(""+detail.getActivity().getActivityTitle());
                headerHolder.activityTimeText.setText("时间："+startTime+"-"+endTime);
                headerHolder.heatText.setText("热度 "+detail.getActivity().getHits());
                DestinationActivityVO activity =detail.getActivity();
                Glide.with(context).load(activity.getActivityPic()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(headerHolder.driveClubImage);
                // Status 0 shows the countdown. Statuses 1 and 2 hide both the countdown and the
                // ongoing icon. Any other status leaves both unchanged.
                if(activity.getStatus() == 0) {
                    headerHolder.endTimeLayout.setVisibility(View.VISIBLE);
                    headerHolder.ongoingIcon.setBackgroundResource(R.drawable.icon_activity_ongoing);
                    // split the remaining time into days, hours and minutes
                    long leftTime = activity.getEndTimeMillis();
                    // A worked example with leftTime = 90,061,000 ms. Day = 90,061,000 /
                    // 86,400,000 = 1. The remainder 3,661,000 / 3,600,000 gives hour = 1. The
                    // remainder 61,000 / 60,000 gives minute = 1. The display is 01 / 01 / 01.
                    // Seconds are dropped.
                    int minute = (int) (leftTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / 1000 / 60);
                    int hour = (int) (leftTime % (1000 * 60 * 60 * 24) / 1000 / 60 / 60 );
                    int day = (int) (leftTime / 1000 / 60 / 60 / 24 );
                    // Values below 10 get a leading zero. Day counts of 100 or more show three
                    // digits.
                    String minuteString = minute<10?"0"+minute:""+minute;
                    String hourString = hour<10?"0"+hour:""+hour;
                    String dayString = day<10?"0"+day:""+day;
                    headerHolder.minuteText.setText(minuteString);
                    headerHolder.hourText.setText(hourString);
                    headerHolder.dayText.setText(dayString);
                }else if(activity.getStatus() == 1){
                    headerHolder.endTimeLayout.setVisibility(View.INVISIBLE);
                    headerHolder.ongoingIcon.setVisibility(View.INVISIBLE);
                }else if(activity.getStatus() == 2){
                    headerHolder.endTimeLayout.setVisibility(View.INVISIBLE);
                    headerHolder.ongoingIcon.setVisibility(View.INVISIBLE);
                }
            }
            // These listeners are attached even when there is no activity block to show.
            headerHolder.driveClubLayout.setOnClickListener(new ActivityDetailClickListener(this));
            headerHolder.replyButton.setOnClickListener(new ShowDetailClickListener(this));
        }
    }

    /**
     * Sends the shared request params plus lng and lat. The call is tagged with this adapter, so
     * cancelling by that tag drops it.
     */
    private void loadCityDegree(final TextView cityText, String lng, String lat) {
        ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(new RequestParams(context).getParams()).addParams("lng", lng).addParams("lat", lat).url(BaseURL.BASE_URL+"getCityDegreeForApp.do").build().execute(new CityDegreeCallback(this, cityText));
    }

    /**
     * Only the reference is replaced. Rows do not change until the caller notifies the adapter.
     */
    public void setDetail(DestinationDetailVO detail){
        this.detail = detail;
    }

    /**
     * Same as setDetail: a notify call is needed before the new comments appear.
     */
    public void setComments(ArrayList<CommentsItemVO> comments){
        this.comments = comments;
    }

    /**
     * Fills up to three nearby slots from the first three list entries. A null or empty list hides
     * the whole section. With one entry, slots 2 and 3 are hidden; with two, only slot 3 is.
     */
    public void bindNearDestinations(DestinationListVO list){
        if(list != null && list.getDestinations().size() > 0) {
            headerHolder.nearLayout.setVisibility(View.VISIBLE);
            final DestinationListItem topDS = (DestinationListItem) list.getDestinations().get(0);
            // Same first-picture rule as the banner: take the part before the first comma.
            String imgurl = topDS.getDtPics().contains(",")? topDS.getDtPics().split(",")[0]:topDS.getDtPics();
            Glide.with(context).load(imgurl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(headerHolder.nearImage1);
            headerHolder.nearNameText1.setText(topDS.getDtName());
            LatLng nearByDSLatLng = new LatLng(topDS.getDtLat(), topDS.getDtLng());
            // DistanceUtil returns meters. Dividing by 1000 gives kilometers, and the int cast
            // truncates: 12,987 m becomes 12.987, which shows as "12".
            double distance = DistanceUtil.getDistance(location, nearByDSLatLng) / 1000;
            String distanceString = (int) distance + "";
            headerHolder.nearDistanceText1.setText(context.getResources().getString(R.string.destination_distance_fmt, distanceString));
            headerHolder.nearFrame1.setOnClickListener(new DestinationOpenClickListener(this, topDS));
        }else{
            headerHolder.nearLayout.setVisibility(View.INVISIBLE);
        }
        // The second slot is filled only when there are at least two entries.
        if(list != null && list.getDestinations().size() > 1) {
            final DestinationListItem leftDS = (DestinationListItem) list.getDestinations().get(1);
            String imgurl = leftDS.getDtPics().contains(",")? leftDS.getDtPics().split(",")[0]:leftDS.getDtPics();
            Glide.with(context).load(imgurl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(headerHolder.nearImage2);
            headerHolder.nearNameText2.setText(leftDS.getDtName());
            LatLng nearByDSLatLng = new LatLng(leftDS.getDtLat(), leftDS.getDtLng());
            double distance = DistanceUtil.getDistance(location, nearByDSLatLng) / 1000;
            String distanceString = (int) distance + "";
            headerHolder.nearDistanceText2.setText(context.getResources().getString(R.string.destination_distance_fmt, distanceString));
            headerHolder.nearFrame2.setOnClickListener(new DestinationOpenListener(this, leftDS));
        }else{
            // With fewer than two entries, both the second and third slots are hidden.
            headerHolder.nearFrame2.setVisibility(View.INVISIBLE);
            headerHolder.nearFrame3.setVisibility(View.INVISIBLE);
        }
        // The third slot is filled only when there are at least three entries.
        if(list != null && list.getDestinations().size() > 2) {
            final DestinationListItem rightDS = (DestinationListItem) list.getDestinations().get(2);
            String imgurl = rightDS.getDtPics().contains(",")? rightDS.getDtPics().split(",")[0]:rightDS.getDtPics();
            Glide.with(context).load(imgurl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(headerHolder.nearImage3);
            headerHolder.nearNameText3.setText(rightDS.getDtName());
            LatLng nearByDSLatLng = new LatLng(rightDS.getDtLat(), rightDS.getDtLng());
            double distance = DistanceUtil.getDistance(location, nearByDSLatLng) / 1000;
            String distanceString = (int) distance + "";
            headerHolder.nearDistanceText3.setText(context.getResources().getString(R.string.destination_distance_fmt, distanceString));
            headerHolder.nearFrame3.setOnClickListener(new DestinationLaunchClickListener(this, rightDS));
        }else{
            headerHolder.nearFrame3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A new adapter is built on every call. The section is made visible only for a non-empty list.
     * An empty list leaves its visibility unchanged.
     */
    public void bindTravelNotes(ArrayList<TravelNotesItem> items){
        TravelNotesAdapter3 adapter = new TravelNotesAdapter3(context, items);
        headerHolder.carFriendNoteList.setLayoutManager(new LinearLayoutManager(context));
        headerHolder.carFriendNoteList.setAdapter(adapter);
        if(items.size() > 0){
            headerHolder.baodaoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as bindTravelNotes, for the trips list and its section.
     */
    public void bindTrips(ArrayList<TripsListItem> items){
        TripsListAdapter adapter = new TripsListAdapter(context, items);
        headerHolder.moreRouteList.setLayoutManager(new LinearLayoutManager(context));
        headerHolder.moreRouteList.setAdapter(adapter);
        if(items.size() > 0){
            headerHolder.moreRouteLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null detail gives 0 rows, and null comments give only the header. Otherwise the count
        // is comments + 1; for example, 5 comments give 6 rows.
        return detail == null ? 0 : comments == null? 1:comments.size() + 1;
    }

    /**
     * Holds the comment row's views, including the nested reply RecyclerView.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        RecyclerView questionList;
        ImageView avatar;
        TextView nicknameText;
        TextView carTypeText;
        TextView timeText;
        TextView contentText;
        LinearLayout commentLayout;
        ImageView praiseIcon;
        ImageView bestIcon;
        TextView commentsCountText;
        TextView expandText;
        View divider;

        public CommentViewHolder(View itemView) {
            super(itemView);
            questionList = (RecyclerView) itemView.findViewById(R.id.question_item);
            // The 1-pixel gray divider is added in the constructor, so each holder gets it once.
            // Adding it in onBindViewHolder would stack a new divider on every rebind.
            questionList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            avatar = (ImageView) itemView.findViewById(R.id.iv_success_icon);
            nicknameText = (TextView) itemView.findViewById(R.id.tv_success_name);
            carTypeText = (TextView) itemView.findViewById(R.id.tv_success_cartype);
            timeText = (TextView) itemView.findViewById(R.id.tv_success_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_success_wenti);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
            praiseIcon = (ImageView) itemView.findViewById(R.id.praise_iv);
            bestIcon = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
            commentsCountText = (TextView) itemView.findViewById(R.id.tv_comments_num);
            expandText = (TextView) itemView.findViewById(R.id.tv_show_all);
            divider =  itemView.findViewById(R.id.name_car_divider);
        }
    }

    /**
     * Lists a comment's replies using the same row layout as comments. The avatar and time are
     * hidden, and the row gets a gray background.
     */
    class ReplyListAdapter extends RecyclerView.Adapter{
        final DestinationDetailAdapter owner = DestinationDetailAdapter.this;
        Context context;
        private ArrayList<ReplysItemVO> replies;
        String commentCode;

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // createHolder always returns a ReplyViewHolder, so this cast always holds.
            bindHolder((ReplyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ReplyListAdapter(Context context, ArrayList<ReplysItemVO> replies, String commentCode){
            this.context = context;
            this.replies = replies;
            this.commentCode = commentCode;
        }

        public ReplyViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }

        public void bindHolder(final ReplyViewHolder holder, final int position) {
            final ReplysItemVO reply = replies.get(position);
            // Replies show no avatar and no time; both are removed with GONE.
            holder.avatar.setVisibility(View.GONE);
            holder.carTypeText.setText(reply.getCarTypeName());
            if(!reply.getCarTypeName().equals("")){
                holder.divider.setVisibility(View.VISIBLE);
            }else{
                holder.divider.setVisibility(View.INVISIBLE);
            }
            // A null or empty replied-to user code means a plain reply: just the nickname, with
            // the car type visible. Otherwise the name reads as "A 回复 B", and the car type and
            // divider are hidden. This overrides the divider choice made above.
            if(reply.getReplyedUserCode() == null || reply.getReplyedUserCode().equals("")) {
                holder.nicknameText.setText(reply.getUserNickname());
                holder.carTypeText.setVisibility(View.VISIBLE);
            }else{
                holder.nicknameText.setText(reply.getUserNickname()+" 回复 "+reply.getReplyedUserNickName());
                holder.carTypeText.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);
            }
            holder.timeText.setVisibility(View.GONE);
            holder.contentText.setText(reply.getContent());
            // The same 100-character threshold as for comments: long replies are clamped to 4
            // lines, and ExpandTextClickListener handles the toggle.
            if(!(reply.getContent().length() < 100)){
                holder.expandText.setVisibility(View.VISIBLE);
                holder.contentText.setMaxLines(4);
                holder.expandText.setOnClickListener(new ExpandTextClickListener(this, holder));
            }else{
                holder.expandText.setVisibility(View.GONE);
            }
            // Tapping a reply starts a reply to that reply.
            holder.commentLayout.setOnClickListener(new ReplyClickListener(this, reply));
            holder.commentLayout.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));
            // "0" means not yet praised and shows the empty icon. Any other value shows the filled
            // one.
            if(reply.getCurrentUserPriased().equals("0")) {
                holder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            }else{
                holder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            holder.praiseIcon.setOnClickListener(new ReplyAgreeClickListener(this, holder, reply));
            // The best icon is made INVISIBLE here, so it keeps its space. For comments it is
            // GONE.
            holder.bestIcon.setVisibility(View.INVISIBLE);
            // The praise count reuses the view that comment rows use for their agree count.
            holder.praiseCountText.setText(reply.getPriaseNum());
        }

        // at most 50 replies are shown
        @Override
        public int getItemCount() {
            // For example, 73 replies show only the first 50, and 12 replies show all 12.
            return replies.size() <= 50? replies.size() : 50;
        }

        /**
         * Uses the same view ids as CommentViewHolder, since both inflate the same layout.
         */
        class ReplyViewHolder extends RecyclerView.ViewHolder {
            ImageView avatar;
            TextView nicknameText;
            TextView carTypeText;
            TextView timeText;
            TextView contentText;
            LinearLayout commentLayout;
            ImageView praiseIcon;
            ImageView bestIcon;
            TextView praiseCountText;
            View divider;
            TextView expandText;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                avatar = (ImageView) itemView.findViewById(R.id.iv_success_icon);
                nicknameText = (TextView) itemView.findViewById(R.id.tv_success_name);
                carTypeText = (TextView) itemView.findViewById(R.id.tv_success_cartype);
                timeText = (TextView) itemView.findViewById(R.id.tv_success_time);
                contentText = (TextView) itemView.findViewById(R.id.tv_success_wenti);
                commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
                praiseIcon = (ImageView) itemView.findViewById(R.id.praise_iv);
                bestIcon = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
                praiseCountText = (TextView) itemView.findViewById(R.id.tv_comments_num);
                divider = itemView.findViewById(R.id.name_car_divider);
                expandText = (TextView) itemView.findViewById(R.id.tv_show_all);
            }
        }
    }

    /**
     * Holds every view of the header row. beenThereIcon and wantToGoIcon are public, so code
     * outside this class can swap their images.
     */
    public class DestinationHeaderHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        ImageView bannerImage;
        TextView nameText;
        TextView temperatureText;
        TextView wantToGoText;
        public ImageView beenThereIcon;
        public ImageView wantToGoIcon;
        TextView reasonText;
        TextView addressText;
        LinearLayout driveClubLayout;
        ImageView driveClubImage;
        ImageView ongoingIcon;
        TextView activityTitleText;
        TextView activityTimeText;
        TextView heatText;
        LinearLayout endTimeLayout;
        TextView dayText;
        TextView hourText;
        TextView minuteText;
        LinearLayout moreRouteLayout;
        RecyclerView moreRouteList;
        TextView moreRouteText;
        LinearLayout baodaoLayout;
        RecyclerView carFriendNoteList;
        TextView moreCarFriendNoteText;
        LinearLayout nearLayout;
        ImageView nearImage1;
        TextView nearNameText1;
        TextView nearDistanceText1;
        ImageView nearImage2;
        TextView nearNameText2;
        TextView nearDistanceText2;
        ImageView nearImage3;
        TextView nearNameText3;
        TextView nearDistanceText3;
        RoundAngleFrameLayout nearFrame1;
        RoundAngleFrameLayout nearFrame2;
        RoundAngleFrameLayout nearFrame3;
        TextView replyButton;
        LinearLayout replyLayout;

        public DestinationHeaderHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll);
            bannerImage = (ImageView) itemView.findViewById(R.id.convenientBanner);
            nameText = (TextView) itemView.findViewById(R.id.tv_ds_name);
            temperatureText = (TextView) itemView.findViewById(R.id.tv_ds_temp);
            wantToGoText = (TextView) itemView.findViewById(R.id.tv_want_to_go);
            beenThereIcon = (ImageView) itemView.findViewById(R.id.iv_been_there);
            wantToGoIcon = (ImageView) itemView.findViewById(R.id.iv_is_want_to_go);
            reasonText = (TextView) itemView.findViewById(R.id.tv_ds_content);
            addressText = (TextView) itemView.findViewById(R.id.tv_ds_address);
            driveClubLayout = (LinearLayout) itemView.findViewById(R.id.ll_drive_club);
            driveClubImage = (ImageView) itemView.findViewById(R.id.iv_drive_club);
            ongoingIcon = (ImageView) itemView.findViewById(R.id.iv_ongoing);
            activityTitleText = (TextView) itemView.findViewById(R.id.tv_title);
            activityTimeText = (TextView) itemView.findViewById(R.id.tv_time);
            heatText = (TextView) itemView.findViewById(R.id.tv_heat);
            endTimeLayout = (LinearLayout) itemView.findViewById(R.id.ll_end_time);
            dayText = (TextView) itemView.findViewById(R.id.tv_day);
            hourText = (TextView) itemView.findViewById(R.id.tv_hour);
            minuteText = (TextView) itemView.findViewById(R.id.tv_minute);
            moreRouteLayout = (LinearLayout) itemView.findViewById(R.id.ll_more_route);
            moreRouteList = (RecyclerView) itemView.findViewById(R.id.rv_more_route);
            moreRouteText = (TextView) itemView.findViewById(R.id.tv_more_route);
            baodaoLayout = (LinearLayout) itemView.findViewById(R.id.ll_car_friend_note);
            carFriendNoteList = (RecyclerView) itemView.findViewById(R.id.rv_car_friend_note);
            moreCarFriendNoteText = (TextView) itemView.findViewById(R.id.tv_more_car_friend_note);
            nearLayout = (LinearLayout) itemView.findViewById(R.id.ll_near_ds);
            nearImage1 = (ImageView) itemView.findViewById(R.id.iv_near_ds1);
            nearNameText1 = (TextView) itemView.findViewById(R.id.tv_near_ds1_name);
            nearDistanceText1 = (TextView) itemView.findViewById(R.id.tv_near_ds1_distance);
            nearImage2 = (ImageView) itemView.findViewById(R.id.iv_near_ds2);
            nearNameText2 = (TextView) itemView.findViewById(R.id.tv_near_ds2_name);
            nearDistanceText2 = (TextView) itemView.findViewById(R.id.tv_near_ds2_distance);
            nearImage3 = (ImageView) itemView.findViewById(R.id.iv_near_ds3);
            nearNameText3 = (TextView) itemView.findViewById(R.id.tv_near_ds3_name);
            nearDistanceText3 = (TextView) itemView.findViewById(R.id.tv_near_ds3_distance);
            nearLayout = (LinearLayout) itemView.findViewById(R.id.ll_near_ds);
            nearFrame1 = (RoundAngleFrameLayout) itemView.findViewById(R.id.fl_near_ds1);
            nearFrame2 = (RoundAngleFrameLayout) itemView.findViewById(R.id.fl_near_ds2);
            nearFrame3 = (RoundAngleFrameLayout) itemView.findViewById(R.id.fl_near_ds3);
            replyButton = (TextView) itemView.findViewById(R.id.bt_reply);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.ll_reply);
        }
    }

    //点赞
    final void praise(String objectCode, int praiseType, View view, CommentsItemVO comment, ReplysItemVO reply) {
        // Without a network, a toast is shown and the view is made clickable again, so a later tap
        // is accepted.
        if(!NetworkUtil.isNetworkAvailable(context)){
            ToastUtils.show(context, context.getString(R.string.common_no_network));
            view.setClickable(true);
        }else if (AppPreferences.getLoginInfo(context).getToken().equals("")) {
            ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
            Intent i = new Intent(context, LoginActivity.class);
            context.startActivity(i);
            view.setClickable(true);
        } else {
            // The object code and the praise type are sent as strings. The callback gets the view
            // plus whichever comment and reply the caller passed in.
            RequestParams rp = new RequestParams(context);
            rp.putString("objectCode", objectCode);
            rp.putString("praiseType", praiseType + "");
            ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(rp.getParams()).url(BaseURL.BASE_URL + "addPraiseForApp.do").build().execute(new CommentAgreeCallback(this, view, comment, reply));
        }
    }

    //收藏
    final void collect(View view, String dtCode) {
        // Logged-out users are sent to login. This method has no network check, unlike praise.
        if (AppPreferences.getLoginInfo(context).getToken().equals("")) {
            ToastUtil.showShort(context, "亲，请登录后再来收藏哦~");
            Intent i = new Intent(context, LoginActivity.class);
            context.startActivity(i);
        } else {
            // The view is disabled before the request, so repeated taps do not send duplicate
            // collect calls while it runs.
            view.setClickable(false);
            RequestParams rp = new RequestParams(context);
            rp.putString("objectCode", dtCode);
            // A fixed collection type is sent with the destination code.
            rp.putString("collectionType", "8");
            OkHttpUtils.post().params(rp.getParams()).url(BaseURL.BASE_URL + "addCollectionForApp.do").build().execute(new FavoriteToggleCallback(this, view));
        }
    }
}
