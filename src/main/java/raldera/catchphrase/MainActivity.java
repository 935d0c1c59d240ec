/*
 * Shows the menu layout and makes its play button start the Game activity through an explicit
 * intent.
 */
package raldera.catchphrase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The menu that the launcher opens. Its one button starts a round.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        View play = findViewById(R.id.play);
        // When assertions are disabled, a layout without a play view fails on the next line
        // instead.
        assert play != null;
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Game.class));
            }
        });
    }
}
