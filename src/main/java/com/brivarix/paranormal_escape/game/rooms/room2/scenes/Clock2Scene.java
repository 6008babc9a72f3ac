/*
 * Lets the player turn a clock's minute and hour hands by dragging them. Each drag event turns the
 * touched hand 2 degrees, with the direction taken from the quadrant and from the movement against
 * the last point. On every release, checkTime normalizes both angles. When both fall in their
 * windows, it opens the clock in Clock1Scene, returns there, updates the main scene, clears the
 * time item from the inventory and saves "1". load replays that outcome but not the hand angles,
 * and playSound and stopPlaySound start and stop a looping sound kept by its play id.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Clock2Scene extends Scene {

	private Image minutes;
	private Image hours;
	private Image point;
	private Sound sound;
	/**
	 * id holds only the latest play, so stopPlaySound stops the instance from the most recent
	 * playSound.
	 */
	long id;

	/**
	 * Last touch point of the current drag. Both hand listeners share it, and each touchDown
	 * resets it.
	 */
	private float firstX;
	private float firstY;
	/**
	 * Pivot for the quadrant tests, in the dragged hand's local coordinates.
	 */
	private float centerX;
	private float centerY;

	@Override
	protected void loadResources () {
		GameMain.getGame().getManager().load( "data/rooms/room2/6.jpg", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/6-1.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/6-2.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/6-3.png", Texture.class );
		super.loadResources();
	}

	/**
	 * Both windows are exclusive. Each drag event turns a hand by exactly 2 degrees, starting from
	 * 14 (minutes) and 130 (hours). For example, 35 clockwise steps bring minutes to -56, and 8
	 * counter-clockwise steps bring hours to 146. rotateBy keeps an angle within a turn either side
	 * of 0, so angles are compared within -180 to 180: a hand turned the other way round counts
	 * the same.
	 */
	private void checkTime () {
		// For example, a stored rotation of 304 gives (304 + 540) % 360 - 180 = -56, the same as
		// -56 itself. Java's % keeps the sign, so adding 540 lifts negatives into range: -56 % 360
		// = -56, then 484 % 360 = 124, then 124 - 180 = -56.
		float minute = (minutes.getRotation() % 360 + 540) % 360 - 180;
		float hour = (hours.getRotation() % 360 + 540) % 360 - 180;
		if (minute < -55 && minute > -65
				&& hour > 144 && hour < 152) {
			// Nothing here disables the hands, so a later release with both hands in range repeats
			// these steps.
			Room2.getClock1Scene().setOpenedClock();
			Room2.backFromClock2ToClock1();
			Room2.getMainScene().setClock();
			Inventory.clearInventorySlot("time");
			save("1");
		}
	}

	@Override
	public void load () {
		try {
			// Only the solved flag is stored, and the hands start again at 14 and 130 degrees.
			if (elements[0].equals("1")) {
				Room2.getClock1Scene().setOpenedClock();
				Room2.getMainScene().setClock();
			}
		} catch (IndexOutOfBoundsException ex) {}
	}

    public Clock2Scene () {
		backGround = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/6.jpg", Texture.class ) );
		minutes = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/6-1.png", Texture.class ) );
		// Both hands use this position and origin (9, 10), so they turn about the same point, and
		// point is placed there too. The quadrant pivot (9, 9) sits one unit below the origin's y.
		minutes.setPosition(413, 205);

		centerX = 9;
		centerY = 9;

		minutes.addListener(new ClickListenerMod() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// This sets the starting point for the first drag step. Without it, the first step
				// would compare against the previous drag's last point.
				firstX = x;
				firstY = y;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Within each quadrant, the drag direction relative to the previous point decides
				// the turn. firstX/firstY advance on every step. Points exactly on centerX or
				// centerY turn nothing, and "firstX <= x" counts an unchanged x as moving right.
				if (x > centerX && y > centerY) {
					if (firstX <= x && y <= firstY) {
						minutes.rotateBy(-2);
						firstX = x;
						firstY = y;
					} else {
						minutes.rotateBy(2);
						firstX = x;
						firstY = y;
					}
				}
				if (x > centerX && y < centerY) {
					if (firstX <= x && y >= firstY) {
						minutes.rotateBy(2);
						firstX = x;
						firstY = y;
					} else {
						minutes.rotateBy(-2);
						firstX = x;
						firstY = y;
					}
				}
				if (x < centerX && y < centerY) {
					if (firstX <= x && y <= firstY) {
						minutes.rotateBy(2);
						firstX = x;
						firstY = y;
					} else {
						minutes.rotateBy(-2);
						firstX = x;
						firstY = y;
					}
				}
				if (x < centerX && y > centerY) {
					if (firstX <= x && y >= firstY) {
						minutes.rotateBy(-2);
						firstX = x;
						firstY = y;
					} else {
						minutes.rotateBy(2);
						firstX = x;
						firstY = y;
					}
				}
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The check runs on release only, so passing through the windows mid-drag opens
				// nothing.
				checkTime();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		hours = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/6-2.png", Texture.class ) );
		hours.setPosition(413, 205);
		hours.addListener(new ClickListenerMod() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				firstX = x;
				firstY = y;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// These are the same quadrant rules as the minute hand. For example, dragging
				// right and down in the upper-right quadrant turns the hour hand -2 degrees.
				if (x > centerX && y > centerY) {
					if (firstX <= x && y <= firstY) {
						hours.rotateBy(-2);
						firstX = x;
						firstY = y;
					} else {
						hours.rotateBy(2);
						firstX = x;
						firstY = y;
					}
				}
				if (x > centerX && y < centerY) {
					if (firstX <= x && y >= firstY) {
						hours.rotateBy(2);
						firstX = x;
						firstY = y;
					} else {
						hours.rotateBy(-2);
						firstX = x;
						firstY = y;
					}
				}
				if (x < centerX && y < centerY) {
					if (firstX <= x && y <= firstY) {
						hours.rotateBy(2);
						firstX = x;
						firstY = y;
					} else {
						hours.rotateBy(-2);
						firstX = x;
						firstY = y;
					}
				}
				if (x < centerX && y > centerY) {
					if (firstX <= x && y >= firstY) {
						hours.rotateBy(-2);
						firstX = x;
						firstY = y;
					} else {
						hours.rotateBy(2);
						firstX = x;
						firstY = y;
					}
				}
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				checkTime();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		point = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/6-3.png", Texture.class ) );
		point.setPosition(413, 205);

		minutes.setOrigin(9,10);
		hours.setOrigin(9, 10);

		minutes.setRotation(14);
		hours.setRotation(130);

		// FinLayer sits under the hands, minutes draws above hours, and point sits on top of both.
		addActor( backGround );
		addActor( new FinLayer( false ) );
		addActor( hours );
		addActor( minutes );
		addActor( point );

		// This scene's loadResources does not queue this sound, so it must already be loaded when
		// the constructor runs.
		sound = GameMain.getGame().getManager().get("data/sounds/tiktok.mp3", Sound.class);
    }

	public void playSound () {
		// With volume off nothing plays, and id keeps its previous value.
		if (!GameMain.getGame().getSoundManager().volumeOff) {
			id = sound.play(1.0f);
			sound.setLooping(id, true);
		}
	}

	public void stopPlaySound () {
		// stop is skipped when volume is off, matching the check in playSound.
		if (!GameMain.getGame().getSoundManager().volumeOff) {
			sound.stop(id);
		}
	}

	/**
	 * A FinalLayer with nothing added to it, created with main set to false as in the other
	 * scenes.
	 */
	private class FinLayer extends FinalLayer {

		public FinLayer ( boolean main ) {
			super( main );

		}
	}

}
