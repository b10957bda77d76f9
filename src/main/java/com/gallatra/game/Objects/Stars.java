/*
 * Models a bonus star that falls through one of four fixed x positions. update moves it while any
 * part of it is above the bottom edge, and otherwise flags it scrolled down. The owner then calls
 * reset with a new y, which also picks a new x. starsScore is set after a pickup and makes
 * collides return false until the next reset. Its 48 by 48 polygon is tested against the player
 * car's polygon.
 */
package com.gallatra.game.Objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Stars {
    private Vector2 position;
    private Vector2 velocity;
    private float width = 48, height = 48;
    private Random r;
    private boolean isScrolledDown = false;
    private Polygon polygonStars;
    private boolean starsScore = false;

    public Stars (float y, int movSpeed) {
        starsScore = false;
        r = new Random();
        position = new Vector2(newPositionX(r), y);
        velocity = new Vector2(0f, movSpeed);
        polygonStars = new Polygon(new float[]{
                0f, 0f,
                width, 0f,
                width, height,
                0f, height
        });
        polygonStars.setOrigin(width / 2, height / 2);
    }

    /**
     * nextInt(4) + 1 gives 1 to 4, so one case always matches: two positions in each lane.
     */
    public float newPositionX(Random rand) {
        int x = 0;
        switch (rand.nextInt(4) + 1) {
            case 1:
                x = 40;
                break;
            case 2:
                x = 140;
                break;
            case 3:
                x = 270;
                break;
            case 4:
                x = 390;
                break;
        }
        return x;
    }

    public void update(float delta) {
        // Once y is at or below -48 the star stops moving, and its polygon stays where it was last
        // placed.
        if (position.y > 0f - height) {
            position.add(velocity.cpy().scl(delta));
            polygonStars.setPosition(position.x, position.y);
        } else {
            isScrolledDown = true;
        }
    }

    public void reset(float newY) {
        r = new Random();
        position.x = newPositionX(r);
        position.y = newY;
        isScrolledDown = false;
        starsScore = false;
    }

    public boolean isScrolledDown() {
        return isScrolledDown;
    }

    public boolean collides(MyCar myCar) {
        // Same pre-check as a traffic car, plus starsScore, so a star already collected cannot
        // score again.
        if (position.y < myCar.getY() + myCar.getHeight() && !starsScore) {
            return Intersector.overlapConvexPolygons(myCar.getPolygonMyCar(), polygonStars);
        }
        return false;
    }

    public void setPositionY(float y) {
        position.y = y;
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

    public void setStarsScore(boolean starsScore) {
        this.starsScore = starsScore;
    }

    /**
     * Changes the fall speed, then places the star at y with a new random x.
     */
    public void restart(float y, float movSpeed) {
        velocity.y = movSpeed;
        reset(y);
    }
}
