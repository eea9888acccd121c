/*
 * Plays arcade levels 1 and 2 through the menus on one shared game, the tests running in name
 * order. Setup takes menu, Play, Arcade and the first level tile; then a swipe that moves nothing,
 * a level 1 win whose score and unlock a fresh database reads back, Next into level 2, and one
 * short swipe there.
 */
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Arcade levels 1 and 2, played from the main menu, in this order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ArcadeTest {
	static Main main;

	@BeforeClass
	public static void startLevelOne() {
		main = Player.start();
		Player.toMenu();
		Player.playMode(0);
		Player.waitForScreen(GameConstants.GameLevelMenu);
		// The first tile of a level page sits at XPos(-0.6f), YPos(0.45f).
		Player.tap(main.mGame.XPos(-0.6f), main.mGame.YPos(0.45f));
		Player.waitForScreen(GameConstants.Going2Play);
		Player.waitForScreen(GameConstants.GamePlay);
	}

	@Test
	public void a_swipeAlongAnEmptyLineMovesNothing() {
		assertEquals(1, main.mLevel);
		assertArrayEquals(main.mGameLevel.level1, main.level);
		float x = main.mBall[0].x, y = main.mBall[0].y;
		// Swipes up from row 3, column 1; afterwards the board array and the first ball must be
		// unchanged.
		Player.swipe(3, 1, -1, 0);
		// Gives the game thread time to run any move before checking.
		Player.pause(500);
		assertArrayEquals(main.mGameLevel.level1, main.level);
		assertEquals(x, main.mBall[0].x, 0);
		assertEquals(y, main.mBall[0].y, 0);
		assertEquals(GameConstants.GamePlay, GameConstants.GameScreen);
	}

	@Test
	public void b_levelOneWonShowsLevelDoneAndStoresScoreAndUnlock() {
		// One swipe right from row 3, column 1 clears level 1.
		Player.swipe(3, 1, 0, 1);
		Player.waitForScreen(GameConstants.Going2Win);
		Player.waitForScreen(GameConstants.GameLevComplete);
		// mHscore[0] is level 1's slot, record 1 of store "score".
		int score = main.mHscore[0];
		assertTrue(score > 0);
		assertEquals(2, main.clearLevel);
		// Read back by a new database, as a restarted game does.
		main.mHscore[0] = 0;
		// The emulator keeps record stores in memory, so this reads what the win just wrote in
		// this run.
		main.mDb = new database();
		main.InitDataBase();
		assertEquals(score, main.mHscore[0]);
		assertEquals(2, main.clearLevel);
	}

	@Test
	public void c_nextStartsLevelTwo() {
		// Next sits at the centre near the bottom, YPos(-0.9f).
		Player.tap(main.mGame.XPos(0), main.mGame.YPos(-0.9f));
		Player.waitForScreen(GameConstants.GamePlay);
		assertEquals(2, main.mLevel);
		assertArrayEquals(main.mGameLevel.level2, main.level);
	}

	@Test
	public void d_straightSwipeDownMovesTheBird() {
		// Level 2: birds at rows 0 and 2 of column 2; the release lies right below the press.
		Player.swipe(0, 2, 1, 0);
		Player.waitForScreen(GameConstants.Going2Win);
		// One of level 2's two birds is gone and its start cell, row 0 column 2, is empty.
		assertEquals(1, Player.birds());
		assertEquals(0, main.level[0][2]);
	}
}
