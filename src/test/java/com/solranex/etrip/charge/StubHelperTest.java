/*
 * Tests the station database helper on its own: queries by a north-west and south-east corner
 * combined with a SearchBean filter, updates from a server change list, and going back to the
 * shipped data. Each test uses a new StubHelper on the test application, and codes() turns a query
 * into a sorted list of station codes for comparison.
 */
package com.solranex.etrip.charge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.database.Stub;
import com.solranex.etrip.database.StubHelper;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.SearchBean;
import com.solranex.etrip.vo.StubUpdateVO;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline station database (cs.db, shipped as R.raw.cs): the map's query by bounds and filter, and its updates. */
@RunWith(RobolectricTestRunner.class)
public class StubHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final StubHelper helper = new StubHelper(context);
    /**
     * This box, from 40,116 to 39,117, holds all eight stations shipped in cs.db.
     */
    private static final LatLng NW = new LatLng(40, 116);
    private static final LatLng SE = new LatLng(39, 117);

    @Test
    public void theMapsBoundsAndFiltersPickTheStations() {
        // The small box around 39.93,116.42 holds only cs0001 and cs0002.
        assertEquals("[cs0001, cs0002]", codes(new LatLng(39.94, 116.41), new LatLng(39.92, 116.43), new SearchBean()));
        assertEquals("[cs0001, cs0002, cs0003, cs0004, cs0005, cs0006, cs0007, cs0008]", codes(NW, SE, new SearchBean()));
        SearchBean fast = new SearchBean();
        fast.chargeType = 1;
        assertEquals("[cs0001, cs0002, cs0004, cs0005, cs0007]", codes(NW, SE, fast));
        SearchBean slow = new SearchBean();
        slow.chargeType = 2;
        // cs0001, cs0004 and cs0007 appear in both the fast and the slow lists, so these stations
        // offer both.
        assertEquals("[cs0001, cs0003, cs0004, cs0006, cs0007, cs0008]", codes(NW, SE, slow));
        SearchBean own = new SearchBean();
        own.belongType = 2;
        assertEquals("[cs0003, cs0005]", codes(NW, SE, own));
        SearchBean freeAllDay = new SearchBean();
        freeAllDay.freePark = true;
        freeAllDay.allTime = true;
        // Setting two flags keeps only stations that meet both.
        assertEquals("[cs0001, cs0007, cs0008]", codes(NW, SE, freeAllDay));
        SearchBean stateGrid = new SearchBean();
        stateGrid.select_brand_1 = true;
        assertEquals("[cs0001, cs0007]", codes(NW, SE, stateGrid));
        SearchBean othersAndTeld = new SearchBean();
        othersAndTeld.select_brand_0 = true;
        othersAndTeld.select_brand_2 = true;
        // Choosing two brands joins their stations: cs0002 comes from one and cs0008 from the
        // other.
        assertEquals("[cs0002, cs0008]", codes(NW, SE, othersAndTeld));
    }

    @Test
    public void aChangeListIsAppliedWholeOrNotAtAll() {
        // Version 3 removes cs0004 (optFlag 2) and adds cs0010 (optFlag 1) inside the box, leaving
        // eight stations again.
        helper.updateDatabase(JSON.parseObject("{\"dataVerison\":3,\"charging_station\":["
                + "{\"optFlag\":\"2\",\"chargingStationCode\":\"cs0004\"},"
                + "{\"optFlag\":\"1\",\"chargingStationCode\":\"cs0010\",\"carrierId\":17,\"latitude\":39.95,\"longitude\":116.45,\"type\":\"3111\"}]}",
                StubUpdateVO.class));
        assertEquals(3, helper.getVersion());
        assertEquals("[cs0001, cs0002, cs0003, cs0005, cs0006, cs0007, cs0008, cs0010]", codes(NW, SE, new SearchBean()));

        // The second entry has no optFlag. The list is rejected as a whole: cs0001 stays and the
        // version stays at 3.
        helper.updateDatabase(JSON.parseObject("{\"dataVerison\":4,\"charging_station\":["
                + "{\"optFlag\":\"2\",\"chargingStationCode\":\"cs0001\"},{\"chargingStationCode\":\"cs0002\"}]}", StubUpdateVO.class));
        assertEquals(3, helper.getVersion());
        assertEquals("[cs0001, cs0002, cs0003, cs0005, cs0006, cs0007, cs0008, cs0010]", codes(NW, SE, new SearchBean()));
    }

    @Test
    public void anotherAppVersionBringsBackTheShippedDatabase() {
        helper.updateDatabase(JSON.parseObject("{\"dataVerison\":2,\"charging_station\":[{\"optFlag\":\"2\",\"chargingStationCode\":\"cs0001\"}]}",
                StubUpdateVO.class));
        assertEquals(2, helper.getVersion());
        // With the saved database version set to "0", the helper reports version 1 again. The
        // station deleted in version 2 is back, giving eight.
        AppPreferences.saveDatabaseVersion(context, "0");
        assertEquals(1, helper.getVersion());
        assertEquals(8, helper.getStubs(NW, SE, new SearchBean()).size());
    }

    private String codes(LatLng nw, LatLng se, SearchBean bean) {
        // A TreeSet sorts the codes and drops duplicates, so the expected strings do not depend on
        // query order.
        Set<String> codes = new TreeSet<>();
        for (Stub stub : helper.getStubs(nw, se, bean)) {
            codes.add(stub.getCs_code());
        }
        return codes.toString();
    }
}
