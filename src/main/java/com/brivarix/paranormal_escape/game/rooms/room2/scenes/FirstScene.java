/*
 * Table close-up of room 2 with two items to collect, a mirror piece and a key, and a hotspot that
 * leads to the phone view. Three stacked images make up the picture: bg2 at the bottom, backGround
 * above it (given an unVisible action at start) and mirrorPart on top. Picking up an item adds it
 * to the inventory and changes the picture through the visible()/unVisible() actions. Both pickups
 * are stored as one two-flag string, mirror first and key second, and load() reads it back from
 * elements to make the same changes.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FirstScene extends Scene{
	private Actor mirrorArea;
	private Actor keyArea;
	private Actor phoneArea;
	private Image mirrorPart;
	private Image bg2;
	@Override
	protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/2-2.jpg", Texture.class);        
		super.loadResources();
	}

	@Override
	public void load() {
		try{
			// Each flag is "1" once its item has been taken. A short or empty saved state throws
			// IndexOutOfBoundsException, which is swallowed, so the starting layout stays in
			// place.
			if(elements[0].equals("1"))	{
				mirrorPart.addAction(unVisible());
				mirrorArea.setVisible(false);
			}
			if(elements[1].equals("1")){
				backGround.addAction(visible());
				keyArea.setVisible(false);
			}
		}catch (IndexOutOfBoundsException e){}		
	}

	public FirstScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/2.jpg", Texture.class));
        backGround.addAction(unVisible());
        mirrorPart = new Image(GameMain.getGame().getManager().get("data/rooms/room2/2-1.png", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/2-2.jpg", Texture.class));
        this.addActor(bg2);
        this.addActor(backGround);
        this.addActor(mirrorPart);
        this.addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer{

		public FinLayer(boolean main) {
			super(main);
			
			mirrorArea = new Actor();
			mirrorArea.setBounds(369, 58, 263, 175);			
			mirrorArea.addListener(new ClickListenerMod(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllRooms.addMirrorParts(getGroup());
					mirrorPart.addAction(unVisible());
					mirrorArea.setVisible(false);
					// save replaces the whole state, so the key flag is rebuilt from its hotspot:
					// a keyArea that is still visible means the key is still there, which gives "1
					// 0", and otherwise "1 1".
					save(keyArea.isVisible()? "1 0" : "1 1");		
					super.clicked(event, x, y);					
				}});
			
			keyArea = new Actor();
			keyArea.setBounds(223, 6, 152, 118);			
			keyArea.addListener(new ClickListenerMod(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						Inventory.addItemToInventory("key2", getGroup());
						backGround.addAction(visible());
						keyArea.setVisible(false);
						// Same rule in the other direction, keeping the mirror-then-key order: a
						// visible mirrorArea gives "0 1", and otherwise "1 1".
						save(mirrorArea.isVisible()? "0 1" : "1 1");
					super.clicked(event, x, y);					
				}});
			
			phoneArea = new Actor();
			phoneArea.setBounds(72, 125, 297, 273);
			phoneArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room2.goFromTableToPhone();
					super.clicked(event, x, y);					
				}});
			this.addActor(mirrorArea);
			this.addActor(phoneArea);
			this.addActor(keyArea);
		}
	}
}
