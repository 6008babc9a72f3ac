/*
 * Holds the setup helpers shared by the house-game tests and checks its menu: the splash before
 * the buttons, play into room 1, the reset dialog and the two link buttons. startAtMenu gives each
 * test cleared preferences, and the helpers read state inside run(...).
 */
package com.brivarix.paranormal_house_escape;

import com.brivarix.Harness;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.menu.Buttons;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.brivarix.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

public class MenuTest {

    /**
     * Public so CoordinatorTest, in a subpackage, can import it. Unlike the escape game's version
     * it resets no rooms, and the 0.3 s pause comes before printed(), so output from the first
     * frames is dropped as well.
     */
    public static void startAtMenu() {
        GameMain game = new GameMain();
        game.firstLaunch = false;
        Harness.start(game);
        run(() -> {
            GameMain.getGame().getPreferences().clear();
            GameMain.getGame().getPreferences().flush();
        });
        pause(0.3);
        printed();
    }

    static <T> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    /**
     * Reads a preference string inside run(...) and hands it out through a one-element array.
     */
    static String saved(String key) {
        String[] value = new String[1];
        run(() -> value[0] = GameMain.getGame().getPreferences().getString(key));
        return value[0];
    }

    @Test
    void startShowsTheSplashThenTheFigureAndTheButtons() {
        Harness.start(new GameMain());
        run(() -> assertNull(find(stage().getRoot(), MenuItems.class), "the splash shows first"));
        key(Input.Keys.SPACE);
        // The buttons are hidden 3.5 s after the key and visible 3 s later.
        pause(3.5);
        run(() -> assertFalse(find(find(stage().getRoot(), MenuItems.class), Buttons.class).isVisible()));
        pause(3);
        run(() -> assertTrue(find(find(stage().getRoot(), MenuItems.class), Buttons.class).isVisible()));
    }

    @Test
    void playOpensRoomOne() {
        startAtMenu();
        step(606, 214);
        run(() -> assertTrue(find(GameScreen.allRooms, Room1.class).isVisible()));
    }

    @Test
    void resetDialogNoKeepsAndYesWipesTheProgress() {
        startAtMenu();
        step(606, 214);
        step(27, -27);
        step(330, 165);
        // Entering the game and pausing is enough to save the starting items as "scrap key", with
        // no pick-up needed.
        assertEquals("scrap key", saved("inventory"));
        // This tap opens the reset dialog; 521 answers no and keeps the save, while 289 answers
        // yes and empties it.
        step(606, 297);
        tap(521, 210);
        assertEquals("scrap key", saved("inventory"));
        step(606, 297);
        tap(289, 210);
        assertEquals("", saved("inventory"));
    }

    @Test
    void facebookAndMoreGamesOpenTheirLinks() {
        startAtMenu();
        List<String> opened = recordLinks();
        tap(484, 51);
        tap(568, 51);
        assertEquals(2, opened.size());
        assertTrue(opened.get(0).startsWith("https://www.facebook.com/"), opened.get(0));
        assertTrue(opened.get(1).startsWith("market://search"), opened.get(1));
    }
}
