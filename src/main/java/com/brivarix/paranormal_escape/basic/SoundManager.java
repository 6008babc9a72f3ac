/*
 * Plays the game's sound effects and its background music. The six effects and the music are built
 * straight from internal files when the object is created, and the constructor starts the music
 * looping; GameMain creates one in create. Every play method is skipped while volumeOff is set,
 * which setVolume toggles. initGameSounds instead queues more sounds into the game's asset
 * manager, so the manager owns and frees those, while dispose frees only the sounds and music held
 * here.
 */
package com.brivarix.paranormal_escape.basic;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

public class SoundManager {

    private Timer timer = new Timer();
    /**
     * True for the half second after playPutItemToMainSlot plays; the task it schedules resets it
     * through clearPlaying.
     */
    private boolean isPlaying = false;

    private Sound walk = Gdx.audio.newSound(Gdx.files.internal("data/sounds/footsteps.mp3"));
    private Sound takeItem = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pushToInventory.mp3"));
    private Sound putItemToMainSlot = Gdx.audio.newSound(Gdx.files.internal("data/sounds/inventar.mp3"));
    private Sound openDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/openDoor.mp3"));
    private Sound closedDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/closedDoor.mp3"));
    private Sound tik = Gdx.audio.newSound(Gdx.files.internal("data/sounds/tik.mp3"));
    /**
     * Checked on each play call; setVolume also pauses the music while it is set.
     */
    public boolean volumeOff;

    private Music music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/main.mp3"));

    private void clearPlaying() {
        isPlaying = false;
    }

    /**
     * The menu's volume button: turns sound effects and music off, or back on.
     */
    public void setVolume() {
        volumeOff = !volumeOff;
        if (volumeOff) {
            music.pause();
        } else {
            // The same Music object is kept, so play resumes from where pause stopped it rather
            // than restarting.
            music.play();
        }
    }

    public void playPutItemToMainSlot() {
        if (!volumeOff) {
            // Calls inside the 0.5 s window are dropped, so rapid slot taps don't stack the sound.
            if (!isPlaying) {
                putItemToMainSlot.play();
                isPlaying = true;
                // A fresh task per play, so the reset never depends on reusing a task that is
                // already scheduled.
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
     * The sounds the scenes take from the game's asset manager. finishLoading blocks until all are
     * ready.
     */
    public void initGameSounds() {
        GameMain.getGame().getManager().load("data/sounds/cutter.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/flashlight.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/phone.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/screw.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/smash.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/tiktok.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/water.mp3", Sound.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public SoundManager() {
        // volumeOff starts false, so music playing from the start matches the initial volume
        // state.
        music.play();
        music.setLooping(true);
    }

    /**
     * Frees only what this class created; the sounds queued by initGameSounds stay with the asset
     * manager, which GameMain disposes next.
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
