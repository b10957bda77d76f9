package com.gallatra.game;

/**
 * Ad requests from the game to its platform; the message is one of GameWorld's ad codes.
 */
public interface GameCallback {
    /**
     * The codes are GameWorld's SHOW_BANNER, HIDE_BANNER, LOAD_INTERSTITIAL and SHOW_INTERSTITIAL.
     */
    void sendMessage(int message);
}
