/*
 * Models one traffic car that scrolls along y at a fixed speed and is recycled by its owner.
 * update moves it and flags it once its tail passes below y = 0. The owner then calls reset, which
 * picks a random lane position and a random distance ahead and clears both flags. A 60 by 141
 * polygon, offset 5 units right of the position, is tested against the player. isScored lets the
 * owner count each pass once per trip.
 */
package com.gallatra.game.Objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Cars {
    private Vector2 position;
    private Vector2 velocity;
    private boolean isScored = false;
    private float width = 70, height = 141;
    private boolean isScrolledDown = false;
    private Random r;
    private Polygon polygonCars;

    public Cars(float x, float y, int movSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(0f, movSpeed);
        r = new Random();
        // The collision box is 10 units narrower than the 70-unit sprite, so it is 60 wide.
        polygonCars = new Polygon(new float[]{
           0f, 0f,
           width - 10f, 0f,
           width - 10f, height,
           0f, height
        });
        polygonCars.setOrigin(width - 5f, height / 2f);
    }

    public void update(float delta) {
        // cpy keeps velocity from being scaled in place; at -500 and a delta of 0.016 the car
        // moves 8 units down.
        position.add(velocity.cpy().scl(delta));

        // Flagged only when the whole car is off the bottom: at y = -142 the tail is at -1.
        if (position.y + height < 0) {
            isScrolledDown = true;
        }

        polygonCars.setPosition(position.x + 5f, position.y);

    }
    /**
     * Adds 100 to 900 in steps of 100: if nextInt returns 3, the result is newY + 400.
     */
    public float newPositionY(float newY) {
        return (r.nextInt(9) + 1) * 100 + newY;
    }

    /**
     * The input only selects a side: above 240 it returns 260 or 380, otherwise 30 or 130.
     */
    public float newPositionX(float newX) {
        if (newX > 240f) {

            switch (r.nextInt(2) + 1) {
                case 1:
                    newX = 260f;
                    break;
                case 2:
                    newX = 380f;
                    break;
            }
        } else {

            switch (r.nextInt(2) + 1) {
                case 1:
                    newX = 30f;
                    break;
                case 2:
                    newX = 130f;
                    break;
            }
        }
        return newX;
    }

    /**
     * Velocity is left unchanged here; only restart changes the speed.
     */
    public void reset(float newX, float newY) {
        isScored = false;
        position.x = newPositionX(newX);
        position.y = newPositionY(newY);
        isScrolledDown = false;
    }

    public boolean collides(MyCar myCar) {
        // Skips the polygon test while the car's bottom edge is still at or above the top of the
        // player car.
        if (position.y < myCar.getY() + myCar.getHeight()) {
            return Intersector.overlapConvexPolygons(myCar.getPolygonMyCar(), polygonCars);
        }
        return false;
    }
    public boolean isScored() {
        return isScored;
    }

    public void setScored(boolean b) {
        isScored = b;
    }

    public void restart(float x, float y, float movSpeed) {
        velocity.y = movSpeed;
        reset(x, y);
    }

    public float getTailY() {
        return position.y + height;
    }

    public boolean isScrolledDown() {
        return isScrolledDown;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
