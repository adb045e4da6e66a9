/*
 * Returns the chosen search result of SearchStubActivity to its caller. On click it puts the name,
 * latitude and longitude of searchResults at the stored position into an Intent, sets RESULT_OK
 * and finishes.
 */
package com.solranex.etrip.activity.charge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
    final SearchStubActivity.SearchResultAdapter owner;
    /**
     * Fixed when the listener is built, so it indexes whatever searchResults holds at click time.
     */
    final int position;

    SearchResultClickListener(SearchStubActivity.SearchResultAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("name", owner.activity.searchResults.get(position).getName());
        intent.putExtra("Latitude", owner.activity.searchResults.get(position).getLatitude());
        intent.putExtra("Longitude", owner.activity.searchResults.get(position).getLongitude());
        owner.activity.setResult(Activity.RESULT_OK,
                intent);
        owner.activity.finish();
    }
}
