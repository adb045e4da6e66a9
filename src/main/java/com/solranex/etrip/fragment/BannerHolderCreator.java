/*
 * Gives the banner widget its view holders, each created as a BannerHolder bound to the owning
 * fragment.
 */
package com.solranex.etrip.fragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator<SelfDrivingFragment.BannerHolder> {
    final SelfDrivingFragment owner;

    BannerHolderCreator(SelfDrivingFragment owner) {
        this.owner = owner;
    }

    @Override
    public SelfDrivingFragment.BannerHolder createHolder() {
        // BannerHolder is a non-static inner class, so it must be created through a fragment
        // instance.
        return owner.new BannerHolder();
    }
}
