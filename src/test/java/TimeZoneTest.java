/*
 * Plays time zone level 1 from the menu: the game must be in mode 2 with board Tlevel1, one swipe
 * right from row 2, column 2 wins, and store "tlevel" then holds 1.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TimeZoneTest {

	@Test
	public void timeZoneLevelOneWonShowsLevelDoneAndStoresTheAchievedLevel() {
		Main main = Player.start();
		Player.toMenu();
		Player.playMode(1);
		Player.waitForScreen(GameConstants.Going2Play);
		Player.waitForScreen(GameConstants.GamePlay);
		assertEquals(2, main.GameMode);
		assertArrayEquals(main.mGameLevel.Tlevel1, main.level);
		Player.swipe(2, 2, 0, 1);
		Player.waitForScreen(GameConstants.Going2Win);
		Player.waitForScreen(GameConstants.GameLevComplete);
		assertEquals(1, new database().READ_TLEVEL());
	}
}
