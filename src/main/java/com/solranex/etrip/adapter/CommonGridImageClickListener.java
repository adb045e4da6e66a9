/*
 * Opens ChooseImageShowActivity for one grid tile. It passes the tile's position as "index" and
 * the adapter's whole URL list as "imgList". The position is fixed when the adapter binds the
 * tile.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

class CommonGridImageClickListener implements View.OnClickListener {
    final CommonGridImageAdapter owner;
    final int position;

    CommonGridImageClickListener(CommonGridImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, ChooseImageShowActivity.class);
        intent.putExtra("index", this.position);
        intent.putStringArrayListExtra("imgList", this.owner.imageUrls);
        this.owner.context.startActivity(intent);
    }
}
