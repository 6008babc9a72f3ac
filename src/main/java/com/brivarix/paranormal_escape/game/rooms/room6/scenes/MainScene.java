/*
 * Drives the main view of room 6 through three tap areas on a top layer. The box area switches to
 * the box close-up through Room6, and each door area opens its door first and moves to the next
 * room through AllRooms on a later tap. Door state is held in door7IsOpened and door8IsOpened plus
 * the matching open-door images. It is saved as two flags, door 7 then door 8, and replayed by
 * load. The opened-box picture is not saved here, because BoxScene turns it on through
 * setOpenedBox.
 */
package com.brivarix.paranormal_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Main view of room 6. It holds the box, a door toward room 7 that opens on the first tap, and a
 * door toward room 8 that needs "key3". openedDoor7 and openedDoor8 show them open.
 */
public class MainScene extends Scene {

	private Image openedDoor8;
	private Image openedDoor7;
	private Image openedBox;
	private boolean door7IsOpened;
	private boolean door8IsOpened;

	/**
	 * Package-private, so only classes in this package can call it. It uses setVisible rather than
	 * an action, so the picture appears at once.
	 */
	void setOpenedBox() {
		openedBox.setVisible(true);
	}

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1-3.png", Texture.class);
        super.loadResources();
    }

	@Override
	public void load(){
		try {
			// Replay stops at the first missing value: with one value only door 7 opens, and with
			// none both doors stay closed.
			if (elements[0].equals("1")) {
				door7IsOpened = true;
				openedDoor7.addAction(visible());
			}

			if (elements[1].equals("1")) {
				openedDoor8.addAction(visible());
				door8IsOpened = true;
			}
		} catch (IndexOutOfBoundsException ignored) {

		}
	}
	public MainScene() {
		this.setVisible(true);
		// A duration of 0 sets full opacity on the next act instead of fading, because this is the
		// view shown on entering the room.
		this.addAction(Actions.alpha(1, 0));
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1.jpg", Texture.class));
		openedDoor8 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1-2.png", Texture.class));
		openedDoor7 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1-3.png", Texture.class));
		openedBox = new Image(
				GameMain.getGame().getManager().get("data/rooms/room6/1-1.png", Texture.class));
		openedBox.setVisible(false);
		openedDoor8.addAction(vis0());
		openedDoor7.addAction(vis0());
		// Adding order sets drawing order: the background first, then the box and door overlays,
		// then the tap layer on top.
		this.addActor(backGround);
		this.addActor(openedBox);
		this.addActor(openedDoor8);
		this.addActor(openedDoor7);
		this.addActor(new FinLayer(true));
	}

	private class FinLayer extends FinalLayer {

		private Actor boxArea;
		private Actor room8Area;
		private Actor room7Area;

		public FinLayer(boolean main) {
			super(main);
            boxArea = new Actor();
            // The box hit rectangle spans x 615 to 733 and y 143 to 232. Door 8 spans x 425 to 568
            // and door 7 spans x 154 to 255, so no two areas overlap and a tap reaches only one of
            // them.
            boxArea.setBounds(615, 143, 118, 89);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });
            room8Area = new Actor();
            room8Area.setBounds(425, 43, 143, 325);
            room8Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Opening and entering take separate taps: the tap that uses "key3" only opens
                    // the door.
                    if (door8IsOpened) {
                        AllRooms.goFromRoom6ToRoom8();
                    } else {
                        if (Inventory.getSelectedItemName().equals("key3")) {

                            // The key is consumed, so it unlocks door 8 only once.
                            Inventory.clearInventorySlot("key3");

                            openedDoor8.addAction(visible());
                            door8IsOpened = true;

                            GameMain.getGame().getSoundManager().playOpenDoor();
                            save("1 1");
                        } else {
                            // Without the key the door stays shut and only the locked sound plays.
                            GameMain.getGame().getSoundManager().playClosedDoor();
                        }
                    }
                    super.clicked(event, x, y);
                }
            });
            room7Area = new Actor();
            room7Area.setBounds(154, 54, 101, 319);
            room7Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Door 7 needs no item: the first tap opens it and saves, and the next tap
                    // leaves for room 7.
                    if (!door7IsOpened) {
                        door7IsOpened = true;
                        openedDoor7.addAction(visible());
                        GameMain.getGame().getSoundManager().playOpenDoor();
                        save("1 0");
                    } else {
                        AllRooms.goFromRoom6ToRoom7();
                    }
                    super.clicked(event, x, y);
                }
            });
			this.addActor(boxArea);
			this.addActor(room7Area);
			this.addActor(room8Area);
		}

	}

}
