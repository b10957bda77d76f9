/*
 * Checks the menu: the game starts in MenuScreen with the banner shown, the play button starts a
 * race and hides the banner, a tap elsewhere changes nothing, and Escape ends the application.
 */
package com.gallatra.game;

import com.badlogic.gdx.Input;
import com.gallatra.game.Screens.GameScreen;
import com.gallatra.game.Screens.MenuScreen;
import org.junit.Test;

import java.util.List;

import static com.gallatra.game.Game.GameWorld.HIDE_BANNER;
import static com.gallatra.game.Game.GameWorld.SHOW_BANNER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest extends GameRunner {
    @Test
    public void startsIntoTheMenu() throws Throwable {
        onRender(() -> {
            assertTrue(world.isMenu());
            assertTrue(game.getScreen() instanceof MenuScreen);
            assertEquals(List.of(SHOW_BANNER), messages);
        });
    }

    @Test
    public void playStartsARun() throws Throwable {
        onRender(() -> {
            play();
            assertTrue(world.isRunning());
            assertTrue(game.getScreen() instanceof GameScreen);
            assertEquals(List.of(SHOW_BANNER, HIDE_BANNER), messages);
        });
    }

    @Test
    public void aReleaseOffTheButtonsKeepsTheMenu() throws Throwable {
        onRender(() -> {
            // The screen centre lies off the menu buttons, so no ad code follows.
            tap(240, 400);
            assertTrue(world.isMenu());
            assertEquals(List.of(SHOW_BANNER), messages);
        });
    }

    @Test
    public void escapeOnTheMenuEndsTheGame() throws Throwable {
        onRender(() -> input.keyUp(Input.Keys.ESCAPE));
        // Escape must let the application thread finish within ten seconds.
        thread.join(10000);
        assertFalse(thread.isAlive());
    }
}
