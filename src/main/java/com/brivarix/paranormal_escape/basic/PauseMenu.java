/*
 * Builds the pause control on the inventory strip and a hidden dialog with a darkened backdrop and
 * two buttons: tapping pause only makes the dialog visible, resume hides it, and menu returns to
 * the main menu and resets the rooms. All eight textures load synchronously first. Button.buttons
 * is read twice, once after the pause button and once after the dialog's buttons, and each time
 * every actor it then holds is added, first to this group and then to the dialog.
 */
package com.brivarix.paranormal_escape.basic;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.game.menu.Button;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The pause button at the start of the inventory strip and the small dialog it opens: menu goes
 * back to the main menu, resume closes the dialog.
 */
public class PauseMenu extends Group {
    private Button pause, menu, resume;
    private Group dialog;

    private void loadResources() {
        GameMain.getGame().getManager().load("data/pause/pause-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/pause/pause-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/pause/window.png", Texture.class);
        GameMain.getGame().getManager().load("data/pause/menu-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/pause/menu-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/pause/resume-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/pause/resume-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public PauseMenu() {
        loadResources();
        pause = new Button(GameMain.getGame().getManager().get("data/pause/pause-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/pause/pause-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                super.toDo();
                dialog.setVisible(true);
            }
        };
        // A 55x55 square at x 0, y -55 to 0, the left end of the inventory strip.
        pause.setButtonArea(0, -55, 55, 55);
        for (Actor actor : Button.buttons) {
            addActor(actor);
        }

        dialog = new Group();
        dialog.setVisible(false);
        Image blackout = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        // Covers 800x480 from y -55, the strip and the scene together; alpha 0.7 lets them show
        // through darkened.
        blackout.setBounds(0, -55, 800, 480);
        blackout.getColor().a = 0.7f;
        Image window = new Image(GameMain.getGame().getManager().get("data/pause/window.png", Texture.class));
        window.setBounds(250, 120, 300, 180);
        // The blackout goes in before the window, so it draws beneath it and beneath the buttons
        // added later.
        dialog.addActor(blackout);
        dialog.addActor(window);
        menu = new Button(GameMain.getGame().getManager().get("data/pause/menu-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/pause/menu-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().getGameScreen().startMenu();
                AllRooms.resetRooms();
            }
        };
        resume = new Button(GameMain.getGame().getManager().get("data/pause/resume-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/pause/resume-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                dialog.setVisible(false);
            }
        };
        // Both are 120x50 at y 140 to 190, side by side inside the window's 250 to 550 span with
        // 20 px between them.
        menu.setButtonArea(270, 140, 120, 50);
        resume.setButtonArea(410, 140, 120, 50);
        for (Actor actor : Button.buttons) {
            dialog.addActor(actor);
        }
        // Added last, so the dialog draws over the pause button when shown.
        addActor(dialog);
    }
}
