/*
 * Runs one round of a word-guessing game. Each tap on the word view shows a random entry from a
 * built-in list, plays the timer sound and schedules the round's end about 53 to 55 seconds later;
 * at that point the sound stops, GameEnd opens and this activity closes. The home button instead
 * stops the sound and goes back to MainActivity. onCreate sets the layout, calls handler() to
 * create the MediaPlayer, the Handler and the listeners, then requests a banner ad. onDestroy
 * depends on handler() having set both fields, and every way out clears pending round ends.
 */
package raldera.catchphrase;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * The activity owns the player and Handler for one round; the shown word is held only in the
 * TextView, so nothing else carries round state.
 */
public class Game extends AppCompatActivity {

    // The timer sound and the round-end Handler, kept so that onDestroy can free and clear them.
    private MediaPlayer mp;
    private Handler handler;

    /**
     * Setup order matters here: the layout first, then the views and listeners that read it, then
     * the ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before handler(), because findViewById returns null until a layout is
        // set, and the listeners are attached to views found in it.
        setContentView(R.layout.game);
        // This call assigns the mp and handler fields, and onDestroy dereferences both, so it has
        // to stay in onCreate before anything can destroy the activity.
        handler();
        // The ads SDK is initialized with an id from string resources before the banner below
        // sends its first request.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default request with no extra targeting, built once and passed to the banner view.
        AdRequest adRequest = new AdRequest.Builder().build();
        assert mAdView != null;
        mAdView.loadAd(adRequest);

        }

    /**
     * Runs for every way the activity ends: the round timing out, the home button, Back, or a
     * configuration change.
     */
    @Override
    protected void onDestroy() {
        // Leaving the round by Back or rotation clears its pending end, and every way out frees
        // the player.
        handler.removeCallbacksAndMessages(null);
        // The player is released only after the pending runnables are removed; a round end left
        // queued would call stop() on a released player, which MediaPlayer rejects with an
        // IllegalStateException.
        mp.release();
        super.onDestroy();
    }

    /**
     * Wires the word and home buttons. The listeners capture the final locals and use the player
     * and Handler fields, which onDestroy also reaches. The list, player, Handler and Random are
     * created once per activity and shared by all taps.
     */
    public void handler(){

        // Each tap picks an index with equal chance, so an entry listed twice, such as "Tie the
        // Knot", is twice as likely as a single entry. The array is final so the anonymous
        // listener can capture it.
        final String[] wordlist = {"Braces","Butt Dial","Mousetrap","Staycation","Tap Dance","Morning Breath","Shaken Not Stirred","Nicolas Cage","Ticklish","Piehole","Ventriloquist","Boo-boo","Cheeky","False Alarm",
                "Jet Lag","All Aboard","Go With The Flow","Werewolf","Flex","A Cappella","Relax","Kick Back","Bad Blood","Fly on the Wall","Bed Head","Rubik's Cube","Jackhammer","Man Bun",
                "Bugs Bunny","Whiskey","Belly Flop","Island","Karate Chop","Moonwalk","Cocktail","Donald Trump","Heads or Tails","Slap on the Wrist","Easter Bunny","BFF",
                "Spring Break","Swipe Right","Falsetto","Boy Band","Bungee Jumping","Ew!","Jimmy Fallon","Yodel","Batman","Show Off","Spitball","Bust a Move","Balloon Animal","Good Luck Charm",
                "Post-It Note","Heartbreaker","Crybaby","Fanny Pack","North Pole","Backseat Driver","Belly Dancer","Beatbox","Bel-Air","Drumroll","Sylvester Stallone","Darth Vader","Name Dropper",
                "Drunk Text","Tongue Twister","Popeye","Thank God It's Friday","Two Left Feet","No Doubt","Wedgie","Flip Phone","Pulp Fiction","Fred Flintstone","Jumping Jacks","Itsy Bitsy Spider",
                "Pot of Gold","Running Man","Teenage Mutant Ninja Turtles","Shake It Off","Pirate","Selfie Stick","Ladybug","Gangnam Style","Birthday Suit","Photobomb","Ugly Duckling","I Pity The Fool",
                "Fist Bump","Mr. T","Hump Day","Make It Rain","Hula Hoop","Couch Potato","Pinkeye","Tough Cookie","Chip On Your Shoulder","Five O'Clock Shadow","Funny Bone","Doghouse","Wisdom Teeth","Bottom Lime",
                "Can Opener","Gin and Tonic","Remote Control","Tonsils","Sloppy Joes","Beret","Panic","Headhunter","Irish","Frog","Yawn","Donald Duck","Oatmeal","Toga","Booby Trap","Break The Ice","Wild West","Turkey",
                "Binge-Watch","Leftovers","Eye Candy","Catfish","Duck Duck Goose","Mullet","Cold Feet","Puppy Love","Cookie Monster","Bark","Mittens","Lightweight","Ice Cube","Back Door","Holy Water",
                "Silent But Deadly","Spill The Beans","Spoiler Alert","Purple Rain","Blizzard","Pit Stop","Monocle","Wi-Fi","Over the Moon","Chips","Locker","Autumn","Rain Man","Rice","Dalmation","Tie the Knot","Tie the Knot",
                "Bite the Bullet","Station Wagon","Goosebumps","Hoarder","Corset","Close Call","High as a Kite","Lighthouse","Lemonade","Mic Drop","Big Apple","Yoga","Bubble Wrap","Snapchat","Pillow Talk","Fender Bender",
                "S'mores","Bagpipes","Prom Queen","Eye of the Tiger","Autocorrect","Cher","Brain Freeze","Emoji","The Little Mermaid","Bromance","Opera","Usher","Fur Coat","Olympics","Curfew","Buzz Lightyear","9 to 5",
                "Germany","Blind Date","Shakira","U2","Bronze Medal","Accent","Candy Cane","Knock On Wood","Dracula","Piece of Cake","Candy Crush","Adam's Apple","Bingo","Selfie","The Sound Of Music","Pluto","End Zone","Tomato Sauce",
                "Frosty The Snowman","Karaoke","Kitty Litter","King Kong","Upside Down","Rubber Ducky","Spaghetti","Read My Lips","The Bachelor","Helium","Fork in the Road","Let It Go","Strip Poker","Dodgeball",
                "Thumb Wrestle","Squeegee","Duck Face","Raise the Roof","Downtown","Boomerang","Tug of War","Baby Back Ribs","Sting","Bluff","Bad Hair Day","Wheelie","Trending","Break a Leg","Old Spice","Standing Ovation",
                "Banana Peel","Flagpole","The Terminator","Happy Hour","Super Bowl","Wallet","Ballpoint Pen","Sunburn","Wedding Ring","Spy","Baby Sitter","Aunt","Apocalypse","Puzzle","Astronaut","Tennis","Walkman",
                "Blue Jeans","Tiny Dancer","Twig","Campsite","Plumber","Throne","Tiptoe","Log","Loki","The Hulk","Mute","Pogo Stick","Bite","Windmill","Nightmare","Stripe","Spring","Winter","Summer","Autumn","Matchstick",
                "Gumball","Bobsled","Jamaica","Bonnet","Flock","Flashmob","Sprinkler","Living Room","Elf","Snuggle","Sneeze","Headache","Slam Dunk","Internet","Saddle","Scales","Shipwreck","Shopping Cart","Glide","Lamp",
                "Candlestick","Grandfather","Grandfather","Rocket","Spaceship","Seesaw","Rollerblades","Smog","Grill","Barbecue","Goblin","Harry Potter","Coach","Claw","Cloud","Recycle","Glue Stick","Christmas Carolers",
                "Robot","Rib","Crumb","Paperback","Hurdle","Rattle","Fetch","Date","iPhone","Dock","Cello","Prize","Dollar","Puppet","Brass","Firefighter","Huddle","Bunk Bed","Bowtie","Dentist","Photographer","Magic",
                "Monster","Whatever","Sip","Chicken Coop","Blur","Bleach","Clay","Twitter","Wish","Whiplash","Cot","Blueprint","Beanstalk","Think","Cardboard","Darts","Zen","Sheriff","Garden Hose","Blimp","Applause",
                "Gig","Jade","Application","Squint","Intern","Brainstorm","Sling","Half","Pinch","Shrink Ray","Escalator","Charger","Kitchen Knife","Ladder","Flu","Mask","Modern","Ginger","Clockwork","Orange","Mascot",
                "Runt","Chain","Scar","Scrabble","Sentence","First Mate","Fortnight","Riddle","Full Moon","Sunrise","Sunset","Solar Panel","Forever","New","Train","Diver","Fringe","Handwriting","Dawn","Hedge","Gray Hairs",
                "Plank","Coca Cola","Gem","Diamond","Wool","Fancy","Murphy's Law","Feast","Billboard","Ebony and Ivory","Flush","Wave","Population","Organ","Booth","Tuba","Student","Laundry","Athlete","Guitar","Wedding",
                "Knee","Bat","Buy","Trash Can","Freckle","Quiet","Swing","Radio","Square","Poem","Type","Stairs","Asleep","Motorcycle","Lunch","Fog","Straw","Dirty","Helicopter","Playground","Tiger","Tornado","Lime","Leg",
                "Salt","Ankle","Cake","Shoelace","Wheelchair","Goodbye","Worm","Lion","Pear","Glasses","Wolf","Snow","Flashlight","Princess","Broken","Dictionary","Roller Coaster","Mailbox","Flower","Sandcastle","Thunder",
                "Lightning","Music","Star","Niece","France","Underground","Broccoli","Tractor","Light Bulb","Calculator","Watermelon","Tree House","Chocolate","Bird's Eye View","Hungry","Pepper","Baseline","Flatline","Apple Pie",
                "Wish Upon a Star","Four Wheel Drive","Arm in Arm","Tripod","High School","Inside Job","Waterfall","Once Upon a Time","The End","First Aid","Forgive and Forget","Robin Hood","Ice Cube","Green With Envy","Criminal",
                "Dominoes","Change of Plans","Show Off","E.T","Buy One Get One Free","SOS","Barber","Wise Guy","Over My Dead Body","Aftermath","White Elephant","Short Notice","Tick","Space Invaders","Pacman","Seven Eleven","911",
                "Dark Horse","Ping Pong","Legal","Illegal","Paradox","Mother In Law","I'll Be Back","Gym","Circus","Rainbow","Pilot","Egypt","Pyramid","Skiing","Luggage","Beach House","Rainforest","Airport","Disneyland","Passport",
                "Sunscreen","Resort","Water Park","Tourist","Backpacker","Security","Cruise Ship","Casino","Black Jack","Mountain Biking","Sleeping Bag","Eiffel Tower","Godzilla","Road Trip","Hotel","Say Cheese","Map","Alaska","Camera",
                "National Park","Bug Spray","Scenery","Are We There Yet?","Fanny Pack","Kayak","Volleyball","Basketball","LeBron James","Michael Jordan","Beach Ball","Cinema","Broadway","Hiking","Surfboard","Binoculars","Snow Cone",
                "The Grand Canyon","Safari","Las Vegas","Hang Glider","Honeymoon","Scuba Diving","Great Wall of China","Family Reunion","Tokyo","Banana","Fence","Church","Yo-yo","Alligator","King","Jelly","Balloon","Water Balloon",
                "Lawn Mower","Fire","Pajamas","Drums","Mud","Seatbelt","Steering Wheel","Spider","Shark","Computer","Doctor","Frog","Diary","Dairy","Peanut","Charlie Brown","Albert Einstein","Penny","Ice","Lunchbox","Rose","Zoo",
                "Chalk","City","Town","Jail","Undercover","Hide and Seek","Doll","Cowboy","Alien","Hopscotch","Platypus","Sloth","Komodo Dragon","Zebra","Madagascar","Spatula","Sundae","Soup","Menu","Toaster","Pretzels",
                "Egg Timer","Oven Mitts","Wok","Mac and Cheese","Sea Salt","Saltwater","Noodles","Freeze","Blender","Salt Shaker","Vinegar","Meatballs","Sushi","Melt","Napkin","All You Can Eat","BLT","Wooden Spoon","Deep-fried",
                "Banana Pancakes","Low-fat","Beef Jerky","Drive Through","Blackberry","McDonalds","Spinach","Appetizer","Dessert","Dead Pan","Magnet","Hairspray","Piano","Mirror","Spice Rack","Doormat","Stapler","Umbrella",
                "Magazine","Chimney","Mary Poppins","MTV","Comedy","Website","Facebook","MySpace","Newspaper","Copper","Gold","Aluminum","DVD","Tupperware","Spongebob","Shower Curtain","Background","Stamps","Email",
                "Blue Suede Shoes","Tom Hanks","Disney","Mohammad Ali","Bill Gates","The Beatles","Shia LaBeouf","Twilight","Cleopatra","Footloose","Tony Hawk","Project","Salvador Dali","Alcohol","President","Perfect",
                "Illusion","H20","Catchphrase","Halloween","Aircraft Carrier","Bible","Africa","Time Bomb","Boxing Ring","Area 51","Cappuccino","Chess Board","Comet","Compact Disk","Compass","Southeast","Kryptonite",
                "Venus","Electricity","Freeway","Fungus","Hieroglyph","Horoscope","Gemini","Kaleidoscope","Library","Microscope","Telescope","Navy","Parachute","Pendulum","In Case of Emergency","Pepper Spray","Baton",
                "Relay","Medley","SONAR","World Record","Out Of This World","Rifle","Sniper","Rocket Launcher","Satellite","Signature","Signature Move","Size-Up","Scandinavia","Vikings","Software","Hardware","Plasma",
                "Donate Blood","Eye of the Storm","Thermometer","Sweet Tooth","Torpedo","Freestyle","Apple Of My Eye","Slippery When Wet","Caution","Typewriter","VHS","X-Ray","Time Travel","Vulture","Dime a Dozen","Schrodinger's Cat",
                "Dilemma","Glory","Embassy","Nomad","Bon Voyage","Attic","Basement","Cellar","Psychedelic","Tranquilizer","Wide-Eyed","Tip","Sahara","Commander","Spock","Three Piece Suit","Kangaroo","Leaning Tower of Pisa",
                "Salute","Penguin","Frankenstein","Earthquake","Michael Jackson","Rom-Com","Cheerleader","Dog Leash","Spider Man","The Great Gatsby","Softball","Wig","Wax Museum","Gingerbread Man","Spinal Cord",
                "Quicksand","Dungeons and Dragons","Bounty Hunter","Lungs","Hamstring","Business Trip","Volcano","Flamingo","Retaliate","College","Deja Vu","Personal Space","Procrastinate","Space-Time Continuum","Baby Monitor",
                "Beethoven","Portfolio","Silhouette","Aisle","Pompadour","Flat Top","Buzz Cut","Military","Boot Camp","Commando","Submarine","Hoverboard","Snowflake","Pacific Ocean","Red Sea","Moses","Jim Carrey","Bobcat",
                "Catapult","Bunny Hop","Backflip","Frontflip","Pterodactyl","Chris Pratt","Cherry on Top","Long Face","Raining Cats and Dogs","Third Wheel","Kick the Bucket","Red-Handed","Endzone","Kitchen Sink","Shrek","Finding Nemo",
                "Forrest Gump","Stupid Is As Stupid Does","T-Rex","Bambi","Atom","Kilogram","Atlantis","Philosopher","Archaeologist","Hang Ten","Quarantine","Minecraft","Tournament","Lyrics","Tutor","99 Problems","Benchmark",
                "Poison Ivy","Bank Teller","Puppeteer","Stopmotion","Razzle Dazzle","Woolly Mammoth","Continent","Tsunami","Sheep Dog","Harvest","Shooting Fish in a Barrel","Shakespeare","Pushup","Jungle Gym","Concrete Jungle","Commercial","Professor",
                "Vitamins","Ski Goggles","Landscape","Portrait","Migrate","Southern Hemisphere","Northern Hemisphere","Sphere","3D","Antique","Sailboat","Full House","Royal Flush","Tusks","Snowball","Mystery","French Fries","Acid","Pearl","Traffic Lights",
                "Coconut","Palm Tree","Hammock","Starfish","Imagine","Daydream","Lightsaber","Chewbacca","Fourth of July","Would You Rather","Ballet","Rock Climbing","Mount Everest","Ten Pin Bowling","Home Made Pizza","Carousel","Pokemon",
                "Civil War","Button Nose","Udder","Hitchhiking","Siberia","24/7","Trick or Treat","Sumo Wrestling","Brownie Points","Parallel","Parallel Universe","Supernova","Binary","Decimal","Autograph","Biography","Family Tree","Haunted House","Gravity",
                "Flight Attendant","Denim","Red Velvet","Explore","Abraham Lincoln","X Games","Disguise","Prehistoric","Jurassic Park","Arcade","Studio","Bamboo","Green Tea","Chocolate Milk","Barcode","Sphinx","Yacht","Power Plant","Radioactive",
                "Shots Fired","PlayStation","Xbox","Superfood","Soulmate","London","Vault","High Jump","Call of Duty","YouTube","Google","Mark Zuckerberg","Pun","Ukulele","Frisbee","Coyote","Revenge","Panda","Taboo","Tattoo","One Million Dollars",
                "Usain Bolt","Roman Numerals","UFC","Android","OS","Blackboard","DNA","Game of Thrones","Sunglasses","Update","Baseball Cap","Pitcher","Instagram","Guide","Truth or Dare","The Godfather","Mario","To Do List","Bucket List","World Map",
                "Billiards","Fencing"};




        // Final so the click listener can both read and update this same view on every tap.
        final TextView word = (TextView) findViewById(R.id.word);
        // Created once per activity rather than per tap, so every tap and both exit paths work on
        // the same player.
        mp = MediaPlayer.create(this, R.raw.catchphrasetimer2);
        // The no-argument Handler binds to the Looper of the thread running onCreate, the main
        // thread. Delayed round ends therefore run on the UI thread, where startActivity and
        // finish may be called.
        handler=new Handler();
        // One Random instance for the whole activity, so successive taps draw from a single
        // sequence instead of reseeding each time.
        final Random ran=new Random();



        assert word != null;
        // Every tap both changes the word and posts a new delayed round end. Several taps
        // therefore leave several ends queued, and the first one that comes due ends the round.
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // nextInt(n) returns 0 to n minus 1, so k is always a valid index into wordlist,
                // whatever the list length.
                int k=ran.nextInt(wordlist.length);
                    // Showing the word replaces the previous one; nothing records which words have
                    // already appeared, so a word can come up again in the same round.
                    word.setText(wordlist[k]);
                    // One player is shared by every tap and is started again on each tap. The
                    // round-end and home paths are the only places that stop it, and onDestroy
                    // frees it.
                    mp.start();
                // the round ends at a random moment between 53 and 55 seconds
                handler.postDelayed(new Runnable() {

                    // The delay is 53000 plus Math.random() times 2000 milliseconds, cast to int.
                    // For example, a draw of 0.25 gives 53000 plus 500, so the round ends 53.5
                    // seconds after this tap. The value stays below 55000 because Math.random() is
                    // below 1.
                    @Override
                    public void run() {
                        // Game.this supplies the Context. The result screen is started before this
                        // activity finishes, so there is no gap with neither screen shown.
                        startActivity(new Intent(Game.this, GameEnd.class));
                        // The sound is stopped here at once; onDestroy frees the player after
                        // finish() has closed the activity.
                        mp.stop();
                        // Finishing removes the round from the back stack, so Back from GameEnd
                        // does not return to a timed-out round.
                        finish();
                        // The Handler outlives finish() until onDestroy, so the ends posted by
                        // other taps are dropped here. For example, taps at 0 s and 10 s queue
                        // ends near 54 s and 64 s; the first ends the round, and this line stops
                        // the second from opening GameEnd again.
                        handler.removeCallbacksAndMessages(null);
                    }
                }, (int) (Math.random()*2000+53000));

            }
        });

        // Looked up after the word view, in the same layout; only this listener uses it, so the
        // reference can stay local.
        TextView gohome = (TextView)findViewById(R.id.gohome);
        assert gohome != null;
        // This is the early exit: it works at any point in the round, before or after the first
        // word tap.
        gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the activity, Game.this, not with the listener, because an Intent
                // needs a Context.
                Intent menu = new Intent(Game.this, MainActivity.class);
                // The sound stops before the menu appears so the timer does not keep playing over
                // it. Release is left to onDestroy, which runs after finish().
                mp.stop();
                // Unlike the round end, this path opens the menu rather than GameEnd, so leaving
                // early shows no result screen.
                startActivity(menu);
                // Finishing keeps the menu from stacking on top of a live round, so Back from the
                // menu does not reopen this game.
                finish();
                // Pending round ends are cleared now rather than in onDestroy. Otherwise one that
                // came due between finish() and destruction could still open GameEnd on top of the
                // menu.
                handler.removeCallbacksAndMessages(null);
            }
        });


    }
}
