/*
 * Shows room three's main view and turns clicks on its four hotspots into moves. The door and box
 * hotspots open the close-ups through Room3's static transitions, room6Area leaves for room six,
 * and the basement leads to room four once it is opened. The hotspots sit in an inner layer added
 * last, above the background and the three overlay images. basementIsOpened is shared by load and
 * the basement click, so after a reload the first click moves on instead of opening.
 */
package com.brivarix.paranormal_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Room 3 overview. Its save holds one flag: "1" once the basement is open. openedBox and
 * openedDoor are not saved here. BoxScene and DoorScene turn them on through setOpenedBox and
 * setOpenedDoor, including while loading.
 */
public class MainScene extends Scene {

    private Image openedBox, openedBasement, openedDoor;
    private boolean basementIsOpened;

    @Override
    public void load() {
        try {
            // Only the first field is read; a record with no fields leaves the basement closed
            // through the caught exception.
            if (elements[0].equals("1")) {
                basementIsOpened = true;
                openedBasement.addAction(visible());
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public MainScene() {
        // Alpha 1 with zero duration applies at once, so this is the view showing when the room is
        // entered, and Room3's transitions fade it from there.
        setVisible(true);
        addAction(Actions.alpha(1, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1.jpg", Texture.class));
        openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1-1.png", Texture.class));
        // Hidden with plain setVisible, matching setOpenedBox and setOpenedDoor, which show these
        // images directly with no fade.
        openedBox.setVisible(false);
        openedBasement = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1-2.png", Texture.class));
        openedBasement.addAction(vis0());
        openedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1-3.png", Texture.class));
        openedDoor.setVisible(false);
        addActor(backGround);
        addActor(openedBox);
        addActor(openedBasement);
        addActor(openedDoor);
        // true is passed here, while the box and door close-ups pass false to their layers.
        addActor(new FinLayer(true));
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/1-3.png", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer {

        private Actor door, box, basement, room6Area;

        public FinLayer(boolean isMain) {
            super(isMain);
            door = new Actor();
            // The door and room6Area rectangles sit side by side (x 467 to 596 and x 330 to 453),
            // so a click hits only one of them.
            door.setBounds(467, 128, 129, 226);
            door.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    Room3.goFromMainToDoor();
                    super.clicked(e, x, y);
                }
            });
            box = new Actor();
            box.setBounds(436, 47, 93, 69);
            box.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    Room3.goFromMainToBox();
                    super.clicked(e, x, y);
                }
            });
            basement = new Actor();
            basement.setBounds(120, 21, 146, 396);
            basement.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    // The first click only opens the basement, saves "1" and plays the sound;
                    // moving to room four needs a second click.
                    if (!basementIsOpened) {
                        basementIsOpened = true;
                        openedBasement.addAction(visible());
                        save("1");
                        GameMain.getGame().getSoundManager().playOpenDoor();
                    } else {
                        AllRooms.goFromRoom3ToRoom4();
                    }
                    super.clicked(e, x, y);
                }
            });
            room6Area = new Actor();
            room6Area.setBounds(330, 169, 123, 201);
            room6Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    AllRooms.goFromRoom3ToRoom6();
                    super.clicked(e, x, y);
                }
            });
            addActor(door);
            addActor(box);
            addActor(basement);
            addActor(room6Area);
        }
    }

    /**
     * Shows the image at once with no fade; calling it again has no further effect.
     */
    public void setOpenedBox() {
        openedBox.setVisible(true);
    }

    public void setOpenedDoor() {
        openedDoor.setVisible(true);
    }
}
