/*
 * Unlocks every arcade level by setting clearLevel to 30, then, in name order on one game: page
 * two's first tile starts level 11 and its pause menu leads back to the main menu; page three's
 * last tile starts level 30, which LEVEL30's eleven swipes bring down to one bird and the win
 * screen; that screen's buttons open the more-games link and return to the menu.
 */
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The level pages and the last level, with levels 1 to 29 cleared. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WinTest {
	static Main main;
	/** Level 30 brought down to one bird: row, column and direction of each swipe. */
	static final String LEVEL30 = "0,4,0,1;2,1,1,0;4,3,0,1;3,1,0,1;4,2,0,-1;0,5,0,-1;0,1,1,0;3,3,0,-1;3,2,1,0;"
			+ "4,4,0,-1;6,3,-1,0";

	@BeforeClass
	public static void start() {
		main = Player.start();
		Player.toMenu();
		// Set in memory only, after the menu is up; nothing is written to the stores.
		main.clearLevel = 30;
	}

	/** Main menu, Play, Arcade, then the right arrow pages times. */
	static void levelPage(int pages) {
		Player.playMode(0);
		Player.waitForScreen(GameConstants.GameLevelMenu);
		// Each tap on the right arrow at XPos(0.8f), YPos(0) turns one page of ten levels, so page
		// two starts at 11.
		for (int i = 0; i < pages; i++)
			Player.tap(main.mGame.XPos(0.8f), main.mGame.YPos(0));
	}

	@Test
	public void a_firstTileOfPageTwoStartsLevelEleven() {
		levelPage(1);
		Player.tap(main.mGame.XPos(-0.6f), main.mGame.YPos(0.45f));
		Player.waitForScreen(GameConstants.Going2Play);
		assertEquals(11, main.mLevel);
		assertArrayEquals(main.mGameLevel.level11, main.level);
		Player.waitForScreen(GameConstants.GamePlay);
		// The pause button lies 10 pixels in from the left edge of the play board, which is
		// centred on XPos(1.0f).
		int x = main.mGame.XPos(1.0f) - main.mImg_PlayBorad.getWidth() / 2 + 10;
		Player.tap(x, main.mGame.YPos(0.9f));
		Player.waitForScreen(GameConstants.GamePause);
		Player.tap(x, main.mGame.YPos(0.53f) + main.mImg_Button.getHeight() / 2);
		Player.waitForScreen(GameConstants.GameMenu);
	}

	@Test
	public void b_lastLevelWonShowsTheWinScreen() {
		levelPage(2);
		// Tiles form two rows of five, 93 pixels apart: page three's level 21 is the first tile,
		// and level 30 the fifth of the second row, at YPos(-0.32f).
		Player.tap(main.mGame.XPos(-0.6f) + 4 * 93, main.mGame.YPos(-0.32f));
		Player.waitForScreen(GameConstants.GamePlay);
		assertEquals(30, main.mLevel);
		for (String move : LEVEL30.split(";")) {
			String[] m = move.split(",");
			int birds = Player.birds();
			Player.swipe(Integer.parseInt(m[0]), Integer.parseInt(m[1]), Integer.parseInt(m[2]), Integer.parseInt(m[3]));
			// Each swipe must remove exactly one bird before the next starts, so a miss fails at
			// that move.
			Player.waitUntil("move " + move, () -> Player.birds() == birds - 1);
		}
		Player.waitForScreen(GameConstants.Going2Win);
		Player.waitForScreen(GameConstants.GameWin);
	}

	@Test
	public void c_winScreenOpensMoreGamesThenReturnsToTheMenu() {
		Player.tap(main.mGame.XPos(0), main.mGame.YPos(-0.6f));
		Player.waitForLink("http://store.example/publisher/studio");
		// Opening the link leaves the game on the win screen.
		assertEquals(GameConstants.GameWin, GameConstants.GameScreen);
		Player.tap(main.mGame.XPos(0), main.mGame.YPos(-0.2f));
		Player.waitForScreen(GameConstants.GameMenu);
	}
}
