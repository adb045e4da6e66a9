/*
 * Animation listener that, once the animation it is attached to ends, swaps the arrow image in the
 * item's header layout to the closed icon; the start and repeat callbacks do nothing.
 */
package com.solranex.etrip.custom;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.solranex.etrip.R;

class ArrowResetListener implements Animation.AnimationListener {
       final ExpandableLayoutItem item;

       ArrowResetListener(ExpandableLayoutItem item) {
           this.item = item;
       }

       @Override
       public void onAnimationStart(Animation animation) {
       }

       @Override
       public void onAnimationEnd(Animation animation) {
           ImageView arrow = (ImageView) item.headerLayout.findViewById(R.id.iv_arrow);
           // A header with no iv_arrow view is left as it is.
           if (arrow != null) {
               arrow.setImageResource(R.drawable.icon_insurance_questions_close);
           }
       }

       @Override
       public void onAnimationRepeat(Animation animation) {
       }
   }
