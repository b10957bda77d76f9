/*
 * Builds the game on startup: assets load first, then the 480x800-unit world with the ad callback,
 * its player car, MovHandler and input handler, and only then is the menu entered. On dispose,
 * Game hides the current screen before the shared assets are freed, so hide() can still stop its
 * sounds.
 */
package com.gallatra.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.gallatra.game.Game.GameWorld;
import com.gallatra.game.Loader.ResourseLoader;
import com.gallatra.game.Objects.MovHandler;
import com.gallatra.game.Objects.MyCar;
import com.gallatra.game.Ui.InputHandler;

public class MainGame extends Game {
    private GameCallback gameCallback;
    private GameWorld world;

    public MainGame(GameCallback gameCallback) {
        this.gameCallback = gameCallback;
    }

    @Override
    public void create() {
        ResourseLoader.load();
        world = new GameWorld(this, 480, 800, gameCallback);
        world.setMyCar(new MyCar(world.getMidPointX() - 35, 40));
        world.setMovHandler(new MovHandler(world));
        Gdx.input.setInputProcessor(new InputHandler(world));
        world.menu();
    }

    @Override
    public void dispose() {
        super.dispose();
        ResourseLoader.dispose();
    }

    public GameWorld getWorld() {
        return world;
    }
}
