/*
 * Shows the boarded door close-up and lets the player strip four planks with the scrap item, then
 * open the door. A single invisible click area over the planks counts scrap clicks. Each of the
 * first four slides one plank away, and the fourth also removes the scrap from the inventory and
 * hides the closed door in the overview. A later click without scrap, once the count is 4, reveals
 * the opened door here and in the overview and plays the door sound.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {

    private Image openedDoor;
    private Image plank1, plank2, plank3, plank4;

    @Override
    protected void loadResources(){
        // Queues the six textures; the constructor fetches them with get, which needs them loaded,
        // so the paths here and there must match.
        GameMain.getGame().getManager().load("data/rooms/room1/4-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d4.png", Texture.class);
        super.loadResources();
    }

    public DoorScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/4-1.jpg", Texture.class));
        openedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room1/4.jpg", Texture.class));
        openedDoor.addAction(vis0());
        plank1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d1.png", Texture.class));
        plank2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d2.png", Texture.class));
        plank3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d3.png", Texture.class));
        plank4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d4.png", Texture.class));
        addActor(backGround);
        addActor(openedDoor);
        // Planks are added in the order 1, 3, 4, 2, so 2 is drawn on top; the clicks remove them
        // from the top down in that same order: 2, 4, 3, then 1.
        addActor(plank1);
        addActor(plank3);
        addActor(plank4);
        addActor(plank2);
        // The click layer is added last, so it sits above all the images and receives the clicks.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{

        private Actor planksArea;
        /**
         * Number of planks removed so far, from 0 to 4.
         */
        private int counter;
        public FinLayer(boolean main){
            super(main);
            planksArea = new Actor();
            // Spans x 177 to 717 and y 1 to 425 in scene coordinates.
            planksArea.setBounds(177, 1, 540, 424);
            planksArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With scrap selected, each click advances counter by one and starts one
                    // plank's slide; once counter is already 4, no case matches and the click does
                    // nothing.
                    if (Inventory.getSelectedItemName().equals("scrap")){
                        switch (counter){
                            case 0:{
                                // moveTo slides the plank's origin to (0, -400) over 1 s, moving
                                // it downward.
                                plank2.addAction(Actions.moveTo(0, -400, 1));
                                counter++;
                                break;
                            }
                            case 1:{
                                plank4.addAction(Actions.moveTo(0, -425, 1));
                                counter++;
                                break;
                            }
                            case 2:{
                                plank3.addAction(Actions.moveTo(0, -400, 1));
                                counter++;
                                break;
                            }
                            // The last plank: the scrap slot is cleared and the main scene's
                            // closed door is hidden, and the next click opens the door.
                            case 3:{
                                plank1.addAction(Actions.moveTo(0, -425, 0.8f));
                                counter++;
                                Inventory.clearInventorySlot("scrap");
                                Room1.getMainScene().hideClosedDoor();
                                break;
                            }

                          }
                        }
                    else {
                        // Without scrap selected, clicks made before all four planks are gone have
                        // no effect.
                        if (counter == 4) {
                            openedDoor.addAction(visible());
                            // Hiding the area stops further clicks, so the door opens and the
                            // sound plays once.
                            planksArea.setVisible(false);
                            Room1.getMainScene().setOpenedDoor();
                            GameMain.getGame().getSoundManager().playOpenDoor();
                        }
                    }
                    super.clicked(event, x, y);
                }
            });
            this.addActor(planksArea);
            }
    }
}
