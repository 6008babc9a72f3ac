/*
 * Overview of room 2 that works as a hub. Four invisible hotspots send the player to the table,
 * box, junk pile and clock close-ups through the static Room2 navigation methods. Above the
 * background sit a box image and a clock image; both start hidden and appear only when setBox() or
 * setClock() is called. The class has no load() override, so nothing here restores them from saved
 * state.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene{

	private Image box, clock;
	
	public void setBox(){
		box.setVisible(true);
	}
	
	public void setClock(){
		clock.setVisible(true);
	}
	
	@Override
	protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/1-2.png", Texture.class);
		super.loadResources();
	}
	
	public MainScene(){
		this.setVisible(true);
		// An alpha action to 1 with a duration of 0, so the scene is fully opaque from its first
		// act step.
		this.addAction(Actions.alpha(1f,0f));
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1.jpg", Texture.class));
		box = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1-1.png", Texture.class));
		box.setVisible(false);
		clock = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1-2.png", Texture.class));
		clock.setVisible(false);
        this.addActor(backGround);
        this.addActor(box);
        this.addActor(clock);
        // FinLayer is added last so its hotspots sit above the three images.
        this.addActor(new FinLayer(true));		
	}
	
	private class FinLayer extends FinalLayer{
		
		/**
		 * Created at declaration, which runs after super(main) and before the constructor body
		 * sets its bounds. The other three hotspots are created in the body.
		 */
		private Actor tableArea = new Actor();
		private Actor boxArea;
		private Actor junkArea;
		private Actor clockArea;
		
		public FinLayer(boolean main) {
			super(main);
			tableArea.setBounds(280, 0, 328, 107);
			tableArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room2.goFromMainToFirst();
					// Navigation runs before the ClickListenerMod handling; every hotspot here
					// uses this same order.
					super.clicked(event, x, y);					
				}});
			boxArea = new Actor();
			boxArea.setBounds(603, 145, 98, 65);
			boxArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room2.goFromMainToBox();
					super.clicked(event, x, y);					
				}});
			junkArea = new Actor();
			junkArea.setBounds(317, 79, 102, 78);
			junkArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room2.goFromMainToJunk();
					super.clicked(event, x, y);					
				}});
			clockArea = new Actor();
			clockArea.setBounds(3, 296, 92, 102);
			clockArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room2.goFromMainToClock();
					super.clicked(event, x, y);					
				}});			
			this.addActor(tableArea);
			this.addActor(boxArea);
			this.addActor(junkArea);
			this.addActor(clockArea);
		}
	}
}
