/*
 * Shows the well skeleton close-up and runs a two-step puzzle on it. Clicking the skeleton with
 * scrap1 selected crushes it and reveals the magnet, and a later click takes the magnet into the
 * inventory and leaves an empty skeleton. Progress is saved as two space-separated flags, crushed
 * and then emptied, which load reads back to rebuild the images and the click area. Each step also
 * calls the matching setter on Room5's Well2Scene, so that scene's picture of the skeleton follows
 * this one.
 */
package com.brivarix.paranormal_escape.game.rooms.room5.seenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Сцена скелета колодца
 */
public class SkeletonScene extends Scene {
	
	private Image magnet;
	private Image emptySkeleton;
	private boolean crushed;
	/**
	 * Static, so one reference is shared by all instances and each new FinLayer replaces it.
	 */
	public static Actor skeletonArea;
	private Sound sound;
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room5/6.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/6-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/6-2.png", Texture.class);
		super.loadResources();
	}
	
	/**
	 * показать или нет элементы
	 */
	@Override
	public void load() {
		// With a shorter save such as only "1", the crushed step is applied before elements[1]
		// throws. The exception is swallowed, so missing flags count as not set.
		try {
			if (elements[0].equals("1")) {
				magnet.addAction(visible());
				crushed = true;
				// Copies this state onto Well2Scene, whose own load never shows its emptySkeleton
				// or crushedSkeleton.
				Room5.getWell2Scene().setCrushedSkeleton();
			}
			if (elements[1].equals("1")) {
				emptySkeleton.addAction(visible());
				magnet.addAction(unVisible());
				skeletonArea.setVisible(false);
				Room5.getWell2Scene().setEmptySkeleton();
			}
		} catch (IndexOutOfBoundsException e) {}
	}

	public SkeletonScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/6.jpg", Texture.class));
		magnet = new Image(GameMain.getGame().getManager().get("data/rooms/room5/6-1.png", Texture.class));
		emptySkeleton = new Image(GameMain.getGame().getManager().get("data/rooms/room5/6-2.png", Texture.class));

		magnet.addAction(vis0());
		emptySkeleton.addAction(vis0());
		addActor(backGround);
		addActor(magnet);
		addActor(emptySkeleton);
		addActor(new FinLayer(false));
		sound = GameMain.getGame().getManager().get("data/sounds/smash.mp3", Sound.class);
	}

	private class FinLayer extends FinalLayer {
		public FinLayer(boolean main) {
			super(main);
			skeletonArea = new Actor();
			skeletonArea.setBounds(176, 88, 225, 296);
			skeletonArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The second step is reached only after crushing; it hands over the magnet and
					// writes both flags as set.
					if (crushed) {
						Inventory.addItemToInventory("magnet", getGroup());
						emptySkeleton.addAction(visible());
						magnet.addAction(unVisible());
						skeletonArea.setVisible(false);
						Room5.getWell2Scene().setEmptySkeleton();
						save("1 1");
					} else if (Inventory.getSelectedItemName().equals("scrap1")) {
						// scrap1 is removed from the inventory only while BoxScene.boxArea is
						// hidden, otherwise it stays. The crush itself and the "1 0" save happen
						// either way.
						if (!BoxScene.boxArea.isVisible())
							Inventory.clearInventorySlot("scrap1");
						if (!GameMain.getGame().getSoundManager().volumeOff) sound.play();
						magnet.addAction(visible());
						crushed = true;
						Room5.getWell2Scene().setCrushedSkeleton();
						save("1 0");
					}
					super.clicked(event, x, y);
				}
			});
			addActor(skeletonArea);
		}
	}
}
