/*
 * When a guide overlay is dismissed, finds the fragment registered under the string form of tag
 * and, if one exists, tells it to close its guide. Showing the guide needs no action.
 */
package com.solranex.etrip.activity;

class HomeGuideCallback implements com.guideview.GuideBuilder.OnVisibilityChangedListener {

    final HomeActivity activity;
    final int tag;

    HomeGuideCallback(HomeActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        // The cast assumes that any fragment found under this tag implements
        // HomeActivity.GuideHost.
        HomeActivity.GuideHost host = (HomeActivity.GuideHost) activity.fragmentManager.findFragmentByTag(String.valueOf(tag));
        if (host != null) {
            host.closeGuide();
        }
    }
}
