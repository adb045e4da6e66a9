/*
 * Builds one RecyclerView ranking page from three lists: a top row with the user's own rank or a
 * login prompt, a strip of up to three hot cars, a car section with a header and up to three rows,
 * and a speed section with a header and up to three more users. getItemCount works out each
 * section's size into fields, and getItemViewType and onBindViewHolder read those fields to turn a
 * position into a row type and a list index. Both therefore depend on getItemCount having run for
 * the current lists. praise sends a like, and its callback updates the item and redraws the list.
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
import com.solranex.etrip.vo.RankCarVO;
import com.solranex.etrip.vo.RankHotCarVO;
import com.solranex.etrip.vo.RankItemVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class RankAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so the listener and callback classes in this package can start activities
     * from the adapter's context.
     */
    Context context;

    private ArrayList<RankHotCarVO> hotCars;
    private ArrayList<RankCarVO> carRanks;
    private ArrayList<RankItemVO> rankItems;

    /**
     * Section sizes, filled in by getItemCount: itemsHeaderCount is 1 for the user row at position
     * 0, hotCarHeaderCount is 1 for the hot-car strip, carRankCount is the car header plus its
     * rows, and topItemCount is the speed header plus its rows.
     */
    private int itemsHeaderCount = 0;
    private int hotCarHeaderCount = 0;
    private int carRankCount = 0;
    private int topItemCount = 0;
    private int totalCount = 0;

    /**
     * The lists are kept by reference, so the caller can change them and then call
     * notifyDataSetChanged.
     */
    public RankAdapter2(Context context, ArrayList<RankHotCarVO> hotCars, ArrayList<RankCarVO> carRanks,
                        ArrayList<RankItemVO> rankItems) {
        this.context = context;
        this.hotCars = hotCars;
        this.carRanks = carRanks;
        this.rankItems = rankItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each type from getItemViewType has its own layout and holder; type 2 uses the
        // item_special_header layout for the hot-car strip, while type 3 uses the smaller section
        // header.
        switch (viewType) {
            case 0:
                viewHolder = new NoDataHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_rank_nodata, parent, false));
                break;
            case 1:
                viewHolder = new SelfRankHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_rank_self, parent, false));
                break;
            case 2:
                viewHolder = new HotCarHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_special_header, parent, false));
                break;
            case 3:
                viewHolder = new SpecialHeaderHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_special_sheader, parent, false));
                break;
            case 4:
                viewHolder = new CarRankHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_car_rank, parent, false));
                break;
            case 5:
                viewHolder = new NormalRankHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_rank_nomal, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * Binding goes by holder class, not by view type, and the list index for car and speed rows
     * comes from subtracting the sections above the position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoDataHolder) {
            NoDataHolder viewHolder = (NoDataHolder) holder;
            viewHolder.kmText.setText(R.string.fragment_rank_kmh);
            viewHolder.describeText.setText(R.string.fragment_kmh_note);
            viewHolder.loginLayout.setOnClickListener(new LoginClickListener2(this));
        }

        if (holder instanceof SelfRankHolder) {
            SelfRankHolder viewHolder = (SelfRankHolder) holder;
            // The first ranking item is the current user's own entry, so it appears in this row
            // and not among the speed rows.
            RankItemVO item = rankItems.get(0);
            Glide.with(context).load(item.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.headerImage);
            viewHolder.nameText.setText(item.getUserNickname());
            viewHolder.carText.setText(item.getCarTypeName());
            // The top speed is turned into a Float before being formatted into the fragment_speed
            // string.
            String num = context.getString(R.string.fragment_speed, Float.valueOf(item.getHightSpeed()));
            viewHolder.numText.setText(num);
            viewHolder.kmText.setText(R.string.fragment_rank_kmh);
            viewHolder.describeText.setText(R.string.fragment_kmh_note);
            // A rank of "0" is shown as the fragment_no_mileage text instead of a number.
            if ("0".equals(item.getRankNo())) {
                viewHolder.rankText.setText(R.string.fragment_no_mileage);
            } else {
                viewHolder.rankText.setText(item.getRankNo());
            }
            viewHolder.loginBtnText.setOnClickListener(new GoDriveClickListener(this));
        }

        if (holder instanceof HotCarHolder) {
            // Fills one slot per hot car, up to three, and each return leaves onBindViewHolder
            // once the list runs out: with two cars the third slot is not bound, and with none no
            // slot is bound.
            if (hotCars.size() <= 0) {
                return;
            }
            HotCarHolder viewHolder = (HotCarHolder) holder;
            RankHotCarVO hotCar = hotCars.get(0);
            viewHolder.care1Text.setText(hotCar.getEclctricityMin());
            viewHolder.car1Text.setText(hotCar.getCarVehiclesName());
            viewHolder.car1Layout.setOnClickListener(new RankHotCar17ClickListener(this, hotCar));
            if (hotCars.size() == 1) {
                return;
            }
            hotCar = hotCars.get(1);
            viewHolder.care2Text.setText(hotCar.getEclctricityMin());
            viewHolder.car2Text.setText(hotCar.getCarVehiclesName());
            viewHolder.car2Layout.setOnClickListener(new RankHotCar18ClickListener(this, hotCar));
            if (hotCars.size() == 2) {
                return;
            }
            hotCar = hotCars.get(2);
            viewHolder.care3Text.setText(hotCar.getEclctricityMin());
            viewHolder.car3Text.setText(hotCar.getCarVehiclesName());
            viewHolder.car3Layout.setOnClickListener(new RankHotCar19ClickListener(this, hotCar));
        }

        if (holder instanceof SpecialHeaderHolder) {
            SpecialHeaderHolder viewHolder = (SpecialHeaderHolder) holder;
            // With offsets 1, 1 and 4 (three car rows), the car header is at position 2, which is
            // below 6, and the speed header is at position 6.
            if (position < itemsHeaderCount + hotCarHeaderCount + carRankCount) {
                viewHolder.titleText.setText(R.string.rank_special_car);
                viewHolder.layout.setOnClickListener(new CarAvgRankClickListener(this));
            } else {
                viewHolder.titleText.setText(R.string.rank_special_speed);
                viewHolder.layout.setOnClickListener(new RankTypeTwoClickListener(this));
            }
        }

        if (holder instanceof CarRankHolder) {
            CarRankHolder viewHolder = (CarRankHolder) holder;
            // Skips the user row, the hot-car strip and the car header; with offsets 1 and 1,
            // position 3 maps to carRanks index 0 and position 5 to index 2.
            position -= itemsHeaderCount + hotCarHeaderCount + 1;
            RankCarVO item = carRanks.get(position);
            viewHolder.rankText.setText(item.getRankNo());
            viewHolder.brandText.setText(item.getBrandsName());
            Glide.with(context).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.headerImage);
            viewHolder.nameText.setText(item.getCarVehiclesName());
            viewHolder.numText.setText(item.getEclctricityAvg());
        }

        if (holder instanceof NormalRankHolder) {
            // The index starts at 1 because the speed header takes the slot that index 0 would
            // use, and rankItems[0] is already shown in the user row; with offsets 1, 1 and 4,
            // position 7 maps to index 1.
            position -= itemsHeaderCount + hotCarHeaderCount + carRankCount;
            RankItemVO rankItem = rankItems.get(position);

            NormalRankHolder viewHolder = (NormalRankHolder) holder;
            Glide.with(context).load(rankItem.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.headerImage);
            viewHolder.nameText.setText(rankItem.getUserNickname());
            viewHolder.kmText.setText(R.string.fragment_rank_kmh);
            viewHolder.carText.setText(rankItem.getCarTypeName());
            viewHolder.zanLayout.setOnClickListener(new RankItemClickListener2(this, rankItem));
            if (rankItem.isCurrentUserPraised()) {
                viewHolder.zanImage.setImageResource(R.drawable.zan_liang);
            } else {
                viewHolder.zanImage.setImageResource(R.drawable.zan_noliang);
            }
            // Adding an empty string passes a String to setText, because an int argument would be
            // read as a string resource id.
            viewHolder.zanText.setText("" + rankItem.getPraiseNum());
            viewHolder.numText.setText(rankItem.getHightSpeed());
            viewHolder.rankText.setText(rankItem.getRankNo());
            viewHolder.allLayout.setOnClickListener(new HistoryDetailClickListener(this, rankItem));
        }
    }

    /**
     * Works out the section sizes again on each call; for example 5 hot cars, 7 car ranks and 10
     * ranking items give 1 + 1 + (3 + 1) + 4 = 10 rows.
     */
    @Override
    public int getItemCount() {
        if (hotCars != null && hotCars.size() > 0) {
            hotCarHeaderCount = 1;
        }

        if (carRanks != null && carRanks.size() != 0) {
            // One header plus at most three car rows: 2 cars give 3, and 7 cars give 4.
            carRankCount = (carRanks.size() >= 3) ? (3 + 1) : (carRanks.size() + 1);
        }

        if (rankItems != null && rankItems.size() > 0) {
            itemsHeaderCount = 1;
            // Capped at 4, which covers the speed header plus rankItems[1] to rankItems[3]; with
            // exactly one item the count is 1, which is only the speed header.
            topItemCount = (rankItems.size() < 4) ? rankItems.size() : 4;
        }

        totalCount = itemsHeaderCount + hotCarHeaderCount + carRankCount + topItemCount;

        return totalCount;
    }

    // 0/1: no-data or own rank, 2: hot cars, 3: section header, 4: car rank row, 5: speed rank row
    @Override
    public int getItemViewType(int position) {
        // Starts at 3 because the two positions that match no range below, one just before the car
        // rows and one just after them, are the section headers.
        int type = 3;
        // Positions after the speed header are speed rows; with offsets 1, 1 and 4 these are
        // positions 7 and up.
        if (position > itemsHeaderCount + hotCarHeaderCount + carRankCount) {
            type = 5;
        } else if (position <= itemsHeaderCount + hotCarHeaderCount + carRankCount - 1) {
            // In the same example, positions 3 to 5 are car rows.
            if (position > itemsHeaderCount + hotCarHeaderCount) {
                type = 4;
            } else if (position <= itemsHeaderCount + hotCarHeaderCount - 1) {
                if (position > itemsHeaderCount - 1) {
                    // With itemsHeaderCount 1 this is position 1; with it 0 and a hot-car strip
                    // present, position 0 becomes the strip.
                    type = 2;
                } else if (position == itemsHeaderCount - 1) {
                    // An empty login token selects the no-data layout with its login link;
                    // otherwise the user's own rank row is shown.
                    if ("".equals(AppPreferences.getLoginInfo(context).getToken())) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                } else {
                    type = -1;
                }
            }
        }
        return type;
    }

    /**
     * Without a login token, this only shows a toast asking the user to log in. Otherwise it posts
     * praiseType and the item's travel code as objectCode to addPraiseForApp.do, and
     * PraiseCallback2 changes the item only if the request succeeds.
     */
    final void praise(RankItemVO rankItemVO) {
        if ("".equals(AppPreferences.getLoginInfo(this.context).getToken())) {
            ToastUtil.showShort(this.context, "请登录后点赞");
            return;
        }
        RequestParams requestParams = new RequestParams(this.context);
        requestParams.putString("praiseType", "1");
        requestParams.putString("objectCode", rankItemVO.getTravelCode());
        String url = BaseURL.BASE_URL + "addPraiseForApp.do";
        OkHttpUtils.post().params(requestParams.getParams()).url(url).build()
                .execute(new PraiseCallback2(this, rankItemVO));
    }

    /**
     * Views of item_rank_self, looked up once per holder so that binding does not search the view
     * tree again.
     */
    private class SelfRankHolder extends RecyclerView.ViewHolder {

        ImageView headerImage;
        TextView nameText;
        TextView carText;
        TextView rankText;
        TextView numText;
        TextView kmText;
        TextView describeText;
        TextView loginBtnText;

        SelfRankHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            carText = (TextView) itemView.findViewById(R.id.tv_car);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            kmText = (TextView) itemView.findViewById(R.id.tv_km);
            describeText = (TextView) itemView.findViewById(R.id.tv_describe);
            loginBtnText = (TextView) itemView.findViewById(R.id.tv_btn);
        }
    }

    /**
     * rl_gologin is the area that gets the login click handler.
     */
    private class NoDataHolder extends RecyclerView.ViewHolder {

        TextView kmText;
        TextView describeText;
        RelativeLayout loginLayout;

        NoDataHolder(View itemView) {
            super(itemView);
            kmText = (TextView) itemView.findViewById(R.id.tv_km);
            describeText = (TextView) itemView.findViewById(R.id.tv_describe);
            loginLayout = (RelativeLayout) itemView.findViewById(R.id.rl_gologin);
        }
    }

    /**
     * Three fixed slots for the hot-car strip: slot n shows hotCars index n - 1.
     */
    private class HotCarHolder extends RecyclerView.ViewHolder {

        LinearLayout car1Layout;
        TextView care1Text;
        TextView car1Text;
        LinearLayout car2Layout;
        TextView care2Text;
        TextView car2Text;
        LinearLayout car3Layout;
        TextView care3Text;
        TextView car3Text;

        HotCarHolder(View itemView) {
            super(itemView);
            car1Layout = (LinearLayout) itemView.findViewById(R.id.ll_car01);
            care1Text = (TextView) itemView.findViewById(R.id.tv_care_01);
            car1Text = (TextView) itemView.findViewById(R.id.tv_car_01);
            car2Layout = (LinearLayout) itemView.findViewById(R.id.ll_car02);
            care2Text = (TextView) itemView.findViewById(R.id.tv_care_02);
            car2Text = (TextView) itemView.findViewById(R.id.tv_car_02);
            car3Layout = (LinearLayout) itemView.findViewById(R.id.ll_car03);
            care3Text = (TextView) itemView.findViewById(R.id.tv_care_03);
            car3Text = (TextView) itemView.findViewById(R.id.tv_car_03);
        }
    }

    /**
     * Used by both section headers; onBindViewHolder picks the title and click target from the
     * position.
     */
    private class SpecialHeaderHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView titleText;

        SpecialHeaderHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_sheader);
            titleText = (TextView) itemView.findViewById(R.id.tv_sheader);
        }
    }

    /**
     * Takes the shared row views from item_car_rank and adds the rank and the brand, which is
     * shown in tv_cartype.
     */
    private class CarRankHolder extends ItemHolder {

        TextView rankText;
        TextView brandText;

        CarRankHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            brandText = (TextView) itemView.findViewById(R.id.tv_cartype);
        }
    }

    private class NormalRankHolder extends ItemHolder {

        TextView rankText;

        NormalRankHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }

    /**
     * Views shared by car rows and speed rows; findViewById gives null for any id missing from the
     * inflated layout, and onBindViewHolder touches only the fields each row type fills.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {

        LinearLayout allLayout;
        ImageView headerImage;
        TextView nameText;
        TextView carText;
        TextView numText;
        TextView kmText;
        RelativeLayout zanLayout;
        ImageView zanImage;
        TextView zanText;

        ItemHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.ll_all);
            headerImage = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            carText = (TextView) itemView.findViewById(R.id.tv_car);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            kmText = (TextView) itemView.findViewById(R.id.tv_km);
            zanLayout = (RelativeLayout) itemView.findViewById(R.id.rl_zan);
            zanImage = (ImageView) itemView.findViewById(R.id.iv_zan);
            zanText = (TextView) itemView.findViewById(R.id.tv_zan);
        }
    }
}
