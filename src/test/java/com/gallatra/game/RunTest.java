/*
 * Checks a race: the side of a touch steers the car, a passed car scores once, and the star scores
 * ten once and returns after its wait. Escape returns to the menu, and road tiles and cars are
 * re-placed behind their chains. Several steps call MyCar.update or MovHandler.update directly, so
 * only that part moves, and by a chosen delta.
 */
package com.gallatra.game;

import com.badlogic.gdx.Input;
import com.gallatra.game.Objects.Cars;
import com.gallatra.game.Objects.MovHandler;
import com.gallatra.game.Objects.MyCar;
import com.gallatra.game.Objects.Road;
import com.gallatra.game.Objects.Stars;
import com.gallatra.game.Screens.MenuScreen;
import org.junit.Test;

import java.util.List;

import static com.gallatra.game.Game.GameWorld.HIDE_BANNER;
import static com.gallatra.game.Game.GameWorld.SHOW_BANNER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RunTest extends GameRunner {
    @Test
    public void pressAndReleaseSteerTheCar() throws Throwable {
        onRender(() -> {
            play();
            MyCar myCar = world.getMyCar();
            // x 300 is right of the car's centre (240); unscaled, its screen x 225 would be left of it
            press(300);
            // The car starts at 205 and moves 15 per 0.1 s, so two steps give 235, tilted -20
            // degrees to the right.
            myCar.update(0.1f);
            myCar.update(0.1f);
            assertEquals(235, myCar.getX(), 0.01);
            assertEquals(-20, myCar.getRotation(), 0.01);
            release(300);
            // Once released, the car holds its x and its rotation returns to 0.
            myCar.update(0.1f);
            assertEquals(235, myCar.getX(), 0.01);
            assertEquals(0, myCar.getRotation(), 0.01);
            press(100);
            myCar.update(0.1f);
            assertEquals(220, myCar.getX(), 0.01);
            assertEquals(20, myCar.getRotation(), 0.01);
            // Twenty more steps would reach 220 - 300 = -80, but x stops at 12.
            for (int i = 0; i < 20; i++) {
                myCar.update(0.1f);
            }
            assertEquals(12, myCar.getX(), 0.01);
        });
    }

    @Test
    public void aPassedCarScoresOnce() throws Throwable {
        onRender(() -> {
            play();
            // x 195 lies between the cars' and the star's columns, where nothing runs into the car
            world.getMyCar().restart(195);
            // the first car of the fast side has passed once it is put back behind its chain
            for (int i = 0; i < 600 && world.getMovHandler().getNumCarsReset() != 1; i++) {
                world.update(FRAME);
            }
            assertEquals(1, world.getScore());
        });
    }

    @Test
    public void theStarScoresTenOnceAndComesBackAfterItsWait() throws Throwable {
        onRender(() -> {
            play();
            MovHandler movHandler = world.getMovHandler();
            MyCar myCar = world.getMyCar();
            Stars stars = movHandler.getStars();
            advance(movHandler, 125);
            assertFalse(stars.isScrolledDown());
            // Puts the car 11 units left of the star and moves the star to the car's y, so the two
            // meet.
            myCar.restart((int) stars.getX() - 11);
            myCar.update(0);
            stars.setPositionY(myCar.getY());
            movHandler.update(0);
            movHandler.collides(myCar);
            // A second check on the same contact must add nothing, so the score stays at 10.
            movHandler.collides(myCar);
            assertEquals(10, world.getScore());
            // After 355 more frames the star has scrolled down; 10 frames later it is back.
            advance(movHandler, 355);
            assertTrue(stars.isScrolledDown());
            advance(movHandler, 10);
            assertFalse(stars.isScrolledDown());
        });
    }

    @Test
    public void escapeWhileRunningReturnsToTheMenu() throws Throwable {
        onRender(() -> {
            play();
            world.addScore(3);
            input.keyUp(Input.Keys.ESCAPE);
            assertTrue(game.getScreen() instanceof MenuScreen);
            assertEquals(0, world.getScore());
            // Escape also resets the score and shows the banner again.
            assertEquals(List.of(SHOW_BANNER, HIDE_BANNER, SHOW_BANNER), messages);
        });
    }

    @Test
    public void carsAndRoadTilesArePlacedBehindTheirOwnChain() throws Throwable {
        onRender(() -> {
            play();
            MovHandler movHandler = world.getMovHandler();
            Road front = movHandler.getFrontRoad();
            Road back = movHandler.getBackRoad();
            // sides records each chain seen as one bit; 3 means both chains were seen.
            int sides = 0;
            // 1200 frames, or 20 seconds, is long enough for both chains to recycle a car.
            for (int i = 0; i < 1200; i++) {
                movHandler.update(FRAME);
                // The two tiles stay exactly 800 units apart, and the lower one stays between -800
                // and 0.
                assertEquals(800, Math.abs(front.getPosition().y - back.getPosition().y), 0.1);
                float lower = Math.min(front.getPosition().y, back.getPosition().y);
                assertTrue(lower <= 0 && lower >= -800);
                if (movHandler.getNumCarsReset() == 1) {
                    assertBehind(movHandler.getCar1(), movHandler.getCar3(), 30, 130);
                    sides |= 1;
                } else if (movHandler.getNumCarsReset() == 4) {
                    assertBehind(movHandler.getCar4(), movHandler.getCar6(), 260, 380);
                    sides |= 2;
                }
            }
            assertEquals(3, sides);
        });
    }

    private void advance(MovHandler movHandler, int frames) {
        for (int i = 0; i < frames; i++) {
            movHandler.update(FRAME);
        }
    }

    private void assertBehind(Cars car, Cars last, float column, float otherColumn) {
        float gap = car.getY() - last.getTailY();
        // The gap from the last car's tail to the re-placed car must be 130 to 930 units, with 0.1
        // of slack.
        assertTrue("gap " + gap, gap > 129.9 && gap < 930.1);
        assertTrue(car.getX() == column || car.getX() == otherColumn);
    }
}
