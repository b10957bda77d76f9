/*
 * Owns and advances the scrolling scene: two road segments, three oncoming cars in the left lane,
 * three slower cars in the right lane and one star. update moves all of them, recycles at most one
 * car per frame and runs the star's respawn countdown. collides, called by GameWorld each running
 * frame, adds 1 point for a passed car and 10 for a star through GameWorld.addScore, then reports
 * whether any car hit the player. restart restores the starting layout and speeds.
 */
package com.gallatra.game.Objects;

import com.gallatra.game.Game.GameWorld;

public class MovHandler {
    private Road frontRoad, backRoad;
    private Cars car1, car2, car3, car4, car5, car6;
    private Stars stars;
    /**
     * Speeds are in units per second, negative because objects move toward y = 0: road -400, left
     * lane -500, right lane -100.
     */
    private static final int MOV_SPEED = -400;
    private static final int ONC_CAR_SPEED = -500;
    private static final int ASS_CAR_SPEED = -100;
    private static final int MIN_CAR_GAP = 30;          // минимальный зазор между машинами одной полосы
    private int numCarsReset = 0;
    /**
     * Seconds to wait before the star respawns once it has left: 2 at start, 6 after each respawn.
     */
    private float lastStarsTime = 2.0f;
    private GameWorld gameWorld;

    public MovHandler(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        // Both segments are 480 by 800, and backRoad starts at frontRoad's tail so the two follow
        // each other.
        frontRoad = new Road(0f, 0f, 480f, 800f, MOV_SPEED);
        backRoad = new Road(0f, frontRoad.getTailY(), 480f, 800f, MOV_SPEED);
        // левая полоса
        car1 = new Cars(30f, gameWorld.getGameHeight(), ONC_CAR_SPEED);
        // Each car is placed ahead of the one before it: with a game height of 800, car1's tail is
        // at 941, so car2 starts between 1041 and 1841 at x 30 or 130.
        car2 = new Cars(car1.newPositionX(30f), car1.newPositionY(car1.getTailY()), ONC_CAR_SPEED);
        car3 = new Cars(car2.newPositionX(30f), car2.newPositionY(car2.getTailY()), ONC_CAR_SPEED);
        // правая полоса
        car4 = new Cars(380f, gameWorld.getGameHeight(), ASS_CAR_SPEED);
        // Passing 260 makes newPositionX choose the right lane, x 260 or 380.
        car5 = new Cars(car4.newPositionX(260f), car4.newPositionY(car4.getTailY()), ASS_CAR_SPEED);
        car6 = new Cars(car5.newPositionX(260f), car5.newPositionY(car5.getTailY()), ASS_CAR_SPEED);
        // At -500 the star is already below its limit, so the first update flags it and the
        // 2-second countdown starts before it first appears.
        stars = new Stars(-500f, MOV_SPEED);
    }

    public void update(float delta) {

        frontRoad.update(delta);
        backRoad.update(delta);

        // The else-if lets only one segment be moved per frame; backRoad keeps its own x when it
        // is reset.
        if (frontRoad.isScrolledDown()) {
            frontRoad.reset(backRoad.getPosition().x, backRoad.getTailY());
        } else if (backRoad.isScrolledDown()) {
            backRoad.reset(backRoad.getPosition().x, frontRoad.getTailY());
        }

        car1.update(delta);
        car2.update(delta);
        car3.update(delta);
        car4.update(delta);
        car5.update(delta);
        car6.update(delta);
        stars.update(delta);

        numCarsReset = 0;                               // 0 - машина не сбрасывается

        // Only one car is recycled per frame, and it goes behind the last car of its own lane. For
        // example, if car3's tail is at 1200, car1 is reset to 1230 plus 100 to 900. An x of 0
        // selects the left lane and 260 the right.
        if (car1.isScrolledDown()) {
            car1.reset(0, car3.getTailY() + MIN_CAR_GAP);
            numCarsReset = 1;
        } else if (car2.isScrolledDown()) {
            car2.reset(0, car1.getTailY() + MIN_CAR_GAP);
            numCarsReset = 2;
        } else if (car3.isScrolledDown()) {
            car3.reset(0, car2.getTailY() + MIN_CAR_GAP);
            numCarsReset = 3;
        } else if (car4.isScrolledDown()) {
            car4.reset(260f, car6.getTailY() + MIN_CAR_GAP);
            numCarsReset = 4;
        } else if (car5.isScrolledDown()) {
            car5.reset(260f, car4.getTailY() + MIN_CAR_GAP);
            numCarsReset = 5;
        } else if (car6.isScrolledDown()) {
            car6.reset(260f, car5.getTailY() + MIN_CAR_GAP);
            numCarsReset = 6;
        }

        if (stars.isScrolledDown()) {
            // The countdown only runs while the star is off screen.
            lastStarsTime -= delta;
            if(lastStarsTime < 0) {
                stars.reset(gameWorld.getGameHeight());   // позиция Y где появляется stars
                lastStarsTime = 6.0f;
            }

        }
    }

    public Road getFrontRoad() {
        return frontRoad;
    }

    public Road getBackRoad() {
        return backRoad;
    }

    public Cars getCar1() {
        return car1;
    }

    public Cars getCar2() {
        return car2;
    }

    public Cars getCar3() {
        return car3;
    }

    public Cars getCar4() {
        return car4;
    }

    public Cars getCar5() {
        return car5;
    }

    public Cars getCar6() {
        return car6;
    }

    public Stars getStars() {
        return stars;
    }

    public int getNumCarsReset() {
        return numCarsReset;
    }

    private void addScore(int increment) {
        gameWorld.addScore(increment);
    }

    public boolean collides(MyCar myCar) {
        // A car scores once its tail is below the player's y; the chain awards at most one car per
        // call, and the flag is cleared by the car's reset.
        if (!car1.isScored() && car1.getY() + car1.getHeight() < myCar.getY()) {
            addScore(1);
            car1.setScored(true);
        } else if (!car2.isScored() && car2.getY() + car2.getHeight() < myCar.getY()) {
            addScore(1);
            car2.setScored(true);
        } else if (!car3.isScored() && car3.getY() + car3.getHeight() < myCar.getY()) {
            addScore(1);
            car3.setScored(true);
        } else if (!car4.isScored() && car4.getY() + car4.getHeight() < myCar.getY()) {
            addScore(1);
            car4.setScored(true);
        } else if (!car5.isScored() && car5.getY() + car5.getHeight() < myCar.getY()) {
            addScore(1);
            car5.setScored(true);
        } else if (!car6.isScored() && car6.getY() + car6.getHeight() < myCar.getY()) {
            addScore(1);
            car6.setScored(true);
        }


        // A pickup sets starsScore so collides ignores the star, and y = -100 is below its -48
        // limit, so the next update flags it and starts the respawn countdown.
        if(stars.collides(myCar)) {
            stars.setStarsScore(true);
            addScore(10);
            stars.setPositionY(-100);
        }

        // The OR chain stops at the first car that overlaps.
        if (car1.collides(myCar) || car2.collides(myCar) ||
                car3.collides(myCar) || car4.collides(myCar) ||
                car5.collides(myCar) || car6.collides(myCar)) {
            return true;
        }
        return false;
    }

    public void restart() {
        frontRoad.restart(0, 0, MOV_SPEED);
        backRoad.restart(0, frontRoad.getTailY(), MOV_SPEED);

        // Repeats the constructor's layout, so each game starts with the same lane order and
        // speeds.
        car1.restart(30f, gameWorld.getGameHeight(), ONC_CAR_SPEED);
        car2.restart(car1.newPositionX(30f), car1.newPositionY(car1.getTailY()), ONC_CAR_SPEED);
        car3.restart(car2.newPositionX(30f), car2.newPositionY(car2.getTailY()), ONC_CAR_SPEED);

        car4.restart(380f, gameWorld.getGameHeight(), ASS_CAR_SPEED);
        car5.restart(car4.newPositionX(260f), car4.newPositionY(car4.getTailY()), ASS_CAR_SPEED);
        car6.restart(car5.newPositionX(260f), car5.newPositionY(car5.getTailY()), ASS_CAR_SPEED);

        stars.restart(-500f, MOV_SPEED);
        lastStarsTime = 2.0f;
    }
}
