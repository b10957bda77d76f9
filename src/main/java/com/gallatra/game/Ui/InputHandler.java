/*
 * Turns keyboard and touch input into GameWorld state changes across the menu, running and
 * game-over states. The constructor derives screen-to-game scale factors and builds the play and
 * exit buttons from loaded sprites. Touch coordinates are divided by those factors before buttons
 * test them or the car receives them. During game over, a flag makes a touchUp end the state only
 * after a touchDown was seen in that state.
 */
package com.gallatra.game.Ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.gallatra.game.Game.GameWorld;
import com.gallatra.game.Loader.ResourseLoader;
import com.gallatra.game.Objects.MyCar;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor {
    private GameWorld world;
    private boolean tochDown = false;

    private MyCar myCar;
    private float scaleFactorX;
    private float scaleFactorY;
    private Sprite btnPlay;
    private Sprite btrExit;

    private List<MenuButtons> menuButtons;
    private MenuButtons playButton;
    private MenuButtons exitButton;

    public InputHandler(GameWorld world) {
        this.world = world;
        myCar = world.getMyCar();
        // Ratio of screen size to game size; for example, a 1080-wide screen over a 540-wide game
        // gives 2, so a touch at x 500 maps to 250.
        scaleFactorX = world.getScreenWidth() / world.getGameWidth();
        scaleFactorY = world.getScreenHeight() / world.getGameHeight();
        btnPlay = ResourseLoader.btnPlay;
        btrExit = ResourseLoader.btnExit;
        menuButtons = new ArrayList<>();
        // Both buttons are centred horizontally by subtracting half the sprite width, and the play
        // button sits 50 units further from the midpoint along y than the exit button.
        playButton = new MenuButtons(btnPlay, world.getGameWidth(), world.getGameHeight(), world.getMidPointX() - btnPlay.getWidth() / 2, world.getMidPointY() + 250);
        exitButton = new MenuButtons(btrExit, world.getGameWidth(), world.getGameHeight(), world.getMidPointX() - btrExit.getWidth() / 2, world.getMidPointY() + 200);
        menuButtons.add(playButton);
        menuButtons.add(exitButton);

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Escape or back steps out one level: the menu exits, running returns to the menu, and
        // game over ends.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            if (world.isMenu()) {
                world.exit();
            } else if(world.isRunning()) {
                world.menu();
            }else if(world.isGameOver()){
                // The flag is cleared so that a later release cannot end a following game over
                // without a fresh press.
                tochDown = false;
                world.endGameOver();
            }
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (world.isRunning()) {
            // Only the scaled x is passed; true marks a press, matched by false on release in
            // touchUp.
            myCar.onClick(scaleX(screenX),true);
        }else if(world.isGameOver()){
            // Records a press so that a release left over from the running state does not skip the
            // game-over screen.
            tochDown =true;
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Scaling happens before any branch, so the button hit tests and the car both work in game
        // units.
        screenX = scaleX(screenX);
        screenY = scaleY(screenY);
        if(world.isMenu()){
            if(playButton.isTouchUp(screenX,screenY)){
                world.running();
                return true;
            }else if (exitButton.isTouchUp(screenX,screenY)){
                world.exit();
                return true;
            }
        } else if (world.isRunning()) {
            myCar.onClick(screenX,false);
        }else if(world.isGameOver()&&tochDown){
            tochDown = false;
            world.endGameOver();
        }
        // Reached when no menu button was hit, and also after the car or game-over handling.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    private int scaleX(int screenX) {
        return (int) (screenX / scaleFactorX);
    }

    private int scaleY(int screenY) {
        return (int) (screenY / scaleFactorY);
    }

    public List<MenuButtons> getMenuButtons() {
        return menuButtons;
    }
}
