/*
 * Holds one score record (its value, rank and name), tied to the GameScreen that created it.
 */
package pack.bubblecrush;

public class ScoreEntry {

    int score;
    int rank;
    String name;
    final GameScreen screen; 

    ScoreEntry(GameScreen gameScreen, int value, int r, String n) {
        screen = gameScreen;
        score = value;
        rank = r;
        name = n;
    }        

}
