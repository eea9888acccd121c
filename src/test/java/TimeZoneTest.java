import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TimeZoneTest {

	@Test
	public void timeZoneLevelOneWonShowsLevelDoneAndStoresTheAchievedLevel() {
		Main main = Player.start();
		Player.toMenu();
		Player.tap(320, main.mGame.YPos(0.5f));
		Player.waitForScreen(6);
		Player.tap(320, main.mGame.YPos(0.1f) + main.mImg_MButton.getHeight() + 20);
		Player.waitForScreen(11);
		Player.waitForScreen(10);
		assertEquals(2, main.GameMode);
		assertArrayEquals(main.mGameLevel.Tlevel1, main.level);
		Player.swipe(2, 2, 0, 1);
		Player.waitForScreen(13);
		Player.waitForScreen(12);
		assertEquals(1, new database().READ_TLEVEL());
	}
}
