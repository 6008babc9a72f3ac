/*
 * Shows a table close-up with an aquarium and a mirror that the player can take, and remembers
 * which ones were taken. loadResources queues three textures, and the constructor fetches the same
 * paths and stacks the images under an invisible click layer. Clicking an item hands it to the
 * inventory or to the mirror-part handling. The click then fades the item's image, hides its hit
 * area and tells Room1's main scene to hide it. Finally it saves a two-flag string that load reads
 * back to restore the same state.
 */
package com.brivarix.paranormal_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {

	private Image aquarium, mirror;

	private Actor aquariumArea, mirrorArea;

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager()
				.load("data/rooms/room1/2.jpg", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room1/2-1.png", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room1/2-2.png", Texture.class);
		super.loadResources();
	}

	@Override
	public void load() {
		// elements holds the saved flags, aquarium first and mirror second, where "1" means taken.
		// A missing entry throws, and the empty catch skips every later check, so an empty save
		// leaves both items in place.
		try {
			if (elements[0].equals("1")) {
				Room1.getMainScene().hideAquarium();
				aquarium.addAction(unVisible());
				aquariumArea.setVisible(false);
			}
			if (elements[1].equals("1")) {
				mirror.addAction(unVisible());
				mirrorArea.setVisible(false);
				Room1.getMainScene().hideMirror();
			}

		} catch (IndexOutOfBoundsException ex) {
		}
	}

	public TableScene() {

		backGround = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room1/2.jpg", Texture.class));
		aquarium = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room1/2-1.png", Texture.class));
		mirror = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room1/2-2.png", Texture.class));

		addActor(backGround);
		addActor(aquarium);
		addActor(mirror);
		// The click layer is added last so it sits above the images and gets touches first.
		addActor(new FinLayer(false));

	}

	/**
	 * Its constructor assigns the outer aquariumArea and mirrorArea, and load reads both fields.
	 */
	private class FinLayer extends FinalLayer {
		public FinLayer(boolean main) {
			super(main);

			aquariumArea = new Actor();
			aquariumArea.setBounds(396, 105, 306, 274);
			aquariumArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("aquarium",
							TableScene.this.getGroup());
					Room1.getMainScene().hideAquarium();
					aquarium.addAction(TableScene.this.unVisible());
					aquariumArea.setVisible(false);
					// The saved pair is aquarium then mirror. A visible mirror area means the
					// mirror is still there, giving "1 0"; otherwise both are taken, giving "1 1".
					save(mirrorArea.isVisible() ? "1 0" : "1 1");
					super.clicked(event, x, y);
				}
			});

			mirrorArea = new Actor();
			mirrorArea.setBounds(205, 90, 141, 126);
			mirrorArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllRooms.addMirrorParts(TableScene.this.getGroup());
					mirror.addAction(TableScene.this.unVisible());
					mirrorArea.setVisible(false);
					Room1.getMainScene().hideMirror();
					// Mirrors the aquarium case: an untaken aquarium gives "0 1", and a taken one
					// gives "1 1".
					save(aquariumArea.isVisible() ? "0 1" : "1 1");
					super.clicked(event, x, y);
				}
			});

			addActor(aquariumArea);
			addActor(mirrorArea);

		}
	}

}
