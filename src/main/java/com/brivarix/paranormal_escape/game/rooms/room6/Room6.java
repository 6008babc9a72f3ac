/*
 * Builds room 6 from two stacked scenes, the main view and the box close-up, and cross-fades
 * between them. The scenes and the back listener live in static fields, so the static transition
 * methods act on whichever Room6 was built last. They must not run before one has been
 * constructed. Each transition fades the target scene in over 0.5 seconds while the other fades
 * out and is hidden. It then adds a listener to the shared "backArea" actor, so the back button
 * leads out of the view now shown.
 */
package com.brivarix.paranormal_escape.game.rooms.room6;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room6.scenes.BoxScene;
import com.brivarix.paranormal_escape.game.rooms.room6.scenes.MainScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room6 extends Room {

	private static MainScene mainScene;
	private static BoxScene boxScene;

	private static BackListener boxMain;

	public Room6() {
		this.setVisible(false);
        // Alpha starts at 0 as well as hidden, so showing the room can fade it in from nothing.
        this.addAction(Actions.alpha(0));
		mainScene = new MainScene();
		boxScene = new BoxScene();

		boxMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromBoxToMain();
				super.clicked(event, x, y);
			}
		};

		// The box scene is added after the main scene, so it is drawn above it whenever both are
		// visible during a fade.
		this.addActor(mainScene);
		this.addActor(boxScene);
		// Runs after both scenes exist, because the box scene's load may call setOpenedBox on the
		// main scene through getMainScene.
		boxScene.load();
		mainScene.load();
	}

	public static MainScene getMainScene() {
		return mainScene;
	}

	public static void goFromMainToBox() {
		// go is a static inherited from Room, so while it is true no transition that checks it
		// starts here or in another room; the task going is scheduled for 0.5 seconds, the length
		// of the fades.
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			boxScene.setVisible(true);
			boxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(boxMain);
		}
	}

	public static void backFromBoxToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			boxScene.addAction(actions);
			// From the main view the back button leads through AllRooms.room6room3 instead of back
			// into this room.
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(AllRooms.room6room3);
		}
	}

}
