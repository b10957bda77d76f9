/*
 * Stand-in for the phone build's ad service: the desktop has no ads, so each request is only
 * logged by its name. It shows no ads.
 */
package com.gallatra.game.desktop;

import com.badlogic.gdx.Gdx;
import com.gallatra.game.Game.GameWorld;
import com.gallatra.game.GameCallback;

public class AdServiceStub implements GameCallback {
    @Override
    public void sendMessage(int message) {
        switch (message) {
            case GameWorld.SHOW_BANNER:
                Gdx.app.log("Ads", "show banner");
                break;
            case GameWorld.HIDE_BANNER:
                Gdx.app.log("Ads", "hide banner");
                break;
            case GameWorld.LOAD_INTERSTITIAL:
                Gdx.app.log("Ads", "load interstitial");
                break;
            case GameWorld.SHOW_INTERSTITIAL:
                Gdx.app.log("Ads", "show interstitial");
                break;
        }
    }
}
