package raldera.catchphrase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by Game when a round ends; it only shows that the round is over.
 */
public class GameEnd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameTest expects this layout's root to be a TextView reading round_over.
        setContentView(R.layout.game_end);
    }
}
