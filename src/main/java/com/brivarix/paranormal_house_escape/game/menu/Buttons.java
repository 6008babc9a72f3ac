package com.brivarix.paranormal_house_escape.game.menu;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Buttons extends Group {

    private Button reset;
    private Button play;
    private Button facebook;
    private Button add;
    private Button setting;
    private Button volume;

    private void loadResources(){
        GameMain.getGame().getManager().load("data/menu/buttons/reset1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/play-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/play-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/f-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/f-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/add-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/add-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/setting-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/setting-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-2.png", Texture.class);

        // finishLoading blocks until every queued texture is ready, so the get calls in the
        // constructor succeed.
        GameMain.getGame().getManager().finishLoading();
    }
    public Buttons(){
        loadResources();

        // The first texture is the idle image and the second the pressed one. newBox true must
        // stay on the first button built here.
        reset = new Button(GameMain.getGame().getManager().get("data/menu/buttons/reset2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/buttons/reset1.png", Texture.class), true){
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.setResetGame();
            }
        };

        play = new Button(GameMain.getGame().getManager().get("data/menu/buttons/play-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/buttons/play-1.png", Texture.class)){
            @Override
            protected void toDo() {
                super.toDo();
                // Starting the game clears the stage and the asset manager, removing this menu
                // along with its textures.
                GameMain.getGame().getGameScreen().startGame();
            }
        };

        facebook = new Button(GameMain.getGame().getManager().get("data/menu/buttons/f-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/buttons/f-1.png", Texture.class)){
            @Override
            protected void toDo() {
                super.toDo();
                // Opens an external page through the platform after the click sound plays.
                Gdx.net.openURI("https://www.facebook.com/pages/Sample-Studio/000000000000000");
            }
        };

        add = new Button(GameMain.getGame().getManager().get("data/menu/buttons/add-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/buttons/add-1.png", Texture.class)){
            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("market://search?q=pub:\"Sample Studio\"");
            }
        };

        setting = new Button(GameMain.getGame().getManager().get("data/menu/buttons/setting-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/buttons/setting-1.png", Texture.class)){
            @Override
            protected void toDo() {
                super.toDo();
                System.out.println("clicked");
            }
        };

        volume = new Button(GameMain.getGame().getManager().get("data/menu/buttons/vol-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/buttons/vol-1.png", Texture.class)){
            @Override
            protected void toDo() {
                super.toDo();
                System.out.println("clicked");
            }
        };


        // Areas are in 800 by 480 stage units measured from the bottom-left corner. Play, for
        // example, spans x 509 to 704 and y 180 to 249, and the four small buttons sit in a row at
        // y 13, each 78 wide.
        reset.setButtonArea(469, 263, 275, 68);
        play.setButtonArea(509, 180, 195, 69);
        facebook.setButtonArea(445, 13, 78, 76);
        add.setButtonArea(529, 13, 78, 76);
        setting.setButtonArea(613, 13, 78, 76);
        volume.setButtonArea(696, 13, 78, 76);
        // Adding each actor here removes it from its Button group. These actors, images first and
        // areas last, are therefore all that this group draws and hit-tests.
        for (Actor i: Button.buttons){
            addActor(i);
        }

    }

}
