/*
 * Tests the hotspot tool of the house game's screen by faking held keys. Gdx.input is replaced by
 * a proxy whose isKeyPressed answers from the held set, while every other call goes to the real
 * input. Arrows move the hotspot, shift with an arrow resizes it, space prints its bounds and
 * control prints the slots.
 */
package com.brivarix.paranormal_house_escape.game;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import static com.brivarix.Harness.*;
import static com.brivarix.paranormal_house_escape.MenuTest.startAtMenu;
import static org.junit.jupiter.api.Assertions.*;

class CoordinatorTest {
    final Set<Integer> held = new HashSet<>();

    /**
     * Holds the keys for 0.2 s, then releases them all and waits 0.1 s so the release is seen.
     * Set.of rejects a key given twice or a null key.
     */
    void hold(Integer... keys) {
        held.clear();
        held.addAll(Set.of(keys));
        pause(0.2);
        held.clear();
        pause(0.1);
    }

    @Test
    void keysMoveAndResizeTheHotspotAndPrintItAndTheSlots() {
        startAtMenu();
        step(606, 214);
        Input input = Gdx.input;
        run(() -> Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[]{Input.class},
                (proxy, method, args) -> method.getName().equals("isKeyPressed") ? held.contains(args[0]) : method.invoke(input, args)));
        Image hotspot = GameMain.getGame().getGameScreen().coordinator.getHotspot();
        run(() -> assertSame(stage(), hotspot.getStage()));
        hold(Input.Keys.RIGHT, Input.Keys.UP);
        run(() -> {
            assertTrue(hotspot.getX() > 375 && hotspot.getY() > 200);
            assertEquals(50, hotspot.getWidth());
        });
        hold(Input.Keys.SHIFT_LEFT, Input.Keys.LEFT);
        run(() -> assertTrue(hotspot.getWidth() < 50));
        printed();
        hold(Input.Keys.SPACE);
        // The bounds as ints, comma-separated, which the output after space is expected to
        // contain.
        String line = String.format("%d,%d,%d,%d", (int) hotspot.getX(), (int) hotspot.getY(), (int) hotspot.getWidth(), (int) hotspot.getHeight());
        assertTrue(printed().contains(line), line);
        hold(Input.Keys.CONTROL_LEFT);
        assertTrue(printed().contains("slots: [scrap, key]"));
    }
}
