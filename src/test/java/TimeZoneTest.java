import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TimeZoneTest {

	@Test
	public void timeZoneLevelOneWonShowsLevelDoneAndStoresTheAchievedLevel() {
		Main main = Player.start();
		Player.toMenu();
		Player.playMode(1);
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
