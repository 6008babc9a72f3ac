/*
 * Builds room 7 from five stacked scenes: a main view and four close-ups, namely mirror, barrel,
 * second barrel and sink. Matching static go and back methods move between the main view and each
 * close-up. Each method returns at once if the shared go flag is set. Otherwise it sets the flag,
 * schedules going and plays a walk sound. It then fades the target in over 0.5 seconds while the
 * source fades out and is hidden, and adds a listener to "backArea". Scenes and listeners are
 * static, so the methods act on the Room7 built last.
 */
package com.brivarix.paranormal_escape.game.rooms.room7;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room7.scenes.Barrel2Scene;
import com.brivarix.paranormal_escape.game.rooms.room7.scenes.BarrelScene;
import com.brivarix.paranormal_escape.game.rooms.room7.scenes.MainScene;
import com.brivarix.paranormal_escape.game.rooms.room7.scenes.MirrorScene;
import com.brivarix.paranormal_escape.game.rooms.room7.scenes.SinkScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room7 extends Room {

	private static MainScene mainScene;
	private static MirrorScene mirrorScene;
	private static BarrelScene barrelScene;
	private static Barrel2Scene barrel2Scene;
	private static SinkScene sinkScene;

	private static BackListener mirrorMain;
	private static BackListener barrelMain;
	private static BackListener barrel2Main;
	private static BackListener sinkMain;

	public Room7() {
		this.setVisible(false);
        // Alpha starts at 0 as well as hidden, so showing the room can fade it in from nothing.
        this.addAction(Actions.alpha(0));
		mainScene = new MainScene();
		mirrorScene = new MirrorScene();
		barrelScene = new BarrelScene();
		barrel2Scene = new Barrel2Scene();
		sinkScene = new SinkScene();

		// Scenes are added in creation order, so each later close-up draws over the earlier ones
		// and the main view sits at the bottom.
		this.addActor(mainScene);
		this.addActor(mirrorScene);
		this.addActor(barrelScene);
		this.addActor(barrel2Scene);
		this.addActor(sinkScene);

		// Each back listener runs its own back method before passing the click on to BackListener.
		mirrorMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromMirrorToMain();
				super.clicked(event, x, y);
			}
		};
		barrelMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromBarrelToMain();
				super.clicked(event, x, y);
			}
		};
		barrel2Main = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromBarrel2ToMain();
				super.clicked(event, x, y);
			}
		};
		sinkMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromSinkToMain();
				super.clicked(event, x, y);
			}
		};
		// The loads run after every scene and listener is assigned, so any static getter reached
		// during a load returns this room's scene.
		barrelScene.load();
		barrel2Scene.load();
		mirrorScene.load();
		sinkScene.load();
	}

	public static MainScene getMainScene() {
		return mainScene;
	}

	/**
	 * Gives other code the second barrel close-up of the Room7 built last.
	 */
	public static Barrel2Scene getBarrel2Scene() {
		return barrel2Scene;
	}

	public static void goFromMainToMirror() {
		// go is read and set by each transition, so a tap while any transition is running is
		// ignored and two scenes never start fading in at once.
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mirrorScene.setVisible(true);
			mirrorScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			// The sequence hides the main view only after its alpha reaches 0, so both scenes are
			// drawn during the 0.5-second cross-fade.
			mainScene.addAction(actions);
			// While the mirror is shown, the back button returns to the main view through
			// mirrorMain.
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(mirrorMain);
		}
	}

	public static void backFromMirrorToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mirrorScene.addAction(actions);
			// From the main view the back button leads out through AllRooms.room7room6.
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(AllRooms.room7room6);
		}
	}

	/**
	 * The same cross-fade as the mirror transition, with barrelMain attached as the back listener.
	 */
	public static void goFromMainToBarrel() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			barrelScene.setVisible(true);
			barrelScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(barrelMain);
		}
	}

	/**
	 * Reverses goFromMainToBarrel: the main view fades in, and the barrel close-up fades out and
	 * is hidden.
	 */
	public static void backFromBarrelToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			barrelScene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(AllRooms.room7room6);
		}
	}

	/**
	 * The same cross-fade, with barrel2Main attached so the back button leaves the second barrel.
	 */
	public static void goFromMainToBarrel2() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			barrel2Scene.setVisible(true);
			barrel2Scene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(barrel2Main);
		}
	}

	/**
	 * Reverses goFromMainToBarrel2 and points the back button at room 6 again.
	 */
	public static void backFromBarrel2ToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			barrel2Scene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(AllRooms.room7room6);
		}
	}

	/**
	 * The same cross-fade into the sink close-up, attaching sinkMain as the back listener.
	 */
	public static void goFromMainToSink() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			sinkScene.setVisible(true);
			sinkScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(sinkMain);
		}
	}

	/**
	 * Reverses goFromMainToSink and points the back button at room 6 again.
	 */
	public static void backFromSinkToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction actions = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			sinkScene.addAction(actions);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(AllRooms.room7room6);
		}
	}

}
