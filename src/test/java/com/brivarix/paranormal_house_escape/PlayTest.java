/*
 * Plays room 1 of the house game and checks the held items through the slot list the inventory
 * prints. The tests compare that text after each pick-up, each use and a restart.
 */
package com.brivarix.paranormal_house_escape;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import org.junit.jupiter.api.Test;

import static com.brivarix.Harness.*;
import static com.brivarix.paranormal_house_escape.MenuTest.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Plays room 1 of the house game by taps at the places its hotspots cover, in the game view (y -55
 * to 425). The inventory starts as scrap, key.
 */
class PlayTest {

    /**
     * Clears the save through startAtMenu, then makes the tap that opens room 1.
     */
    static void play() {
        startAtMenu();
        step(606, 214);
    }

    static void back() {
        step(770, -28);
    }

    /**
     * Slot n is tapped at x = 147 + 55n, y -27, so slot 0 is at 147 and slot 1 at 202.
     */
    static void select(int slot) {
        tap(147 + slot * 55, -27);
    }

    /**
     * The first printed() drops earlier output, so only printSlots' line comes back, trimmed of
     * its line break.
     */
    static String slots() {
        printed();
        run(Inventory.Slots::printSlots);
        return printed().trim();
    }

    @Test
    void roomOneStartsWithScrapAndKeyAndTheInventoryIsKeptAcrossARestart() {
        play();
        assertEquals("slots: [scrap, key]", slots());
        step(307, 96);
        tap(549, 242);
        // The new game starts without a clear, so it loads the aquarium picked before along with
        // the starting two items.
        GameMain game = new GameMain();
        game.firstLaunch = false;
        com.brivarix.Harness.start(game);
        pause(0.3);
        step(606, 214);
        assertEquals("slots: [scrap, key, aquarium]", slots());
    }

    @Test
    void tablePickUpsShowInTheWindowUntilBack() {
        play();
        step(307, 96);
        tap(549, 242);
        run(() -> {
            assertTrue(Inventory.pickUpItemWindow.isVisible());
            assertFalse(GameScreen.getInventory().isVisible());
        });
        back();
        run(() -> assertFalse(Inventory.pickUpItemWindow.isVisible()));
        step(307, 96);
        tap(275, 153);
        assertEquals("slots: [scrap, key, aquarium, mirror]", slots());
        assertEquals("scrap key aquarium mirror", saved("inventory"));
    }

    @Test
    void keyOpensTheLockerThePanelCodeTheSafeAndThePaperIsTakenOnce() {
        play();
        step(308, 255);
        select(1);
        tap(547, 198);
        assertEquals("slots: [scrap]", slots());
        tap(504, 251);
        // 4, 3, 5 and 3 taps on the four columns keep the safe shut. One more tap on the last
        // column, then two safe taps, give the paper.
        for (int line = 0; line < 4; line++)
            for (int i = 0; i < new int[]{4, 3, 5, 3}[line]; i++) tap(300 + line * 67, 210);
        tap(504, 251);
        assertEquals("slots: [scrap]", slots(), "4353 keeps the safe shut");
        tap(300 + 3 * 67, 210);
        tap(504, 251);
        tap(504, 251);
        assertEquals("slots: [scrap, paper]", slots());
    }

    @Test
    void fourScrapHitsDropThePlanksThenATapOpensTheDoor() {
        play();
        step(713, 216);
        select(0);
        // Three scrap hits and a key hit leave the planks in place. The next scrap hit uses the
        // scrap up, and the door opens only on the tap after that.
        for (int hit = 0; hit < 3; hit++) tap(447, 213);
        select(1);
        tap(447, 213);
        DoorScene door = find(find(GameScreen.allRooms, Room1.class), DoorScene.class);
        pause(0.3);
        run(() -> assertEquals(0, door.getChild(1).getColor().a, "a plank still holds it"));
        select(0);
        tap(447, 213);
        assertEquals("slots: [key]", slots());
        pause(1);
        run(() -> assertEquals(0, door.getChild(1).getColor().a, "still shut"));
        tap(447, 213);
        pause(0.3);
        run(() -> assertEquals(1, door.getChild(1).getColor().a, "open"));
    }

    @Test
    void rightArrowLeavesRoomOneAndLeftReturns() {
        play();
        step(770, 210);
        run(() -> assertFalse(find(GameScreen.allRooms, Room1.class).isVisible()));
        step(30, 210);
        run(() -> assertTrue(find(GameScreen.allRooms, Room1.class).isVisible()));
    }

    @Test
    void pauseReturnsToTheMenu() {
        play();
        step(27, -27);
        step(330, 165);
        run(() -> assertNotNull(find(stage().getRoot(), MenuItems.class)));
    }
}
