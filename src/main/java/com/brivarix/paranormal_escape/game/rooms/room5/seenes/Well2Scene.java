/*
 * Shows the lower well view, which stays dark until the lighter is used on it. That swaps in the
 * lit background, retires the lighter hotspot and opens the box and skeleton hotspots. The lit
 * state is saved as the single flag "1" and restored by load. Moves to the box, to the skeleton
 * and back to the upper well go through static Room5 methods, while the skeleton and box images
 * are switched on from outside through the public setters.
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
 * Вторая сцена колодца
 */
public class Well2Scene extends Scene {
	
	private Image bg2;
	private Image emptySkeleton;
	private Image crushedSkeleton;
	private Image openedBox;
	private Actor flashlightArea;
	private Actor boxArea;
	private Actor skeletonArea;
	private Sound sound;
	
	/**
	 * These setters only ever show an image. Well2Scene.load does not restore these images, so
	 * their state comes from callers such as SkeletonScene.
	 */
	public void setEmptySkeleton() {
		emptySkeleton.setVisible(true);
	}
	
	public void setCrushedSkeleton() {
		crushedSkeleton.setVisible(true);
	}
	
	public void setOpenedBox() {
		openedBox.setVisible(true);
	}

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room5/4.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/4-1.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/4-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/4-3.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/4-4.png", Texture.class);
		super.loadResources();
	}
	
	/**
	 * показать или нет элементы
	 */
	@Override
	public void load() {
		// Repeats the lighter click's changes without the sound or the inventory change. An empty
		// save throws on elements[0] and is ignored, leaving the dark view.
		try {
			if (elements[0].equals("1")) {
				bg2.addAction(visible());
				flashlightArea.setVisible(false);
				boxArea.setVisible(true);
				skeletonArea.setVisible(true);
			}
		} catch (IndexOutOfBoundsException e) {}
	}

	public Well2Scene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/4.jpg", Texture.class));
		bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/4-1.jpg", Texture.class));
		bg2.addAction(vis0());
		emptySkeleton = new Image(GameMain.getGame().getManager().get("data/rooms/room5/4-2.png", Texture.class));
		emptySkeleton.setVisible(false);
		crushedSkeleton = new Image(GameMain.getGame().getManager().get("data/rooms/room5/4-3.png", Texture.class));
		crushedSkeleton.setVisible(false);
		openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room5/4-4.png", Texture.class));
		openedBox.setVisible(false);
		// Layering follows add order: the background, the lit background over it, then the
		// skeleton and box images on top.
		addActor(backGround);
		addActor(bg2);
		// crushedSkeleton is added before emptySkeleton, so emptySkeleton is drawn over it when both
		// are shown.
		addActor(crushedSkeleton);
		addActor(emptySkeleton);
		addActor(openedBox);

		addActor(new FinLayer(false));
		sound = GameMain.getGame().getManager().get("data/sounds/flashlight.mp3", Sound.class);
	}

	private class FinLayer extends FinalLayer {
		private Actor backArea;

		public FinLayer(boolean main) {
			super(main);
			// Covers nearly the whole scene, from x 36 to 773 and y 8 to 395. It is added first,
			// so scene2d hit-tests the later hotspots before it wherever they overlap, such as
			// backArea at x 424–489, y 254–427.
			flashlightArea = new Actor();
			flashlightArea.setBounds(36, 8, 737, 387);
			flashlightArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Only the lighter has an effect; a click with anything else just falls
					// through to the base handler.
					if (Inventory.getSelectedItemName().equals("lighter")) {
						if (!GameMain.getGame().getSoundManager().volumeOff) sound.play();
						Inventory.clearInventorySlot("lighter");
						bg2.addAction(visible());
						flashlightArea.setVisible(false);
						boxArea.setVisible(true);
						skeletonArea.setVisible(true);
						// Persists the lit state so load can repeat these steps.
						save("1");
					}
					super.clicked(event, x, y);
				}
			});
			boxArea = new Actor();
			// Stays hidden, and so cannot be clicked, until the scene is lit.
			boxArea.setVisible(false);
			boxArea.setBounds(437, 4, 231, 191);
			boxArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromWell2ToBox();
					super.clicked(event, x, y);
				}
			});
			// Always visible, so the player can leave whether or not the well is lit.
			backArea = new Actor();
			backArea.setBounds(424, 254, 65, 173);
			backArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room5.backFromWell2ToWell();
					super.clicked(event, x, y);
				}
			});
			skeletonArea = new Actor();
			// Like boxArea, it is enabled only by the lighter click or by load.
			skeletonArea.setVisible(false);
			skeletonArea.setBounds(185, 131, 163, 277);
			skeletonArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromWell2ToSkeleton();
					super.clicked(event, x, y);
				}
			});
			addActor(flashlightArea);
			addActor(boxArea);
			addActor(backArea);
			addActor(skeletonArea);

		}
	}
}
