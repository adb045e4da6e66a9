/*
 * Sizes the mine page's spacer view so the page fits the screen, or starts the two guides when it
 * cannot. It runs once, on the first global layout of the activity's decor view, and then removes
 * itself. It reads the screen height, the activity's shownCount and the heights of three of the
 * fragment's layouts, and works out the space left over. If space is left, it gives anchorView
 * that height and attaches a GlobalLayoutListener built around this listener. If no space is left,
 * it calls showGuideOne and then showGuideTwo.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.DensityUtils;

class GuideLayoutListener3 implements ViewTreeObserver.OnGlobalLayoutListener {
    final MineFragment fragment;

    GuideLayoutListener3(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first so the resizing below does not call this method again; the removal
        // call was renamed in API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            this.fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        int totalHeight = DensityUtils.getScreenHeight(this.fragment.getActivity());
        int firstLayoutHeight = this.fragment.guideLayoutOne.getHeight();
        int secondLayoutHeight = this.fragment.layoutOne.getHeight();
        int thirdLayoutHeight = this.fragment.layoutTwo.getHeight();
        int shownCount = ((HomeActivity) this.fragment.getActivity()).shownCount;
        ViewGroup.LayoutParams anchorViewParams = this.fragment.anchorView.getLayoutParams();
        //剩余高度 = 屏幕高度 - 底部高度 - 上方三部分布局高度 - 5dp
        int height = ((totalHeight - shownCount) - firstLayoutHeight) - secondLayoutHeight;
        // For example, screen 1920, shownCount 150, layouts 400, 500 and 300, and dp2px giving 15:
        // 1920-150-400-500-300-15 = 555, so anchorView becomes 555 px tall.
        int height2 = (height - thirdLayoutHeight) - DensityUtils.dp2px(this.fragment.getActivity(), 5.0f);
        if (height2 > 0) {
            this.fragment.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
            anchorViewParams.height = height2;
            this.fragment.anchorView.setLayoutParams(anchorViewParams);
            return;
        }
        this.fragment.showGuideOne();
        this.fragment.showGuideTwo();
    }
}
