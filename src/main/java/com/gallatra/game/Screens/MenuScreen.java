/*
 * Shows the menu with its music, which starts in show and stops in hide when another screen takes
 * over; render only draws and leaves the world unchanged.
 */
package com.gallatra.game.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.gallatra.game.Game.GameRender;
import com.gallatra.game.Game.GameWorld;
import com.gallatra.game.Loader.ResourseLoader;

public class MenuScreen extends ScreenAdapter {
    private GameWorld world;
    private GameRender renderer;

    public MenuScreen(GameWorld world) {
        this.world = world;
    }

    @Override
    public void show() {
        renderer = world.getRenderer();
        ResourseLoader.music.play();
    }

    @Override
    public void render(float delta) {
        renderer.renderMenu();
    }

    @Override
    public void hide() {
        ResourseLoader.music.stop();
    }
}
