/*
 * Holds a menu sprite placed in game coordinates, together with a rectangle used to test where a
 * touch was released.
 */
package com.gallatra.game.Ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class MenuButtons {
    private Sprite menuBtn;
    private float gameWidth;
    private float gameHeight;
    private Rectangle bounds;
    private boolean isPressed =false;

    public MenuButtons(Sprite btn,float gameWidth,float gameHeight,float x,float y){
        menuBtn= btn;
        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;
        menuBtn.setPosition(x,y);
        // The bounds are copied once at construction, so moving the sprite afterwards does not
        // move the hit area.
        bounds= new Rectangle(menuBtn.getX(),menuBtn.getY(),menuBtn.getWidth(),menuBtn.getHeight());
    }
    public void draw(SpriteBatch batcher){
        batcher.draw(menuBtn,menuBtn.getX(),menuBtn.getY(),menuBtn.getWidth(),menuBtn.getHeight());
    }

    // Touch coordinates are mirrored on both axes before testing against the button bounds.
    public boolean isTouchUp(int screenX,int screenY){
        // For a 540×960 game, a touch at (40, 60) is tested as (500, 900).
        return bounds.contains(gameWidth - screenX, gameHeight - screenY);
    }


}
