/*
 * Builds the game's room container: it queues the panel textures, creates the first room as its
 * only child, shows the side move buttons and then loads every texture in the items folder. Its
 * static methods walk between the first and second room by fading the first room out or back in.
 * Both are guarded by the inherited go flag, so a second move started while go is set is ignored.
 */
package com.brivarix.paranormal_house_escape.game.rooms;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class AllRooms extends Room {

    /**
     * Static so the static move methods can reach the room; each new AllRooms replaces it.
     */
    private static Room1 room1;


    private void itemsLoader (){
        FileHandle dirHandle = Gdx.files.internal("data/rooms/items/");
        for (FileHandle file: dirHandle.list()) {
            GameMain.getGame().getManager().load("data/rooms/items/" + file.name(), Texture.class);
        }
        // finishLoading blocks until every queued texture is loaded, so item images can be read
        // with get as soon as the constructor returns.
        GameMain.getGame().getManager().finishLoading();
    }

    public AllRooms(){
        Panel.loadResources("data/panel/");
        room1 = new Room1();
        this.addActor(room1);
        GameScreen.getMoveButtons().setLeftRightVisible(true);
        itemsLoader();
    }

    public static void goFromRoom1ToRoom2(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room1.addAction(sequenceAction);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }

    public static void goFromRoom2ToRoom1(){
        if (!go){
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    public static void resetRooms(){}
}
