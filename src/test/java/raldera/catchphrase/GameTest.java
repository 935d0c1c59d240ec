/*
 * Robolectric tests that enter a round as a user does: they click the menu's play button and build
 * Game from the intent that click started. They then drive the round with clicks and simulated
 * main-looper time. Each test checks the word text, the timer player's state, which activity opens
 * next, or whether the round is finishing.
 */
package raldera.catchphrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The round screen's jobs, each entered from the menu as a user enters a round. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private MediaPlayer player;
    private ActivityController<Game> round;
    private Game game;
    private TextView word;

    @Before
    public void enterRound() {
        // A device knows its media; Robolectric's player is told of the timer sound here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The listener is registered before the round is built, so the player Game creates is
        // caught whenever it is made, and a later player replaces an earlier one.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.play).performClick();
        // Using the intent the menu really started, not a new one, also covers the path from the
        // menu into the round.
        round = Robolectric.buildActivity(Game.class, shadowOf(menu).getNextStartedActivity()).setup();
        game = round.get();
        word = (TextView) game.findViewById(R.id.word);
    }

    /**
     * Moves the main looper's clock forward and runs callbacks that come due, so delays are
     * simulated without real waiting.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tapOnTheWordDrawsAPhraseAndPlaysTheTimer() {
        String first = word.getText().toString();
        word.performClick();
        String drawn = word.getText().toString();
        assertFalse(drawn.isEmpty());
        assertNotEquals(first, drawn);
        assertTrue(player.isPlaying());

        // Phrases may come up twice in a row, so another tap draws until another one shows.
        for (int tap = 0; tap < 20 && drawn.equals(word.getText().toString()); tap++) {
            word.performClick();
        }
        assertNotEquals(drawn, word.getText().toString());
        assertTrue(player.isPlaying());
    }

    @Test
    public void roundEndsOnceBetween53And55SecondsAfterTheFirstTap() {
        word.performClick();
        idle(10_000);
        word.performClick();
        // The second tap came at 10 s, so the clock is now 52.999 s after the first tap and the
        // round must still be open. If the second tap restarted the countdown, nothing would end
        // by 55 s and the test would fail.
        idle(42_999);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(game.isFinishing());

        // Brings the clock to exactly 55.000 s after the first tap, by which time GameEnd must
        // have been started.
        idle(2_001);
        Intent end = roundClosesOn(GameEnd.class);
        GameEnd gameEnd = Robolectric.buildActivity(GameEnd.class, end).setup().get();
        // The first child of the content frame is GameEnd's layout root, expected to be the
        // round_over TextView.
        View shown = ((ViewGroup) gameEnd.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(gameEnd.getString(R.string.round_over), ((TextView) shown).getText().toString());
    }

    @Test
    public void homeAfterATapReturnsToTheMenuAndCancelsTheRoundEnd() {
        word.performClick();
        // roundClosesOn then idles a further minute, which shows that the pending round end was
        // cancelled.
        goHome();
    }

    @Test
    public void homeBeforeAnyTapReturnsToTheMenu() {
        goHome();
    }

    private void goHome() {
        game.findViewById(R.id.gohome).performClick();
        roundClosesOn(MainActivity.class);
    }

    /** The round has opened {@code next} alone, stopped the sound and is closing. */
    private Intent roundClosesOn(Class<?> next) {
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(next.getName(), opened.getComponent().getClassName());
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertTrue(game.isFinishing());
        // A round end still pending would start GameEnd now, so a null here shows that none fires
        // after the round closes.
        idle(60_000);
        assertNull(shadowOf(game).getNextStartedActivity());
        return opened;
    }

    @Test
    public void backAfterATapCancelsTheRoundEndAndReleasesTheTimer() {
        word.performClick();
        game.onBackPressed();
        // Back alone is not asserted to finish the round; the lifecycle is driven to destroy,
        // after which the player must be in the END state, that is, released.
        round.pause().stop().destroy();
        idle(60_000);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void bannerAdIsLoadedIntoTheAdView() {
        // AdView.loadAd sets a solid background colour, so a ColorDrawable shows that Game asked
        // for an ad.
        assertTrue(game.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }
}
