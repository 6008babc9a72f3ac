package com.brivarix.paranormal_escape;

import com.brivarix.paranormal_escape.basic.SoundManager;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Timer;

/**
 * The game itself: it owns the asset manager, the saved progress, the sounds and the one screen.
 * Every class reaches it through getGame(). The platform hands in the ads helper.
 */
public class GameMain extends Game {
    private static GameMain game;
    public final AdsHelper adsHelper;
    public boolean firstLaunch = true;
    private AssetManager manager;
    private Preferences preferences;
    private SoundManager soundManager;
    private Timer timer;
    private GameScreen gameScreen;

    public GameMain(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    public static GameMain getGame() {
        return game;
    }

    @Override
    public void create() {
        game = this;
        manager = new AssetManager();
        preferences = Gdx.app.getPreferences("paranormal_escape");
        // The menu built by the screen reads the sound manager and the timer.
        soundManager = new SoundManager();
        timer = new Timer();
        gameScreen = new GameScreen();
        setScreen(gameScreen);
    }

    public AssetManager getManager() {
        return manager;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public Timer getTimer() {
        return timer;
    }

    public GameScreen getGameScreen() {
        return gameScreen;
    }

    @Override
    public void dispose() {
        super.dispose();
        gameScreen.dispose();
        soundManager.dispose();
        manager.dispose();
    }
}
