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
        Image test = GameMain.getGame().getGameScreen().coordinator.getTest();
        run(() -> assertSame(stage(), test.getStage()));
        hold(Input.Keys.RIGHT, Input.Keys.UP);
        run(() -> {
            assertTrue(test.getX() > 375 && test.getY() > 200);
            assertEquals(50, test.getWidth());
        });
        hold(Input.Keys.SHIFT_LEFT, Input.Keys.LEFT);
        run(() -> assertTrue(test.getWidth() < 50));
        printed();
        hold(Input.Keys.SPACE);
        String line = String.format("%d,%d,%d,%d", (int) test.getX(), (int) test.getY(), (int) test.getWidth(), (int) test.getHeight());
        assertTrue(printed().contains(line), line);
        hold(Input.Keys.CONTROL_LEFT);
        assertTrue(printed().contains("slots: [scrap, key]"));
    }
}
