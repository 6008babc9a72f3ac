/*
 * Plays the game's sound effects and background music, and every effect method does nothing while
 * volumeOff is set. Six effects and the music track are created straight from files as fields, and
 * the constructor starts the music looping at once, so the object must be built after the libGDX
 * application has started. initGameSounds puts a further set of effects into the shared asset
 * manager, which then holds them. The only timed state is isPlaying, which a scheduled task clears
 * to debounce the main-slot sound.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

public class SoundManager {

    /**
     * Private timer whose one job here is to schedule the reset of isPlaying.
     */
    private Timer timer = new Timer();
    /**
     * True for half a second after the main-slot sound starts; while it is set, further
     * playPutItemToMainSlot calls play nothing.
     */
    private boolean isPlaying = false;

    private Sound walk = Gdx.audio.newSound(Gdx.files.internal("data/sounds/footsteps.mp3"));
    private Sound takeItem = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pushToInventory.mp3"));
    private Sound putItemToMainSlot = Gdx.audio.newSound(Gdx.files.internal("data/sounds/inventar.mp3"));
    private Sound openDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/openDoor.mp3"));
    private Sound closedDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/closedDoor.mp3"));
    private Sound tik = Gdx.audio.newSound(Gdx.files.internal("data/sounds/tik.mp3"));
    /**
     * Public mute flag checked by each play method; it is never checked for the looping background
     * music.
     */
    public boolean volumeOff;

    private Music music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/main.mp3"));


    /**
     * It runs on the timer thread via the task below.
     */
    private void clearPlaying() {
        isPlaying = false;
    }

    public void playPutItemToMainSlot() {
        if (!volumeOff) {
            // Debounce: a second call 0.2 s after the first finds isPlaying still true and is
            // dropped, while a call after 0.5 s plays again.
            if (!isPlaying) {
                putItemToMainSlot.play();
                isPlaying = true;
                timer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        clearPlaying();
                    }
                }, 0.5f);
            }
        }
    }

    public void playTakeItem() {
        if (!volumeOff) {
            takeItem.play();
        }
    }

    public void playWalk() {
        if (!volumeOff) {
            walk.play();
        }
    }

    public void playTik() {
        if (!volumeOff) {
            tik.play();
        }
    }


    public void playOpenDoor() {
        if (!volumeOff) {
            openDoor.play();
        }
    }

    public void playClosedDoor() {
        if (!volumeOff) {
            closedDoor.play();
        }
    }

    /**
     * Queues ten effects in the game's asset manager and blocks in finishLoading until all are
     * loaded; dispose below does not release them, since the manager holds them.
     */
    public void initGameSounds() {
        GameMain.getGame().getManager().load("data/sounds/p1.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/p2.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/p3.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/p4.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/cut.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/dimond.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/night_vision.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/screw.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/smash.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/water.mp3", Sound.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public void initLevel2Sounds() {

    }

    public void initLevel3Sounds() {

    }

    public void initLevel4Sounds() {

    }

    public void initLevel5Sounds() {

    }

    public void initLevel6Sounds() {

    }

    public void initLevel7Sounds() {

    }

    public void initLevel8Sounds() {

    }

    public void initLevel9Sounds() {

    }

    public SoundManager() {
        music.play();
        music.setLooping(true);
    }

    /**
     * Releases only the six sounds and the music that the field initializers created.
     */
    public void dispose() {
        walk.dispose();
        takeItem.dispose();
        putItemToMainSlot.dispose();
        openDoor.dispose();
        closedDoor.dispose();
        music.dispose();
        tik.dispose();
    }
}
