package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Room 8 is not written yet. Its table scene will hold the white overlay that fades out over the
 * menu when the game is finished.
 */
public class TableScene {
    public static Image whiteOut;
}
