/*
 * Holds the four views of the first room (the overview, table, locker and door) and switches
 * between them with half-second cross-fades. Each go method fades a close-up in over the overview,
 * hides the left/right buttons, shows the back button and attaches the matching back listener to
 * the back area. Each back method reverses the fade and restores the buttons. All methods are
 * static and share the scenes, the listeners and the inherited go flag and timer, so a move
 * started while go is set is dropped.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.LockerScene;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room1 extends Room {

    /**
     * Static: constructing another Room1 overwrites these, and the static methods then act on the
     * latest scenes.
     */
    private static MainScene mainScene;
    private static TableScene tableScene;
    private static LockerScene lockerScene;
    private static DoorScene doorScene;

    /**
     * Back-button listeners, one per close-up; each calls the matching back method and is attached
     * to the back area when that close-up opens.
     */
    private static BackListener tableMain;
    private static BackListener lockerMain;
    private static BackListener doorMain;
    public static MainScene getMainScene(){
        return mainScene;
    }

    public Room1(){
        // The overview is built first, so its constructor registers the scrap and key inventory
        // slots before anything else in the room; added first, it is drawn beneath the close-ups.
        mainScene = new MainScene();
        tableScene = new TableScene();
        lockerScene = new LockerScene();
        doorScene = new DoorScene();
        this.addActor(mainScene);
        this.addActor(tableScene);
        this.addActor(lockerScene);
        this.addActor(doorScene);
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
    }

    public static void goFromMainToTable(){
        if (!go){
            go = true;
            // The going task runs after 0.5 s, the same length as both fades below.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The close-up is made visible before fading to alpha 1; an invisible actor is not
            // drawn, so otherwise the fade would not show.
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1, 0.5f));
            // The overview fades out first and only then turns invisible, so it stays drawn for
            // the whole 0.5 s and stops taking clicks on its hotspots afterwards.
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            // The back area gets the listener that returns from the table; clicking it calls
            // backFromTableToMain, which checks go itself.
            GameScreen.getMoveButtons().findActor("backArea").addListener(tableMain);
        }
    }

    public static void backFromTableToMain(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // Reverse of goFromMainToTable: the overview is shown and faded in while the table
            // fades out, then the back button is hidden and the side buttons return.
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            tableScene.addAction(sequenceAction);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    public static void goFromMainToLocker(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // Same sequence as for the table, using the locker close-up and its back listener.
            lockerScene.setVisible(true);
            lockerScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().findActor("backArea").addListener(lockerMain);
        }
    }

    public static void backFromLockerToMain(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            lockerScene.addAction(sequenceAction);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    public static void goFromMainToDoor(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // Same sequence again, for the door close-up.
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
        }
    }

    public static void backFromDoorToMain(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            doorScene.addAction(sequenceAction);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }
}
