package com.brivarix.paranormal_escape.desktop;

import com.brivarix.paranormal_escape.AdsHelper;

/**
 * Stand-in for the ad network, which is not part of this project: it shows no ad and only prints
 * each call the game makes.
 */
public class PrintingAdsHelper implements AdsHelper {
    @Override
    public void showBlockAds() {
        System.out.println("ads: banner shown");
    }

    @Override
    public void hideBlockAds() {
        System.out.println("ads: banner hidden");
    }

    @Override
    public void displayInterstitial() {
        System.out.println("ads: interstitial displayed");
    }
}
