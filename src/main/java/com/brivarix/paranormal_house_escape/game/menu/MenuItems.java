/*
 * Builds the main menu from a background, a figure image and the button group, with the buttons
 * hidden at first. A timer task then slides the figure to the origin over one second, fades the
 * buttons in over one and a half seconds and clears the game's first-launch flag.
 */
package com.brivarix.paranormal_house_escape.game.menu;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class MenuItems extends Group {
    private Buttons buttons;
    private Image backGround;
    private Image scaryGirl;

    private void loadResources(){
        GameMain.getGame().getManager().load("data/menu/elements/fon.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/elements/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset2.png", Texture.class);
        GameMain.getGame().getManager().load("data/amp.jpg", Texture.class);
        // finishLoading makes the textures ready for the get calls below.
        GameMain.getGame().getManager().finishLoading();
    }
    public MenuItems(){
        loadResources();
        buttons = new Buttons();
        buttons.addAction(Actions.alpha(0));
        // Zero alpha and hidden, so the buttons neither show nor take touches until the timer task
        // runs.
        buttons.setVisible(false);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/elements/fon.png", Texture.class));
        scaryGirl = new Image(GameMain.getGame().getManager().get("data/menu/elements/1.png", Texture.class));
        // Starting 166 units to the right lets the later moveTo(0, 0) slide the figure left into
        // place.
        scaryGirl.setX(166);

        // On first launch wait for the splash image before showing the menu
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                scaryGirl.addAction(Actions.moveTo(0, 0, 1));
                buttons.addAction(Actions.alpha(1, 1.5f));
                buttons.setVisible(true);
                // The flag is cleared here, so later menus reveal without delay. On first launch
                // this menu is built only after GameScreen's three-second splash, with the flag
                // still true, so its reveal comes three seconds after that.
                GameMain.getGame().firstLaunch = false;
            }
        }, GameMain.getGame().firstLaunch ? 3 : 0);


        // Added in draw order, with the background at the bottom and the buttons on top.
        addActor(backGround);
        addActor(scaryGirl);
        addActor(buttons);

    }
}
