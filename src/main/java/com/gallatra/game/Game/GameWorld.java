/*
 * Holds the game's current state (menu, running or over) and switches the libGDX screen to match.
 * On each switch it sends ad banner and interstitial codes through the platform callback. While
 * running, update clamps the frame time, advances the player car and the traffic handler, then
 * asks the handler about collisions. A crash plays a sound, kills the car, saves a beaten high
 * score and moves to game over. ResourseLoader.load must run before construction, and
 * setMovHandler and setMyCar must be called before the first running update.
 */
package com.gallatra.game.Game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.gallatra.game.GameCallback;
import com.gallatra.game.Loader.ResourseLoader;
import com.gallatra.game.Objects.MovHandler;
import com.gallatra.game.Objects.MyCar;
import com.gallatra.game.Screens.GameOverScreen;
import com.gallatra.game.Screens.GameScreen;
import com.gallatra.game.Screens.MenuScreen;

public class GameWorld {
    private GameState currentState;
    public GameScreen gameScreen;
    public MenuScreen menuScreen;
    public GameOverScreen gameOverScreen;
    private Game game;
    private GameCallback gameCallback;
    /**
     * Codes for gameCallback.sendMessage: menu sends SHOW_BANNER, running sends HIDE_BANNER, game
     * over sends LOAD_INTERSTITIAL then SHOW_BANNER, and endGameOver sends HIDE_BANNER then
     * SHOW_INTERSTITIAL.
     */
    public static final int SHOW_BANNER = 1;
    public static final int HIDE_BANNER = 2;
    public static final int LOAD_INTERSTITIAL = 3;
    public static final int SHOW_INTERSTITIAL = 4;
    private MovHandler movHandler;
    private MyCar myCar;
    private float screenWidth;
    private float screenHeight;
    private float gameWidth;
    private float gameHeight;
    private float midPointX;
    private float midPointY;
    /**
     * Copied from the handler every running frame: 0 when no car was recycled that frame,
     * otherwise the index 1 to 6 of the recycled car.
     */
    private int numCarsReset;
    private int score = 0;
    private Sound collides;

    private GameRender renderer;

    public GameWorld(Game game, float gameWidth, float gameHeight, GameCallback gameCallback) {
        this.game = game;
        this.gameCallback = gameCallback;
        // Screen size is read once here, so later window resizes are not reflected in these
        // fields.
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;
        // Midpoints are in game units, not pixels: a 480 by 800 game size gives (240, 400).
        midPointX = this.gameWidth / 2f;
        midPointY = this.gameHeight / 2f;
        collides = ResourseLoader.collides;
        renderer = new GameRender(this);        // помещаем в конструктор, чтобы не создавалось несколько экземпляров это класса при вызове getRenderer()
    }

    /**
     * currentState stays null until menu, running or gameOver is called, and a switch on null
     * throws, so one of those must come first; only RUNNING advances the world.
     */
    public void update(float delta) {
        switch (currentState) {
            case RUNNING:
                updateRunning(delta);
                break;
        }

    }

    public void updateRunning(float delta) {
        if(delta > .15f) {          // когда игра свернута дельта-время может стать большим(10-15f),
                                    // что пагубно влияет на игру, поэтому дельта-время ограничиваем
            delta = .15f;
        }
        // With the 0.15 cap, a left lane car at -500 units per second moves at most 75 units in a
        // single frame.
        myCar.update(delta);
        movHandler.update(delta);
        numCarsReset = movHandler.getNumCarsReset();
        // The handler's collides also awards pass and star points, so it is called every running
        // frame; the isAlive check keeps the crash steps from repeating.
        if (movHandler.collides(myCar)) {
            if(myCar.isAlive()) {       //проверяем на туповатую коллизию
                collides.play(0.5f);
                myCar.die();
                // The score is compared before gameOver and is only zeroed later by menu, so the
                // game over screen can still read the final score.
                if(score > ResourseLoader.getHighScore()) {
                    ResourseLoader.setHighScore(score);
                }
                gameOver();
            }
        }
    }


    public boolean isMenu() {
        return currentState == GameState.MENU;
    }

    public boolean isRunning() {
        return currentState == GameState.RUNNING;
    }

    public boolean isGameOver() {
        return currentState == GameState.GAMEOVER;
    }

    /**
     * Each screen is built on first use and reused afterwards; running does not reset the score,
     * the car or the traffic.
     */
    public void running() {
        gameCallback.sendMessage(HIDE_BANNER);
        currentState = GameState.RUNNING;
        if (gameScreen == null) {
            gameScreen = new GameScreen(this);
        }
        game.setScreen(gameScreen);
    }

    public void menu() {
        setScore(0);
        gameCallback.sendMessage(SHOW_BANNER);
        currentState = GameState.MENU;
        if (menuScreen == null) {
            menuScreen = new MenuScreen(this);
        }
        game.setScreen(menuScreen);
    }

    public void gameOver() {
        gameCallback.sendMessage(LOAD_INTERSTITIAL);
        gameCallback.sendMessage(SHOW_BANNER);
        currentState = GameState.GAMEOVER;
        if (gameOverScreen == null) {
            gameOverScreen = new GameOverScreen(this);
        }
        game.setScreen(gameOverScreen);
    }

    /**
     * Acts only in GAMEOVER, so a repeated call sends the ad codes once; it goes through menu,
     * which sets the score to 0.
     */
    public void endGameOver() {     // выполняет заверающие игровой процесс задачи
        if (isGameOver()) {
            gameCallback.sendMessage(HIDE_BANNER);
            gameCallback.sendMessage(SHOW_INTERSTITIAL);
            menu();
        }
    }

    public void exit() {
        Gdx.app.exit();
    }

    public void addScore(int increment) {
        score += increment;
    }

    /**
     * Returns the one renderer made in the constructor, calling its show method on every call.
     */
    public GameRender getRenderer() {
        renderer.show();
        return renderer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public float getGameWidth() {
        return gameWidth;
    }

    public float getGameHeight() {
        return gameHeight;
    }

    public float getMidPointX() {
        return midPointX;
    }

    public float getMidPointY() {
        return midPointY;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    public float getScreenHeight() {
        return screenHeight;
    }

    public MovHandler getMovHandler() {
        return movHandler;
    }

    public void setMovHandler(MovHandler movHandler) {
        this.movHandler = movHandler;
    }

    public void setMyCar(MyCar myCar) {
        this.myCar = myCar;
    }

    public MyCar getMyCar() {
        return myCar;
    }

    public enum  GameState {
        MENU, RUNNING, GAMEOVER, HIGHSCORE
    }

}
