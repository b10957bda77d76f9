/*
 * A road tile that moves by its velocity times delta on each update; once its top edge (getTailY)
 * drops below y 0, it flags itself scrolled down until reset or restart moves it and clears the
 * flag.
 */
package com.gallatra.game.Objects;

import com.badlogic.gdx.math.Vector2;

/**
 * Road tile that scrolls down; MovHandler places it behind the other tile once it has left.
 */
public class Road {
    private Vector2 position;
    private Vector2 velocity;
    private float height;
    private boolean isScrolledDown = false;

    public Road(float x, float y, float width, float height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(0f, scrollSpeed);
        this.height = height;
    }

    public void update(float delta) {
        // cpy() keeps scl from scaling the stored velocity in place.
        position.add(velocity.cpy().scl(delta));

        // With a height of 800, y -800 gives a tail of 0 and sets no flag, while y -800.5 sets it.
        if (position.y + height < 0) {
            isScrolledDown = true;
        }
    }

    public void reset(float newX, float newY) {
        position.x = newX;
        position.y = newY;
        isScrolledDown = false;
    }

    public boolean isScrolledDown() {
        return isScrolledDown;
    }

    public Vector2 getPosition() {
        return position;
    }

    public float getTailY() {
        return position.y + height;
    }

    public void restart(float x, float y, float scrollSpeed) {
        velocity.y = scrollSpeed;
        reset(x, y);
    }
}
