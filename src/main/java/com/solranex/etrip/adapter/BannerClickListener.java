/*
 * Routes a tap on a discovery banner to the screen its type calls for. The banner is fetched from
 * the adapter's banners list at the clicked position, and a "faxian14" statistics event is
 * recorded for the tap. The switch then builds one intent per known type, carrying the extras that
 * target reads.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.vo.BannersItem;

class BannerClickListener implements OnItemClickListener {

    final DiscoveryMainAdapter adapter;

    BannerClickListener(DiscoveryMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        //轮播图跳转
        BannersItem banner = adapter.banners.get(position);
        // Tracking runs before the type check, so taps on banners of unrecognised types are still
        // counted.
        StatisticsUtils.trackEvent(adapter.context, "faxian14");
        Intent intent = null;
        // Types 1 to 5 open, in order, a web URL, an H5 article, a native article, a native
        // question and an H5 activity. Types 2 and 5 share H5DetailActivity and differ only in
        // is_huodong; type 4 sends its code under "questioncode" rather than "code".
        switch (banner.getType()){
            case 1:
                //外部url
                intent = new Intent(adapter.context, WebActivity.class);
                intent.putExtra("url",banner.getUrl());
                break;
            case 2:
                //h5文章跳转
                intent = new Intent(adapter.context, H5DetailActivity.class);
                intent.putExtra("code",banner.getActionCode());
                intent.putExtra("is_huodong",false);
                break;
            case 3:
                //原生文章跳转
                intent = new Intent(adapter.context, ArticleDetailActivity.class);
                intent.putExtra("code",banner.getActionCode());
                break;
            case 4:
                //原生问答详情跳转
                intent = new Intent(adapter.context, QuestionDetailActivity.class);
                intent.putExtra("questioncode",banner.getActionCode());
                break;
            case 5:
                //H5活动页面跳转
                intent = new Intent(adapter.context, H5DetailActivity.class);
                intent.putExtra("code",banner.getActionCode());
                intent.putExtra("is_huodong",true);
                break;
        }

        // Any other type leaves intent null, so the tap starts nothing.
        if(intent != null){
            adapter.context.startActivity(intent);
        }
    }
}
