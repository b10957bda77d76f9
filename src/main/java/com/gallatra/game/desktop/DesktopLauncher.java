/*
 * Opens a fixed 480x800 window that matches MainGame's game size, so one pixel is one game unit,
 * and passes AdServiceStub, which only logs each ad request.
 */
package com.gallatra.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.gallatra.game.MainGame;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Road Racing");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        new Lwjgl3Application(new MainGame(new AdServiceStub()), config);
    }
}
