// Stand-in for ConvenientBanner's OnItemClickListener (not served by any registry): only the members etrip calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
