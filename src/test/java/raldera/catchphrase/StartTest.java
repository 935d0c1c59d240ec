/*
 * A single Robolectric test that follows the start path. It checks that the package's launch
 * intent names MainActivity, clicks play, and builds Game from the intent that click started. It
 * then checks the round's first screen: the tap_for_word prompt, a shown home button and an
 * AdView.
 */
package raldera.catchphrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start, as a user goes: the launcher opens the menu, whose button enters a round. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheMenuAndItsButtonEntersARound() {
        // Robolectric's player needs media info for each source it opens, so a sound of 1000 ms
        // with no preparation delay is declared before Game is built.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this fails if MainActivity no longer has
        // the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        menu.findViewById(R.id.play).performClick();
        Intent round = shadowOf(menu).getNextStartedActivity();
        assertEquals(Game.class.getName(), round.getComponent().getClassName());

        Game game = Robolectric.buildActivity(Game.class, round).setup().get();
        assertEquals(game.getString(R.string.tap_for_word), ((TextView) game.findViewById(R.id.word)).getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(game.findViewById(R.id.gohome).isShown());
        assertTrue(game.findViewById(R.id.adView) instanceof AdView);
    }
}
