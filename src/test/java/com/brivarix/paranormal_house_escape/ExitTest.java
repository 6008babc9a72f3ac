/*
 * Checks the house game's exit dialogs. The back key brings up the dialog that asks for a rating
 * until "rated" is saved, and after that the other dialog, whose exit tap ends the game; the test
 * sees the end through the harness's ended latch.
 */
package com.brivarix.paranormal_house_escape;

import com.brivarix.Harness;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitAfterRate;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitBeforeRate;
import com.badlogic.gdx.Input;
import org.junit.jupiter.api.Test;

import java.util.concurrent.TimeUnit;

import static com.brivarix.Harness.*;
import static com.brivarix.paranormal_house_escape.MenuTest.find;
import static com.brivarix.paranormal_house_escape.MenuTest.startAtMenu;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Ends the game, so it has a JVM of its own.
 */
class ExitTest {
    /**
     * Looks the dialog up among the stage root's direct children only; if it is not there, find
     * returns null and the call throws.
     */
    static boolean shown(Class<? extends com.badlogic.gdx.scenes.scene2d.Actor> dialog) {
        boolean[] shown = new boolean[1];
        run(() -> shown[0] = find(stage().getRoot(), dialog).isVisible());
        return shown[0];
    }

    @Test
    void theExitDialogAsksForARatingUntilOneIsGivenAndExitEndsTheGame() throws InterruptedException {
        startAtMenu();
        key(Input.Keys.BACK);
        assertTrue(shown(ExitBeforeRate.class));
        tap(264, 198);
        assertFalse(shown(ExitBeforeRate.class));
        key(Input.Keys.SPACE);
        tap(539, 198);
        run(() -> assertTrue(GameMain.getGame().getPreferences().getBoolean("rated")));
        tap(264, 198);

        key(Input.Keys.SPACE);
        assertTrue(shown(ExitAfterRate.class));
        assertFalse(shown(ExitBeforeRate.class));
        tap(310, 225);
        assertFalse(shown(ExitAfterRate.class));
        key(Input.Keys.SPACE);
        tap(491, 225);
        // await waits at most 5 s and returns false on a timeout, so a game that never ends fails
        // here instead of hanging.
        assertTrue(Harness.ended.await(5, TimeUnit.SECONDS), "the game ended");
    }
}
