/*
 * Displays a ranking list in a RecyclerView with five row kinds that getItemViewType picks from
 * the position, the login token and the item's rank number. The kinds are a login prompt or
 * own-rank header, medal rows for ranks 1 to 3, plain rank rows, and a load-more footer as the
 * last item. rankType picks the measure, labels and praise codes for each row. Praise taps reach
 * praise() through PraiseClickListener2, which posts to the server and passes the reply to
 * RankPraiseCallback along with this adapter and the item.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankItemVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Package-visible so that LoginClickListener can start an activity from it.
     */
    Context context;
    private ArrayList<RankItemVO> rankItems;
    /**
     * 1 shows hundred-electricity values, 2 high speed and 3 total mileage; every switch below
     * keys on it.
     */
    private int rankType;
    /**
     * 0 makes position 0 the header row (login prompt or own rank); any other value treats
     * position 0 like the rest.
     */
    private int hasLoginHeader;

    public RankAdapter(Context context, ArrayList<RankItemVO> rankItems, int rankType, int hasLoginHeader) {
        this.context = context;
        this.rankItems = rankItems;
        this.rankType = rankType;
        this.hasLoginHeader = hasLoginHeader;
        inflater = LayoutInflater.from(context);
    }


    // view types: 0 not logged in, 1 own rank, 2 top three, 3 normal rank, 4 load more
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View convertView;
        // getItemViewType returns only 0 to 4, so one of these cases is reached for each row it
        // assigns.
        switch (viewType) {
            case 0:
                convertView = inflater.inflate(R.layout.item_rank_nodata, parent, false);
                holder = new NoDataViewHolder(convertView);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_rank_self, parent, false);
                holder = new SelfRankViewHolder(convertView);
                break;
            case 3:
                convertView = inflater.inflate(R.layout.item_rank_nomal, parent, false);
                holder = new NormalRankViewHolder(convertView);
                break;
            case 2:
                convertView = inflater.inflate(R.layout.item_rank_top, parent, false);
                holder = new TopRankViewHolder(convertView);
                break;
            case 4:
                convertView = inflater.inflate(R.layout.item_rank_loadmore, parent, false);
                holder = new LoadMoreViewHolder(convertView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // The item is fetched for every row kind, so rankItems needs an entry at every position,
        // header and footer included.
        RankItemVO item = rankItems.get(position);
        if (baseHolder instanceof NoDataViewHolder) {
            NoDataViewHolder holder = (NoDataViewHolder) baseHolder;
            // The prompt shows no user data, only the measure label and its description.
            switch (rankType) {
                case 1:
                    holder.kmText.setText(R.string.fragment_rank_du);
                    holder.describeText.setText(R.string.fragment_du_note);
                    break;
                case 2:
                    holder.kmText.setText(R.string.fragment_rank_kmh);
                    holder.describeText.setText(R.string.fragment_kmh_note);
                    break;
                case 3:
                    holder.kmText.setText(R.string.fragment_rank_km);
                    holder.describeText.setText(R.string.fragment_km_note);
                    break;
            }
            holder.loginLayout.setOnClickListener(new LoginClickListener(this));
        }
        if (baseHolder instanceof SelfRankViewHolder) {
            SelfRankViewHolder holder = (SelfRankViewHolder) baseHolder;
            Glide.with(context).load(item.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatarImage);
            holder.nameText.setText(item.getUserNickname());
            holder.carText.setText(item.getCarTypeName());
            // The format argument for fragment_speed is the getter's value for 1 and 2, and a
            // parsed Float for 3.
            switch (rankType) {
                case 1 :
                    String strDu = context.getString(R.string.fragment_speed, item.getHundredElectricity());
                    holder.numText.setText(strDu);
                    holder.kmText.setText(R.string.fragment_rank_du);
                    holder.describeText.setText(R.string.fragment_du_note);
                    break;
                case 2 :
                    String strKmh = context.getString(R.string.fragment_speed, item.getHightSpeed());
                    holder.numText.setText(strKmh);
                    holder.kmText.setText(R.string.fragment_rank_kmh);
                    holder.describeText.setText(R.string.fragment_kmh_note);
                    break;
                case 3 :
                    // getTotalMileage is parsed with Float.valueOf, which throws
                    // NumberFormatException for text that is not a number. The parsed value is
                    // formatted as is.
                    String strKm = context.getString(R.string.fragment_speed, Float.valueOf(item.getTotalMileage()));
                    holder.numText.setText(strKm);
                    holder.kmText.setText(R.string.fragment_rank_km);
                    holder.describeText.setText(R.string.fragment_km_note);
                    break;
            }
            // A rank of "0" shows the fragment_no_mileage text instead of a number, so "12"
            // appears as 12 and "0" as that message.
            if ("0".equals(item.getRankNo())) {
                holder.rankText.setText(R.string.fragment_no_mileage);
            } else {
                holder.rankText.setText(item.getRankNo());
            }
            ((SelfRankViewHolder) baseHolder).praiseButton.setOnClickListener(new DriveClickListener(this));
        }
        // Normal and top rows share RankBaseViewHolder, so the common views are bound once here
        // and the subclass view afterwards.
        if (baseHolder instanceof NormalRankViewHolder || baseHolder instanceof TopRankViewHolder) {
            RankBaseViewHolder holder = (RankBaseViewHolder) baseHolder;
            Glide.with(context).load(item.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatarImage);
            holder.nameText.setText(item.getUserNickname());
            holder.carText.setText(item.getCarTypeName());

            // A new listener carrying this row's item is attached on every bind, so a recycled row
            // praises the item it now shows.
            holder.zanLayout.setOnClickListener(new PraiseClickListener2(this, item));
            // The icon follows the praised flag, and the count is written as a String because a
            // bare int would be read as a resource id.
            if (item.isCurrentUserPraised()) {
                holder.zanIcon.setImageResource(R.drawable.zan_liang);
            } else {
                holder.zanIcon.setImageResource(R.drawable.zan_noliang);
            }
            holder.zanText.setText(item.getPraiseNum() + "");

            // Only rankType 1 and 2 rows open RankItemClickListener. For 3 the listener is removed
            // so that a recycled row drops any earlier one.
            if (rankType != 3) {
                holder.rootLayout.setOnClickListener(new RankItemClickListener(this, item));
            } else {
                holder.rootLayout.setOnClickListener(null);
            }


            // Unlike the own-rank row, these rows get no description text.
            switch (rankType) {
                case 1 :
                    String strDu = context.getString(R.string.fragment_speed, item.getHundredElectricity());
                    holder.numText.setText(strDu);
                    holder.kmText.setText(R.string.fragment_rank_du);
                    break;
                case 2 :
                    String strKmh = context.getString(R.string.fragment_speed, item.getHightSpeed());
                    holder.numText.setText(strKmh);
                    holder.kmText.setText(R.string.fragment_rank_kmh);
                    break;
                case 3 :
                    String strKm = context.getString(R.string.fragment_speed, Float.valueOf(item.getTotalMileage()));
                    holder.numText.setText(strKm);
                    holder.kmText.setText(R.string.fragment_rank_km);
                    break;
            }

            // Plain rows print the rank text exactly as the item holds it.
            if (baseHolder instanceof NormalRankViewHolder) {
                ((NormalRankViewHolder) baseHolder).rankText.setText(item.getRankNo());
            }
            if (baseHolder instanceof TopRankViewHolder) {
                // getItemViewType gives this row kind only to ranks "1", "2" or "3", so one case
                // matches and sets the medal icon.
                switch (item.getRankNo()) {
                    case "1" :
                        ((TopRankViewHolder) baseHolder).topIcon.setImageResource(R.drawable.rank_top_01);
                        break;
                    case "2" :
                        ((TopRankViewHolder) baseHolder).topIcon.setImageResource(R.drawable.rank_top_02);
                        break;
                    case "3" :
                        ((TopRankViewHolder) baseHolder).topIcon.setImageResource(R.drawable.rank_top_03);
                        break;
                }
            }

        }
        if (baseHolder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holder = (LoadMoreViewHolder) baseHolder;
            // The last entry serves as the footer's data: isLoadingMore true shows the loading
            // text, false the no-more text.
            RankItemVO rankItemVO = rankItems.get(position);
            holder.loadMoreText.setText(rankItemVO.isLoadingMore() ? context.getString(R.string.rank_loadingmor) : context.getString(R.string.rank_nomore));
        }
    }

    @Override
    public int getItemCount() {
        return rankItems != null ? rankItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With hasLoginHeader 0 and 5 items, position 0 is 0 or 1 depending on the token, position
        // 4 is the footer (4), and positions 1 to 3 are 2 for ranks "1" to "3" and 3 otherwise.
        // The header test runs first, so in a one-item list the only row is the header.
        RankItemVO item = rankItems.get(position);
        String rankNo = item.getRankNo();
        if (hasLoginHeader == 0 && position == 0) {
            return "".equals(AppPreferences.getLoginInfo(context).getToken()) ? 0 : 1;
        } else if (position == rankItems.size() - 1) {
            return 4;
        } else if ("1".equals(rankNo) || "2".equals(rankNo) || "3".equals(rankNo)) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * With no stored token, this only toasts. Otherwise rankType 1 and 2 send praiseType "1" with
     * the travel code and 3 sends "2" with the daily code, posted to addPraiseForApp.do. No
     * loading indicator is shown here, unlike the comment votes.
     */
    final void praise(final RankItemVO item) {
        if ("".equals(AppPreferences.getLoginInfo(context).getToken())) {
            ToastUtil.showShort(context, "请登录后点赞");
        } else {
            RequestParams params = new RequestParams(context);
            switch (rankType) {
                case 1 :
                case 2 :
                    params.putString("praiseType", "1");
                    params.putString("objectCode", item.getTravelCode());
                    break;
                case 3 :
                    params.putString("praiseType", "2");
                    params.putString("objectCode", item.getDailyCode());
                    break;
            }
            OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "addPraiseForApp.do").build().execute(new RankPraiseCallback(this, item));
        }
    }

    /**
     * Login prompt row: measure label, description, and the tappable login area.
     */
    private class NoDataViewHolder extends RecyclerView.ViewHolder {
        TextView kmText;
        TextView describeText;
        RelativeLayout loginLayout;

        NoDataViewHolder(View itemView) {
            super(itemView);
            kmText = (TextView) itemView.findViewById(R.id.tv_km);
            describeText = (TextView) itemView.findViewById(R.id.tv_describe);
            loginLayout = (RelativeLayout) itemView.findViewById(R.id.rl_gologin);
        }
    }

    /**
     * The user's own rank row, whose praiseButton is wired to DriveClickListener rather than to
     * praise().
     */
    private class SelfRankViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView carText;
        TextView rankText;
        TextView numText;
        TextView kmText;
        TextView describeText;
        TextView praiseButton;

        SelfRankViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            carText = (TextView) itemView.findViewById(R.id.tv_car);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            kmText = (TextView) itemView.findViewById(R.id.tv_km);
            describeText = (TextView) itemView.findViewById(R.id.tv_describe);
            praiseButton = (TextView) itemView.findViewById(R.id.tv_btn);
        }
    }

    /**
     * Views shared by top-three and plain rank rows; each subclass adds one view, either rank text
     * or a medal icon.
     */
    private class RankBaseViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        ImageView avatarImage;
        TextView nameText;
        TextView carText;
        TextView numText;
        TextView kmText;
        RelativeLayout zanLayout;
        ImageView zanIcon;
        TextView zanText;

        RankBaseViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_all);
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            carText = (TextView) itemView.findViewById(R.id.tv_car);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            kmText = (TextView) itemView.findViewById(R.id.tv_km);
            zanLayout = (RelativeLayout) itemView.findViewById(R.id.rl_zan);
            zanIcon = (ImageView) itemView.findViewById(R.id.iv_zan);
            zanText = (TextView) itemView.findViewById(R.id.tv_zan);
        }
    }

    private class NormalRankViewHolder extends RankBaseViewHolder {
        TextView rankText;

        NormalRankViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }

    private class TopRankViewHolder extends RankBaseViewHolder {
        ImageView topIcon;

        TopRankViewHolder(View itemView) {
            super(itemView);
            topIcon = (ImageView) itemView.findViewById(R.id.iv_top);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView loadMoreText;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_loadmore);
        }
    }

}
