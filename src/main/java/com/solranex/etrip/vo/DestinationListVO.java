/*
 * Wraps an ArrayList of DestinationListItem entries; the list is null until setDestinations stores
 * one, so callers must check before iterating.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class DestinationListVO {

    private ArrayList<DestinationListItem> destinations;

    public ArrayList<DestinationListItem> getDestinations() {
        return destinations;
    }

    public void setDestinations(ArrayList<DestinationListItem> destinations) {
        this.destinations = destinations;
    }
}
