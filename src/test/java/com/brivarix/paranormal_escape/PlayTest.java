/*
 * Plays the escape game end to end from a prepared save. play(...) clears everything through
 * startAtMenu, writes an inventory string and scene states into the preferences, and enters room
 * 1. Each test then taps, drags and selects slots, and checks the held slots, the saved strings
 * and which scenes are visible. The save lives under "inventory", a space-separated list of item
 * names in the order they are held, and under each scene's class name as a space-separated list of
 * flags. Reads go through run(...) and come back in one-element arrays, since a lambda cannot
 * assign a local.
 */
package com.brivarix.paranormal_escape;

import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.menu.MenuItems;
import com.brivarix.paranormal_escape.game.rooms.room1.Room1;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.LockerScene;
import com.brivarix.paranormal_escape.game.rooms.room1.Scenes.TableScene;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.Clock1Scene;
import com.brivarix.paranormal_escape.game.rooms.room2.scenes.Clock2Scene;
import com.brivarix.paranormal_escape.game.rooms.room3.Room3;
import com.brivarix.paranormal_escape.game.rooms.room4.scenes.TubesScene;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.brivarix.paranormal_escape.game.rooms.room8.Room8;
import com.brivarix.paranormal_escape.game.rooms.room8.scenes.AcidScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

import static com.brivarix.Harness.*;
import static com.brivarix.paranormal_escape.MenuTest.find;
import static com.brivarix.paranormal_escape.MenuTest.startAtMenu;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Plays the escape game by taps at the places its hotspots cover, in the game view (y -55 to 425).
 */
class PlayTest {
    /**
     * Stage positions of the room arrows: x 770 for right and 30 for left, both at y 210.
     */
    static final float RIGHT = 770, LEFT = 30, ARROW_Y = 210;

    /**
     * Starts with these items held and these scenes' states (key, value, ...), as a saved game would.
     */
    static void play(String inventory, String... states) {
        // States come in key/value pairs, so an odd count overruns the array on the last key. They
        // are written after startAtMenu's clear and before the room-1 tap, so the game loads them
        // as a save.
        startAtMenu();
        run(() -> {
            GameMain.getGame().getPreferences().putString("inventory", inventory);
            for (int i = 0; i < states.length; i += 2) GameMain.getGame().getPreferences().putString(states[i], states[i + 1]);
            GameMain.getGame().getPreferences().flush();
        });
        step(611, 246);
    }

    static void back() {
        step(770, -28);
    }

    /**
     * Slot n is tapped at x = 147 + 55n in the strip at y -27, so slot 0 is at 147 and slot 1 at
     * 202.
     */
    static void select(int slot) {
        tap(147 + slot * 55, -27);
    }

    static String saved(String key) {
        String[] value = new String[1];
        run(() -> value[0] = GameMain.getGame().getPreferences().getString(key));
        return value[0];
    }

    /**
     * True only when the group has a direct child of that type and that child is visible; a
     * missing child counts as not shown rather than failing the test.
     */
    static boolean shown(Group group, Class<? extends Actor> type) {
        boolean[] shown = new boolean[1];
        run(() -> shown[0] = find(group, type) != null && find(group, type).isVisible());
        return shown[0];
    }

    static Room1 room1() {
        return find(GameScreen.allRooms, Room1.class);
    }

    /**
     * From room 1 through the basement of room 3 (opened by the first tap) to room 4's tubes.
     */
    static void toTheTubes() {
        step(LEFT, ARROW_Y);
        tap(193, 219);
        step(193, 219);
        step(112, 193);
    }

    /**
     * Taps each of four columns at y 210 and x = 300 + 67 × column (300, 367, 434, 501), as many
     * times as its entry says. times needs at least four entries, and any extra entries are
     * ignored. Taps from separate calls add up, so (0, 0, 0, 1) after (4, 3, 5, 3) leaves 4, 3, 5
     * and 4 taps per column.
     */
    static void tapLines(int... times) {
        for (int line = 0; line < 4; line++) for (int i = 0; i < times[line]; i++) tap(300 + line * 67, 210);
    }

    @Test
    void arrowsWalkBetweenRoomsAndBackReturnsFromCloseUps() {
        play("");
        assertNull(find(GameScreen.allRooms, Room2.class), "room 2 is built on the first visit");
        step(RIGHT, ARROW_Y);
        assertTrue(shown(GameScreen.allRooms, Room2.class));
        assertFalse(shown(GameScreen.allRooms, Room1.class));
        // Three right steps pass through rooms 2 and 3 and wrap round to room 1.
        step(RIGHT, ARROW_Y);
        assertTrue(shown(GameScreen.allRooms, Room3.class));
        step(RIGHT, ARROW_Y);
        assertTrue(shown(GameScreen.allRooms, Room1.class));

        tap(308, 255);
        tap(770, -28);
        pause(0.8);
        assertTrue(shown(room1(), LockerScene.class), "a tap during the cross-fade is ignored");
        back();
        assertFalse(shown(room1(), LockerScene.class));
        step(307, 96);
        back();
        assertFalse(shown(room1(), TableScene.class));
        assertTrue(Room1.getMainScene().isVisible());
        run(() -> assertEquals(1, GameScreen.getMoveButtons().findActor("backArea").getListeners().size,
                "the back area is rebound, not stacked"));
    }

    @Test
    void itemsArePickedUpSelectedAndUsed() {
        play("scrap1");
        step(307, 96);
        tap(549, 242);
        assertTrue(Inventory.Slots.containSlot("aquarium"));
        // Picked items are appended, so the saved list keeps the order of pick-up.
        assertEquals("scrap1 aquarium", saved("inventory"));
        run(() -> {
            assertTrue(Inventory.pickUpItemWindow.isVisible());
            assertFalse(GameScreen.getInventory().isVisible(), "the strip hides under the pick-up window");
        });
        back();
        run(() -> {
            assertFalse(Inventory.pickUpItemWindow.isVisible());
            assertTrue(GameScreen.getInventory().isVisible());
        });

        select(0);
        assertEquals("scrap1", Inventory.getSelectedItemName());
        // Three hits with slot 0 and one with slot 1 still leave the door's child 1 fully
        // transparent. The next slot-0 hit saves the door state as "1", and two more taps walk on
        // into room 5.
        step(713, 216);
        for (int hit = 0; hit < 3; hit++) tap(447, 213);
        select(1);
        tap(447, 213);
        pause(0.3);
        run(() -> assertEquals(0, find(room1(), DoorScene.class).getChild(1).getColor().a, "a plank still holds it"));
        select(0);
        tap(447, 213);
        assertEquals("1", saved(DoorScene.class.getName()));
        tap(447, 213);
        tap(447, 213);
        pause(0.8);
        assertTrue(shown(GameScreen.allRooms, Room5.class), "the opened door leads to room 5");
    }

    @Test
    void magnetAndWireMakeMagnetwireThatRoomFourTakes() {
        // Selecting slot 0 and then slot 1 merges the two items, and the merged item is placed
        // after the tap, as the saved "tap magnetwire" shows.
        play("magnet wire tap");
        select(0);
        select(1);
        assertTrue(Inventory.Slots.containSlot("magnetwire"));
        assertFalse(Inventory.Slots.containSlot("magnet") || Inventory.Slots.containSlot("wire"));
        assertEquals("tap magnetwire", saved("inventory"));

        toTheTubes();
        // By the end both earlier items are used up and tap2 is the only saved item.
        select(0);
        tap(297, 276);
        tap(297, 276);
        back();
        step(576, 53);
        select(0);
        tap(411, 165);
        assertTrue(Inventory.Slots.containSlot("tap2"));
        assertEquals("tap2", saved("inventory"));
    }

    @Test
    void lockerPanelOpensTheSafeOnlyForItsCode() {
        play("key4");
        step(308, 255);
        select(0);
        tap(547, 198);
        assertFalse(Inventory.Slots.containSlot("key4"), "the key is used up");
        tap(504, 251);
        // 4, 3, 5 and 3 taps on the four columns leave the panel state at "1 0 0". One more tap on
        // the last column sets the second flag, and the safe tap then sets the third and gives the
        // paper.
        tapLines(4, 3, 5, 3);
        assertEquals("1 0 0", saved(LockerScene.class.getName()), "a wrong code keeps the safe shut");
        tapLines(0, 0, 0, 1);
        assertEquals("1 1 0", saved(LockerScene.class.getName()));
        tap(504, 251);
        assertTrue(Inventory.Slots.containSlot("paper"));
        assertEquals("1 1 1", saved(LockerScene.class.getName()));
    }

    /**
     * Presses at (x, y) and drags round the centre (435, 231) on the circle through that point, 3
     * degrees per drag with the angle decreasing, up to turn degrees. A turn that is not a
     * multiple of 3 stops at the last multiple below it. The release is at the starting point, not
     * at the last drag point, and the 1.5 s pause follows. For (330, 248) the radius is about
     * 106.4, and a turn of 30 makes 10 drags.
     */
    static void dial(int turn, float x, float y) {
        double radius = Math.hypot(x - 435, y - 231), start = Math.atan2(y - 231, x - 435);
        touchDown(x, y);
        for (int degrees = 3; degrees <= turn; degrees += 3) {
            double angle = start - Math.toRadians(degrees);
            drag((float) (435 + radius * Math.cos(angle)), (float) (231 + radius * Math.sin(angle)));
        }
        touchUp(x, y);
        pause(1.5);
    }

    /**
     * Drags along a straight line in the hand's own coordinates, from (x, y) by (dx, dy) per step.
     * Each point is converted to stage coordinates inside run(...) just before its drag, so it
     * follows the hand as the hand turns, and the release is at the last point. For example,
     * turn(hand, 15, 125, 2, -3, 35) ends at local (85, 20).
     */
    static void turn(Actor hand, float x, float y, float dx, float dy, int steps) {
        Vector2 at = new Vector2();
        run(() -> at.set(hand.localToStageCoordinates(new Vector2(x, y))));
        touchDown(at.x, at.y);
        for (int i = 1; i <= steps; i++) {
            // Fresh locals for each step, since the lambda can only capture effectively final
            // ones.
            float lx = x + dx * i, ly = y + dy * i;
            run(() -> at.set(hand.localToStageCoordinates(new Vector2(lx, ly))));
            drag(at.x, at.y);
        }
        touchUp(at.x, at.y);
    }

    @Test
    void phoneDialClockHandsAndMirrorPartsWork() {
        play("paper");
        step(307, 96);
        tap(275, 153);
        assertTrue(Inventory.Slots.containSlot("mirrorPart1"));
        back();
        step(RIGHT, ARROW_Y);
        step(444, 53);
        tap(500, 145);
        assertTrue(Inventory.Slots.containSlot("mirrorPart2"));
        assertFalse(Inventory.Slots.containSlot("mirrorPart1"), "each part found advances the mirror");

        step(220, 261);
        // Before the seven holes of the list come a 30-degree turn at the first hole, short of the
        // 300 degrees used for each listed hole, and one 300-degree turn at (560, 231).
        dial(30, 330, 248);
        dial(300, 560, 231);
        float[][] holes = {{330, 248}, {330, 248}, {503, 311}, {452, 335}, {452, 335}, {335, 193}, {330, 248}};
        for (float[] hole : holes) dial(300, hole[0], hole[1]);
        assertTrue(Inventory.Slots.containSlot("sticker"), "5512265 is the number, and a half-turned hole is no digit");
        assertFalse(Inventory.Slots.containSlot("paper"));

        back();
        back();
        step(49, 347);
        step(450, 300);
        Group clock = find(find(GameScreen.allRooms, Room2.class), Clock2Scene.class);
        // Turning only child 3 leaves the clock state empty; the further turn of child 2 opens the
        // clock.
        turn(clock.getChild(3), 15, 125, 2, -3, 35);
        assertEquals("", saved(Clock2Scene.class.getName()));
        turn(clock.getChild(2), 15, 40, 2, 3, 8);
        assertEquals("1", saved(Clock2Scene.class.getName()), "ten to five opens the clock");
    }

    @Test
    void theClockOpensWithTheMinuteHandTurnedTheOtherWayRound() {
        play("");
        step(RIGHT, ARROW_Y);
        step(49, 347);
        step(450, 300);
        Group clock = find(find(GameScreen.allRooms, Room2.class), Clock2Scene.class);
        // Five strokes with dx -2, instead of one stroke with dx 2, turn the same hand the other
        // way round.
        for (int stroke = 0; stroke < 5; stroke++) turn(clock.getChild(3), 15, 125, -2, -3, 29);
        turn(clock.getChild(2), 15, 40, 2, 3, 8);
        assertEquals("1", saved(Clock2Scene.class.getName()));
    }

    @Test
    void theClockSavesKeyAndDiamondEachAsTaken() {
        // Clock2Scene starts with the preset "1". Clock1Scene saves two flags, and each tap's flag
        // is checked as soon as it is made.
        play("", Clock2Scene.class.getName(), "1");
        step(RIGHT, ARROW_Y);
        step(49, 347);
        tap(390, 110);
        assertEquals("0 1", saved(Clock1Scene.class.getName()), "the key is still there");
        back();
        step(49, 347);
        tap(200, 200);
        assertEquals("1 1", saved(Clock1Scene.class.getName()), "the diamond stays taken");
    }

    @Test
    void theWallBoxSavesItsMirrorPartPanelAndItemsEachAsTheyStand() {
        String box = com.brivarix.paranormal_escape.game.rooms.room2.scenes.BoxScene.class.getName();
        play("");
        step(RIGHT, ARROW_Y);
        step(652, 177);
        tap(290, 100);
        tapLines(4, 5, 1, 1);
        // Each of the five flags is saved on its own: the panel code sets the second, the part tap
        // the third, and after going back the item tap sets the first.
        assertEquals("0 1 0 0 0", saved(box), "opened beside the mirror part");
        tap(400, 115);
        assertEquals("0 1 1 0 0", saved(box));
        back();
        step(652, 177);
        tap(500, 300);
        assertEquals("1 1 1 0 0", saved(box));
    }

    @Test
    void theTubesKeepTheInsertedTapWhenTheMirrorPartIsTaken() {
        play("tap");
        toTheTubes();
        select(0);
        tap(297, 276);
        tap(150, 90);
        assertEquals("1 1", saved(TubesScene.class.getName()));
    }

    @Test
    void theTakenToken2StaysTakenAfterARestore() {
        // Both preset states are "1 1"; after walking to room 8's acid close-up, its child 2 must
        // stay hidden once the save is restored.
        play("", com.brivarix.paranormal_escape.game.rooms.room6.scenes.MainScene.class.getName(), "1 1",
                AcidScene.class.getName(), "1 1");
        step(LEFT, ARROW_Y);
        step(390, 270);
        step(496, 200);
        step(312, 88);
        pause(1);
        Group acid = find(find(GameScreen.allRooms, Room8.class), AcidScene.class);
        run(() -> assertFalse(acid.getChild(2).isVisible()));
    }

    @Test
    void pauseReturnsToTheMenuAndPlayRebuildsFromTheSave() {
        // After the pause and the menu, the same play tap rebuilds the rooms from the save. The
        // aquarium is therefore held, and tapping its old spot leaves the pick-up window field
        // null.
        play("");
        step(307, 96);
        tap(549, 242);
        back();
        step(27, -27);
        step(330, 165);
        run(() -> assertNotNull(find(stage().getRoot(), MenuItems.class)));
        step(611, 246);
        assertTrue(Inventory.Slots.containSlot("aquarium"));
        step(307, 96);
        tap(549, 242);
        assertNull(Inventory.pickUpItemWindow, "the aquarium was taken before the pause");
    }

    @Test
    void progressSurvivesARestartAndResetWipesIt() {
        play("");
        step(307, 96);
        tap(549, 242);
        // This second game is started without startAtMenu, so the preferences are not cleared and
        // it loads the save.
        GameMain game = new GameMain(new com.brivarix.paranormal_escape.desktop.PrintingAdsHelper());
        game.firstLaunch = false;
        com.brivarix.Harness.start(game);
        step(611, 246);
        assertTrue(Inventory.Slots.containSlot("aquarium"));
        assertEquals("1 0", saved(TableScene.class.getName()));

        step(27, -27);
        step(330, 165);
        // The menu tap here opens the reset dialog. The tap at 521 answers no, and the tap at 289
        // answers yes, which empties the inventory and the table state.
        step(610, 331);
        tap(521, 210);
        assertEquals("aquarium", saved("inventory"), "no keeps the progress");
        step(610, 331);
        tap(289, 210);
        assertEquals("", saved("inventory"));
        assertEquals("", saved(TableScene.class.getName()));
        step(611, 246);
        assertFalse(Inventory.Slots.containSlot("aquarium"));
    }

    @Test
    void theExitDoorOpensWithKeyOneAndTheGameEndsInWhite() {
        play("key1");
        step(LEFT, ARROW_Y);
        step(531, 241);
        tap(426, 210);
        assertTrue(Inventory.Slots.containSlot("key1"), "without the key selected the door stays shut");
        select(0);
        tap(426, 210);
        assertFalse(Inventory.Slots.containSlot("key1"));
        tap(426, 210);
        // After the last door tap and 3.5 s, the menu is back and the static whiteOut actor sits
        // on the same stage.
        pause(3.5);
        run(() -> {
            assertNotNull(find(stage().getRoot(), MenuItems.class));
            assertSame(stage(), com.brivarix.paranormal_escape.game.rooms.room3.scenes.DoorScene.whiteOut.getStage());
        });
    }
}
