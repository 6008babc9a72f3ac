/*
 * Builds the second room as a stack of seven scenes and moves between them with half-second
 * cross-fades, using static methods. The constructor creates the scenes and six back-button
 * listeners, stores them in static fields and loads six of the scenes. The navigation methods read
 * those fields, so a Room2 must be constructed before any of them is called. Each move is guarded
 * by the inherited go flag and timer, plays a walk sound, fades one scene in and the current one
 * out, and adjusts the shared move buttons from GameScreen. Forward moves attach the matching back
 * listener to the back area, giving the paths main–first–phone, main–box, main–junk and
 * main–clock1–clock2.
 */
package com.brivarix.paranormal_escape.game.rooms.room2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.BoxScene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.Clock1Scene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.Clock2Scene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.FirstScene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.JunkScene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.MainScene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.PhoneScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room2 extends Room {

	/**
	 * The scenes are static so the static navigation methods can reach them. Only the constructor
	 * sets them, so building another Room2 replaces every reference.
	 */
	private static MainScene mainScene;
	private static FirstScene firstScene;
	private static PhoneScene phoneScene;
	private static JunkScene junkScene;
	private static BoxScene boxScene;
	private static Clock1Scene clock1Scene;
	private static Clock2Scene clock2Scene;

	/**
	 * Each back listener runs the matching back move first and then BackListener's own click
	 * handling.
	 */
	public static BackListener boxMain, firstMain;
	private static BackListener phoneTable, junkMain, clockMain,
			clock2clock1;

	public static MainScene getMainScene() {
		return mainScene;
	}

	public static Clock1Scene getClock1Scene() {
		return clock1Scene;
	}

	public Room2() {
		// The room starts hidden and fully transparent, so it appears only once something makes it
		// visible and raises its alpha.
		setVisible(false);
		addAction(alpha(0));

		mainScene = new MainScene();
		firstScene = new FirstScene();
		phoneScene = new PhoneScene();
		junkScene = new JunkScene();
		boxScene = new BoxScene();
		clock1Scene = new Clock1Scene();
		clock2Scene = new Clock2Scene();

		addActor(mainScene);
		addActor(firstScene);
		addActor(phoneScene);
		addActor(junkScene);
		addActor(boxScene);
		addActor(clock1Scene);
		addActor(clock2Scene);

		firstMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("list02");
				Room2.backFromFirstToMain();
				super.clicked(event, x, y);
			}
		};
		boxMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("list03");
				Room2.backFromBoxToMain();
				super.clicked(event, x, y);
			}
		};
		phoneTable = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Room2.backFromPhoneToTable();
				super.clicked(event, x, y);
			}
		};
		junkMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Room2.backFromJunkToMain();
				super.clicked(event, x, y);
			}
		};
		clockMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Room2.backFromClockToMain();
				super.clicked(event, x, y);
			}
		};
		clock2clock1 = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Room2.backFromClock2ToClock1();
				super.clicked(event, x, y);
			}
		};

		// The scenes are loaded only after all listeners exist; mainScene is not loaded here.
		boxScene.load();
		clock2Scene.load();
		clock1Scene.load();
		firstScene.load();
		junkScene.load();
		phoneScene.load();
	}

	/**
	 * Every move follows this pattern. go blocks a second move until the inherited going task runs
	 * 0.5 s later, which matches the fade length. The target is made visible and fades to alpha 1
	 * over 0.5 s, while the current scene fades to 0 and then hides itself. For example, two taps
	 * within half a second start only one move.
	 */
	public static void goFromMainToFirst() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			firstScene.setVisible(true);
			firstScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			mainScene.addAction(action);

			// Leaving the main view swaps the left/right buttons for the back button, and
			// firstMain on backArea makes the next back press return here.
			GameScreen.getMoveButtons().setBackVisible(true);
			GameScreen.getMoveButtons().setLeftRightVisible(false);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(firstMain);
		}
	}

	public static void backFromFirstToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			mainScene.setVisible(true);
			mainScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			firstScene.addAction(action);

			// Back on the main view, the back button is hidden and the left/right buttons come
			// back.
			GameScreen.getMoveButtons().setBackVisible(false);
			GameScreen.getMoveButtons().setLeftRightVisible(true);
		}
	}

	public static void goFromMainToBox() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			boxScene.setVisible(true);
			boxScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			mainScene.addAction(action);

			GameScreen.getMoveButtons().setBackVisible(true);
			GameScreen.getMoveButtons().setLeftRightVisible(false);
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
			mainScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			boxScene.addAction(action);

			GameScreen.getMoveButtons().setBackVisible(false);
			GameScreen.getMoveButtons().setLeftRightVisible(true);
		}
	}

	/**
	 * Going one level deeper from the first scene leaves the button layout as it is and only adds
	 * phoneTable to backArea.
	 */
	public static void goFromTableToPhone() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			phoneScene.setVisible(true);
			phoneScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			firstScene.addAction(action);

			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(phoneTable);
		}
	}

	public static void backFromPhoneToTable() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			firstScene.setVisible(true);
			firstScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			phoneScene.addAction(action);

			// firstMain is attached again so that the following back press goes from the first
			// scene to the main view.
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(firstMain);
		}
	}

	public static void goFromMainToJunk() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			junkScene.setVisible(true);
			junkScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			mainScene.addAction(action);

			GameScreen.getMoveButtons().setBackVisible(true);
			GameScreen.getMoveButtons().setLeftRightVisible(false);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(junkMain);
		}
	}

	public static void backFromJunkToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			mainScene.setVisible(true);
			mainScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			junkScene.addAction(action);

			GameScreen.getMoveButtons().setBackVisible(false);
			GameScreen.getMoveButtons().setLeftRightVisible(true);
		}
	}

	public static void goFromMainToClock() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			clock1Scene.setVisible(true);
			clock1Scene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			mainScene.addAction(action);

			GameScreen.getMoveButtons().setBackVisible(true);
			GameScreen.getMoveButtons().setLeftRightVisible(false);
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(clockMain);
		}
	}

	public static void backFromClockToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			mainScene.setVisible(true);
			mainScene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			clock1Scene.addAction(action);

			GameScreen.getMoveButtons().setBackVisible(false);
			GameScreen.getMoveButtons().setLeftRightVisible(true);
		}
	}

	/**
	 * Clock2 sits one level below clock1, so back now leads to clock1 through clock2clock1. The
	 * clock2 sound starts as the fade begins.
	 */
	public static void goFromClock1ToClock2() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			clock2Scene.setVisible(true);
			clock2Scene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			clock1Scene.addAction(action);

			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(clock2clock1);
			clock2Scene.playSound();
		}
	}

	public static void backFromClock2ToClock1() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();

			clock1Scene.setVisible(true);
			clock1Scene.addAction(alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(alpha(0, 0.5f),
					visible(false));
			clock2Scene.addAction(action);

			// clockMain is attached again so the next back press leaves clock1 for the main view.
			// The clock2 sound stops while that scene fades out.
			GameScreen.getMoveButtons().findActor("backArea")
					.addListener(clockMain);
			clock2Scene.stopPlaySound();
		}
	}
}
