/*
 * Runs the locker close-up as a three-step puzzle: the key opens the locker, a combination panel
 * opens the safe inside, and the paper found there goes into the inventory. Three click areas in
 * the final layer are switched on one after another. Each step reveals its overlay image here and
 * the matching overlay in the overview through Room1.getMainScene. The panel subclass checks the
 * combination and, on a match, swaps the panel area for the paper area.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LockerScene extends Scene {

    private Image openedLocker;
    private Image openedSafe;
    private Image paper;
    private Panel panel;
    private Actor panelArea;
    private Actor paperArea;

    @Override
    protected void loadResources(){
        GameMain.getGame().getManager().load("data/rooms/room1/3-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3-2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/obj1.png", Texture.class);
        super.loadResources();
    }

    public LockerScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-1.jpg", Texture.class));
        openedLocker = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-2.jpg", Texture.class));
        // The three overlays start with vis0() and are shown later with visible() as the puzzle
        // advances.
        openedLocker.addAction(vis0());
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3.jpg", Texture.class));
        openedSafe.addAction(vis0());
        paper = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-4.png", Texture.class));
        paper.addAction(vis0());
        panel = new Panel(){

            @Override
            protected void checkRightCombination() {
                // Matches when line one shows symbol 4, line two symbol 3, line three symbol 5 and
                // line four symbol 4. panelArea and paperArea are set by FinLayer, which is built
                // before any panel input can call this.
                if (panel.firstLineSymbol4.isVisible()&&panel.secondLineSymbol3.isVisible()&&thirdLineSymbol5.isVisible()&&fourthLineSymbol4.isVisible()){
                    openedSafe.addAction(visible());
                    // Hiding both the panel area and the panel ends this step, so the panel cannot
                    // be reopened once the safe is open.
                    panelArea.setVisible(false);
                    panel.setVisible(false);
                    paper.addAction(visible());
                    paperArea.setVisible(true);
                    Room1.getMainScene().setOpenedSafe();
                }
                super.checkRightCombination();
            }
        };
        addActor(backGround);
        addActor(openedLocker);
        addActor(openedSafe);
        addActor(paper);
        addActor(new FinLayer(false));
        // The panel is added after the click layer, so when shown it is drawn above the areas
        // beneath it and receives clicks first.
        addActor(panel);
    }

    private class FinLayer extends FinalLayer{

        private Actor lockArea = new Actor();
        public FinLayer(boolean main){
            super(main);
            lockArea.setBounds(465, 89, 164, 218);
            lockArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only a selected key opens the locker. The key is used up and the lock area
                    // disabled, so this runs once, and afterwards the panel area becomes
                    // clickable.
                    if (Inventory.getSelectedItemName().equals("key")) {
                        Inventory.clearInventorySlot("key");
                        openedLocker.addAction(visible());
                        lockArea.setVisible(false);
                        panelArea.setVisible(true);
                        Room1.getMainScene().setOpenedLocker();
                    }
                    super.clicked(event, x, y);
                }
            });

            panelArea = new Actor();
            // Starts disabled until the locker is open; it shares its bounds with paperArea, and
            // the two are never enabled at the same time.
            panelArea.setVisible(false);
            panelArea.setBounds(375, 122, 259, 259);
            panelArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });

            paperArea = new Actor();
            paperArea.setVisible(false);
            paperArea.setBounds(375, 122, 259, 259);
            paperArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Taking the paper hides it, disables the area so it cannot be taken twice,
                    // and adds a paper item using the obj1 texture queued in loadResources.
                    paper.addAction(unVisible());
                    paperArea.setVisible(false);
                    Inventory.addItemToInventory("data/rooms/room1/obj1.png", "paper", getGroup());
                    super.clicked(event, x, y);
                }
            });
            this.addActor(lockArea);
            this.addActor(panelArea);
            this.addActor(paperArea);
        }
    }
}
