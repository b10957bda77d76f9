/*
 * Draws the game-over picture each frame with the world's shared renderer; nothing here calls
 * world.update, so the ended race stays still under the panel.
 */
package com.gallatra.game.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.gallatra.game.Game.GameRender;
import com.gallatra.game.Game.GameWorld;

public class GameOverScreen extends ScreenAdapter {
    private GameWorld world;
    private GameRender renderer;

    public GameOverScreen(GameWorld world) {
        this.world = world;
    }

    @Override
    public void show() {
        renderer = world.getRenderer();
    }

    @Override
    public void render(float delta) {
        renderer.renderGameOver();
    }
}
