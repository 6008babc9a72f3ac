/*
 * Builds the fifth room as a stack of six full-screen scenes and moves the player between them
 * with static transition methods. Each transition runs only while the inherited go flag is false.
 * It sets the flag, schedules the going task for 0.5 s and plays the walk sound. It then fades the
 * target scene in and the current one out over half a second, and rewires the shared back button.
 * Scene click areas and the four BackListener fields call these methods, so the static scene
 * fields are the state they share, and each new Room5 replaces all of them.
 */
package com.brivarix.paranormal_escape.game.rooms.room5;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room5.seenes.BoxScene;
import com.brivarix.paranormal_escape.game.rooms.room5.seenes.GrassScene;
import com.brivarix.paranormal_escape.game.rooms.room5.seenes.MainScene;
import com.brivarix.paranormal_escape.game.rooms.room5.seenes.SkeletonScene;
import com.brivarix.paranormal_escape.game.rooms.room5.seenes.Well2Scene;
import com.brivarix.paranormal_escape.game.rooms.room5.seenes.WellScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room5 extends Room {

    /**
     * Static so the transition methods and sibling scenes can reach the scenes without an
     * instance; every constructor call overwrites them.
     */
    private static MainScene mainScene;
    private static GrassScene grassScene;
    private static WellScene wellScene;
    private static Well2Scene well2Scene;
    private static BoxScene boxScene;
    private static SkeletonScene skeletonScene;
    /**
     * Back-button handlers, one per deeper scene; each calls its matching backFrom method before
     * BackListener's own click handling runs.
     */
    private static BackListener grassMain, wellMain, boxWell2, skeletonWell2;

    public Room5() {
        // The room starts hidden and fully transparent; only MainScene inside it is made visible
        // at alpha 1 by its own constructor.
        setVisible(false);
        addAction(Actions.alpha(0));
        mainScene = new MainScene();
        grassScene = new GrassScene();
        wellScene = new WellScene();
        well2Scene = new Well2Scene();
        boxScene = new BoxScene();
        skeletonScene = new SkeletonScene();
        // Children draw in insertion order, so later scenes sit above earlier ones; invisible
        // scenes are skipped, so once a fade ends only the target scene shows.
        addActor(mainScene);
        addActor(grassScene);
        addActor(wellScene);
        addActor(well2Scene);
        addActor(boxScene);
        addActor(skeletonScene);
        grassMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromGrassToMain();
                super.clicked(event, x, y);
            }
        };
        wellMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromWellToMain();
                super.clicked(event, x, y);
            }
        };
        boxWell2 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBoxToWell2();
                super.clicked(event, x, y);
            }
        };
        skeletonWell2 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromSkeletonToWell2();
                super.clicked(event, x, y);
            }
        };
        // Saved state is restored only after every static field is set, because BoxScene.load
        // calls getWell2Scene and GrassScene.load calls getMainScene; MainScene gets no load call
        // here.
        grassScene.load();
        wellScene.load();
        well2Scene.load();
        skeletonScene.load();
        boxScene.load();
    }

    public static MainScene getMainScene() {
        return mainScene;
    }

    public static Well2Scene getWell2Scene() {
        return well2Scene;
    }

    /**
     * Every transition below follows this pattern: a call while go is true does nothing, so a
     * second tap during the 0.5 s fade is dropped.
     */
    public static void goFromMainToGrass() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            grassScene.setVisible(true);
            grassScene.addAction(Actions.alpha(1, 0.5f));
            // The source fades to alpha 0 and only then becomes invisible, so it stays drawn
            // during the fade and stops taking clicks afterwards.
            SequenceAction action = new SequenceAction (Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            // Attaches grassMain so the next back tap returns to MainScene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(grassMain);
        }
    }

    public static void backFromGrassToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction (Actions.alpha(0, 0.5f), Actions.visible(false));
            grassScene.addAction(action);
            // Back at MainScene the back area gets AllRooms.room5room1 instead of one of this
            // class's handlers.
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room5room1);
        }
    }

    /**
     * Same steps as goFromMainToGrass, with wellMain as the return handler.
     */
    public static void goFromMainToWell() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            wellScene.setVisible(true);
            wellScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(wellMain);
        }
    }

    public static void backFromWellToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction (Actions.alpha(0, 0.5f), Actions.visible(false));
            wellScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room5room1);
        }
    }

    public static void goFromWellToWell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            well2Scene.setVisible(true);
            well2Scene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            wellScene.addAction(action);
            // Well2Scene hides the back button instead of adding a listener; its way back is
            // backFromWell2ToWell, which shows the button again and attaches wellMain.
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    public static void backFromWell2ToWell() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            wellScene.setVisible(true);
            wellScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction (Actions.alpha(0, 0.5f), Actions.visible(false));
            well2Scene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(wellMain);
        }
    }

    public static void goFromWell2ToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            well2Scene.addAction(action);
            // The box and skeleton views show the back button again with their own listener. Their
            // back methods hide it, because Well2Scene is shown without one.
            GameScreen.getMoveButtons().findActor("backArea").addListener(boxWell2);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromBoxToWell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            well2Scene.setVisible(true);
            well2Scene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction (Actions.alpha(0, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }
    public static void goFromWell2ToSkeleton() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            skeletonScene.setVisible(true);
            skeletonScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            well2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(skeletonWell2);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromSkeletonToWell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            well2Scene.setVisible(true);
            well2Scene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction (Actions.alpha(0, 0.5f), Actions.visible(false));
            skeletonScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }
}
