/*
 * Shows the upper well, where the chain from the inventory must be fitted before the player can
 * climb down. Using the chain shows the chain image, hides its hotspot and opens the toTheWell
 * hotspot, which leads to Well2Scene through Room5. It also saves the flag "1", which load reads
 * to make the same change again.
 */
package com.brivarix.paranormal_escape.game.rooms.room5.seenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Сцена колодца
 */
public class WellScene extends Scene {

	private Image chain;
	private Actor chainArea;
	private Actor toTheWell;
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room5/3.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/3-1.png", Texture.class);
		super.loadResources();
	}
	
	/**
	 * показать или нет элементы
	 */
	@Override
	public void load() {
		// A missing flag throws on elements[0]; the exception is swallowed and the scene keeps its
		// initial state with the chain hidden.
		try {
			if (elements[0].equals("1")) {
				chain.addAction(visible());
				chainArea.setVisible(false);
				toTheWell.setVisible(true);
			}
		} catch (IndexOutOfBoundsException e) {}
	}

	public WellScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/3.jpg", Texture.class));
		chain = new Image(GameMain.getGame().getManager().get("data/rooms/room5/3-1.png", Texture.class));
		chain.addAction(vis0());
		addActor(backGround);
		addActor(chain);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		public FinLayer(boolean main) {
			super(main);
			chainArea = new Actor();
			chainArea.setBounds(208, 146, 368, 222);
			chainArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Any other selected item does nothing here beyond the base click handling.
					if (Inventory.getSelectedItemName().equals("chain")) {
						Inventory.clearInventorySlot("chain");
						chain.addAction(visible());
						chainArea.setVisible(false);
						toTheWell.setVisible(true);
						save("1");
					}
					super.clicked(event, x, y);
				}
			});
			// Overlaps chainArea (x 216–631, y 41–219 against x 208–576, y 146–368) and is added
			// after it, so it would take clicks first. It stays hidden until the chain is in
			// place, and chainArea is hidden at that point.
			toTheWell = new Actor();
			toTheWell.setVisible(false);
			toTheWell.setBounds(216, 41, 415, 178);
			toTheWell.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromWellToWell2();
					super.clicked(event, x, y);
				}
			});
			addActor(chainArea);
			addActor(toTheWell);

		}
	}
}
