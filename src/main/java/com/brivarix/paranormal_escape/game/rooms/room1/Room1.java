/*
 * Builds the first room from four scenes and switches between the main view and its table, locker
 * and door close-ups with half-second cross-fades. The constructor creates the scenes and keeps
 * them in static fields, so the static transition methods and other scenes can reach them. It then
 * restores each close-up's saved state through load. Each go method fades a close-up in over the
 * main scene, swaps the move buttons to show only back, and attaches the matching back listener.
 * Each back method reverses the fades and buttons. All six methods check the go flag from Room, so
 * none starts while it is set.
 */
package com.brivarix.paranormal_escape.game.rooms.room1;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.LockerScene;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.MainScene;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room1 extends Room {
    /**
     * Static so the transition methods, and the close-up scenes through getMainScene, reach the
     * live scenes; each new Room1 replaces them.
     */
    private static MainScene mainScene;
    private static TableScene tableScene;
    private static LockerScene lockerScene;
    private static DoorScene doorScene;
    /**
     * One back listener per close-up; each returns from its own close-up to the main scene when
     * the back area is clicked.
     */
    private static BackListener tableMain;
    private static BackListener lockerMain;
    public static BackListener doorMain;

    public static MainScene getMainScene() {
        return mainScene;
    }

    public Room1() {
        // mainScene must be assigned before the load calls below, because the door and locker
        // loads call Room1.getMainScene() to mirror restored progress onto the main view.
        mainScene = new MainScene();
        tableScene = new TableScene();
        lockerScene = new LockerScene();
        doorScene = new DoorScene();
        addActor(mainScene);
        addActor(tableScene);
        addActor(lockerScene);
        addActor(doorScene);
        tableMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTableToMain();
                super.clicked(event, x, y);
            }
        };
        lockerMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromLockerToMain();
                super.clicked(event, x, y);
            }
        };
        doorMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromDoorToMain();
                super.clicked(event, x, y);
            }
        };
        // Saved state is restored only after all scenes and listeners exist; for the door and
        // locker, missing saved entries leave the starting look.
        doorScene.load();
        lockerScene.load();
        tableScene.load();
    }

    public static void goFromMainToTable() {
        // The flag set here makes every transition method return at once while it stays set, so
        // extra clicks during the fades start nothing; Room.going is scheduled for when the 0.5 s
        // fades end.
        if (!go) {
            go = true;
            timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The close-up is made visible before its fade-in, otherwise it would not be drawn
            // while its alpha rises.
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, 0.5f));
            // The main scene is hidden only after its 0.5 s fade-out, so both scenes are drawn
            // during the cross-fade.
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            // Hooks the table's back listener to the back area, so the next back click returns to
            // the main scene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(tableMain);
        }
    }

    /**
     * Reverse of goFromMainToTable: the main scene fades in, the table fades out and is hidden,
     * and left and right replace back.
     */
    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            tableScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Same steps as goFromMainToTable, with the locker close-up and lockerMain.
     */
    public static void goFromMainToLocker() {
        if (!go) {
            go = true;
            timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            lockerScene.setVisible(true);
            lockerScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().findActor("backArea").addListener(lockerMain);
        }
    }

    /**
     * Same steps as backFromTableToMain, for the locker close-up.
     */
    public static void backFromLockerToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            lockerScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Same steps as goFromMainToTable, with the door close-up and doorMain.
     */
    public static void goFromMainToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
        }
    }

    /**
     * Same steps as backFromTableToMain, for the door close-up.
     */
    public static void backFromDoorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }


}
