/*
 * Click listener that starts ChooseImageShowActivity from the layout's context, putting the
 * clicked position under "index" and the image list under "imgList".
 */
package com.solranex.etrip.custom;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
            final NineImageLayout layout;
            final int position;
            final ArrayList imageList;

            ImageClickListener(NineImageLayout layout, int position, ArrayList imageList) {
                this.layout = layout;
                this.position = position;
                this.imageList = imageList;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(layout.context, ChooseImageShowActivity.class);
                intent.putExtra("index", position);
                // The raw ArrayList is sent as a string list extra, so its elements are expected
                // to be Strings for the receiving activity to read them.
                intent.putStringArrayListExtra("imgList", imageList);
                layout.context.startActivity(intent);
            }
        }
