/*
 * Builds room three from three stacked scene groups (a main view, a box close-up and a door
 * close-up) and switches between them with half-second cross-fades. The scenes and both back
 * listeners live in static fields, so the static transition methods act on whichever Room3 was
 * built last. Every transition plays the walk sound, fades the target view in and the current one
 * out, and swaps the move buttons between left/right and back. Going into a close-up adds the
 * matching listener to the back area, and its click runs the reverse transition.
 */
package com.brivarix.paranormal_escape.game.rooms.room3;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.room3.scenes.BoxScene;
import com.brivarix.paranormal_escape.game.rooms.room3.scenes.DoorScene;
import com.brivarix.paranormal_escape.game.rooms.room3.scenes.MainScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room3 extends Room {

	public static BackListener doorMain, boxMain;
	private static MainScene mainScene;
    private static BoxScene boxScene;
	private static DoorScene doorScene;

	public Room3() {
		// The room starts hidden and fully transparent, so nothing of it shows until it is made
		// visible and faded in.
		setVisible(false);
		addAction(Actions.alpha(0));
		mainScene = new MainScene();
		boxScene = new BoxScene();
		doorScene = new DoorScene();
		addActor(mainScene);
		addActor(boxScene);
		addActor(doorScene);
		// The back listeners run the reverse transition before the base click handling; they are
		// static so the static goFrom methods can attach them to the shared back area.
		doorMain = new BackListener() {
			@Override
			public void clicked(InputEvent e, float x, float y) {
				backFromDoorToMain();
				super.clicked(e, x, y);
			}
		};
		boxMain = new BackListener() {
			@Override
			public void clicked(InputEvent e, float x, float y) {
				backFromBoxToMain();
				super.clicked(e, x, y);
			}
		};
		// All three scenes are built before any load runs, because the box and door loads call
		// setOpenedBox and setOpenedDoor on the main scene through getMainScene.
		boxScene.load();
		doorScene.load();
		mainScene.load();
	}

	public static void goFromMainToDoor() {
		// The go flag blocks a second transition once one starts; it is set here and the going
		// task is scheduled after 0.5 s, the length of both fades.
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			doorScene.setVisible(true);
			doorScene.addAction(Actions.alpha(1, 0.5f));
			// Fade the main view out and then hide it, so its hotspots stop receiving clicks once
			// it is transparent.
			SequenceAction action = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().setLeftRightVisible(false);
			GameScreen.getMoveButtons().setBackVisible(true);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(doorMain);
		}
	}

	public static void backFromDoorToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			doorScene.addAction(action);
			// Returning to the main view restores left/right movement and hides the back button.
			GameScreen.getMoveButtons().setLeftRightVisible(true);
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
			SequenceAction action = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(boxMain);
			GameScreen.getMoveButtons().setLeftRightVisible(false);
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
			SequenceAction action = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			boxScene.addAction(action);
			GameScreen.getMoveButtons().setBackVisible(false);
			GameScreen.getMoveButtons().setLeftRightVisible(true);
		}
	}

	public static MainScene getMainScene() {
		return mainScene;
	}
}
