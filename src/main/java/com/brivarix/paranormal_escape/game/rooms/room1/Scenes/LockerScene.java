/*
 * Runs the locker close-up as a three-step puzzle: the item named key4 opens the locker, a symbol
 * panel then opens the safe, and clicking the revealed paper moves it into the inventory. Progress
 * is saved as three space-separated flags, and load checks elements 0, 1 and 2 against "1". The
 * click areas live in the inner final layer, while the panel sits above it and checks the
 * combination itself. The locker and safe steps also show their overlays on the main view through
 * Room1.getMainScene().
 */
package com.brivarix.paranormal_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Panel;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LockerScene extends Scene {
    private Image openedLocker;
    private Image openedSafe;
    private Image paper;
    private Panel panel;
    /**
     * Created in the final layer's constructor, so load and the panel callback may use them only
     * after this scene's constructor has added that layer.
     */
    private Actor lockArea, panelArea, paperArea;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/3-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3-2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3-4.png", Texture.class);
        super.loadResources();
    }

    // saved flags: locker opened, safe opened, paper taken
    @Override
    public void load() {
        // Flags apply in order, so for "1 1 1" the safe step shows the paper and paperArea and the
        // third step hides both again. A save of "1 0 0" applies the locker step only. If
        // elements[1] or elements[2] is missing, the catch skips the remaining steps.
        try {
            if (elements[0].equals("1")) {
                openedLocker.addAction(visible());
                lockArea.setVisible(false);
                panelArea.setVisible(true);
                Room1.getMainScene().setOpenedLocker();
            }
            if (elements[1].equals("1")) {
                openedSafe.addAction(visible());
                panelArea.setVisible(false);
                panel.setVisible(false);
                paper.addAction(visible());
                paperArea.setVisible(true);
                Room1.getMainScene().setOpenedSafe();
            }
            if (elements[2].equals("1")) {
                paper.addAction(unVisible());
                paperArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
            // no saved state yet
        }
    }

    public LockerScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-1.jpg", Texture.class));
        openedLocker = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-2.jpg", Texture.class));
        openedLocker.addAction(vis0());
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3.jpg", Texture.class));
        openedSafe.addAction(vis0());
        paper = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-4.png", Texture.class));
        paper.addAction(vis0());
        panel = new Panel(){
            @Override
            protected void checkRightCombination() {
                // The safe opens only when firstLineSymbol4, secondLineSymbol3, thirdLineSymbol5
                // and fourthLineSymbol4 are all visible at the same time.
                if (panel.firstLineSymbol4.isVisible() && panel.secondLineSymbol3.isVisible() && thirdLineSymbol5.isVisible() && fourthLineSymbol4.isVisible()){
                    openedSafe.addAction(LockerScene.this.visible());
                    panelArea.setVisible(false);
                    panel.setVisible(false);
                    paper.addAction(LockerScene.this.visible());
                    paperArea.setVisible(true);
                    Room1.getMainScene().setOpenedSafe();
                    // The locker flag is saved as 1 too, since the panel can only be reached
                    // through panelArea, which shows once the locker is open.
                    LockerScene.this.save("1 1 0");
                }
                super.checkRightCombination();
            }
        };
        addActor(backGround);
        addActor(openedLocker);
        addActor(openedSafe);
        addActor(paper);
        addActor(new FinLayer(false));
        // Added after the final layer, so the panel is drawn above the click areas and takes
        // clicks first while shown.
        addActor(panel);
    }

    private class FinLayer extends FinalLayer{

        public FinLayer(boolean main) {
            super(main);
            lockArea = new Actor();
            // Lock area: x 465 to 629, y 89 to 307; clicks with any other item selected do
            // nothing.
            lockArea.setBounds(465, 89, 164, 218);
            lockArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("key4")) {
                        // The key is used up and the lock area hidden, so this step cannot run
                        // twice.
                        Inventory.clearInventorySlot("key4");
                        openedLocker.addAction(LockerScene.this.visible());
                        lockArea.setVisible(false);
                        panelArea.setVisible(true);
                        Room1.getMainScene().setOpenedLocker();
                        LockerScene.this.save("1 0 0");
                    }
                    super.clicked(event, x, y);
                }
            });
            panelArea = new Actor();
            panelArea.setVisible(false);
            // panelArea and paperArea share one square, x 375 to 634, y 122 to 381. Only one is
            // shown at a time: panelArea from the locker opening until the safe opens, then
            // paperArea until the paper is taken.
            panelArea.setBounds(375, 122, 259, 259);
            panelArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only shows the panel; the panel's own combination check opens the safe.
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
                    paper.addAction(LockerScene.this.unVisible());
                    paperArea.setVisible(false);
                    Inventory.addItemToInventory("paper", LockerScene.this.getGroup());
                    // Saving "1 1 1" records all three steps, so on reload the paper is shown and
                    // then hidden again.
                    LockerScene.this.save("1 1 1");
                    super.clicked(event, x, y);
                }
            });

            addActor(lockArea);
            addActor(panelArea);
            addActor(paperArea);

        }
    }
}
