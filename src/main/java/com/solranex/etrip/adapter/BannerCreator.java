/*
 * Lets the header banner create one BannerImageHolder per page; that holder is an inner class of
 * the adapter, so it is built through the stored adapter instance.
 */
package com.solranex.etrip.adapter;

class BannerCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {

  final DiscoveryMainAdapter adapter;

  BannerCreator(DiscoveryMainAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public Object createHolder() {
    return createBannerHolder();
  }

  public DiscoveryMainAdapter.BannerImageHolder createBannerHolder() {
    return adapter.new BannerImageHolder();
  }
}
