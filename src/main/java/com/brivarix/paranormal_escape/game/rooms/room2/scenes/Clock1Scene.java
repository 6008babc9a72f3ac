/*
 * Shows the clock scene with a key to pick up. The clock opens only through setOpenedClock, which
 * Clock2Scene calls when its hands are set right or when its saved flag says so. Opening reveals
 * the clock image and a diamond, and hides the area that leads to Clock2Scene. Two saved flags
 * record the key and the diamond being taken, each written from the other item's current state.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Clock1Scene extends Scene {

	private Image openedClock;
	private Image diamond;
	private Image key;

	private Actor clock2Area;
	private Actor keyArea;
	private Actor diamondArea;

	/**
	 * This sets diamondArea visible without checking the saved diamond flag, so a taken diamond
	 * stays unclickable only if load runs after this call.
	 */
	public void setOpenedClock () {
		openedClock.setVisible(true);
		diamond.setVisible(true);
		clock2Area.setVisible(false);
		diamondArea.setVisible(true);
	}

	@Override
	protected void loadResources () {
		GameMain.getGame().getManager().load( "data/rooms/room2/5.jpg", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/5-1.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/5-2.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/5-3.png", Texture.class );
		super.loadResources();
	}

	@Override
	public void load () {
		// elements[0] is the key flag and elements[1] the diamond flag. A shorter save applies
		// what it has.
		try {
			if (elements[0].equals("1")) {
				key.addAction(unVisible());
				keyArea.setVisible(false);
			}
			if (elements[1].equals("1")) {
				diamond.addAction(unVisible());
				diamondArea.setVisible(false);
			}
		} catch (IndexOutOfBoundsException ex) {}
	}

	public Clock1Scene () {
		backGround = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/5.jpg", Texture.class ) );
		openedClock = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/5-1.png", Texture.class ) );
		openedClock.setVisible(false);
		diamond = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/5-2.png", Texture.class ) );
		key = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/5-3.png", Texture.class ) );
		diamond.setVisible(false);

		addActor( backGround );
		addActor( openedClock );
		addActor( diamond );
		addActor( key );
		addActor( new FinLayer( false) );
	}

	private class FinLayer extends FinalLayer {

		public FinLayer ( boolean main ) {
			super( main );

			clock2Area = new Actor();
			clock2Area.setBounds( 257, 139, 282, 247 );
			clock2Area.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room2.goFromClock1ToClock2();
					super.clicked(event, x, y);
				}
			});

		    keyArea = new Actor();
			keyArea.setBounds( 176, 112, 124, 159 );
			keyArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					key.addAction(unVisible());
					keyArea.setVisible(false);
					Inventory.addItemToInventory("key4", getGroup());
					// The diamond flag is 1 only if the clock is open and the diamond's area is
					// already hidden. A closed clock always leaves it 0; for example, taking the
					// key first saves "1 0".
					save(openedClock.isVisible() && !diamondArea.isVisible() ? "1 1" : "1 0");
					super.clicked(event, x, y);
				}
			});

			diamondArea = new Actor();
			diamondArea.setVisible(false);
			diamondArea.setBounds( 342, 64, 102, 94 );
			diamondArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("diamond", getGroup());
					diamond.addAction(unVisible());
					diamondArea.setVisible(false);
					// The diamond is clickable only after the clock opens, so the key flag comes
					// from keyArea alone: "0 1" while the key is still there.
					save(keyArea.isVisible() ? "0 1" : "1 1");
					super.clicked(event, x, y);
				}
			});

			// keyArea, added last, takes clicks where it overlaps clock2Area, for example at (280,
			// 200).
			addActor(clock2Area);
			addActor(diamondArea);
			addActor(keyArea);
		}
	}

}
