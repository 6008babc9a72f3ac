package com.brivarix.paranormal_escape.desktop;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in an 800x480 window. Run it with assets/ as the working directory.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("paranormal_escape");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new GameMain(new PrintingAdsHelper()), config);
    }
}
