/**
 * Shared integer ids for game screens, two negative key codes and four directions, plus mutable
 * static state: the current screen id, two flags and a bird movement value that any class can read
 * or change.
 */
public class GameConstants {
	
	
	// Constants

	public static final int GameLogo = 0;
	public static final int GameMenu = 1;
	public static final int GameOver = 2;
	/**
	 * Ids skip 3, so GamePause is 4 rather than following GameOver.
	 */
	public static final int GamePause = 4;
	public static final int GameHelp = 5;
	public static final int GameNewMenu = 6;
	public static final int GameCredit = 7;
	public static final int GameAbtUs = 8;
	public static final int GameOption = 9;
	public static final int GamePlay = 10;
	public static final int Going2Play = 11;
	public static final int GameLevComplete = 12;
	public static final int Going2Win = 13;
	public static final int GameLevelMenu = 14;
	public static final int GameWin = 15;
	public static final int GameADD1 = 16;
	public static final int GameADD2 = 17;
	public static final int Gamesplash = 18;
	
	/**
	 * Current screen, holding one of the ids above; starts at GameLogo.
	 */
	public static int GameScreen = GameLogo;
	public static boolean setValue = true, BgsetValue = true;
	/**
	 * These are negative, unlike the direction values below, so the two sets cannot stand in for
	 * each other.
	 */
	public static final int LEFT = -6, RIGHT = -7;
	public static final int Right = 0, Left = 1, Down = 2, Up = 3;
	public static float MoveBird = 28;
	

}
