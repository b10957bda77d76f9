/*
 * Runs a race: show resets the player car and the traffic and starts the engine sound, render
 * steps the world by delta before drawing so each frame shows the new state, and hide stops the
 * engine.
 */
package com.gallatra.game.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.gallatra.game.Game.GameRender;
import com.gallatra.game.Game.GameWorld;
import com.gallatra.game.Loader.ResourseLoader;
import com.gallatra.game.Objects.MyCar;

public class GameScreen extends ScreenAdapter {
    private GameWorld world;
    private GameRender renderer;

    public GameScreen(GameWorld world) {
        this.world = world;
    }

    @Override
    public void show() {
        renderer = world.getRenderer();
        // Each run starts afresh: the car in its start column, the road and traffic re-placed.
        MyCar myCar = world.getMyCar();
        // The int cast truncates: a midpoint of 240 and a 70-wide car give 205.
        myCar.restart((int) (world.getMidPointX() - myCar.getWidth() / 2));
        world.getMovHandler().restart();
        ResourseLoader.engine.play();
    }

    @Override
    public void render(float delta) {
        world.update(delta);
        renderer.renderGame();
    }

    @Override
    public void hide() {
        ResourseLoader.engine.stop();
    }
}
