/*
 * Each test gets a fresh game: launch starts it on its own thread and waits until a screen is set.
 * onRender posts steps to the render thread and blocks until they finish, rethrowing their
 * failures, and stop exits the application and joins its thread. messages collects every ad code
 * the game sends, in order, across relaunches within one test.
 */
package com.gallatra.game;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.gallatra.game.Game.GameWorld;
import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * Starts the real game in an LWJGL3 window for each test and runs the test's steps on its render
 * thread. The window is 360x600, three quarters of the game size, so touches are scaled as on a
 * phone; the helpers take game units, y down.
 */
public abstract class GameRunner {
    protected static final float FRAME = 1 / 60f;
    private static final float SCALE = 0.75f;
    protected final List<Integer> messages = new ArrayList<>();
    protected MainGame game;
    protected GameWorld world;
    protected InputProcessor input;
    protected Thread thread;

    @Before
    public void setUp() throws Throwable {
        // Removes stored preferences so that no record carries over from an earlier test.
        new File("target/prefs/RoadRecing").delete();
        launch();
    }

    protected void launch() throws Throwable {
        game = new MainGame(messages::add);
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(360, 600);
        config.setPreferencesConfig("target/prefs", Files.FileType.Local);
        // Lwjgl3Application's constructor runs the main loop until exit, so it needs its own
        // thread.
        thread = new Thread(() -> new Lwjgl3Application(game, config));
        thread.start();
        while (game.getScreen() == null) {
            assertTrue("the game did not start", thread.isAlive());
            Thread.sleep(50);
        }
        onRender(() -> {
            world = game.getWorld();
            input = Gdx.input.getInputProcessor();
        });
    }

    @After
    public void stop() throws InterruptedException {
        Gdx.app.exit();
        thread.join(10000);
    }

    protected void onRender(Runnable step) throws Throwable {
        FutureTask<Void> task = new FutureTask<>(step, null);
        Gdx.app.postRunnable(task);
        try {
            task.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwraps the step's own error, so an assertion failure reaches JUnit as itself.
            throw e.getCause();
        }
    }

    protected void press(float x) {
        // y is a fixed screen 300, which is game y 400 (300 / 0.75); game x 10 becomes screen 7.
        input.touchDown((int) (x * SCALE), 300, 0, 0);
    }

    protected void release(float x) {
        input.touchUp((int) (x * SCALE), 300, 0, 0);
    }

    protected void tap(float x, float y) {
        input.touchDown((int) (x * SCALE), (int) (y * SCALE), 0, 0);
        input.touchUp((int) (x * SCALE), (int) (y * SCALE), 0, 0);
    }

    protected void play() {
        // Game point (240, 125), with y down, is screen (180, 93) after scaling.
        tap(240, 125);
    }
}
