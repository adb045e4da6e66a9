/*
 * Click handler for one hot-car entry in RankAdapter2. It logs the analytics event "pkCar18", then
 * opens RankActivity with type 1 plus the car's vehicles code and name.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.rank.RankActivity;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.vo.RankHotCarVO;

class RankHotCar18ClickListener implements View.OnClickListener {
    final RankAdapter2 owner;
    final RankHotCarVO car;

    RankHotCar18ClickListener(RankAdapter2 owner, RankHotCarVO car) {
        this.owner = owner;
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, RankActivity.class);
        // Type 1 travels with a car code and name, while RankTypeTwoClickListener sends type 2
        // with no car extras.
        intent.putExtra("type", 1);
        intent.putExtra("carTypeCode", car.getCarVehiclesCode());
        intent.putExtra("carType", car.getCarVehiclesName());
        StatisticsUtils.trackEvent(owner.context, "pkCar18");
        owner.context.startActivity(intent);
    }
}
