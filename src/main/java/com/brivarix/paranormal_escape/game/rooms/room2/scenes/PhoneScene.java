/*
 * Rotary telephone view of room 2. The player drags a finger hole clockwise around the dial, and
 * each turn up to that hole's stop enters one digit. FinLayer's touch handlers turn drag motion
 * into rotation, and checkPhoneNumber advances calledNumber through a fixed digit sequence,
 * resetting it on any wrong digit. Completing the sequence swaps the paper item for a sticker,
 * saves "1" and hides touchArea; load() also hides it when that flag is restored, so the dial
 * stops reacting.
 */
package com.brivarix.paranormal_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PhoneScene extends Scene {
	
	private Image dial, dialCover;
	private Sound sound;
	private Actor touchArea;
	
	@Override
	protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/3.jpg", Texture.class); 
        GameMain.getGame().getManager().load("data/rooms/room2/3-1.png", Texture.class); 
        GameMain.getGame().getManager().load("data/rooms/room2/3-2.png", Texture.class);        
        GameMain.getGame().getManager().load("data/rooms/room2/666.png", Texture.class);        
		super.loadResources();
	}

	@Override
	public void load() {
		try{
			if(elements[0].equals("1")) touchArea.setVisible(false);				
		}catch(IndexOutOfBoundsException e){}						
	}

	private String calledNumber;
	
	public PhoneScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3.jpg", Texture.class));
        dial = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3-1.png", Texture.class));        
        dialCover = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3-2.png", Texture.class));        
        // The pivot matches centerX/centerY in FinLayer, so the quadrant that picks the rotation
        // sign is measured around the point the image turns on.
        dial.setOrigin(435f, 231f);
        this.addActor(backGround);
        this.addActor(dial);
        this.addActor(dialCover);
        this.addActor(new FinLayer(false));
		sound = GameMain.getGame().getManager().get("data/sounds/phone.mp3", Sound.class);
	}
	
	private void rotateDial(float degree){
		dial.rotateBy(degree);
	}
	
	/**
	 * Each case accepts its digit only when calledNumber equals the allowed prefix, building "5",
	 * "55", "551", "5512", "55122", "551226" and then "5512265". Any other pairing, and any digit
	 * without a case (0, 3, 4, 7, 8, 9), resets it to "". After "55", another 5 gives "" rather
	 * than "5".
	 */
	private void checkPhoneNumber(int number){
		
		switch (number) {
		case 1:
			if(calledNumber.equals("55")) {
				calledNumber = calledNumber + "1";
			}else calledNumber = ""; 
			break;

		case 2:
			if(calledNumber.equals("551") || calledNumber.equals("5512")) calledNumber = calledNumber + "2";else calledNumber = "";
			break;
			
		case 5:
			if(calledNumber.equals("") || calledNumber.equals("5") || calledNumber.equals("551226"))calledNumber = calledNumber + "5";else calledNumber = ""; 
			// Reached only when the seventh digit completes the sequence. Hiding touchArea stops
			// any further dialing.
			if(calledNumber.equals("5512265")) {
				Inventory.clearInventorySlot("paper");
				Inventory.addItemToInventory("sticker", getGroup());
				save("1");
				touchArea.setVisible(false);
			}
			break;
			
		case 6:
			if(calledNumber.equals("55122")) {
				calledNumber = calledNumber + "6";
			}else calledNumber = ""; 
		break;
		default:			
			calledNumber = "";
			break;
		}
							
	}
	
	private class FinLayer extends FinalLayer{

		/**
		 * firstX/firstY hold the previous touch point, so each drag event rotates by the movement
		 * since the last event. dialTurned records that this drag has turned the dial, and
		 * letsTurn that a hole was hit and its digit has not been counted yet.
		 */
		private float firstX, firstY, distance;
		private float centerX, centerY;
		private boolean dialTurned;
		private Circle dialHole1, dialHole2, dialHole3, dialHole4, dialHole5, dialHole6, dialHole7, dialHole8, dialHole9, dialHole0;
		private boolean letsTurn;
		private float maxRotation;
		private int currentNumber;
		private boolean soundIsPlaying;
		
		public FinLayer(boolean main) {
			super(main);
			calledNumber = "";
			centerX = 435;
			centerY = 231;
			dialHole1 = new Circle(503, 311, 25);
			dialHole2 = new Circle(452, 335, 25);
			dialHole3 = new Circle(396, 330, 25);
			dialHole4 = new Circle(353, 296, 25);
			dialHole5 = new Circle(330, 248, 25);
			dialHole6 = new Circle(335, 193, 25);
			dialHole7 = new Circle(366, 151, 25);
			dialHole8 = new Circle(414, 125, 25);
			dialHole9 = new Circle(467, 134, 25);
			dialHole0 = new Circle(511, 160, 25);
			  
			touchArea = new Actor();
			touchArea.setBounds(0, 0, 800, 425);
			touchArea.addListener(new ClickListenerMod(){
			      	@Override
				    public boolean touchDown(InputEvent event, float x, float y,	int pointer, int button) {
			      		firstX = x;
			      		firstY = y;
			      		
			      		if(dialHole1.contains(x, y)) {
			      			// Stops are 30 degrees apart, from -62 for 1 to -302 for 9, with 0 at
			      			// -333. Negative rotation is clockwise, so a hole must be dragged
			      			// clockwise to reach its stop.
			      			maxRotation = -62;
			      			letsTurn = true;
			      			currentNumber = 1;
			      		}

			      		if(dialHole2.contains(x, y)) {
			      			maxRotation = -92;
			      			letsTurn = true;
			      			currentNumber = 2;
			      		}
			      		
			      		if(dialHole3.contains(x, y)) {
			      			maxRotation = -122;
			      			letsTurn = true;
			      			currentNumber = 3;
			      		}

			      		if(dialHole4.contains(x, y)) {
			      			maxRotation = -152;
			      			letsTurn = true;
			      			currentNumber = 4;
			      		}

			      		if(dialHole5.contains(x, y)) {
			      			maxRotation = -182;
			      			letsTurn = true;
			      			currentNumber = 5;
			      		}

			      		if(dialHole6.contains(x, y)) {
			      			maxRotation = -212;
			      			letsTurn = true;
			      			currentNumber = 6;
			      		}

			      		if(dialHole7.contains(x, y)) {
			      			maxRotation = -242;
			      			letsTurn = true;
			      			currentNumber = 7;
			      		}

			      		if(dialHole8.contains(x, y)) {
			      			maxRotation = -272;
			      			letsTurn = true;
			      			currentNumber = 8;
			      		}

			      		
			      		if(dialHole9.contains(x, y)) {
			      			maxRotation = -302;
			      			letsTurn = true;
			      			currentNumber = 9;
			      		}

			      		if(dialHole0.contains(x, y)) {
			      			maxRotation = -333;
			      			letsTurn = true;
			      			currentNumber = 0;
			      		}
			      		return super.touchDown(event, x, y, pointer, button);
			        }
			      	
			        @Override
					public void touchDragged(InputEvent event, float x, float y, int pointer) {	        	
		        		// This check runs before rotating, so the digit is counted on the first
		        		// drag event after the rotation reaches the stop. Clearing letsTurn makes
		        		// sure it is counted only once per turn.
		        		if(dialTurned && dial.getRotation() <= maxRotation && letsTurn){
		        			letsTurn = false;
		        			checkPhoneNumber(currentNumber);
		        		}
			        	if(dial.getRotation() > maxRotation && letsTurn){
			        		if(!soundIsPlaying){
			        			soundIsPlaying = true;
			        			if(!GameMain.getGame().getSoundManager().volumeOff) sound.play();
			        		}
			        		// Half the Manhattan distance between successive points, used directly
			        		// as degrees: moving from (503, 311) to (507, 305) gives (4 + 6) / 2 =
			        		// 5.
			        		distance = (Math.abs(x - firstX) + Math.abs(y - firstY)) / 2;			        		
			        		dialTurned = true;
							// The sign comes from the quadrant around the center and the drag
							// direction. In the upper-right quadrant that example step moves right
							// and down, so neither test holds and the dial turns by -5, clockwise.
							// Points exactly on the center row or column match no quadrant and
							// don't rotate the dial.
							if (x > centerX && y > centerY){
								if(firstX > x || y > firstY){							
									rotateDial(distance * 1);
								}else rotateDial(distance * -1);
							}
							if (x > centerX && y < centerY){
								if(firstX > x || y < firstY){							
									rotateDial(distance * -1);
								}else rotateDial(distance * 1);
							}
							if (x < centerX && y < centerY){
								if(firstX > x || y > firstY){							
									rotateDial(distance * -1);
								}else rotateDial(distance * 1);
							}
							if (x < centerX && y > centerY){
								if(firstX > x || y < firstY){							
									rotateDial(distance * 1);
								}else rotateDial(distance * -1);
							}
							firstX = x;
							firstY = y;
			        	}
						super.touchDragged(event, x, y, pointer);
					} 									
					@Override
					public void touchUp(InputEvent event, float x, float y,	int pointer, int button) {
			        	letsTurn = false;
			        	if(dialTurned){
			        		soundIsPlaying = false;
			        		// The dial springs back to 0 degrees over one second, and
			        		// soundIsPlaying is reset so the next turn plays the sound again.
			        		dial.addAction(Actions.rotateTo(0f, 1F));
			        		dialTurned = false;
			        	}
						super.touchUp(event, x, y, pointer, button);
					}
				});						
			this.addActor(touchArea);
		}

	}
}
