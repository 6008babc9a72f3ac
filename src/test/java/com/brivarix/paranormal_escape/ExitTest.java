/*
 * Checks the exit flow from the main menu: space shows the exit dialog, its no button hides it,
 * and its yes button shuts the application down.
 */
package com.brivarix.paranormal_escape;

import com.brivarix.Harness;
import com.brivarix.paranormal_escape.basic.dialogBox.ExitAfterRate;
import com.badlogic.gdx.Input;
import org.junit.jupiter.api.Test;

import java.util.concurrent.TimeUnit;

import static com.brivarix.Harness.*;
import static com.brivarix.paranormal_escape.MenuTest.find;
import static com.brivarix.paranormal_escape.MenuTest.startAtMenu;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Ends the game, so it has a JVM of its own.
 */
class ExitTest {
    @Test
    void spaceOpensTheExitDialogWhoseNoClosesItAndYesEndsTheGame() throws InterruptedException {
        startAtMenu();
        key(Input.Keys.SPACE);
        run(() -> assertTrue(find(stage().getRoot(), ExitAfterRate.class).isVisible()));
        tap(520, 210);
        run(() -> assertFalse(find(stage().getRoot(), ExitAfterRate.class).isVisible()));
        key(Input.Keys.SPACE);
        tap(289, 210);
        // Harness.ended only counts down when the headless application is disposed, so this waits
        // for the exit to finish.
        assertTrue(Harness.ended.await(5, TimeUnit.SECONDS), "the game ended");
    }
}
