/*
 * Static store for the game's sprites, sounds, music, fonts and saved high score. load must run
 * once before any of these fields is read, because they stay null until then. It cuts sprites from
 * one texture atlas, opens the audio files, generates two FreeType fonts from one font file and
 * opens the preferences store. dispose releases the atlas, the audio, the fonts and the generator.
 */
package com.gallatra.game.Loader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class ResourseLoader {
    // Текстуры:
    private static TextureAtlas atlas;
    public static Sprite road;
    public static Sprite bgMenu;
    public static Sprite btnPlay;
    public static Sprite btnExit;
    public static Sprite goMenu;
    public static Sprite myCar;
    /**
     * cars1 to cars3 keep the atlas's flipped regions, while cars4 to cars6 reuse the same three
     * regions flipped back, so each model appears in both orientations.
     */
    public static Sprite cars1;
    public static Sprite cars2;
    public static Sprite cars3;
    public static Sprite cars4;
    public static Sprite cars5;
    public static Sprite cars6;
    public static Sprite stars;
    // Звуки:
    public static Sound collides;   // звуки используем, когда можем, и время проигрывания их коротке. Используем Sound (оперативная память)
    public static Sound colbarrels;
    public static Music engine;     // музыку используем, в остальных случаях, и время проигрывания длинное. Используем Music
    public static Music music;
    // Шрифты:
    private static Preferences preferences; // счет
    public static BitmapFont fnt;
    public static BitmapFont scoreFnt;
    /**
     * Only the glyphs listed here are rasterised, so characters missing from this string cannot be
     * drawn with fnt or scoreFnt.
     */
    static final String font_chars = "абвгдежзийклмнопрстуфхцчшщъыьэюяabcdefghijklmnopqrstuvwxyzАБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯABCDEFGHIJ" +
            "KLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"\u00B4`\'<>";
    private static FreeTypeFontGenerator generator;

    public static void load() {

        // The atlas is loaded with its regions flipped on Y; sprites that are flipped again below
        // come out upright in the y-up camera.
        atlas = new TextureAtlas(Gdx.files.internal("Texture/texture.pack"), true);

        // Road is the only sprite not flipped again, so it keeps the atlas's Y-flipped
        // orientation.
        road = new Sprite(atlas.findRegion("Road"));

        bgMenu = new Sprite(atlas.findRegion("bgmenu"));            // SpriteBatch рисует текстуры перевернутыми
        bgMenu.flip(false, true);
        goMenu = new Sprite(atlas.findRegion("collidescar"));
        goMenu.flip(false, true);
        btnPlay = new Sprite(atlas.findRegion("BtnPlay"));
        btnPlay.flip(false, true);
        btnExit = new Sprite(atlas.findRegion("BtnExit"));
        btnExit.flip(false, true);

        myCar = new Sprite(atlas.findRegion("MyCar"));
        myCar.flip(false, true);

        cars1 = new Sprite(atlas.findRegion("Car1"));
        cars2 = new Sprite(atlas.findRegion("Car2"));
        cars3 = new Sprite(atlas.findRegion("Car3"));
        cars4 = new Sprite(atlas.findRegion("Car1"));
        cars4.flip(false, true);
        cars5 = new Sprite(atlas.findRegion("Car2"));
        cars5.flip(false, true);
        cars6 = new Sprite(atlas.findRegion("Car3"));
        cars6.flip(false, true);
        stars = new Sprite(atlas.findRegion("Star"));
        stars.flip(false, true);

        collides = Gdx.audio.newSound(Gdx.files.internal("Music/collides.ogg"));
        engine = Gdx.audio.newMusic(Gdx.files.internal("Music/engine.ogg"));
        // Engine sound loops at 20% volume; the background music loops at its default volume.
        engine.setVolume(0.2f);
        engine.setLooping(true);
        music = Gdx.audio.newMusic(Gdx.files.internal("Music/music.ogg"));
        music.setLooping(true);

        generator = new FreeTypeFontGenerator(Gdx.files.internal("Fonts/roboto.ttf"));
        // One parameter object is reused for both fonts: the second call changes only the size, so
        // scoreFnt is the same yellow glyph set at 24 instead of 18.
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        params.characters = font_chars;
        params.size = 18;
        params.color = Color.YELLOW;
        fnt = generator.generateFont(params);
        params.size = 24;
        scoreFnt = generator.generateFont(params);


        // On first launch, 0 is written under "highScore" so a stored value exists from the start.
        preferences = Gdx.app.getPreferences("RoadRecing");
        if(!preferences.contains("highScore")) {
            setHighScore(0);
        }
    }

    /**
     * flush writes the new record to storage at once; this and getHighScore need load to have
     * opened preferences first.
     */
    public static void setHighScore(int val) {
        preferences.putInteger("highScore", val);
        preferences.flush();
    }

    public static int getHighScore() {
        return preferences.getInteger("highScore");
    }
    public static void dispose() {
        atlas.dispose();
        collides.dispose();
        engine.dispose();
        music.dispose();
        fnt.dispose();
        scoreFnt.dispose();
        generator.dispose();
    }
}
