/*
 * Assembles the main-menu scene from a background, a figure image, a mist layer, a title image and
 * the Buttons group, and animates it in. On the game's first launch an intro runs: the mist sways,
 * the background and mist slide into place, and at 7 seconds the figure, title and buttons appear.
 * Later launches go straight to sliding in those three. In both cases moveMist then repeats a
 * small mist sway on the game timer.
 */
package com.brivarix.paranormal_escape.game.menu;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class MenuItems extends Group {
    private Buttons buttons;
    private Image backGround;
    private Image mist;
    private Image scaryGirl;
    private Image label;
    /**
     * Each run moves the mist to x -10 in 0.8 s and back to 0 in 1.2 s, filling the 2-second
     * interval it is scheduled with.
     */
    public Timer.Task moveMist;

    private void loadResources(){
        GameMain.getGame().getManager().load("data/menu/elements/fon.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/menu/elements/mist.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/elements/zombie.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/elements/label.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public MenuItems(){
        loadResources();
        buttons = new Buttons();
        // Alpha 0 plus hidden keeps the buttons from drawing or taking touches until the reveal.
        buttons.addAction(Actions.alpha(0));
        buttons.setVisible(false);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/elements/fon.jpg", Texture.class));
        mist = new Image(GameMain.getGame().getManager().get("data/menu/elements/mist.png", Texture.class));
        // Both start far to the left and reach x 0 either through the intro or directly in the
        // else branch.
        mist.setX(-1172);
        backGround.setX(-1176);
        scaryGirl = new Image(GameMain.getGame().getManager().get("data/menu/elements/zombie.png", Texture.class));
        scaryGirl.setX(-300);
        label = new Image(GameMain.getGame().getManager().get("data/menu/elements/label.png", Texture.class));
        label.setY(-300);
        label.setVisible(false);
        scaryGirl.setVisible(false);

        moveMist = new Timer.Task() {
            @Override
            public void run() {
                mist.addAction(new SequenceAction(Actions.moveTo(-10, mist.getY(),0.8f),Actions.moveTo(0, mist.getY(),1.2f)));
            }
        };
        moveMist.cancel();

        if (GameMain.getGame().firstLaunch) {
            // Первый запуск
            GameMain.getGame().firstLaunch = false;
            // Two sway cycles of 0.8 s plus 1.2 s take 4 s. Actions added to one actor run
            // together, so the slide below is delayed 4 s and ends at 7 s, when the repeating sway
            // and the reveal start.
            mist.addAction(new SequenceAction(
            Actions.moveTo(-1178, 0, 0.8f),
            Actions.moveTo(-1172, mist.getY(), 1.2f),
            Actions.moveTo(-1178, 0, 0.8f),
            Actions.moveTo(-1172, mist.getY(), 1.2f)));

            // Ends at x 4, not 0; the first moveMist run takes it from there to -10.
            mist.addAction(Actions.delay(4, Actions.moveTo(4, 0, 3)));
            startMoveMist(7);
            backGround.addAction(Actions.delay(4, Actions.moveTo(0, 0, 3)));
            buttons.addAction(Actions.delay(7, Actions.alpha(1, 2)));

            // Fires once after 7 s. Making the buttons visible here lets them take touches while
            // their alpha fade, also started at 7 s, runs.
            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    label.setVisible(true);
                    scaryGirl.setVisible(true);
                    label.addAction(Actions.moveTo(0, 0, 1));
                    scaryGirl.addAction(Actions.moveTo(0, 0, 1));
                    buttons.setVisible(true);
                }
            }, 7);

        } else {
            // Не первый запуск
            label.setVisible(true);
            scaryGirl.setVisible(true);
            // Without the intro the slide-ins take 2 s instead of 1.
            label.addAction(Actions.moveTo(0, 0, 2));
            scaryGirl.addAction(Actions.moveTo(0, 0, 2));
            buttons.setVisible(true);
            buttons.addAction(Actions.alpha(1, 2));
            backGround.setX(0);
            mist.setX(0);
            startMoveMist(0);
        }

        // Add order is draw order: the background at the back, the mist over the figure, and the
        // buttons on top.
        addActor(backGround);
        addActor(scaryGirl);
        addActor(mist);
        addActor(label);
        addActor(buttons);
    }

    private void startMoveMist(float mistWait) {
        // Timer arguments are delay, interval and repeat count: the first run comes after mistWait
        // seconds, then one every 2 s, repeated 1000 times.
        GameMain.getGame().getTimer().scheduleTask(moveMist, mistWait, 2, 1000);
    }


}
