/*
 * Checks how a race ends: a crash brings up GameOverScreen, kills the car, sends the ad codes and
 * stores the score as the record, which survives a relaunch. A tap then returns to the menu
 * through the interstitial, and later runs or stray releases neither leave game over nor lower the
 * record.
 */
package com.gallatra.game;

import com.badlogic.gdx.Input;
import com.gallatra.game.Loader.ResourseLoader;
import com.gallatra.game.Screens.GameOverScreen;
import org.junit.Test;

import java.util.List;

import static com.gallatra.game.Game.GameWorld.HIDE_BANNER;
import static com.gallatra.game.Game.GameWorld.LOAD_INTERSTITIAL;
import static com.gallatra.game.Game.GameWorld.SHOW_BANNER;
import static com.gallatra.game.Game.GameWorld.SHOW_INTERSTITIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameOverTest extends GameRunner {
    @Test
    public void aCrashEndsTheRunAndTheRecordLasts() throws Throwable {
        // An array lets the lambda pass the record out, because captured locals must be
        // effectively final.
        int[] record = new int[1];
        onRender(() -> {
            play();
            world.addScore(5);
            crash();
            assertTrue(game.getScreen() instanceof GameOverScreen);
            assertFalse(world.getMyCar().isAlive());
            // The banner shows at the menu and is hidden for the race; on the crash the
            // interstitial is loaded and the banner comes back.
            assertEquals(List.of(SHOW_BANNER, HIDE_BANNER, LOAD_INTERSTITIAL, SHOW_BANNER), messages);
            record[0] = world.getScore();
            assertEquals(record[0], ResourseLoader.getHighScore());
        });
        // The relaunch keeps target/prefs, which setUp clears only before each test, so the record
        // is read back from stored preferences.
        stop();
        launch();
        onRender(() -> assertEquals(record[0], ResourseLoader.getHighScore()));
    }

    @Test
    public void aTapOnGameOverShowsTheInterstitialAndReturnsToTheMenu() throws Throwable {
        onRender(() -> {
            play();
            crash();
            messages.clear();
            tap(240, 400);
            assertTrue(world.isMenu());
            assertEquals(0, world.getScore());
            assertEquals(List.of(HIDE_BANNER, SHOW_INTERSTITIAL, SHOW_BANNER), messages);
            // A second endGameOver on the menu sends nothing more.
            world.endGameOver();
            assertEquals(3, messages.size());
        });
    }

    @Test
    public void aSecondGameKeepsTheHigherRecordAndIgnoresAStrayRelease() throws Throwable {
        onRender(() -> {
            play();
            world.addScore(50);
            crash();
            int record = ResourseLoader.getHighScore();
            tap(240, 400);
            play();
            crash();
            // A release with no press before it must not leave game over.
            release(10);
            assertTrue(world.isGameOver());
            press(10);
            input.keyUp(Input.Keys.ESCAPE);
            release(10);
            play();
            crash();
            release(10);
            assertTrue(world.isGameOver());
            assertEquals(record, ResourseLoader.getHighScore());
        });
    }

    /** Steers into the fast side's columns, where its first car runs into the player. */
    private void crash() {
        press(10);
        while (world.getMyCar().getX() > 80) {
            world.update(FRAME);
        }
        release(10);
        for (int i = 0; i < 600 && !world.isGameOver(); i++) {
            world.update(FRAME);
        }
        assertTrue(world.isGameOver());
    }
}
