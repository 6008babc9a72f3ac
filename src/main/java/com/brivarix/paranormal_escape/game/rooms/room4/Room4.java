/*
 * Holds the fourth room as one group with four stacked scenes: the main view and the tubes, sec
 * and box close-ups. The constructor builds and attaches every scene, then lets the three
 * close-ups restore saved progress. Static methods cross-fade from the main view to a close-up and
 * back again. Each one is gated by the inherited go flag, so only one transition starts at a time.
 * Going into a close-up attaches that scene's back listener to the shared move buttons and shows
 * the back button. Coming back hides it.
 */
package com.brivarix.paranormal_escape.game.rooms.room4;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.room4.scenes.BoxScene;
import com.brivarix.paranormal_escape.game.rooms.room4.scenes.MainScene;
import com.brivarix.paranormal_escape.game.rooms.room4.scenes.SecScene;
import com.brivarix.paranormal_escape.game.rooms.room4.scenes.TubesScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room4 extends Room {

    /**
     * Scenes and listeners are static so the scenes' click handlers can reach them through static
     * calls. Building a second Room4 replaces every one of them.
     */
    private static TubesScene tubesScene;
    private static SecScene secScene;
    private static BoxScene boxScene;

    private static MainScene mainScene;

    private static BackListener tubesMain;
    private static BackListener secMain;
    private static BackListener boxMain;

    public static MainScene getMainScene() {
        return mainScene;
    }

    public Room4() {
        setVisible(false);
        // The room starts hidden at alpha 0, while MainScene sets itself visible and opaque. Main
        // is therefore the view shown once the room appears.
        addAction(Actions.alpha(0));
        mainScene = new MainScene();
        tubesScene = new TubesScene();
        secScene = new SecScene();
        boxScene = new BoxScene();


        addActor(mainScene);
        addActor(tubesScene);
        addActor(secScene);
        addActor(boxScene);


        // Each listener runs the matching back method first. That method skips its body while go
        // is set, so a back click during a fade changes no scene.
        tubesMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTubesToMain();
                super.clicked(event, x, y);
            }
        };
        secMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromSecToMain();
                super.clicked(event, x, y);
            }
        };
        boxMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBoxToMain();
                super.clicked(event, x, y);
            }
        };

        // Loading comes after mainScene is assigned because the tubes and box scenes call
        // Room4.getMainScene() while they restore saved state.
        tubesScene.load();
        boxScene.load();
        secScene.load();

    }


    public static void goFromMainToTubes() {
        // go is set here and going is scheduled 0.5 s later, the same length as the fades. Until
        // go is cleared, every navigation method in this class skips its body.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            // The target is made visible before its alpha tween starts. Main fades to 0 and only
            // then hides, so both are drawn during the 0.5 s. Once hidden, main's hit areas stop
            // taking clicks.
            tubesScene.setVisible(true);
            tubesScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            // Attaching this scene's listener here is how the shared back button knows which
            // close-up is open.
            GameScreen.getMoveButtons().findActor("backArea").addListener(tubesMain);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromTubesToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            tubesScene.addAction(action);
            // Main has no back target inside this room, so the back button is hidden. Main's own
            // backArea leads out to the previous room.
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    public static void goFromMainToSec() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            secScene.setVisible(true);
            secScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(secMain);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromSecToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            secScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    public static void goFromMainToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(boxMain);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromBoxToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }
}
