package com.solranex.etrip.activity.selfdriving;

import com.solranex.etrip.custom.FlexRadioGroup;
import com.solranex.etrip.vo.StartPointItem;

/**
 * Select listener invoked when the user selected the item in the radio
 * group
 */
class StartPointSelectListener implements FlexRadioGroup.OnCheckedItemListener {
     final ChooseCityActivity activity;

     /**
      * The checked position indexes cityItems directly, so the radio group must be built in the
      * same order as that list.
      */
     StartPointSelectListener(ChooseCityActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onCheckedChanged(@android.support.annotation.IdRes int position) {
          activity.selectedCity = (StartPointItem) activity.cityItems.get(position);
     }
}
