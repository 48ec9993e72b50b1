/*
 * Holds one board column's Bubble objects in a raw list; removing one shifts the bubbles above it
 * down one index.
 */
package pack.bubblecrush;

import java.util.ArrayList;

/**
 * One column of the board. The index in bubbles is the bubble's row, 0 at the bottom.
 */
public class BubbleColumn {

    ArrayList bubbles = new ArrayList();

}
