/*
 * Builds room 8 from one main view and four close-up views stacked as children, and moves the
 * player between them with half-second cross-fades. The constructor creates every scene and stores
 * it in a static field so the static transition methods can reach it. It also prepares one
 * back-button listener per close-up, then replays each close-up's saved progress. Each go-to
 * method fades a close-up in over the main view and hooks that close-up's listener onto the shared
 * "backArea" actor. The matching back method fades the main view in again and hooks
 * AllRooms.room8room6 there instead. All transitions share the inherited go flag, so only one can
 * start at a time.
 */
package com.brivarix.paranormal_escape.game.rooms.room8;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room8.scenes.AcidScene;
import com.brivarix.paranormal_escape.game.rooms.room8.scenes.FireScene;
import com.brivarix.paranormal_escape.game.rooms.room8.scenes.MainScene;
import com.brivarix.paranormal_escape.game.rooms.room8.scenes.TigerScene;
import com.brivarix.paranormal_escape.game.rooms.room8.scenes.WallScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room8 extends Room {

    /**
     * One listener per close-up, each calling its back-to-main method before the BackListener's
     * own click handling runs. These fields are static, so constructing a second Room8 replaces
     * the listeners and scenes built by the first.
     */
    private static BackListener wallMain, tigerMain, fireMain, acidMain;
    /**
     * The close-up scenes also read this through getMainScene() to switch on overlays in the main
     * view when their progress changes.
     */
    private static MainScene mainScene;
    private static WallScene wallScene;
    private static TigerScene tigerScene;
    private static FireScene fireScene;
    private static AcidScene acidScene;

    public static MainScene getMainScene() {
        return mainScene;
    }

    public Room8() {
        // The room starts hidden and fully transparent; making it appear is left to the code that
        // enters the room.
        setVisible(false);
        addAction(Actions.alpha(0));
        // mainScene must be assigned before the load() calls below, because FireScene.load()
        // reaches it through getMainScene() to show the fire overlays.
        mainScene = new MainScene();
        wallScene = new WallScene();
        tigerScene = new TigerScene();
        fireScene = new FireScene();
        acidScene = new AcidScene();
        // Add order is draw order, so each close-up lies above the main view and is the upper
        // layer in every transition, whether it is fading in or out.
        addActor(mainScene);
        addActor(wallScene);
        addActor(tigerScene);
        addActor(fireScene);
        addActor(acidScene);
        wallMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromWallToMain();
                super.clicked(event, x, y);
            }
        };
        tigerMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTigerToMain();
                super.clicked(event, x, y);
            }
        };
        fireMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromFireToMain();
                super.clicked(event, x, y);
            }
        };
        acidMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromAcidToMain();
                super.clicked(event, x, y);
            }
        };
        // Only the close-ups replay saved state here; the main view gets its fire overlays
        // switched on by FireScene.load().
        acidScene.load();
        fireScene.load();
        tigerScene.load();
        wallScene.load();
    }

    public static void goFromMainToWall() {
        // While go is set, further transition calls do nothing; the going task is scheduled for
        // 0.5 s, the same length as the fades below.
        if (!go) {
            go=true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            wallScene.setVisible(true);
            wallScene.addAction(Actions.alpha(1, 0.5f));
            // The outgoing view fades out first and is hidden only afterwards, so the cross-fade
            // runs to the end before it stops taking clicks.
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            mainScene.addAction(action);
            // Puts wallMain on the shared back button, so the next press runs
            // backFromWallToMain().
            GameScreen.getMoveButtons().findActor("backArea").addListener(wallMain);
        }
    }

    /**
     * Reverse of goFromMainToWall: the main view fades in while the wall view fades out and is
     * then hidden.
     */
    public static void backFromWallToMain() {
        if (!go) {
            go=true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            wallScene.addAction(action);
            // Back at the main view, the back button gets AllRooms.room8room6, so the next press
            // is handled by that listener rather than wallMain.
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room8room6);
        }
    }

    /**
     * Same sequence as goFromMainToWall for the tiger close-up, with tigerMain put on the back
     * button.
     */
    public static void goFromMainToTiger() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            tigerScene.setVisible(true);
            tigerScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(tigerMain);
        }
    }

    /**
     * Reverse of goFromMainToTiger, again handing the back button to AllRooms.room8room6.
     */
    public static void backFromTigerToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            tigerScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room8room6);
        }
    }

    /**
     * Same sequence for the fire close-up, with fireMain on the back button.
     */
    public static void goFromMainToFire() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            fireScene.setVisible(true);
            fireScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(fireMain);
        }
    }

    /**
     * Reverse of goFromMainToFire.
     */
    public static void backFromFireToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            fireScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room8room6);
        }
    }

    /**
     * Same sequence for the acid close-up, with acidMain on the back button.
     */
    public static void goFromMainToAcid() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            acidScene.setVisible(true);
            acidScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(acidMain);
        }
    }

    /**
     * Reverse of goFromMainToAcid.
     */
    public static void backFromAcidToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f),Actions.visible(false));
            acidScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room8room6);
        }
    }

}
