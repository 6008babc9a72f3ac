package com.brivarix.paranormal_escape;

/**
 * The ad network as the game sees it. The platform's launcher hands one in to GameMain.
 */
public interface AdsHelper {
    void showBlockAds();

    void hideBlockAds();

    void displayInterstitial();
}
