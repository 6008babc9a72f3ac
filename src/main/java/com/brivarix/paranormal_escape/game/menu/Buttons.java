package com.brivarix.paranormal_escape.game.menu;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Buttons extends Group {

    private Button reset;
    private Button play;
    private Button facebook;
    private Button add;
    private Button volume;

    /**
     * finishLoading blocks until every queued texture is ready, so the get calls in the
     * constructor find them.
     */
    private void loadResources() {
        GameMain.getGame().getManager().load("data/menu/buttons/reset1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/play-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/play-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/f-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/f-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/add-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/add-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-2-1.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public Buttons() {
        loadResources();

        // In each pair the file ending in 2 is the idle image and the one ending in 1 is the
        // pressed image.
        reset = new Button(GameMain.getGame().getManager().get("data/menu/buttons/reset2.png", Texture.class),
                           GameMain.getGame().getManager().get("data/menu/buttons/reset1.png", Texture.class),true) {
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.setResetGame();
            }
        };
        play = new Button(GameMain.getGame().getManager().get("data/menu/buttons/play-2.png", Texture.class),
                          GameMain.getGame().getManager().get("data/menu/buttons/play-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().getGameScreen().startGame();
            }
        };

        facebook = new Button(GameMain.getGame().getManager().get("data/menu/buttons/f-2.png", Texture.class),
                              GameMain.getGame().getManager().get("data/menu/buttons/f-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");
            }
        };

        add = new Button(GameMain.getGame().getManager().get("data/menu/buttons/add-2.png", Texture.class),
                         GameMain.getGame().getManager().get("data/menu/buttons/add-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("market://search?q=pub:\"Example Studio\"");
            }
        };

        // Three-texture form: vol-2-1 is the second-state image, which is also the one shown at
        // start when sound is off.
        volume = new Button(GameMain.getGame().getManager().get("data/menu/buttons/vol-2.png", Texture.class),
                            GameMain.getGame().getManager().get("data/menu/buttons/vol-1.png", Texture.class),
                            GameMain.getGame().getManager().get("data/menu/buttons/vol-2-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().getSoundManager().setVolume();
                System.out.println("clicked");
            }
        };


        // Arguments are x, y, width, height in this group's coordinates, so reset covers x 465 to
        // 756 and y 297 to 365. The three bottom 77 by 74 areas start 87 apart (491, 578, 665),
        // which leaves a 10-unit gap.
        reset.setButtonArea(465, 297, 291, 68);
        play.setButtonArea(510, 213, 203, 66);
        facebook.setButtonArea(491, 17, 77, 74);
        add.setButtonArea(578, 17, 77, 74);
        volume.setButtonArea(665, 17, 77, 74);

        // The list holds 11 images (two per button, three for volume) and then 5 areas, 16 actors
        // in all. Adding them moves each one out of its Button group, so every Button group ends
        // up empty.
        for (Actor button : Button.buttons) {
            addActor(button);
        }
    }
}
