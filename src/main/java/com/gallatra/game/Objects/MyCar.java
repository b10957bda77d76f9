/*
 * Player car steered by held left or right input. onClick, setLeftCar and setRightCar set two
 * flags that cannot both be turned on by a press. update moves x at 150 units per second, clamps
 * it 12 units inside each edge of the 480-wide road, tilts the car up to 20 degrees and moves its
 * collision polygon. After die, onClick and update do nothing until restart.
 */
package com.gallatra.game.Objects;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class MyCar {
    private Vector2 position;
    private float rotation;
    /**
     * Same size as a traffic car, so both collision boxes are 60 by 141.
     */
    private float width = 70, height = 141;
    private boolean isAlive;
    private boolean leftCar, rightCar;
    private Polygon polygonMyCar;           // многоугольник определяет размер и коорд. объекта
    public MyCar(float x, float y) {
        polygonMyCar = new Polygon(new float[]{
           0f, 0f,
           width - 10, 0f,
           width - 10, height,
           0f, height
        });
        // The origin is the box centre (30, 70.5), so setRotation tilts the box about its middle.
        polygonMyCar.setOrigin((width - 10) / 2, height / 2);
        isAlive = true;
        position = new Vector2(x, y);
    }

    /**
     * A touch left of the car's centre drives the left flag and one to the right drives the right
     * flag. A press clears the opposite flag, and a release clears only its own side. At x = 200
     * the centre is 235, so a touch at 100 steers left; a touch at exactly 235 matches neither
     * side.
     */
    public void onClick(int x, boolean pressed) {
        if (isAlive()) {
            if (position.x + width / 2 > x) {           // width / 2 - коорд цента м.а.
                if (rightCar && pressed) {
                    rightCar = false;
                }
                leftCar = pressed;
            }
            if (position.x + width / 2 < x) {
                if (leftCar && pressed) {
                    leftCar = false;
                }
                rightCar = pressed;
            }
        }
    }

    public void update(float delta) {
        if (isAlive()) {
            if (leftCar) {
                position.x -= 150 * delta;
            }
            if (rightCar) {
                position.x += 150 * delta;
            }

            if (position.x < 12) {              // блоктировка мши на левой границе
                position.x = 12;
                rightCar = false;
                leftCar = false;
            }
            // The right limit is 480 - 70 - 12 = 398; hitting either limit also clears both flags,
            // so the player has to press again.
            if (position.x > 480 - width - 12) {
                position.x = 480 - width - 12;
                rightCar = false;
                leftCar = false;
            }

            // Tilt builds at 600 degrees per second to the right and 480 to the left, capped at 20
            // either way; at 0.016 per frame, -20 is reached in 3 frames, and with no input it
            // snaps back to 0.
            if (rightCar) {
                rotation -= 600 * delta;
                if (rotation < -20) {
                    rotation = -20;
                }
            } else if (leftCar) {
                rotation += 480 * delta;
                if (rotation > 20) {
                    rotation = 20;
                }
            } else {
                rotation = 0f;
            }
            polygonMyCar.setPosition(position.x + 5, position.y);       // полигон сдвигается на 5 ближе границе
                                                                        // машины 60px вместо 70px так как
                                                                        // на изображении имется пустое пространство
            polygonMyCar.setRotation(rotation);
        }
    }

    public void setLeftCar(boolean pressed) {
        if (rightCar && pressed) {
            rightCar = false;
        }
        leftCar = pressed;
    }

    public void setRightCar(boolean pressed) {
        if (leftCar && pressed) {
            leftCar = false;
        }
        rightCar = pressed;
    }

    public void die() {
        isAlive = false;
    }


    public float getY() {
        return position.y;
    }


    public float getX() {
        return position.x;
    }

    public float getRotation() {
        return rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Polygon getPolygonMyCar() {
        return polygonMyCar;
    }

    public boolean isAlive() {
        return isAlive;
    }

    /**
     * Only x is reset; y keeps the value given to the constructor.
     */
    public void restart(int x) {
        rotation = 0f;
        position.x = x;
        rightCar = false;
        leftCar = false;
        isAlive = true;
    }
}
