/*
 * Toggles a tag TextView between selected and unselected when the adapter reports a click, keeping
 * the fragment's selectedTags in step. The state lives in the view's tag as a Boolean; selecting
 * adds the view's text to selectedTags, and deselecting removes one matching entry. Views that are
 * not TextViews are ignored.
 */
package com.solranex.etrip.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.CommentsAdapter;

class TagToggleListener implements CommentsAdapter.CommentImageClickListener {

    TagToggleListener(StationCommentFragment f){
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void onImageClick(View view) {
        if(view instanceof TextView){
            TextView tv = (TextView)view;
            boolean selected = (Boolean) tv.getTag();
            if(!selected){
                tv.setTag(true);
                tv.setBackgroundResource(R.drawable.bg_press_kanche_press);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                fragment.selectedTags.add(tv.getText().toString());
            }else{
                tv.setTag(false);
                tv.setBackgroundResource(R.drawable.bg_press_kanche_normal);
                tv.setTextColor(Color.parseColor("#333333"));
                fragment.selectedTags.remove(tv.getText().toString());
            }
        }
    }
}
