// Stand-in for ConvenientBanner's CBViewHolderCreator (not served by any registry): only the members etrip calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
