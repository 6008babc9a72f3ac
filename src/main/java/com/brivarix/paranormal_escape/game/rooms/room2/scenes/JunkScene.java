/*
 * Junk pile view of room 2 that stays dark until the player clicks it with the lighter as the
 * selected inventory item. That click plays a sound unless the volume is off, reveals the lit
 * picture bg2 and the scrap image over backGround, and swaps the full-screen flashLightArea for
 * the smaller scrapArea. Clicking the scrap then adds "scrap1" to the inventory. Progress is saved
 * as two flags, lit then taken, and load() replays both steps from elements in that order.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class JunkScene extends Scene {

	private Actor scrapArea;
	private Actor flashLightArea;
	private Image bg2;
	private Image scrap;
	private Sound sound;

	@Override
	protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/7.jpg", Texture.class); 
        GameMain.getGame().getManager().load("data/rooms/room2/7-1.jpg", Texture.class); 
        GameMain.getGame().getManager().load("data/rooms/room2/7-2.png", Texture.class);        
		super.loadResources();
	}

	@Override
	public void load() {
		try{
			if(elements[0].equals("1")){
				bg2.addAction(visible());
				scrap.addAction(visible());
				scrapArea.setVisible(true);
				flashLightArea.setVisible(false);					
			}
			// This check runs after the first one, so a saved "1 1" first reveals the scrap and
			// its hotspot and then removes them again. Missing entries are ignored through the
			// catch below.
			if(elements[1].equals("1")){
				scrapArea.setVisible(false);
				scrap.addAction(unVisible());
			}
		}catch(IndexOutOfBoundsException e){}
	}
	
	public JunkScene(){
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/7.jpg", Texture.class));
	    bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/7-1.jpg", Texture.class));
	    bg2.addAction(vis0());
        scrap = new Image(GameMain.getGame().getManager().get("data/rooms/room2/7-2.png", Texture.class));
        scrap.addAction(vis0());
        this.addActor(backGround);
        this.addActor(bg2);
        this.addActor(scrap);
        this.addActor(new FinLayer(false));
        sound = GameMain.getGame().getManager().get("data/sounds/flashlight.mp3", Sound.class);
	}
	
	private class FinLayer extends FinalLayer{

		public FinLayer(boolean main) {
			super(main);
			
			scrapArea = new Actor();
			scrapArea.setBounds(351, 187, 225, 132);
			// The hotspot starts hidden so the scrap can't be picked up before the lighter is
			// used. Until then flashLightArea covers the whole 800x425 view.
			scrapArea.setVisible(false);
			scrapArea.addListener(new ClickListenerMod(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("scrap1", getGroup());
					scrapArea.setVisible(false);
					scrap.addAction(unVisible());
					save("1 1");					
					super.clicked(event, x, y);					
				}});
			
			flashLightArea = new Actor();
			flashLightArea.setBounds(0, 0, 800, 425);
			flashLightArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// With any other item selected the scene stays unchanged and only
					// super.clicked runs.
					if(Inventory.getSelectedItemName().equals("lighter")){
						if(!GameMain.getGame().getSoundManager().volumeOff)	sound.play();
						bg2.addAction(visible());
						scrap.addAction(visible());
						scrapArea.setVisible(true);
						flashLightArea.setVisible(false);					
						save("1 0");
					}
					super.clicked(event, x, y);					
				}});			
			this.addActor(scrapArea);
			this.addActor(flashLightArea);
		}
	}
}
