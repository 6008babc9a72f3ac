package com.brivarix.paranormal_escape.basic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;

/**
 * Base of every room. The moves between rooms and views share go: a move sets it and schedules
 * going, which clears it once the half-second cross-fade is over.
 */
public class Room extends Group {
    public static boolean go;
    public static Timer timer = new Timer();
    public static Timer.Task going = new Timer.Task() {
        @Override
        public void run() {
            go = false;
        }
    };
}
