/*
 * Turns a tap on a banner slide into navigation to another screen. The tapped position picks an
 * entry in the owning fragment's banners list, and that entry's type code picks the target screen
 * and the extras passed to it. A statistics event is recorded before the lookup, so every tap is
 * counted, including taps whose type matches no case. The listener keeps no state of its own and
 * reads the fragment's list as it stands when the tap happens.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.vo.BannersItem;

class BannerClickListener implements OnItemClickListener {
    /**
     * The fragment that supplies the banners list, the activity context and startActivity.
     */
    final SelfDrivingFragment owner;

    BannerClickListener(SelfDrivingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        StatisticsUtils.trackEvent(owner.getActivity(), "zijia2");
        // position must be a valid index into owner.banners; an index past the end makes the list
        // throw IndexOutOfBoundsException.
        BannersItem item = owner.banners.get(position);
        // Stays null for any type outside 1 to 10, so those taps open nothing.
        Intent in = null;
        switch (item.getType()) {
            case 1:
                in = new Intent(owner.getActivity(), WebActivity.class);
                in.putExtra("url", item.getUrl());
                break;
            // Types 2 and 5 open the same screen with the same code extra and differ only in
            // is_huodong: false here, true for type 5.
            case 2:
                in = new Intent(owner.getActivity(), H5DetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("is_huodong", false);
                break;
            case 3:
                in = new Intent(owner.getActivity(), ArticleDetailActivity.class);
                in.putExtra("code", item.getActionCode());
                break;
            case 4:
                in = new Intent(owner.getActivity(), QuestionDetailActivity.class);
                // The question screen takes the action code under "questioncode", not under "code"
                // like the other detail screens.
                in.putExtra("questioncode", item.getActionCode());
                break;
            case 5:
                in = new Intent(owner.getActivity(), H5DetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("is_huodong", true);
                break;
            // Types 6 to 10 pass the same two extras, the action code and the banner title under
            // "content", and differ only in the screen they open.
            case 6:
                in = new Intent(owner.getActivity(), TravelNotesDetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("content", item.getTitle());
                break;
            case 7:
                in = new Intent(owner.getActivity(), TravelDetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("content", item.getTitle());
                break;
            case 8:
                in = new Intent(owner.getActivity(), DestinationDetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("content", item.getTitle());
                break;
            case 9:
                in = new Intent(owner.getActivity(), DriveClubDetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("content", item.getTitle());
                break;
            case 10:
                in = new Intent(owner.getActivity(), OfficeTravelNotesDetailActivity.class);
                in.putExtra("code", item.getActionCode());
                in.putExtra("content", item.getTitle());
                break;
        }
        if (in != null) {
            // Started through the fragment, not the activity, using the context captured when the
            // intent was built.
            owner.startActivity(in);
        }
    }
}
