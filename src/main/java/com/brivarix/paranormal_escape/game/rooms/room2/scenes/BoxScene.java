/*
 * Shows a box opened with a symbol panel, with three takeable items inside it and a separate
 * mirror part. A correct panel combination hides the panel, reveals bg2 and the item images, and
 * enables the plug, mirror and time click areas. Each item click moves that item to the inventory
 * and hides its image and area. Progress is five space-separated flags (mirror part, box opened,
 * plug, mirror, time), rebuilt on every save from which click areas are still visible, and load
 * replays them. The area fields belong to the scene but are assigned in the inner FinLayer's
 * constructor.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Panel;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

	private Image bg2;
	private Image plug;
	private Image time;
	private Image mirror;
	private Image mirrorPart;
	private Panel panel;

	/**
	 * Click areas are invisible Actors with fixed bounds. A hidden area takes no clicks, and its
	 * visibility also serves as the saved state of its item.
	 */
	private Actor panelArea;
	private Actor timeArea;
	private Actor mirrorArea;
	private Actor plugArea;
	private Actor mirrorPartArea;

	@Override
	protected void loadResources () {
		// The constructor fetches these textures from the manager by the same paths, so they must
		// be loaded before the scene is constructed.
		GameMain.getGame().getManager().load( "data/rooms/room2/4.jpg", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/4-1.jpg", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/4-2.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/4-3.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/4-4.png", Texture.class );
		GameMain.getGame().getManager().load( "data/rooms/room2/4-5.png", Texture.class );
		super.loadResources();
	}

	/**
	 * A flag as it stands: 1 once the area's item is taken and the area hidden.
	 */
	private String takenFlag(Actor area) {
		return area.isVisible() ? "0" : "1";
	}

	@Override
	public void load() {
		// A save with fewer than five flags applies the ones present in order, and the caught
		// exception skips the rest.
		try {
			if (elements[0].equals("1")) {
				mirrorPartArea.setVisible(false);
				mirrorPart.addAction(unVisible());
			}
			// This repeats the opening done in checkRightCombination, without saving again.
			if (elements[1].equals("1")) {
				panel.setVisible(false);
				panelArea.setVisible(false);
				bg2.addAction(visible());
				plug.addAction(visible());
				time.addAction(visible());
				mirror.addAction(visible());
				plugArea.setVisible(true);
				timeArea.setVisible(true);
				mirrorArea.setVisible(true);
				Room2.getMainScene().setBox();
			}
			// The item checks must stay after the opening block, which makes every item image and
			// area visible. If they ran earlier, a taken item would show again.
			if (elements[2].equals("1")) {
				plug.addAction(unVisible());
				plugArea.setVisible(false);
			}
			if (elements[3].equals("1")) {
				mirror.addAction(unVisible());
				mirrorArea.setVisible(false);
			}
			if (elements[4].equals("1")) {
				time.addAction(unVisible());
				timeArea.setVisible(false);
			}
		} catch (IndexOutOfBoundsException ex) {}
	}

    public BoxScene () {
		backGround = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/4.jpg", Texture.class ) );
		bg2 = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/4-1.jpg", Texture.class ) );
		// bg2 and the three items get vis0(). mirrorPart gets no such action and starts shown.
		bg2.addAction(vis0());
		plug = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/4-2.png", Texture.class ) );
		plug.addAction(vis0());
		time = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/4-3.png", Texture.class ) );
		time.addAction(vis0());
		mirror = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/4-4.png", Texture.class ) );
		mirror.addAction(vis0());
		mirrorPart = new Image( GameMain.getGame().getManager().get( "data/rooms/room2/4-5.png", Texture.class ) );

		// The combination check is overridden here so it can reach this scene's images and areas.
		// panelArea and the item areas are assigned by FinLayer after this, before any input
		// reaches the panel.
		panel = new Panel() {

			@Override
			protected void checkRightCombination () {
				if (panel.firstLineSymbol4.isVisible() && panel.secondLineSymbol5.isVisible() && panel.thirdLineSymbol1.isVisible()
						&& panel.fourthLineSymbol1.isVisible()) {
					panel.setVisible(false);
					panelArea.setVisible(false);
					bg2.addAction(visible());
					plug.addAction(visible());
					time.addAction(visible());
					mirror.addAction(visible());
					plugArea.setVisible(true);
					timeArea.setVisible(true);
					mirrorArea.setVisible(true);
					Room2.getMainScene().setBox();
					// All items are still in the box at this point, so their flags are 0. For
					// example, with the mirror part already taken this saves "1 1 0 0 0".
					save(takenFlag(mirrorPartArea) + " 1 0 0 0");
				}
				// The base check runs after a match and also on a wrong combination.
				super.checkRightCombination();
			}
		};

		// Later actors draw on top, so the item images sit over bg2. panel, added last, covers the
		// click layer while it is shown.
		addActor( backGround );
		addActor( bg2 );
		addActor( time );
		addActor( mirror );
		addActor( plug );
		addActor( mirrorPart );
		addActor( new FinLayer( false ) );
		addActor( panel );
    }

	/**
	 * Overlay that creates the scene's click areas and wires each one to its item, its image and
	 * the save string.
	 */
	private class FinLayer extends FinalLayer {

		public FinLayer ( boolean main ) {
			super( main );

			// The plug, mirror and time areas start hidden and are enabled only when the box
			// opens.
			plugArea = new Actor();
			plugArea.setVisible(false);
			plugArea.setBounds( 345, 109, 119, 93);

			plugArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("plug", getGroup());
					plug.addAction(unVisible());
					plugArea.setVisible(false);

					// The remaining flags are rebuilt from which areas are still visible, where a
					// visible area means that item is still in the box (0). For example, mirror
					// taken and time still there gives "1 1 1 1 0". The panel flag is always
					// written as 1, and the first flag is kept.
					if (mirrorArea.isVisible() && timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 0 0");
					// Exactly one of the four visibility cases holds, so each click saves once.
					if (!mirrorArea.isVisible() && timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 1 0");
					if (mirrorArea.isVisible() && !timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 0 1");
					if (!mirrorArea.isVisible() && !timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 1 1");

					super.clicked(event, x, y);
				}
			});

			mirrorArea = new Actor();
			mirrorArea.setVisible(false);
			mirrorArea.setBounds( 177, 104, 156, 141 );
			mirrorArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("mirror", getGroup());
					mirror.addAction(unVisible());
					mirrorArea.setVisible(false);

					// This uses the same scheme as the plug area, with the mirror flag (fourth)
					// fixed at 1. For example, plug already taken, time still in the box and
					// mirror part taken saves "1 1 1 1 0".
					if (plugArea.isVisible() && timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 0 1 0");
					if (!plugArea.isVisible() && timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 1 0");
					if (plugArea.isVisible() && !timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 0 1 1");
					if (!plugArea.isVisible() && !timeArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 1 1");

					super.clicked(event, x, y);
				}
			});

			timeArea = new Actor();
			timeArea.setVisible(false);
			timeArea.setBounds( 448, 210, 134, 101 );
			timeArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("time", getGroup());
					time.addAction(unVisible());
					timeArea.setVisible(false);

					// Here the time flag (fifth) is fixed at 1, and the plug and mirror flags come
					// from their areas.
					if (plugArea.isVisible() && mirrorArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 0 0 1");
					if (!plugArea.isVisible() && mirrorArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 0 1");
					if (plugArea.isVisible() && !mirrorArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 0 1 1");
					if (!plugArea.isVisible() && !mirrorArea.isVisible())
						save(takenFlag(mirrorPartArea) + " 1 1 1 1");

					super.clicked(event, x, y);
				}
			});

			panelArea = new Actor();
			// panelArea stays visible until the box opens, so clicking the closed box shows the
			// panel.
			panelArea.setBounds( 265, 77, 358, 187 );
			panelArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					panel.setVisible(true);
					super.clicked(event, x, y);
				}
			});

			mirrorPartArea = new Actor();
			mirrorPartArea.setBounds(332, 126, 332, 235);
			mirrorPartArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					mirrorPartArea.setVisible(false);
					mirrorPart.addAction(unVisible());

					AllRooms.addMirrorParts(getGroup());
					// The panel and item flags are kept: the items are still in the box while
					// their areas are visible.
					save(panelArea.isVisible() ? "1 0 0 0 0" : "1 1 " + takenFlag(plugArea) + " "
							+ takenFlag(mirrorArea) + " " + takenFlag(timeArea));
					super.clicked(event, x, y);
				}
			});

			// Hit testing checks later children first, so mirrorPartArea, added last, wins
			// wherever it overlaps while visible. For example, a click at (400, 150) lies in
			// panelArea, plugArea and mirrorPartArea and goes to the mirror part.
			addActor(plugArea);
			addActor(mirrorArea);
			addActor(timeArea);
			addActor(panelArea);
			addActor(mirrorPartArea);
		}
	}

}
