/*
 * Searches for places with the Baidu map search APIs. A reverse geocode of the saved location sets
 * the city used for searching. The search button and the keyboard's search action both run a POI
 * search in that city. Suggestion results arrive through onGetSuggestionResult, and a
 * KeywordTextWatcher is attached to the keyword field. Both result callbacks rebuild the shared
 * searchResults list, which SearchResultAdapter shows as rows. The three search objects are
 * created in initView and destroyed in onDestroy.
 */
package com.solranex.etrip.activity.charge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class SearchStubActivity extends BaseActivity implements TextView.OnEditorActionListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    private ImageView backButton;
    private EditText keywordInput;
    private ImageView searchButton;
    private TextView emptyView;
    private RecyclerView resultList;

    /**
     * One list is shared by the POI and suggestion results, so whichever callback ran last decides
     * what the adapter shows.
     */
    List<SearchResultItem> searchResults;

    private SearchResultAdapter resultAdapter;
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;
    SuggestionSearch suggestionSearch = null;

    /**
     * City used for POI searches until a reverse geocode succeeds.
     */
    String currentCity ="北京市";

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_search_stub);
    }

    @Override
    protected void initView() {
        // Created before the adapter, whose getItemCount reads it.
        searchResults = new ArrayList<>();
        resultAdapter = new SearchResultAdapter();

        geoCoder = GeoCoder.newInstance();
        // The listener is registered before the request is sent, so the result has somewhere to
        // go.
        geoCoder.setOnGetGeoCodeResultListener(this);
        LatLng location = AppPreferences.getLocation(this);
        // A longitude at or below 1e-10 counts as no saved location. No reverse geocode starts and
        // the default city is kept; a longitude of 0.0, for example, skips it.
        if(location.longitude>1e-10){
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
        }

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);

        backButton = (ImageView) findViewById(R.id.iv_back);
        keywordInput = (EditText) findViewById(R.id.key_et);
        searchButton = (ImageView) findViewById(R.id.search_tv);
        resultList = (RecyclerView) findViewById(R.id.rv_result);
        emptyView = (TextView)findViewById(R.id.tv_nodata);
        // Routes the keyboard's search action to onEditorAction.
        keywordInput.setOnEditorActionListener(this);
        resultList.setAdapter(resultAdapter);
        resultList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        keywordInput.addTextChangedListener(new KeywordTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // Two separate checks are used; a view matches at most one of the ids.
        if (v.getId() == R.id.search_tv) {
            searchPoi();
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void searchPoi(){
        String key = keywordInput.getText().toString().trim();
        // A blank or whitespace-only keyword starts no search.
        if (!"".equals(key)) {
            // Every search asks for the first page (pageNum 0) in currentCity.
            poiSearch.searchInCity(new PoiCitySearchOption().city(currentCity).keyword(key).pageNum(0));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases all three search objects before the superclass teardown.
        poiSearch.destroy();
        suggestionSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On failure or a null result, currentCity keeps its previous value.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
           currentCity = reverseGeoCodeResult.getAddressDetail().city;
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // In this case searchResults keeps its old rows and the adapter is not notified; only the
        // visibility changes.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND){
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        searchResults.clear();
        // Any other error code leaves the list empty, so it reaches the empty-view branch below.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                SearchResultItem item = new SearchResultItem();
                LatLng point = poiInfo.location;
                // POIs without a location are dropped. Five POIs of which two lack coordinates
                // give three rows.
                if (point != null) {
                    item.setName(poiInfo.name);
                    item.setLongitude(point.longitude);
                    item.setLatitude(point.latitude);
                    searchResults.add(item);
                }
            }
        }
        // This branch makes the list visible again after an earlier empty result.
        if (searchResults.size() > 0) {
            emptyView.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
            resultAdapter.notifyDataSetChanged();
        } else {
            // The adapter is not notified on this path; the list is hidden instead.
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or a null suggestion list leaves the current rows and visibility
        // untouched.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        searchResults.clear();
        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            // Suggestions without a point are skipped.
            if (info.pt != null) {
                SearchResultItem item = new SearchResultItem();
                item.setLatitude(info.pt.latitude);
                item.setLongitude(info.pt.longitude);
                // The name is the key, a hyphen and the district, so key "A" with district "B"
                // gives "A-B". When key is null the item is still added, with a null name.
                if (info.key != null) {
                    item.setName(info.key + "-" + info.district);
                }
                searchResults.add(item);
            }
        }
        // The list is shown whatever the count, including zero rows.
        emptyView.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // Only the search action from the keyword field is consumed; returning false for anything
        // else leaves it to the default handling.
        if (v.getId() == R.id.key_et && actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchPoi();
            result = true;
        }
        return result;
    }

    /**
     * Holds one row's name and coordinates. As a non-static inner class, each instance keeps a
     * reference to the activity.
     */
    class SearchResultItem {
        private double longitude;
        private double latitude;
        private String name;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Reads the enclosing activity's searchResults directly, so every change to that list needs a
     * notifyDataSetChanged call to be shown.
     */
    class SearchResultAdapter extends RecyclerView.Adapter {
        /**
         * Keeps the enclosing activity so that code holding this adapter can reach it.
         */
        final SearchStubActivity activity = SearchStubActivity.this;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder only ever creates
                // SearchResultViewHolder instances.
                bindItemView((SearchResultViewHolder) holder, position);
        }


        @Override
        public int getItemCount() {
            return searchResults.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemView(parent, viewType);
        }

        public SearchResultViewHolder inflateItemView(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View root = LayoutInflater.from(SearchStubActivity.this).inflate(R.layout.item_search_result, parent, false);
            SearchResultViewHolder holder = new SearchResultViewHolder(root);
            return holder;
        }

        public void bindItemView(SearchResultViewHolder holder, final int position) {
            holder.addressText.setText(searchResults.get(position).getName());
            // Each bind installs a new listener holding this adapter and the current position,
            // replacing the one left from the row's previous use.
            holder.itemLayout.setOnClickListener(new SearchResultClickListener(this, position));
        }

        /**
         * Looks up the row container and the address text once per inflated row, so binding only
         * sets the text and the listener.
         */
        class SearchResultViewHolder extends RecyclerView.ViewHolder {
            LinearLayout itemLayout;
            TextView addressText;

            public SearchResultViewHolder(View itemView) {
                super(itemView);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_search);
                addressText = (TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }

}
