/*
 * Paints the menu, a running race and the game-over panel through one SpriteBatch projected by a
 * camera sized to the world's game width and height, so all positions here are in game units.
 * show() caches the player car, the MovHandler and the menu buttons, and it must run before any
 * render method because those fields stay null until then. The race and game-over pictures share
 * drawRun, so the race stays visible under the panel.
 */
package com.gallatra.game.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gallatra.game.Loader.ResourseLoader;
import com.gallatra.game.Objects.Cars;
import com.gallatra.game.Objects.MovHandler;
import com.gallatra.game.Objects.MyCar;
import com.gallatra.game.Objects.Road;
import com.gallatra.game.Objects.Stars;
import com.gallatra.game.Ui.InputHandler;
import com.gallatra.game.Ui.MenuButtons;

import java.util.List;

/**
 * Draws each screen's picture in game units with a y-up camera.
 */
public class GameRender {
    private GameWorld world;
    private OrthographicCamera camera;
    private SpriteBatch batcher;

    private MyCar myCar;
    private MovHandler movHandler;
    private List<MenuButtons> menuButtons;

    public GameRender(GameWorld world) {
        this.world = world;
        camera = new OrthographicCamera();
        // setToOrtho also updates the camera, so camera.combined is current on the next line; the
        // matrix is set only once because the camera is never moved.
        camera.setToOrtho(false, world.getGameWidth(), world.getGameHeight());
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(camera.combined);
    }

    public void show() {
        myCar = world.getMyCar();
        movHandler = world.getMovHandler();
        // The cast expects the installed input processor to be an InputHandler; any other
        // processor throws ClassCastException here.
        menuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
    }

    public void renderMenu() {
        begin();
        batcher.draw(ResourseLoader.bgMenu, 0, 0, world.getGameWidth(), world.getGameHeight());
        for (MenuButtons button : menuButtons) {
            button.draw(batcher);
        }
        batcher.end();
    }

    public void renderGame() {
        begin();
        drawRun();
        // y is measured up from the bottom, so height minus 20 puts the score near the top-left
        // corner.
        ResourseLoader.scoreFnt.draw(batcher, "" + world.getScore(), 20, world.getGameHeight() - 20);
        batcher.end();
    }

    public void renderGameOver() {
        begin();
        drawRun();
        Sprite goMenu = ResourseLoader.goMenu;
        // Centres the panel: for a midpoint of 240 and a 300-wide sprite, x is 240 - 150 = 90.
        float x = world.getMidPointX() - goMenu.getWidth() / 2;
        float y = world.getMidPointY() - goMenu.getHeight() / 2;
        batcher.draw(goMenu, x, y, goMenu.getWidth(), goMenu.getHeight());
        // The text lines sit 40 and 80 units below the panel's top edge, because y grows upward.
        ResourseLoader.fnt.draw(batcher, "Score:" + world.getScore(), x + 20, y + goMenu.getHeight() - 40);
        ResourseLoader.fnt.draw(batcher, "Record:" + ResourseLoader.getHighScore(), x + 20, y + goMenu.getHeight() - 80);
        batcher.end();
    }

    private void begin() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.begin();
    }

    private void drawRun() {
        drawRoad(movHandler.getFrontRoad());
        drawRoad(movHandler.getBackRoad());
        drawCar(ResourseLoader.cars1, movHandler.getCar1());
        drawCar(ResourseLoader.cars2, movHandler.getCar2());
        drawCar(ResourseLoader.cars3, movHandler.getCar3());
        drawCar(ResourseLoader.cars4, movHandler.getCar4());
        drawCar(ResourseLoader.cars5, movHandler.getCar5());
        drawCar(ResourseLoader.cars6, movHandler.getCar6());
        Stars stars = movHandler.getStars();
        batcher.draw(ResourseLoader.stars, stars.getX(), stars.getY(), stars.getWidth(), stars.getHeight());
        // This overload turns the car by getRotation() degrees about its centre, at half its width
        // and height, and draws it at scale 1.
        batcher.draw(ResourseLoader.myCar, myCar.getX(), myCar.getY(), myCar.getWidth() / 2, myCar.getHeight() / 2,
                myCar.getWidth(), myCar.getHeight(), 1, 1, myCar.getRotation());
    }

    private void drawRoad(Road road) {
        batcher.draw(ResourseLoader.road, road.getPosition().x, road.getPosition().y);
    }

    private void drawCar(Sprite sprite, Cars car) {
        batcher.draw(sprite, car.getX(), car.getY(), car.getWidth(), car.getHeight());
    }
}
