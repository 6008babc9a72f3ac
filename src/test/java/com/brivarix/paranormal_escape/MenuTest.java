/*
 * Drives the escape game's menu through the test harness. Each test starts a game, presses keys or
 * taps at game-view positions, then checks inside run(...) which actors the stage holds, or checks
 * what the ads helper printed. startAtMenu and find are also used by PlayTest in this package, so
 * its tests begin from the same cleared save and empty room set.
 */
package com.brivarix.paranormal_escape;

import com.brivarix.Harness;
import com.brivarix.paranormal_escape.desktop.PrintingAdsHelper;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.menu.Buttons;
import com.brivarix.paranormal_escape.game.menu.MenuItems;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.brivarix.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

class MenuTest {

    /**
     * Starts a game marked as not a first launch, then wipes the built rooms and the saved
     * preferences, so a test begins from an empty save whatever ran before it.
     */
    static void startAtMenu() {
        GameMain game = new GameMain(new PrintingAdsHelper());
        game.firstLaunch = false;
        Harness.start(game);
        run(() -> {
            // A new start is a new process to the player, without the rooms an earlier test built.
            com.brivarix.paranormal_escape.game.rooms.AllRooms.resetRooms();
            GameMain.getGame().getPreferences().clear();
            GameMain.getGame().getPreferences().flush();
        });
        // The output is dropped here, because later printed() checks, such as the count of exactly
        // one interstitial, are meant to see only what their own steps print.
        printed();
    }

    /**
     * Returns the first direct child of the group that is an instance of type, or null when there
     * is none. Grandchildren are not searched, so nested lookups chain the calls, as in
     * find(find(root, MenuItems), Buttons).
     */
    static <T> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    @Test
    void startShowsTheSplashThenTheIntroThenTheButtons() {
        Harness.start(new GameMain(new PrintingAdsHelper()));
        run(() -> assertNull(find(stage().getRoot(), MenuItems.class), "the splash shows first"));
        key(Input.Keys.SPACE);
        // The waits add up: the buttons are still hidden 3.5 s after the key and are shown after a
        // further 7.5 s, 11 s in all.
        pause(3.5);
        run(() -> {
            MenuItems menu = find(stage().getRoot(), MenuItems.class);
            assertNotNull(menu);
            assertFalse(find(menu, Buttons.class).isVisible(), "the intro plays before the buttons");
        });
        pause(7.5);
        run(() -> assertTrue(find(find(stage().getRoot(), MenuItems.class), Buttons.class).isVisible()));
    }

    @Test
    void playOpensRoomOneWithAdsAndTheMenuHidesThem() {
        startAtMenu();
        step(611, 246);
        run(() -> assertNotNull(find(GameScreen.allRooms, com.brivarix.paranormal_escape.game.rooms.room1.Room1.class)));
        String ads = printed();
        assertTrue(ads.contains("ads: banner shown"), ads);
        // Counts matches by splitting, since n matches give n + 1 pieces. The -1 limit keeps
        // trailing empty pieces, so "x interstitial displayed" gives 2 pieces and a count of 1.
        assertEquals(1, ads.split("interstitial displayed", -1).length - 1, ads);
        step(27, -27);
        step(330, 165);
        run(() -> assertNotNull(find(stage().getRoot(), MenuItems.class)));
        assertTrue(printed().contains("ads: banner hidden"));
    }

    @Test
    void volumeButtonTogglesSoundAndMusicAndItsImage() {
        startAtMenu();
        tap(703, 54);
        run(() -> {
            assertTrue(GameMain.getGame().getSoundManager().volumeOff);
            assertTrue(volumeOffImage().isVisible());
        });
        tap(703, 54);
        run(() -> {
            assertFalse(GameMain.getGame().getSoundManager().volumeOff);
            assertFalse(volumeOffImage().isVisible());
        });
    }

    @Test
    void aPressReleasedOffAButtonDoesNothing() {
        startAtMenu();
        // Each press goes down on a button and comes up far from it, and the pause gives any
        // delayed action time to run before the checks.
        touchDown(611, 246);
        touchUp(100, 400);
        touchDown(703, 54);
        touchUp(100, 400);
        pause(0.8);
        run(() -> {
            assertNotNull(find(stage().getRoot(), MenuItems.class), "play was let go elsewhere");
            assertFalse(GameMain.getGame().getSoundManager().volumeOff);
            assertFalse(volumeOffImage().isVisible());
        });
    }

    /**
     * Picks out the volume-off image among the Buttons children by comparing each Image's texture,
     * by identity, with the texture the asset manager holds for that file. Each Image there must
     * hold a TextureRegionDrawable or the cast throws, and finding no match fails the test.
     */
    private static Image volumeOffImage() {
        Texture off = GameMain.getGame().getManager().get("data/menu/buttons/vol-2-1.png", Texture.class);
        for (Actor actor : find(find(stage().getRoot(), MenuItems.class), Buttons.class).getChildren())
            if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == off)
                return (Image) actor;
        throw new AssertionError("no volume-off image");
    }

    @Test
    void facebookAndMoreGamesOpenTheirLinks() {
        startAtMenu();
        // The assertions expect the list to fill in tap order: first the Facebook tap, then the
        // store search.
        List<String> opened = recordLinks();
        tap(529, 54);
        tap(616, 54);
        assertEquals(2, opened.size());
        assertTrue(opened.get(0).startsWith("https://www.facebook.com/"), opened.get(0));
        assertTrue(opened.get(1).startsWith("market://search"), opened.get(1));
    }
}
