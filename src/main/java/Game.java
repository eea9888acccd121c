/*
 * Runs a touch-driven bird puzzle one screen at a time. Each frame, draw() switches on the static
 * GameConstants.GameScreen and paints that screen, and TouchEvent hands touches to the handler for
 * the same screen; handlers move the game on by assigning a new GameScreen value. During play,
 * DrawGamePlay calls gameLogic, which applies a swipe to the mGR.level grid, moves bird and trail
 * sprites, passes motion between colliding birds and checks whether the level is cleared. All of
 * this state is shared through fields on mGR. Every touch handler highlights the button under a
 * touch in mGR.mMenuSel on action 0, and on action 2 acts on the touched button and sets mMenuSel
 * back to 0. Layout and hit tests both go through XPos and YPos, so a button's drawing and its hit
 * area line up only when both pass the same values.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Draws each screen and routes touches according to GameConstants.GameScreen. Board and bird state live in
 * mGR.
 */
public class Game {
	/**
	 * Shared game object: board grid, bird and trail sprites, images, timers, scores and storage
	 * are all read and written through it, so every method here depends on its fields already
	 * being loaded.
	 */
	Main mGR;		
	/**
	 * Counter is the frame count for the timed logo and splash screens, and both screens read and
	 * advance this same field. soundcounter wraps back to 0 once it passes 150 in gameLogic.
	 */
	int Counter=0;int soundcounter=0;
	/**
	 * timecounter is the gameplay frame number that sets the step rate of the B* counters.
	 * cloudcount and var step the blast cloud frames. tempCircle keeps the bird index that picks
	 * the trail circle's color. tempColor records the bird that completed a chain.
	 */
	int timecounter = 0,Counter2=0,scount=0,temp = 0,tempc = 0,cloudcount=0,tempCircle=0,tempColor=0,count=0;int angrycounter = 0;
	/**
	 * Each group of four is advanced by gameLogic at its own rate: the W counters every 2 frames
	 * (BWCount2 every 4), M every 4, N every 6 and T every 8 frames of timecounter.
	 */
	int BNCount =0,BTCoun=0,BMCount = 2,BWCount=0,BNCount1 =0,BTCoun1=0,BMCount1 = 2,BWCount1=0,BNCount2 =0,BTCoun2=0,BMCount2 = 2,BWCount2=0;
	/**
	 * Advanced only while isAngryAni is true. ABMCount is switched between 4 and 5 rather than
	 * counted.
	 */
	int ABNCount =0,ABTCoun=0,ABMCount = 2,ABWCount=0;
	/**
	 * gameLogic adds 1 to DelCnt every second frame, and HandleGame accepts a swipe only when
	 * DelCnt > 6, then sets it to 0. Swipes are therefore about 14 frames apart at least. ScalCnt
	 * is the sub-frame step of the start countdown. ImageType keeps the last swipe direction for
	 * the stopped bird's mRotate.
	 */
	int serRo=0,DelCnt,ScalCnt=0,TotalScore=0,ImageType = 0,tempcou=0,var=0;
	/**
	 * True while one bird plays the angry animation; birdNo is that bird's index, and -1 means
	 * none.
	 */
	boolean isAngryAni = false;
	int birdNo = -1;
	/**
	 * Keeps only the reference to the shared object; images and board state must already be set on
	 * it before draw or TouchEvent runs.
	 */
	Game(Main m) throws IOException {
		mGR=m;
	}
	
	
	/**
	 * Draws one frame of the screen chosen by GameConstants.GameScreen. Gameplay and its overlays (10, 4, 11,
	 * 2, 12, 13) all go through DrawGamePlay.
	 */
	public void draw(Graphics gl) {
		switch (GameConstants.GameScreen) {
		case GameConstants.GameLogo:
			// The logo stays for 50 frames, then the first ad screen takes over. Counter keeps
			// growing past 50 on the switching frame.
			if (Counter < 50) {
				gl.drawImage(mGR.mTex_Logo ,XPos(0), YPos(0),
						Graphics.HCENTER | Graphics.VCENTER);		
			} else {
				GameConstants.GameScreen = GameConstants.GameADD1;
			}
			// Counter is advanced here on every logo frame, including the one that switches
			// screens, so it ends above 50.
			Counter++;
			break;
		case GameConstants.GameMenu:
			DrawMenu(gl);
			break;
		case GameConstants.GamePlay:
		// Pause, the start countdown, game over, level complete and the win tally all keep the
		// board on screen and add their overlay inside DrawGamePlay.
		case GameConstants.GamePause:
		case GameConstants.Going2Play:
		case GameConstants.GameOver:
		case GameConstants.GameLevComplete:
		case GameConstants.Going2Win:
			DrawGamePlay(gl);
			break;
		case GameConstants.GameADD1:
		case GameConstants.GameADD2:
			mGR.GameAD(gl);
			break;
		case GameConstants.GameWin:
			DrawGameWin(gl);
			break;
		case GameConstants.GameNewMenu:
			DrawNewGameManu(gl);
			break;
		case GameConstants.GameLevelMenu:
			DrawNewLevelMenu(gl);
			break;
		case GameConstants.GameOption:
			DrawOption(gl);
			break;
		case GameConstants.GameAbtUs:
			DrawAbtUs(gl);
			break;
		case GameConstants.GameHelp:
		case GameConstants.GameCredit:
			DrawHelpOrAbt(gl);
			break;
		case GameConstants.Gamesplash:
			// The splash also uses Counter, so its 50-frame limit counts from whatever value the
			// logo left behind.
			if (Counter < 50) {
				gl.drawImage(mGR.mTex_Splash ,XPos(0), YPos(0),
						Graphics.HCENTER | Graphics.VCENTER);
				Counter++;
			} else {
				GameConstants.GameScreen = GameConstants.GameMenu;
			}
			break;
		}
	}

	// TouchEvent: pass the touch to the handler of the current screen
	public boolean TouchEvent(int action, int x, int y) {

		// Screens without a case here (logo, splash, ads, main menu, countdown, win tally) take no
		// touch action in this method, and the result is true in every case.
		switch (GameConstants.GameScreen) {

		case GameConstants.GamePause:
			HandlePause(action, x, y);
			break;
		case GameConstants.GameOver:
			HandleGameOver(action, x, y);
			break;
		case GameConstants.GamePlay:
			HandleGame(action, x, y);
			break;
		case GameConstants.GameAbtUs:
			HandleAbtUs(action, x, y);
			break;
		case GameConstants.GameNewMenu:
			HandleNewGameManu(action, x, y);
			break;
		case GameConstants.GameLevelMenu:
			HandleLevelMenu(action, x, y);
			break;
		case GameConstants.GameOption:
			HandleOption(action, x, y);
			break;
		case GameConstants.GameWin:
			HandleGameWin(action, x, y);
			break;
		case GameConstants.GameHelp:
		case GameConstants.GameCredit:
			HandleHelpOrCredit(action, x, y);
			break;
		case GameConstants.GameLevComplete:
			HandleLevelComplete(action, x, y);
			break;

		}
		return true;
	}

	/**
	 * Advances one frame of play. In order, it ticks animation counters and the clock, applies a
	 * pending swipe to the grid, moves trail sprites and birds, passes motion through collisions,
	 * and finally tests for a win. DrawGamePlay calls it only when GameScreen is GamePlay, so
	 * pause and the overlays freeze the board.
	 */
	void gameLogic() {
		// tcount1 counts frames; every 12 of them add one to tcount, the elapsed time shown in
		// time mode.
		mGR.tcount1++;
		timecounter ++;
		if(timecounter % 2==0){
		DelCnt++;}
		
		if(timecounter % 4==0){
			BMCount++;
		}
		if(timecounter % 6==0){
			BNCount++;
		}
		if(timecounter % 8==0){
			BTCoun++;
		}
		
		if(timecounter % 2==0){
			BWCount++;
		}
		
		if(timecounter % 4==0){
			BMCount1++;
		}
		if(timecounter % 6==0){
			BNCount1++;
		}
		if(timecounter % 8==0){
			BTCoun1++;
		}
		
		if(timecounter % 2==0){
			BWCount1++;
		}
		
		if(timecounter % 4==0){
			BMCount2++;
		}
		if(timecounter % 6==0){
			BNCount2++;
		}
		if(timecounter % 8==0){
			BTCoun2++;
		}
		if(timecounter % 4==0){
			BWCount2++;
		}
		
	    angrycounter++;
		
		// Every 250 frames one bird, birdNo from 0 to totalBall - 1, starts the angry animation.
		if(angrycounter % 250 == 0){
			isAngryAni = true;
			// Picks any bird from 0 to totalBall - 1. Random.nextInt throws if totalBall is 0 or
			// less, so this needs at least one bird.
			birdNo = mGR.mRand.nextInt(mGR.totalBall);
		}
		if(isAngryAni ){
			tempcou ++;
			tempc++;
			// Every 26 frames of tempc, ABMCount is set to 4 when ABWCount is exactly 5, and to 5
			// otherwise.
			if(tempc % 26 == 0){
				if(ABWCount == 5){
					ABMCount = 4;
				}else{
				ABMCount = 5;
				}
			}
			// While the animation runs, ABWCount steps every 12 frames, ABTCoun every 20 and
			// ABNCount every 36, all counted by tempcou.
			if(tempcou % 12 == 0){
				ABWCount++;
			}
		  if(tempcou % 20 == 0){
			  ABTCoun++;
			}
		  if(tempcou % 36 == 0){
				ABNCount++;
			}
		  // The animation stops when tempcou equals 150, and birdNo goes back to -1 so
		  // DrawGamePlay has no special bird.
		  if ( tempcou == 150){
			  birdNo = -1;
			  isAngryAni = false;
		  }
		
		}	
		
		// ccount is the clock angle in degrees, used to rotate the watch hand in DrawScore. It
		// gains 1 every 2 frames, so reaching 360 from 0 takes 720 frames.
		mGR.ccount1++;
		if (mGR.ccount1 % 2 == 0) {
			mGR.ccount1 = 0;
			mGR.ccount++;
		}
		if (mGR.tcount1 % 12 == 0) {
			mGR.tcount++;
			mGR.tcount1 =0;
		
		}
		// The level is lost when the clock completes a full turn.
		if (mGR.ccount >= 360) {
			GameConstants.GameScreen = GameConstants.GameOver;
		}
		
		 soundcounter++;
		 
		 if(soundcounter>0 && soundcounter<=1)
		 {
		 }
		 
		 if(soundcounter>50 && soundcounter<=51)
		 {
		 }
		 
		 if(soundcounter>100 && soundcounter<=101)
		 {
		 }
		 // Once soundcounter passes 150 it restarts at 0, giving a 151-frame cycle.
		 if(soundcounter>150){
			 soundcounter=0;
		 }
		count++;
		// posi and posj are the grid cell chosen when the touch went down; both are -1 when no
		// cell was hit, and then no swipe is applied.
		if (mGR.posi >= 0&&mGR.posj>= 0) {

			// direction is set by HandleGame: 1 right, 2 left, 3 up, 4 down. Each case walks from
			// the chosen cell toward the edge. If it finds an occupied cell that is not right next
			// to the start, it sets that side's isChange flag, gives the moving bird the swipe's
			// rotation and clears direction. If it reaches the edge or the next cell is already
			// occupied, direction is left set for the hand-off below.
			switch (mGR.direction) {
			case 1:

				for (int j = mGR.posj; j < mGR.col; j++) {
					if (j == mGR.col - 1) {
						break;
					}
					if (mGR.level[mGR.posi][j + 1] != 0) {
						// An occupied cell right next to the start ends the scan with no shift,
						// which leaves direction set.
						if(j==mGR.posj){break;}
						mGR.isChangeR = true;
						mGR.mBall[mGR.MoveBall].mRotate = ImageType;
						mGR.direction = 0;
						break;
					}
				}

				break;
			case 2:
				for (int j =mGR. posj; j >= 0; j--) {
					if (j == 0) {
						break;
					}
					if (mGR.level[mGR.posi][j - 1] != 0) {
						if(j==mGR.posj){break;}
						mGR.mBall[mGR.MoveBall].mRotate = ImageType;
						mGR.isChangeL = true;
						mGR.direction = 0;
						break;
					}
				}

				break;

			case 3:

				for (int i = mGR.posi; i >= 0; i--) {
					if (i == 0) {
						break;
					}
					if (mGR.level[i - 1][mGR.posj] != 0) {
						if(i==mGR.posi){break;}
						mGR.mBall[mGR.MoveBall].mRotate = ImageType;
						mGR.isChangeU = true;
						mGR.direction = 0;
						break;
					}
				}

				break;
			case 4:

				for (int i = mGR.posi; i < mGR.row; i++) {
					if (i == mGR.row - 1) {
						break;
					}
					if (mGR.level[i + 1][mGR.posj] != 0) {
						if(i==mGR.posi){
							break;
						}
						mGR.mBall[mGR.MoveBall].mRotate = ImageType;
						mGR.isChangeD = true;
						mGR.direction = 0;
						break;
					}
				}

				break;
			}

			// When no shift was triggered, the selected bird's horizontal speed moves to the trail
			// sprite of its cell, the bird stops, and the trail then slides until it leaves the
			// screen.
			if ((mGR.direction == 1 || mGR.direction == 2)&&mGR.MoveBall!=-1) {
				mGR.tBall[mGR.posi][mGR.posj].vx = mGR.mBall[mGR.MoveBall].vx;
				mGR.mBall[mGR.MoveBall].vx = 0;
				mGR.direction = 0;
			}

			if ((mGR.direction == 3 || mGR.direction == 4)&&mGR.MoveBall!=-1) {
				mGR.tBall[mGR.posi][mGR.posj].vy = mGR.mBall[mGR.MoveBall].vy;
				mGR.mBall[mGR.MoveBall].vy = 0;
				mGR.direction = 0;
			}

			// Checked before this frame adds any cells to BlastLimit, so it uses the counts from
			// earlier frames. Once the collision chain has reached BlastLimit - 1 hits, both
			// counts go back to 0 and isBlast starts the cloud animation drawn in DrawGamePlay.
			if (mGR.BlastLimit - 1== mGR.BlastCounter&& mGR.BlastLimit!=0) {
				
				mGR.BlastLimit = 0;
				mGR.BlastCounter = 0;
				mGR.isBlast = true;
				
			}

			// Shifts the row from posj to the right edge one cell toward posj and empties the edge
			// cell. Each nonzero cell is counted into BlastLimit before it is overwritten, and
			// BlastX/BlastY end on the farthest one. Example row [A,0,0,B] with posj 0 becomes
			// [0,0,B,0], BlastLimit grows by 2 and BlastY is 3.
			if (mGR.isChangeR) {

				for (int j = mGR.posj; j < mGR.col; j++) {
					if (mGR.level[mGR.posi][j] != 0) {
						mGR.BlastX = mGR.posi;
						mGR.BlastY = j;
						mGR.BlastLimit++;
					}
					if (j == mGR.col - 1) {
						mGR.level[mGR.posi][j] = 0;
					} else {
						mGR.level[mGR.posi][j] = mGR.level[mGR.posi][j + 1];
					}
				}
			
				mGR.isChangeR = false;
			}
			// Mirror of the right shift: cells from posj down to column 0 each take their left
			// neighbour's value and column 0 becomes empty. Every nonzero cell that is read adds
			// to BlastLimit.
			if (mGR.isChangeL) {
				for (int j =mGR. posj; j >= 0; j--) {

					if (mGR.level[mGR.posi][j] != 0) {
						mGR.BlastX = mGR.posi;
						mGR.BlastY = j;
						mGR.BlastLimit++;
					}
					if (j == 0) {
						mGR.level[mGR.posi][j] = 0;
					} else {
						mGR.level[mGR.posi][j] = mGR.level[mGR.posi][j - 1];
					}
				}
				
				mGR.isChangeL = false;
			}
			// Column version for a downward swipe: cells from posi to the last row take the value
			// below them and the last row is emptied.
			if (mGR.isChangeD) {
				for (int i = mGR.posi; i < mGR.row; i++) {
					if (mGR.level[i][mGR.posj] != 0) {
						mGR.BlastX = i;
						mGR.BlastY =mGR. posj;
						mGR.BlastLimit++;
					}
					if (i == mGR.row - 1) {
						mGR.level[i][mGR.posj] = 0;
					} else {
						mGR.level[i][mGR.posj] =mGR. level[i + 1][mGR.posj];
					}
				}
				
				mGR.isChangeD = false;
			}
			// Column version for an upward swipe: cells from posi up to row 0 take the value above
			// them and row 0 is emptied.
			if (mGR.isChangeU) {
				for (int i = mGR.posi; i >= 0; i--) {
					if (mGR.level[i][mGR.posj] != 0) {
						mGR.BlastX = i;
						mGR.BlastY =mGR. posj;
						mGR.BlastLimit++;
					}
					if (i == 0) {
						mGR.level[i][mGR.posj] = 0;
					} else {
						mGR.level[i][mGR.posj] = mGR.level[i - 1][mGR.posj];
					}

				}
				
				mGR.isChangeU = false;
			}

		}
		
		// Trail sprites move by their own velocity. Once one passes any screen edge (x outside
		// 0..mMaxX or y outside 0..mMaxY, since YPos(1) is 0 and YPos(-1) is mMaxY), it stops and
		// mGR.ResetAnimation resets that cell.
		for (int j = 0; j < mGR.row; j++) {
			for (int k = 0; k < mGR.col; k++) {

				mGR. tBall[j][k].x += mGR. tBall[j][k].vx;
				mGR.tBall[j][k].y += mGR.tBall[j][k].vy;
				if (mGR.tBall[j][k].x > XPos(1.0f)
						|| mGR.tBall[j][k].x < XPos(-1.0f)
						|| mGR.tBall[j][k].y < YPos(1.0f) || mGR.tBall[j][k].y > YPos(-1.0f)) {

					mGR.tBall[j][k].vx = 0;
					mGR.tBall[j][k].vy = 0;
					mGR.ResetAnimation(j, k);
					
				}
			}
		}

		// Each bird moves, then is tested against every other bird with a box of half the tile
		// size padded by 5 pixels. The i != j check comes after the overlap call, so a bird also
		// tests against itself but never acts on it.
		for (int i = 0; i < mGR.totalBall; i++) {

			mGR.mBall[i].x += mGR. mBall[i].vx;
			mGR. mBall[i].y += mGR.mBall[i].vy;
			for (int j = 0; j < mGR.totalBall; j++) {
				if (CircRectsOverlap(mGR.mBall[i].x, mGR.mBall[i].y,
						mGR. mImg_Box.getWidth() / 2, mGR.mImg_Box.getHeight() / 2,
						mGR. mBall[j].x, mGR. mBall[j].y, 5) && i != j) {

					// A bird moving right hands its speed to the bird it hit. It stops exactly one
					// tile width behind that bird, which puts it outside the test distance of half
					// a tile plus 5 whenever tiles are wider than 10 pixels. Each hand-off counts
					// toward BlastCounter and plays sound 0.
					if (mGR.mBall[i].vx ==GameConstants.MoveBird) {
						mGR.BlastCounter++;
						mGR.SoundPlay(0);
						mGR.mBall[j].vx = mGR.mBall[i].vx;
						mGR.mBall[i].vx = 0;
						mGR.mBall[i].x = mGR.mBall[j].x -mGR. mImg_Box.getWidth();
						// tempMoveBall is the bird now in motion; DrawGamePlay draws it with the
						// back image and a speed line.
						mGR.tempMoveBall=j;
						
						// The chain's last expected hit (BlastCounter at BlastLimit - 1) hides the
						// receiving bird through isCheck, records it in tempColor and places all
						// five wing pieces on it before starting the wing rotation.
						if (mGR.BlastLimit - 1 == mGR.BlastCounter&&mGR.BlastLimit!=0) {
							tempColor=mGR.tempMoveBall;
							mGR.tempMoveBall=-1;
							for(int ii=0;ii<5;ii++){
								mGR.mWingx[ii]=mGR.mBall[j].x;
								mGR.mWingy[ii]=mGR.mBall[j].y;
							}
							 mGR. mWingAni.setRotation();
							mGR.mBall[j].isCheck=true;
							
						}
					} else if (mGR.mBall[j].vx == -GameConstants.MoveBird) {
						mGR.BlastCounter++;
						mGR.SoundPlay(0);
						mGR.mBall[i].vx = mGR.mBall[j].vx;
						mGR.mBall[j].vx = 0;
						mGR.mBall[j].x = mGR.mBall[i].x + mGR.mImg_Box.getWidth();
						mGR.tempMoveBall=i;
						
						if (mGR.BlastLimit - 1 == mGR.BlastCounter&&mGR.BlastLimit!=0) {
							tempColor=mGR.tempMoveBall;
							mGR.tempMoveBall=-1;
							for(int ii=0;ii<5;ii++){
								mGR.mWingx[ii]=mGR.mBall[i].x;
								mGR.mWingy[ii]=mGR.mBall[i].y;
							}
							mGR. mWingAni.setRotation();
							mGR.mBall[i].isCheck=true;
							
							
						}
					} else if (mGR.mBall[i].vy ==GameConstants.MoveBird) {
						mGR.BlastCounter++;
						mGR.SoundPlay(0);
						mGR.mBall[j].vy = mGR.mBall[i].vy;
						mGR.mBall[i].vy = 0;
						mGR.mBall[i].y = mGR.mBall[j].y - mGR.mImg_Box.getHeight();
						mGR.tempMoveBall=j;

						if (mGR.BlastLimit - 1 == mGR.BlastCounter&&mGR.BlastLimit!=0) {
							tempColor=mGR.tempMoveBall;
							mGR.tempMoveBall=-1;
							for(int ii=0;ii<5;ii++){
								mGR.mWingx[ii]=mGR.mBall[j].x;
								mGR.mWingy[ii]=mGR.mBall[j].y;
							}
							 mGR.mWingAni.setRotation();
							 mGR.mBall[j].isCheck=true;
							
						}
					} else if (mGR. mBall[j].vy == -GameConstants.MoveBird) {
						mGR.BlastCounter++;
						mGR.SoundPlay(0);
						mGR.mBall[i].vy = mGR.mBall[j].vy;
						mGR.mBall[j].vy = 0;
						mGR.mBall[j].y = mGR.mBall[i].y + mGR.mImg_Box.getHeight();
						mGR.tempMoveBall=i;
						
						if (mGR.BlastLimit - 1 == mGR.BlastCounter&&mGR.BlastLimit!=0) {
							tempColor=mGR.tempMoveBall;
							mGR.tempMoveBall=-1;
							for(int ii=0;ii<5;ii++){
								mGR.mWingx[ii]=mGR.mBall[i].x;
								mGR.mWingy[ii]=mGR.mBall[i].y;
							}
							 mGR. mWingAni.setRotation();
							 mGR.mBall[i].isCheck=true;
							 
							
						}
					}
				}
			}
		}

		// k counts birds whose centre is off screen on either axis; the else-if keeps a bird that
		// is out on both axes from being counted twice.
		int k = 0;
		for (int i = 0; i < mGR.totalBall; i++) {
			if (mGR.mBall[i].x > XPos(1.0f)	|| mGR.mBall[i].x < XPos(-1.0f)) {
				k++;
			} else if (mGR.mBall[i].y < YPos(1.0f)|| mGR.mBall[i].y > YPos(-1.0f)) {
				k++;

			}

		}
		// The level is cleared when all birds but one have left the screen. In level mode the
		// score is MaxSocre times the clock degrees left; for example, with ccount at 100 it is
		// 260 × MaxSocre. Time mode scores 0.
		if (mGR.totalBall - 1 == k) {
			if (mGR.GameMode == 1) {
				TotalScore = mGR.MaxSocre * (360 - mGR.ccount);

			}else{
				TotalScore=0;
			}
			// Levels are numbered from 1. Clearing the highest unlocked level unlocks the next
			// one, both in clearLevel and in storage, which is written as a decimal string.
			if(mGR.GameMode == 1 && mGR.mLevel+1>mGR.mDb.READ_LEVEL()){
				mGR.clearLevel=mGR.mLevel+1;
				mGR.mDb.Updat_Level(mGR.mLevel+1+"");
			 }

			// mHscore is indexed by level minus 1. A new best is saved and isNew lets DrawScore
			// show the new-high-score badge.
			if (mGR.GameMode == 1 && TotalScore > mGR.mHscore[mGR.mLevel-1]) {
				
				mGR.mHscore[mGR.mLevel-1] = TotalScore;
				mGR.isNew=true;
				mGR.mDb.Updat_Score(mGR.mHscore[mGR.mLevel-1], mGR.mLevel-1);

			}
			// In time mode, the stored time level is updated with the current mTLevel when mTLevel
			// + 1 is above the stored value.
			if (mGR.GameMode == 2 && mGR.mTLevel+1>mGR.mDb.READ_TLEVEL()) {
				mGR.isNew=true;
				mGR.mDb.Updat_TLevel(mGR.mTLevel+"");
			}
			// Going2Win makes DrawGamePlay run the score and clock tally before the level-complete
			// or win screen.
			GameConstants.GameScreen = GameConstants.Going2Win;

		}
	}

	/**
	 * Draws the board and any overlay for every in-level screen, and drives these state changes:
	 * the win tally moves on to level complete or win, and the countdown moves to play. Drawing
	 * order sets the layering: background, trails, selection box, birds, blast cloud, helicopter,
	 * overlays, side panel, countdown.
	 */
	void DrawGamePlay(Graphics gl) {
		
		// heli_cnt grows every frame; heli_cnt % 3 picks one of three blade images.
		mGR.heli_cnt++;//Set the animation cycle for helicopter
		
		if (GameConstants.GameScreen == GameConstants.GamePlay)
			gameLogic();
		
		// bgcount % 4 keeps the index inside four background images.
		gl.drawImage(mGR.mImg_Bg[(mGR.bgcount % 4)], 0,0,0);
		for (int i = 0; i < mGR.row; i++) {
			for (int j = 0; j < mGR.col; j++) {
				if (mGR.level[i][j] != 0) {
					// Only cells whose trail sprite is moving get a trail drawn.
					if (mGR.tBall[i][j].vx != 0|| mGR. tBall[i][j].vy != 0) {
						// The moving bird's index is saved into tempCircle for the trail's colour,
						// then tempMoveBall is cleared, so once a trail is moving no bird is drawn
						// with the back image.
						if(mGR.tempMoveBall!=-1){
							tempCircle=mGR.tempMoveBall;
						}
						mGR.tempMoveBall=-1;
					
						gl.drawImage(mGR.mImg_Circle[tempCircle%3][mGR.ChangeDire],
								(int) mGR.tBall[i][j].x, (int) mGR.tBall[i][j].y,Graphics.HCENTER|Graphics.VCENTER);
						// The speed line is drawn 20 pixels behind the sprite, on the side
						// opposite its motion; the right-moving line also sits 2 pixels lower.
						switch(mGR.ChangeDire){
						case GameConstants.Right:
							gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
									(int) mGR.tBall[i][j].x -20, (int) mGR.tBall[i][j].y +2,Graphics.HCENTER|Graphics.VCENTER);
							break;
						case GameConstants.Left:
							gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
									(int) mGR.tBall[i][j].x +20, (int) mGR.tBall[i][j].y,Graphics.HCENTER|Graphics.VCENTER);
							break;
						case GameConstants.Down:
							gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
									(int) mGR.tBall[i][j].x, (int) mGR.tBall[i][j].y -20,Graphics.HCENTER|Graphics.VCENTER);
							break;
						case GameConstants.Up:
							gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
									(int) mGR.tBall[i][j].x, (int) mGR.tBall[i][j].y +20,Graphics.HCENTER|Graphics.VCENTER);
							break;
						}
					}
				}
			}
		}
		// Pixel centre of the chosen cell: column posj and row posi, each a whole tile from the
		// grid's top-left, with the level's _X offset added horizontally.
		int x = (int) (XPos(-1.0f) + mGR.mGameLevel._X + mGR.mImg_Box.getWidth() / 2 + mGR.posj * mGR.mImg_Box.getWidth());
		int y = YPos(1.0f) + mGR.mImg_Box.getHeight() / 2 + mGR.posi * mGR.mImg_Box.getHeight();
		
		// The selection box is hidden while a touch is held, and while the selected bird is
		// moving.
		if (!mGR.Istouch) {
			if(mGR.MoveBall!=-1){
				if (mGR.mBall[mGR.MoveBall].vx == 0 && mGR.mBall[mGR.MoveBall].vy == 0) {
					gl.drawImage(mGR.mImg_Box, x, y, Graphics.HCENTER|Graphics.VCENTER);	
				}
			}else
			gl.drawImage(mGR.mImg_Box, x, y, Graphics.HCENTER|Graphics.VCENTER);
		}
		
		for (int i = 0; i < mGR.totalBall; i++) {
			
			// Birds with isCheck set are not drawn.
			if(!mGR.mBall[i].isCheck){
			
			if(i==mGR.tempMoveBall){
				gl.drawImage(mGR.mImg_BirdBack[i%3][mGR.ChangeDire],
						(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
				switch(mGR.ChangeDire){
				case GameConstants.Right:
					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x -20, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
					break;
				case GameConstants.Left:
					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x +20, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
					break;
				case GameConstants.Down:
					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x, (int) mGR.mBall[i].y-20,Graphics.HCENTER|Graphics.VCENTER);
					break;
				case GameConstants.Up:
					gl.drawImage(mGR.mImg_line[mGR.ChangeDire],
							(int) mGR.mBall[i].x, (int) mGR.mBall[i].y +20,Graphics.HCENTER|Graphics.VCENTER);
					break;
				}
			}
			
			// Birds other than the moving one use image i % 3, so colours repeat every three
			// birds.
			if(i!=mGR.tempMoveBall){
			if(birdNo != i){
			if(GameConstants.GameScreen == GameConstants.GamePlay){
				mGR.mWingAni.BirdScaling();
			}
			switch(i%3){
			case 0:
				gl.drawImage(mGR.mImg_Bird[0],(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 1:
				gl.drawImage(mGR.mImg_Bird[1],(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 2:
				gl.drawImage(mGR.mImg_Bird[2],(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
				break;
			}
			}else{
				switch(i%3){
				case 0:
					gl.drawImage(mGR.mImg_Bird[0],(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
					break;
				case 1:
					gl.drawImage(mGR.mImg_Bird[1],(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
					break;
				case 2:
					gl.drawImage(mGR.mImg_Bird[2],(int) mGR.mBall[i].x, (int) mGR.mBall[i].y,Graphics.HCENTER|Graphics.VCENTER);
					break;
				}
			}
			}
		}
		}
		// The cloud sits on cell (BlastX row, BlastY column). It shows frame cloudcount, which
		// advances every second drawn frame, and ends once cloudcount reaches 4. Frames 0 to 3
		// each show for 2 frames, 8 frames in all.
		if (GameConstants.GameScreen == GameConstants.GamePlay) {
			
			if (mGR.BlastX != -1&&mGR.isBlast) {
			      gl.drawImage(mGR.mImg_Cloud[cloudcount], (int)(XPos(-1.0f)+mGR.mGameLevel._X+mGR.mImg_Box.getWidth()/2+mGR.BlastY*mGR. mImg_Box.getWidth()), 
			    		  (int)(YPos(0.9f) + mGR.mGameLevel._Y + mGR.mImg_Box.getHeight()/2 + mGR.BlastX *mGR.mImg_Box.getHeight()),Graphics.HCENTER|Graphics.VCENTER);
			    		 var++;
			
			    		 if(var % 2==0){
			    			 cloudcount++;
			    		
			    		 }
			    		 if(cloudcount == 4){
			    			 mGR.isBlast =false;
			    			 var =0;
			    			 cloudcount = 0 ;
			    		 }
			}
			
		}
		
		// The helicopter moves 1 pixel right per frame. After passing mMaxX + 60 it restarts at x
		// = -65 with a random y from 0 to mMaxY - 61, which needs mMaxY above 60.
		if (GameConstants.GameScreen == GameConstants.GamePlay) {//Display helicopter
			gl.drawImage(mGR.helicopter, mGR.heli_X, mGR.heli_Y, 0);
			gl.drawImage(mGR.heli_blades[mGR.heli_cnt%3], mGR.heli_X, mGR.heli_Y, 0);
			if(mGR.heli_X < mGR.mMaxX + 60)
				mGR.heli_X++;
			else{
				mGR.heli_X = -65;
				mGR.heli_Y= mGR.mRand.nextInt(mGR.mMaxY - 60);
			}
		}
		if (GameConstants.GameScreen == GameConstants.GamePause) {
			DrawPause(gl);
		}
		// Level-mode tally: score counts up 500 per frame, held at TotalScore, while the clock
		// moves 10 degrees per frame. Starting from ccount 200, 16 frames reach 360. Level 30 goes
		// to the win screen, and any other level to level complete.
		if (GameConstants.GameScreen == GameConstants.Going2Win&&mGR.GameMode==1) {
			 mGR. mScore+=500;
			 if( mGR.mScore>=TotalScore){
				 mGR. mScore=TotalScore;
				}
			mGR.ccount+=10;
			if (mGR.ccount >= 360) {
				
				if(mGR.mLevel!=30){
					GameConstants.GameScreen = GameConstants.GameLevComplete;}
				else{
					GameConstants.GameScreen = GameConstants.GameWin;
				}
				mGR.SoundStop(0);
			}
		}
		// Time mode runs the same clock sweep with no score tally.
		if (GameConstants.GameScreen == GameConstants.Going2Win&&mGR.GameMode ==2) {
			
			mGR.ccount+=10;
		
			if (mGR.ccount >= 360) {
				if(mGR.mTLevel!=30){
					GameConstants.GameScreen = GameConstants.GameLevComplete;}
				else{
					GameConstants.GameScreen = GameConstants.GameWin;
				}
				mGR.SoundStop(0);
			}
		}
		if (GameConstants.GameScreen == GameConstants.GameOver) {
			
			gl.drawImage(mGR.mImg_LevelBG ,0,0,0);
			gl.drawImage(mGR.mImg_Failed ,XPos(0), YPos(0),Graphics.HCENTER | Graphics.VCENTER);
		}
		if (GameConstants.GameScreen == GameConstants.GameLevComplete) {
			gl.drawImage(mGR.mImg_LevelBG ,0,0,0);
			gl.drawImage(mGR.mImg_LevelD ,XPos(0) , YPos(0) , Graphics.VCENTER|Graphics.HCENTER);
			gl.drawImage(mGR.mImg_Button ,XPos(0), YPos(-0.88f) , Graphics.VCENTER|Graphics.HCENTER);
			gl.drawImage(mGR.mImg_Next[0] ,XPos(0) , YPos(-0.88f) , Graphics.VCENTER|Graphics.HCENTER);
			if(mGR.mMenuSel==4){
				gl.drawImage(mGR.mImg_Next[1] ,XPos(0) , YPos(-0.88f) , Graphics.VCENTER|Graphics.HCENTER);
			}
			
		}
		if (GameConstants.GameScreen == GameConstants.GamePlay||GameConstants.GameScreen == GameConstants.Going2Win||GameConstants.GameScreen == GameConstants.GameLevComplete
				||GameConstants.GameScreen == GameConstants.GameOver||GameConstants.GameScreen == GameConstants.Going2Play) {
			DrawScore(gl);

		}
		
			
		   // Countdown: every 10 frames ScalCnt rolls over and timecount drops by 1, and
		   // mImg_Count[timecount - 1][ScalCnt % 10] animates each number over those 10 frames. On
		   // the frame timecount reaches 0 nothing is drawn; on the next one the final image
		   // appears and play begins.
		   if (GameConstants.GameScreen == GameConstants.Going2Play) {
			   
			   if (mGR.timecount <= 0) {
					gl.drawImage(mGR.mImg_Count[3][0] ,XPos(0) , YPos(0) , Graphics.VCENTER|Graphics.HCENTER);
					GameConstants.GameScreen = GameConstants.GamePlay;
				}
				temp++;
				ScalCnt++;
				
				if (ScalCnt >= 10) {
					
					mGR. timecount--;
					ScalCnt = 0;
					temp = 0;
					
				}
				if (mGR.timecount != 0) {
					gl.drawImage(mGR.mImg_Count[mGR.timecount - 1][ScalCnt % 10] ,XPos(0) , YPos(0) , Graphics.VCENTER|Graphics.HCENTER);
				}		   
			   
			   
		   }
		
	}
 
	/**
	 * Draws the right-hand panel; sx is the panel's centre x, so the panel's right edge meets the
	 * screen edge. The top button shows pause during play and menu otherwise, three label rows sit
	 * 65 pixels apart, the watch hand is rotated by ccount degrees, and the bottom button is
	 * replay.
	 */
	void DrawScore(Graphics gl) {
		float sx=XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2;
		float sy=YPos(0.65f)+mGR.mImg_Button.getHeight()/2;
		gl.drawImage(mGR.mImg_PlayBorad ,XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2 , YPos(0) , Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_Button,(int)sx+10 , YPos(0.9f),Graphics.HCENTER | Graphics.VCENTER);
		if(GameConstants.GameScreen==GameConstants.GamePlay){
			gl.drawImage(mGR.mImg_Pause[0] ,(int)sx+10 , YPos(0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}else{
			gl.drawImage(mGR.mImg_Menu2[0] ,(int)sx+10 , YPos(0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}
		for(int i=0;i<3;i++){	
		gl.drawImage(mGR.mImg_Panle ,(int)sx+2 , (int)(sy+mGR.mImg_Panle.getHeight()-60+i*65) ,Graphics.HCENTER | Graphics.VCENTER);
		switch(i){
		case 0:
			if(mGR.GameMode == 1){
				gl.drawImage(mGR.mImg_Score ,(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()-72+i*65) ,Graphics.HCENTER | Graphics.VCENTER);
			}else{
				gl.drawImage(mGR.mImg_playedtime ,(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()-72+i*65) ,Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case 1:
			// The new-high-score badge appears whenever isNew is set, in either mode.
			if(mGR.isNew){
				gl.drawImage(mGR.mImg_NewHighScore,(int)sx-60, YPos(0.51f) ,Graphics.HCENTER | Graphics.VCENTER);
			}
			if(mGR.GameMode == 1){	
				gl.drawImage(mGR.mImg_HighS ,(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()-72+i*65) ,Graphics.HCENTER | Graphics.VCENTER);
			}else{
				gl.drawImage(mGR.mImg_Achi ,(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()-72+i*65) ,Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case 2:
			gl.drawImage(mGR.mImg_Level ,(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()-72+i*65) ,Graphics.HCENTER | Graphics.VCENTER);
			break;
		
		}
		
		}

		gl.drawImage(mGR.mImg_Watch,(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()+130)-2 ,Graphics.HCENTER | Graphics.VCENTER);
		// mGR.rotateImage gets the clock degrees directly, so 360 is one full turn.
		gl.drawImage(mGR.rotateImage(mGR.mImg_Watchin,mGR.ccount),
				(int)sx+12 , (int)(sy+mGR.mImg_Panle.getHeight()+126 ) ,Graphics.HCENTER | Graphics.VCENTER);
		gl.drawImage(mGR.mImg_Button,(int)sx+9 , YPos(-0.9f),Graphics.HCENTER | Graphics.VCENTER);
		
		if(mGR.GameMode == 1){
			gl.drawImage(mGR.mImg_Replay[0],(int)sx+10 , YPos(-0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}else if(GameConstants.GameScreen ==GameConstants.GameOver || GameConstants.GameScreen == GameConstants.GameLevComplete){
			gl.drawImage(mGR.mImg_Replay[0],(int)sx+10 , YPos(-0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}else{
			gl.drawImage(mGR.mImg_Replay[0],(int)sx+10 , YPos(-0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}
		// Numbers are centred by shifting left half their width: for example, "1500" with 12-pixel
		// digits moves 24 pixels left of sx + 16. While isNew is set, the high-score row shows the
		// current score instead of the stored one.
		if(mGR.GameMode == 1){
			String str=mGR.mHscore[mGR.mLevel-1]+"";
			int dx=str.length()*mGR.mTex_Font[0].getWidth()/2;
			String str1=mGR.mScore+"";
			int dx1=str1.length()*mGR.mTex_Font[0].getWidth()/2;
			Drawnumber(gl ,mGR.mScore, (int)(sx+16)-dx1,YPos( 0.535f));
			if(!mGR.isNew){
			  Drawnumber(gl ,mGR.mHscore[mGR.mLevel-1], (int)(sx+16)-dx,YPos( 0.176f));
			}else{
				Drawnumber(gl ,mGR.mScore, (int)(sx+16)-dx,YPos( 0.176f));
			}
			Drawnumber(gl ,mGR.mLevel, (int)(sx+11),YPos( -0.19f));
		}else{
			String str=mGR.tcount+"";
			int dx=str.length()*mGR.mTex_Font[0].getWidth()/2;
			gl.drawImage(mGR.mImg_ALevel,(int)sx+24,YPos( 0.176f) ,Graphics.HCENTER | Graphics.VCENTER);
			Drawnumber(gl ,mGR.tcount, (int)(sx+16)-dx,YPos( 0.535f));
			Drawnumber(gl ,mGR.mDb.READ_TLEVEL(), (int)(sx-14),YPos( 0.176f));
			Drawnumber(gl ,mGR.mTLevel , (int)(sx+11),YPos( -0.19f));
		}		
		
	// mMenuSel 1 and 2 are set by the play, game-over and level-complete handlers, and light the
	// top or bottom button.
	switch(mGR.mMenuSel){
	case 1:
		if(GameConstants.GameScreen == GameConstants.GamePlay){
			gl.drawImage(mGR.mImg_Pause[1] ,(int)sx+10 , YPos(0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}else{
			gl.drawImage(mGR.mImg_Menu2[1] ,(int)sx+10 , YPos(0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}	
		break;
	case 2:
		if(GameConstants.GameScreen == GameConstants.GamePlay && mGR.GameMode == 1){
			gl.drawImage(mGR.mImg_Replay[1],(int)sx+10 , YPos(-0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}else if(GameConstants.GameScreen ==GameConstants.GameOver || GameConstants.GameScreen == GameConstants.GameLevComplete){
			gl.drawImage(mGR.mImg_Replay[1],(int)sx+10 , YPos(-0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}else{
			gl.drawImage(mGR.mImg_Replay[1],(int)sx+10 , YPos(-0.9f) ,Graphics.HCENTER | Graphics.VCENTER);
		}	
		break;
	}
		
	}
	
	/**
	 * Pause menu: three buttons stacked 80 pixels apart from sy, namely menu, resume and sound,
	 * with a cross drawn over sound while GameConstants.setValue is false. HandlePause uses the
	 * same sx, sy and spacing for its hit tests.
	 */
	void DrawPause(Graphics gl) {
	
		float sx=XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2;
		float sy=YPos(0.53f)+mGR.mImg_Button.getHeight()/2;
			
		gl.drawImage(mGR.mImg_PlayBorad ,XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2 , YPos(0.00f) ,Graphics.HCENTER | Graphics.VCENTER);
		
		
		for(int i=0;i<3;i++){
			gl.drawImage(mGR.mImg_PauseB ,(int)sx+10 , (int)sy+i*80 ,Graphics.HCENTER | Graphics.VCENTER);
			switch(i){
			case 0:
				gl.drawImage(mGR.mImg_Menu1[0] ,(int)sx+10,(int)sy+i*80,Graphics.HCENTER | Graphics.VCENTER);
				break;
			case 1:
				gl.drawImage(mGR.mImg_Resume[0] ,(int)sx+10,(int)sy+i*80,Graphics.HCENTER | Graphics.VCENTER);
				break;
			case 2:
				gl.drawImage(mGR.mImg_SoundOn ,(int)sx+10,(int)sy+i*80,Graphics.HCENTER | Graphics.VCENTER);
				if(!GameConstants.setValue){
					gl.drawImage(mGR.mImg_Cross ,(int)sx+10,(int)sy+i*80,Graphics.HCENTER | Graphics.VCENTER);
				}
				break;
			}
		}
		switch (mGR.mMenuSel) {

		case 1:
			gl.drawImage(mGR.mImg_Menu1[1] ,(int)sx+10 , (int)sy ,Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_Resume[1] ,(int)sx+10 , (int)sy+80 ,Graphics.HCENTER | Graphics.VCENTER);
			break;
		
		}
	
	}

	/**
	 * Handles touches during play. mGR.StartX/StartY take the touch point on every action, while
	 * changeX/changeY keep the action-0 point. On action 2 the swipe is measured from the action-0
	 * point to the current point. Action 0 also selects the grid cell and the resting bird under
	 * the touch.
	 */
	boolean HandleGame(int action, int x, int y) {
		float sx=XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2;
		mGR.StartX = x;
		mGR.StartY = y;
		if (action == 0) {
			
			mGR.mMenuSel = 0; 

			// Hit areas for the side buttons extend a full tile width and 1.5 heights from the
			// centre, plus 8 pixels. Touching the top button also stops sound 0 at once.
			if (CircRectsOverlap(sx+10,YPos(0.9f), mGR.mImg_Button.getWidth(),mGR. mImg_Button.getHeight()*1.5f, x, y,8)) {
				mGR.SoundStop(0);
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(sx+10,YPos(-0.9f), mGR.mImg_Button.getWidth(),mGR. mImg_Button.getHeight()*1.5f, x, y,8)) {
				
				mGR.mMenuSel = 2;
			}

		}
		if (action == 2) {
		
			if (CircRectsOverlap(sx+10,YPos(0.9f), mGR.mImg_Button.getWidth(),mGR. mImg_Button.getHeight()*1.5f, x, y,8)) {
				GameConstants.GameScreen = GameConstants.GamePause;
			}
			// Bottom button: the level restarts through gameReset without resetting the clock
			// counters here.
			if (CircRectsOverlap(sx+10,YPos(-0.9f), mGR.mImg_Button.getWidth(),mGR. mImg_Button.getHeight()*1.5f, x, y,8)) {
				
				mGR.gameReset();
				GameConstants.GameScreen = GameConstants.GamePlay;
			}
			mGR.mMenuSel = 0;

		}
		// Action 0 clears the old selection. In the grid search, break leaves only the column
		// loop, so a later row that also matches replaces posi/posj. The cell hit box is shifted
		// 10 pixels left and measured from YPos(0.9f).
		if (action == 0) {
			mGR.changeX = x;
			mGR.changeY = y;
			mGR.tempMoveBall=-1;
			mGR.posi =mGR. posj =mGR. MoveBall = -1;
			mGR.isAngle = false;
			for (int i = 0; i < mGR.row; i++) {
				for (int j = 0; j < mGR.col; j++) {
					if (mGR.level[i][j] != 0) {

						if (CircRectsOverlap(
								XPos(-1.0f) + mGR.mGameLevel._X
										+ mGR.mImg_Box.getWidth() / 2
										+ (j * mGR.mImg_Box.getWidth() - 10),
								YPos(0.9f) + mGR.mImg_Box.getHeight() / 2
										+ i * mGR.mImg_Box.getHeight(),
								mGR.mImg_Box.getWidth() / 2, mGR. mImg_Box
										.getHeight() / 2, mGR.StartX,
								mGR.StartY, 3.0f)) {

							mGR.posj = j;
							mGR.posi = i;
							break;

						}

					}
				}
			}
			
			// A bird is selected only if it overlaps the touch, is at rest, its cell is occupied,
			// that cell's trail is at rest, and no blast cloud is running. If several birds
			// qualify, the last one wins.
			if (mGR.posj != -1&&mGR.posi!=-1) {
				for (int i = 0; i < mGR.totalBall; i++) {
					if (CircRectsOverlap(mGR.mBall[i].x, mGR.mBall[i].y,
							mGR.mImg_Box.getWidth() / 2, mGR.mImg_Box.getHeight() / 2,
							 mGR.StartX, mGR.StartY, 5)) {
						if (mGR.mBall[i].vx == 0&& mGR.mBall[i].vy == 0&& mGR.level[mGR.posi][mGR. posj] != 0
								&& mGR.tBall[mGR.posi][mGR.posj].vx == 0&&mGR. tBall[mGR.posi][mGR. posj].vy == 0&& !mGR.isBlast) {
							mGR.MoveBall = i;

						}
					}

				}
			}
			
		}
		// A release is taken as a swipe only after at least 7 ticks of DelCnt.
		if (action == 2 && DelCnt > 6) {
			

			float newX = mGR.changeX - mGR.StartX;
			float newY = mGR.changeY - mGR.StartY;

			double  angle = 0;

			// GetAngle(dy, dx) measures from screen-down toward screen-right. For example, dx 50
			// and dy 0 gives 90 (right), dy 50 and dx 0 gives 0 (down), dx -50 gives -90, turned
			// into 270 (left), and dy -50 gives 180 (up).
			angle = GetAngle(mGR.StartY - mGR.changeY, mGR.StartX- mGR.changeX);

			angle = Math.toDegrees(angle);
			if (angle < 0) {
				angle = 360 + angle;
			}
			
			// Right is 45–135 and left is 225–315, while down is 329–360 or 0–30 and up is
			// 135–225. Angles in (30, 45] or (315, 329) pick no direction, so isAngle stays false
			// and nothing moves. Setting the speed only starts motion; gameLogic's grid scan acts
			// on it next frame.
			if (mGR.MoveBall >= 0) {
				if (angle > 45 && angle < 135) {// right
					mGR.isAngle = true;
					mGR.ChangeDire=GameConstants.Right;
					mGR.direction = 1;
					ImageType = GameConstants.Right;
					mGR.mBall[mGR.MoveBall].vx =GameConstants.MoveBird;

				} else if (angle > 225 && angle <= 315) {//left

					mGR.isAngle = true;
					mGR.ChangeDire=GameConstants.Left;
					mGR.direction = 2;
					ImageType = GameConstants.Left;
					mGR.mBall[mGR.MoveBall].vx =-GameConstants.MoveBird;

				}
				if ((angle >= 329 && angle <=360) ||(angle >= 0 && angle <= 30)) {
					mGR.isAngle = true;
					mGR.ChangeDire=GameConstants.Down;
					mGR.direction = 4;
					mGR.mBall[mGR.MoveBall].vy =GameConstants.MoveBird;
					ImageType = GameConstants.Down;
				} else if (angle >= 135 &&angle <=225){

					mGR.isAngle = true;
					mGR.ChangeDire=GameConstants.Up;
					mGR.direction = 3;
					mGR.mBall[mGR.MoveBall].vy =-GameConstants.MoveBird;
					ImageType = GameConstants.Up;
				}

			}
			// tempMoveBall marks the launched bird for the back image, and DelCnt restarts the
			// wait before another swipe.
			if (mGR.isAngle&&DelCnt > 6) {
				mGR.tempMoveBall=mGR.MoveBall;
				DelCnt=0; 
			}
		
		}

	
		
		return true;
	}
	/**
	 * Same test as the action-0 bird selection in HandleGame, but it checks the chosen cell's
	 * centre, with a 15-pixel margin, instead of the touch point.
	 */
	void check(){
		
		int x = (int) (mGR.mGame.XPos(-1.0f) + mGR.mGameLevel._X + mGR.mImg_Box.getWidth() / 2 + mGR.posj * mGR.mImg_Box.getWidth());
		int y = mGR.mGame.YPos(1.0f) + mGR.mImg_Box.getHeight() / 2 + mGR.posi * mGR.mImg_Box.getHeight();
		
		for (int i = 0; i < mGR.totalBall; i++) {
			
			
			if (CircRectsOverlap(
					mGR.mBall[i].x, mGR. mBall[i].y,
					mGR. mImg_Box.getWidth() / 2, mGR. mImg_Box
							.getHeight() / 2, x,
					y, 15)) {

				if (mGR.mBall[i].vx == 0 && mGR.mBall[i].vy == 0&& mGR.level[mGR.posi][mGR. posj] != 0
						&& mGR.tBall[mGR.posi][mGR.posj].vx == 0 && mGR.tBall[mGR.posi][mGR.posj].vy == 0 && !mGR.isBlast) {
					mGR.MoveBall = i;
				}
			}

		
}
	}

	/**
	 * Action 0 highlights the button under the finger. On action 2, if the finger is over any of
	 * the three buttons, the action follows the action-0 choice: 1 menu, 2 resume, 3 sound toggle.
	 */
	boolean HandlePause(int action, int x, int y) {
		float sx=XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2;
		float sy=YPos(0.53f)+mGR.mImg_Button.getHeight()/2;
		if (action == 0) {
			
			mGR.mMenuSel = 0;
			for(int i=0;i<3;i++){
			if (CircRectsOverlap(sx + 10,sy+i*80, mGR.mImg_PauseB.getWidth()/2, mGR. mImg_PauseB.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = i+1;
			}
			}

		}
		if (action == 2) {
		
			for(int i=0;i<3;i++){
				if (CircRectsOverlap(sx + 10,sy+i*80, mGR.mImg_PauseB.getWidth()/2, mGR. mImg_PauseB.getHeight()/2, x, y, 5)) {
					switch(mGR. mMenuSel){
					case 1:
						GameConstants.GameScreen = GameConstants.GameMenu;
						break;
					case 2:
						GameConstants.GameScreen = GameConstants.GamePlay;
						break;	
					case 3:
						GameConstants.setValue=!GameConstants.setValue;
					}
				}
			}
			mGR.mMenuSel = 0;
			

		}
		return true;
	}

	/**
	 * Five main-menu buttons, spaced one button height plus 20 pixels apart. Their labels use 19
	 * pixels of spacing, so each lower label sits one more pixel up. Each label frame comes from
	 * its own selection index on mGR.
	 */
	void DrawMenu(Graphics gl) {
		
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		for(int i =0;i<5;i++){
		if(i==1 || i == 3 || i == 5){
		gl.drawImage(mGR.mImg_MButton,XPos(0),
				YPos(0.5f)+i*(mGR.mImg_MButton.getHeight() + 20),Graphics.VCENTER|Graphics.HCENTER);
		}else{
			gl.drawImage(mGR.mImg_MButton,XPos(0),
					YPos(0.5f)+i*(mGR.mImg_MButton.getHeight()+ 20),Graphics.VCENTER|Graphics.HCENTER);
		}
		switch(i){
		case 0:
			gl.drawImage(mGR.mImg_Play[mGR.mplaySel] ,XPos(0),
					YPos(0.5f)+i*(mGR.mImg_MButton.getHeight()+19),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 1:
			gl.drawImage(mGR.mImg_HighScore[mGR.mHighSel] ,XPos(0),
					YPos(0.5f)+i*(mGR.mImg_MButton.getHeight()+19),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_Option[mGR.mOptionSel] ,XPos(0),
					YPos(0.5f)+i*(mGR.mImg_MButton.getHeight()+19),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 3:
			gl.drawImage(mGR.mImg_Help[mGR.mHelpSel] ,XPos(0),
					YPos(0.5f)+i*(mGR.mImg_MButton.getHeight()+19),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 4:
			gl.drawImage(mGR.mImg_Exit[mGR.mAbtUsSel] ,XPos(0),
					YPos(0.5f)+i*(mGR.mImg_MButton.getHeight()+19),Graphics.VCENTER|Graphics.HCENTER);
			break;
		
		}
		}
	}

	

	/**
	 * Two option buttons spaced one button height plus 30 pixels apart (sound toggle, credits),
	 * plus a back button. mMenuSel 2 highlights credits and 4 highlights back.
	 */
	void DrawOption(Graphics gl) {
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		for(int i =0;i<2;i++){
			gl.drawImage(mGR.mImg_MButton,XPos(0),YPos(0.35f)+i*(mGR.mImg_MButton.getHeight() + 30),Graphics.VCENTER|Graphics.HCENTER);
			switch(i){
			case 0:
				gl.drawImage(mGR.mImg_SoundOn ,XPos(0),YPos(0.35f)+i*(mGR.mImg_MButton.getHeight()+ 30),Graphics.VCENTER|Graphics.HCENTER);
				if(!GameConstants.setValue){
				gl.drawImage(mGR.mImg_Cross ,XPos(0),YPos(0.35f)+i*(mGR.mImg_MButton.getHeight()+ 30),Graphics.VCENTER|Graphics.HCENTER);
				}
				break;
			case 1:
				gl.drawImage(mGR.mImg_CreditB[0] ,XPos(0),
						YPos(0.35f)+i*(mGR.mImg_MButton.getHeight()+30),Graphics.VCENTER|Graphics.HCENTER);
				break;
			}
			}
		
		gl.drawImage(mGR.mImg_Button ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_Menu2[0] ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		if(mGR.mMenuSel==2){
			gl.drawImage(mGR.mImg_CreditB[1] ,XPos(0),
					YPos(0.35f)+(mGR.mMenuSel-1)*(mGR.mImg_PauseB.getHeight()+30),Graphics.VCENTER|Graphics.HCENTER);
		}
		if(mGR.mMenuSel==4){
			gl.drawImage(mGR.mImg_Menu2[1],XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		}
		
	}

	/**
	 * Action 0 does not clear mMenuSel before testing; 1 is sound, 2 credits, 4 back.
	 */
	boolean HandleOption(int action, int x, int y) {
		if (action == 0) {

			for(int i=0;i<2;i++){
				if (CircRectsOverlap(XPos(0), YPos(0.35f)+i*(mGR.mImg_MButton.getHeight() + 30), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight()/2, x, y, 5)) {
					mGR.mMenuSel = i+1;

				}
			}
			if (CircRectsOverlap(XPos(0.8f), YPos(-0.8f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 4;

			}
		}
		// A release over either option button toggles sound only when mMenuSel is 1; any other
		// value opens credits. The back test sits inside the loop and runs once per pass.
		if (action == 2) {
			for(int i=0;i<2;i++){
				if (CircRectsOverlap(XPos(0), YPos(0.35f)+i*(mGR.mImg_MButton.getHeight() + 30), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight()/2, x, y, 5)) {
					
					if(mGR.mMenuSel==1){
						GameConstants.setValue=!GameConstants.setValue;
					}else{
						GameConstants.GameScreen = GameConstants.GameCredit;
					}
				}
				
				if (CircRectsOverlap(XPos(0.8f), YPos(-0.8f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
					GameConstants.GameScreen = GameConstants.GameMenu;
				}
				
			}
			mGR.mMenuSel = 0;
				

		}
		
		return true;
	}

	/**
	 * Mode screen: title, arcade button, time button and back button; mMenuSel 1–3 lights them.
	 */
	void DrawNewGameManu(Graphics gl) {
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		gl.drawImage(mGR.mImg_Mode,XPos(0),
				YPos(0.35f),Graphics.VCENTER|Graphics.HCENTER);
		for(int i =0;i<2;i++){
		gl.drawImage(mGR.mImg_MButton,XPos(0),
				YPos(0.1f)+i*(mGR.mImg_MButton.getHeight()+ 20),Graphics.VCENTER|Graphics.HCENTER);
		if(i==0){
		gl.drawImage(mGR.mImg_Arcade[0] ,XPos(0),YPos(0.1f)+i*(mGR.mImg_MButton.getHeight()+ 20),Graphics.VCENTER|Graphics.HCENTER);
		}else{
			gl.drawImage(mGR.mImg_TimeZone[0] ,XPos(0),YPos(0.1f)+i*(mGR.mImg_MButton.getHeight()+ 20),Graphics.VCENTER|Graphics.HCENTER);
		}
		}
		gl.drawImage(mGR.mImg_Button ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_Menu2[0] ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		switch(mGR.mMenuSel){
		case 1:
			gl.drawImage(mGR.mImg_Arcade[1] ,XPos(0),
					YPos(0.1f)+(mGR.mMenuSel-1)*(mGR.mImg_MButton.getHeight()+20),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_TimeZone[1] ,XPos(0),
					YPos(0.1f)+(mGR.mMenuSel-1)*(mGR.mImg_MButton.getHeight()+20),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 3:
			gl.drawImage(mGR.mImg_Menu2[1] ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
			break;
		}
		
	}

	/**
	 * Mode buttons are hit tested with half the width and the full height of the button, plus 1
	 * pixel.
	 */
	boolean HandleNewGameManu(int action, int x, int y) {
		
		if (action == 0) {
			mGR.mMenuSel = 0;
			
			for(int i=0;i<2;i++){
				if (CircRectsOverlap(XPos(0), YPos(0.1f)+i*(mGR.mImg_MButton.getHeight() + 20), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight(), x, y, 1)) {
					mGR.mMenuSel = i+1;
				}
			}
			
			if (CircRectsOverlap(XPos(0.8f), YPos(-0.8f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 3;
			}
		}
		if (action == 2) {
			
			for(int i=0;i<2;i++){
				if (CircRectsOverlap(XPos(0), YPos(0.1f)+i*(mGR.mImg_MButton.getHeight() + 20), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight(), x, y, 1)) {				
					
					// Arcade sets GameMode 1 and opens level choice. Any other release over a mode
					// button starts time mode at time level 1 with all clock counters cleared,
					// going through the countdown.
					if (mGR.mMenuSel==1) {
						mGR.GameMode = 1;
						GameConstants.GameScreen = GameConstants.GameLevelMenu;
					} else {
						mGR.GameMode = 2;
						mGR.mTLevel=1;
						mGR.gameReset();
						mGR.tcount1=0;
						mGR.tcount=0;
						mGR.ccount=0;
						mGR.ccount1=0;
						GameConstants.GameScreen = GameConstants.Going2Play;
					}
					
				}
			}
			if (CircRectsOverlap(XPos(0.8f), YPos(-0.8f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				GameConstants.GameScreen = GameConstants.GameMenu;
			}
			mGR.mMenuSel = 0;
			
		}
		
		return true;
	}

	/**
	 * Shows page WorldofLevels (0 to 2) as ten tiles, two rows of five 93 pixels apart, for levels
	 * page*10+1 to page*10+10. A tile uses the open image when its level number is at most
	 * clearLevel; for example, on page 1 the fifth tile, level 15, is open once clearLevel reaches
	 * 15.
	 */
	void DrawNewLevelMenu(Graphics gl) {
		int diff=93;
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		gl.drawImage( mGR.mImg_LArrow[0] ,XPos(-0.8f) ,YPos( 0.00f) ,Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage( mGR.mImg_RArrow[0] ,XPos(0.8f) ,YPos( 0.00f) ,Graphics.VCENTER|Graphics.HCENTER);
		
			for(int i=0;i<10;i++){
				if(mGR.clearLevel>i+mGR.WorldofLevels*10){
				gl.drawImage(mGR.mImg_levellock[0], XPos(-0.6f)+(i%5)*diff, (i < 5) ? 
						YPos(0.45f): YPos(-0.32f), Graphics.VCENTER|Graphics.HCENTER);
				}else{
				gl.drawImage(mGR.mImg_levellock[1], XPos(-0.6f)+(i%5)*diff, (i < 5) ? 
					YPos(0.45f): YPos(-0.32f), Graphics.VCENTER|Graphics.HCENTER);
				}
				// The tenth tile's number starts 0.02 units further left than the others.
				if(i<9){
				Drawnumber2(gl, mGR.WorldofLevels*10+(i+1), XPos(-0.6f)+(i%5)*diff, (i < 5) ? 
						YPos(0.15f): YPos(-0.62f));
				}else{
					Drawnumber2(gl, mGR.WorldofLevels*10+(i+1), XPos(-0.62f)+(i%5)*diff, (i < 5) ? 
							YPos(0.15f): YPos(-0.62f));
				}
				}
			
		gl.drawImage( mGR.mImg_Button ,XPos(0.75f) ,YPos(-0.78f), Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage( mGR.mImg_Back[0] ,XPos(0.75f) ,YPos(-0.78f), Graphics.VCENTER|Graphics.HCENTER);
		switch(mGR.mMenuSel){
		case 1:
			gl.drawImage( mGR.mImg_LArrow[1] ,XPos(-0.8f) ,YPos( 0.00f) ,Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 2:
			gl.drawImage( mGR.mImg_RArrow[1] ,XPos(0.8f) ,YPos( 0.00f) ,Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 3:
			gl.drawImage( mGR.mImg_Back[1] ,XPos(0.75f) ,YPos(-0.78f), Graphics.VCENTER|Graphics.HCENTER);
			break;
		}
		
	}

	/**
	 * Tiles act on action 0: mLevel is set from the touched tile, and the level starts at once if
	 * mLevel is at most clearLevel. Arrows and back act on action 2.
	 */
	boolean HandleLevelMenu(int action, int x, int y) {
		int diff=93;
		if (action == 0) {
			mGR.mMenuSel = 0;			
			if (CircRectsOverlap(XPos(-0.8f), YPos(0.00f), mGR.mImg_LArrow[0].getWidth()/2, mGR. mImg_LArrow[0].getHeight()/2, x, y, 5)) {

				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(XPos(0.8f), YPos(0.00f), mGR.mImg_LArrow[0].getWidth()/2, mGR. mImg_LArrow[0].getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 2;
			}
			if (CircRectsOverlap(XPos(0.75f), YPos(-0.78f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 3;
			}
			for(int i=0;i<10;i++){
				if (CircRectsOverlap(XPos(-0.6f)+(i%5)*diff, (i < 5) ? (YPos(0.45f)): (YPos(-0.32f)), mGR.mImg_levellock[0].getWidth()/2, mGR. mImg_levellock[0].getHeight()/2, x, y, 5)) {
					mGR.mLevel=mGR.WorldofLevels*10+i+1;
					if(mGR.mLevel<=mGR.clearLevel){
					mGR.gameReset();
					GameConstants.GameScreen = GameConstants.Going2Play;
					}
				}
			}
		}
		if (action == 2) {
			// Paging is kept within 0 to 2, and back resets the page to 0.
			if (CircRectsOverlap(XPos(-0.8f), YPos(0.00f), mGR.mImg_LArrow[0].getWidth()/2, mGR. mImg_LArrow[0].getHeight()/2, x, y, 5) && mGR.WorldofLevels != 0) {

				mGR.WorldofLevels-- ;
				
			}
			if (CircRectsOverlap(XPos(0.8f), YPos(0.00f), mGR.mImg_LArrow[0].getWidth()/2, mGR. mImg_LArrow[0].getHeight()/2, x, y, 5) && mGR.WorldofLevels != 2) {
				mGR.WorldofLevels++ ;
				
			}
			if (CircRectsOverlap(XPos(0.75f), YPos(-0.78f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				mGR.WorldofLevels= 0 ;
				GameConstants.GameScreen = GameConstants.GameNewMenu;
			}
			
			mGR.mMenuSel = 0;
		}
		return true;
		
	}
	
	
	/**
	 * Top button returns to the menu. The bottom one clears the clock counters and replays the
	 * same level directly, without the countdown.
	 */
	boolean HandleGameOver(int action, int x, int y) {
		int sx=XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2;
		if (action == 0) {
			
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(sx + 10,YPos(0.9f), mGR.mImg_Button.getWidth()*1.5f, mGR.mImg_Button.getHeight()*1.5f, x, y, 5)) {
				
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(sx + 10,YPos(-0.93f), mGR.mImg_Button.getWidth()*1.5f, mGR. mImg_Button.getHeight()*1.5f, x, y, 5)) {
				
				mGR.mMenuSel = 2;
			}

		}
		if (action == 2) {
			
			if (CircRectsOverlap(sx + 10,YPos(0.9f), mGR.mImg_Button.getWidth()*1.5f, mGR. mImg_Button.getHeight()*1.5f, x, y, 5)) {
			

				GameConstants.GameScreen = GameConstants.GameMenu;
			}
			if (CircRectsOverlap(sx + 10,YPos(-0.93f), mGR.mImg_Button.getWidth()*1.5f, mGR. mImg_Button.getHeight()*1.5f, x, y, 5)) {
				mGR.tcount1=0;
				mGR.tcount=0;
				mGR.ccount=0;
				mGR.ccount1=0;
				
				mGR.gameReset();
				GameConstants.GameScreen = GameConstants.GamePlay;
			}
			mGR.mMenuSel = 0;

		}
		return true;
	}

	/**
	 * The Next button at the bottom centre clears the clocks and advances mLevel or mTLevel,
	 * depending on mode, before gameReset. Top goes to the menu. The side replay button clears
	 * isNew and the clocks and replays.
	 */
	boolean HandleLevelComplete(int action, int x, int y) {
		float sx=XPos(1.0f)-mGR.mImg_PlayBorad.getWidth()/2;
		if (action == 0) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(0),YPos( - 0.9f),
					mGR.mImg_Button.getWidth() * 1.5f,mGR. mImg_Button.getHeight(), x, y, 5)) {
				mGR.mMenuSel =4;
			}
		if (CircRectsOverlap(sx +10, YPos(0.9f), mGR.mImg_Button.getWidth() * 1.5f, mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(sx + 10,YPos(-0.93f), mGR.mImg_Button.getWidth()*1.5f, mGR. mImg_Button.getHeight()*1.5f, x, y, 5)) {
				mGR.mMenuSel = 2;
			}
			

		}
		if (action == 2) {
			if (CircRectsOverlap(XPos(0),YPos( - 0.9f), mGR.mImg_Button.getWidth() *1.5f, mGR.mImg_Button.getHeight()*1.5f, x, y, 5)) {
				mGR.ccount = 0;
				mGR.tcount = 0;
				mGR.tcount1 = 0;
				mGR.ccount1 = 0;
				if(mGR.GameMode == 1)
				   mGR.mLevel++;
				if(mGR.GameMode == 2)
					mGR.mTLevel++;
				
				
				mGR.gameReset();
				GameConstants.GameScreen = GameConstants.GamePlay;
			}
			if (CircRectsOverlap(sx +10, YPos(0.9f), mGR.mImg_Button.getWidth() * 1.5f, mGR.mImg_Button.getHeight(), x, y, 5)) {
				GameConstants.GameScreen = GameConstants.GameMenu;
			}
			if (CircRectsOverlap(sx +10, YPos( - 0.93f), mGR.mImg_Button.getWidth() * 1.5f, mGR.mImg_Button.getHeight(), x, y, 5)) {
				mGR.isNew = false;
				mGR.ccount = 0;
				mGR.tcount = 0;
				mGR.tcount1 = 0;
				mGR.ccount1 = 0;
				
				mGR.gameReset();
				GameConstants.GameScreen = GameConstants.GamePlay;
			}

			mGR.mMenuSel = 0;

		}
		return true;
	}

	/**
	 * Treats (RectX, RectY) as a corner and RectDX/RectDY as full sizes, compares the circle
	 * centre with the rectangle centre on each axis, and allows half the size plus the radius.
	 */
	boolean intersectCircleRect(int centerX, int centerY, int radius, int RectX, int RectY, int RectDX, int RectDY) {

		if ((abs(centerX - (RectX + RectDX / 2)) <= ((RectDX / 2) + radius))&& (abs(centerY - (RectY + RectDY / 2)) <= ((RectDY / 2) + radius))) {
			return true;
		}
		return false;
	}

	int abs(int x) {

		return x > 0 ? x : -x;
	}

	boolean cirInrSect(int x1, int y1, int r1, int x2, int y2, int r2) {
		// Distance comes from the integer sqrt below, rounded down; for example, squared distance
		// 10 gives 3.
		int d = sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		if (d < (r1 + r2))
			return true;
		return false;
	}

	/**
	 * Rounds the square root down by trying i = 2, 3, … until i*i reaches or passes x; for
	 * example, 10 gives 3 and 3 gives 1. Inputs below 3, including 0, return 1.
	 */
	int sqrt(int x) {
		if (x < 3)
			return 1;

		for (int i = 2; i <= (x / 2) + 1; i++) {
			if (x == i * i)
				return i;
			else if (x < (i * i))
				return (i - 1);
		}
		return x;
	}

	// to check the rect to circle collision
	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		// (CRX, CRY) is a centre and CRDX/CRDY are half-extents. The test passes when the point is
		// within half-extent plus radius on both axes, so the area is a padded box. For example, a
		// centre of (100,100), half-size 20 and radius 5 accept (124, 90).
		if ((Math.abs((centerX - CRX)) <=( CRDX + radius))
				&& (Math.abs((centerY - CRY)) <= (CRDY + radius)))
			return true;
		return false;
	}

	// XPos: convert world x to screen x
	int XPos(float x) {
		// With mMaxX 480, -1 gives 0, 0 gives 240 and 1 gives 480.
		return (int) ((1.0f + x) * mGR.mMaxX / 2);
	}

	// YPos: convert world y to screen y
	int YPos(float y) {
		// The y axis is flipped: 1 gives the top row 0, -1 gives mMaxY.
		return (int) ((1.0f - y) * mGR.mMaxY / 2);
	}

	/**
	 * Returns radians between -π/2 and 3π/2 with d as the adjacent side and e as the opposite
	 * side, using mMath.atan(e/d). π is added when d is negative, to reach the other half-plane.
	 */
	double GetAngle(double d, double e) {
		// e/d: avoid divide by zero problem
		if (d == 0)
			return (e >= 0) ? (Math.PI / 2) : (-Math.PI / 2);
		else if (d > 0)
			return mMath.atan(e / d);
		else
			return (mMath.atan(e / d) + Math.PI);
	}

	// GetAngle2: return the angle between two object
	// start_x,start_y - position of circle
	// x1,y1 - position of circle2
	double GetAngle2(double x1, double y1, double start_x, double start_y) {
		// Picks a quadrant from whether x1 is greater than start_x and y1 is greater than start_y,
		// takes the atan of one leg over the other in degrees, and adds 0, 90, 180 or 270 for that
		// quadrant. For example, (start+10, start+10) gives atan(1) = 45. When the divisor leg is
		// 0 the result stays 0.
		double p = 0, b = 0, mtemp = 0, angle = 0;
		double qx = (x1 > start_x) ? 1 : 0;
		double qy = (y1 > start_y) ? 1 : 0;
		if (qx == 1 && qy == 1) {
			p = x1 - start_x;
			b = start_y - y1;

			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
			}

		} else if (qx == 0 && qy == 1) {
			p = start_y - y1;
			b = start_x - x1;
			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
				angle = 180 + angle;
			}
		} else if (qx == 0 && qy == 0) {
			b = y1 - start_y;
			p = start_x - x1;
			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
				angle = 270 + angle;
			}
		} else if (qx == 1 && qy == 0) {
			b = x1 - start_x;
			p = y1 - start_y;
			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
				angle = 90 + angle;
			}
		}

		return angle;
	}

	float screen2worldX(float a) {
		// Inverse of XPos: 0 maps to -1 and mMaxX to 1.
		return -1 + ((a / mGR.mMaxX) * 2);
	}

	float screen2worldY(float a) {
		// Inverse of YPos: 0 maps to 1 and mMaxY to -1.
		return 1 - ((a / mGR.mMaxY) * 2);
	}

	// Two axis-aligned rectangles intersect
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,float bx, float by, float bdx, float bdy) {
		// Corners plus sizes. The comparisons are strict, so rectangles that only share an edge do
		// not count.
		if (ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay) {
			return true;
		}

		return false;
	}

	// Circle to circle intersection
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {

		// Circles that just touch (distance equal to r1 + r2) do not count as intersecting.
		float bVectMag = (float) Math
				.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2) * (cy1 - cy2));

		if (bVectMag < (r1 + r2))
			return true;

		return false;

	}

	// Drawing the integer values
	void Drawnumber(Graphics gl, int number, int x, int y) {

		// The sign is dropped. Each character minus 48 (the code of '0') picks a digit image, and
		// characters outside the font range are skipped. x is the centre of the first digit, and
		// each following digit is one font width further right.
		if (number < 0) {
			number = -number;
		}

		String strs = number + "";
		float dx = mGR.mTex_Font[0].getWidth();
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;

			if (k >= 0 && k < mGR.mTex_Font.length) {

				gl.drawImage(mGR.mTex_Font[k] , (int)(x + i * dx) , y ,Graphics.VCENTER|Graphics.HCENTER);
			}
		}

	}
	
void Drawnumber2(Graphics gl, int number, int x, int y) {
		
		if (number < 0) {
			number = -number;
		}

		String strs = number + "";
		// Same as Drawnumber but uses the white digit set; the level menu uses it for tile
		// numbers.
		float dx = mGR.mTex_FontWhite[0].getWidth();
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;

			if (k >= 0 && k < mGR.mTex_FontWhite.length) {

				gl.drawImage(mGR.mTex_FontWhite[k] , (int)(x + i * dx) , y ,Graphics.VCENTER|Graphics.HCENTER);
			}
		}

	}

	/**
	 * Win screen: congratulation image with a menu button and a second button that reuses the
	 * high-score image; mMenuSel 1 or 2 lights them.
	 */
	void DrawGameWin(Graphics gl) {
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		gl.drawImage(mGR.mImg_Congr ,XPos(0),YPos(0.4f),Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_MButton,XPos(0),YPos(-0.2f),Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_Menu1[0] ,XPos(0),YPos(-0.2f),Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_MButton,XPos(0),YPos(-0.6f),Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_HighScore[0] ,XPos(0),YPos(-0.6f),Graphics.VCENTER|Graphics.HCENTER);
		switch(mGR.mMenuSel){
		case 1:
			gl.drawImage(mGR.mImg_Menu1[1] ,XPos(0),YPos(-0.2f),Graphics.VCENTER|Graphics.HCENTER);
			break;
		case 2:
			gl.drawImage(mGR.mImg_HighScore[1] ,XPos(0),YPos(-0.6f),Graphics.VCENTER|Graphics.HCENTER);
			break;
		}
	}

	boolean HandleGameWin(int action, int x, int y) {
		if (action == 0) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(0), YPos(-0.2f), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}
			if (CircRectsOverlap(XPos(0), YPos(-0.6f), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 2;
			}
			
		}
		if (action == 2) {
			if (CircRectsOverlap(XPos(0), YPos(-0.2f), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight()/2, x, y, 5)) {
				GameConstants.GameScreen = GameConstants.GameMenu;
			}
			if (CircRectsOverlap(XPos(0), YPos(-0.6f), mGR.mImg_MButton.getWidth()/2, mGR. mImg_MButton.getHeight()/2, x, y, 5)) {
				// The lower button hands a fixed store location to mGR.moregames instead of
				// changing screens.
				mGR.moregames("http://store.example/publisher/studio");
			}
			mGR.mMenuSel = 0;

		}
		return true;
	}

	/**
	 * Credits shows the credit text and the version image, while help shows the help text. Both
	 * draw the back button at XPos(0.8f).
	 */
	void DrawHelpOrAbt(Graphics gl) {
		
	
		float x;
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		if(GameConstants.GameScreen==GameConstants.GameCredit){
			x=0.8f;
			gl.drawImage(mGR.mImg_Credit ,XPos(0),YPos(0)-10,Graphics.VCENTER|Graphics.HCENTER);
			gl.drawImage(mGR.version ,XPos(0),YPos(0)-20,Graphics.VCENTER|Graphics.HCENTER);
		}else{
	
			gl.drawImage(mGR.mImg_HelPText ,XPos(0),YPos(0),Graphics.VCENTER|Graphics.HCENTER);
		x=0.8f;}
		gl.drawImage( mGR.mImg_Button ,XPos(x) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage( mGR.mImg_Menu2[0] ,XPos(x) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		if(mGR.mMenuSel==1){
			gl.drawImage( mGR.mImg_Menu2[1] ,XPos(x) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		}
		

	}

	boolean HandleHelpOrCredit(int action, int x, int y) {
		float X;
		if(GameConstants.GameScreen==GameConstants.GameCredit){
			X=0.8f;
		}else{
			X=0.8f;
		}
		if (action == 0) {
			mGR.mMenuSel = 0;

			if (CircRectsOverlap(XPos(X), YPos(-0.85f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}

		}
		// Back from credits returns to the options screen, where credits are opened, and back from
		// help returns to the main menu.
		if(GameConstants.GameScreen==GameConstants.GameCredit){
		if (action == 2) {
	
			if (CircRectsOverlap(XPos(X), YPos(-0.85f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				GameConstants.GameScreen = GameConstants.GameOption;
			}
			mGR.mMenuSel = 0;

		}
		}else{
			if (action == 2) {
				
				if (CircRectsOverlap(XPos(X), YPos(-0.85f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
					GameConstants.GameScreen = GameConstants.GameMenu;
				}
				mGR.mMenuSel = 0;

			}
		}
		return true;
	}

	void DrawAbtUs(Graphics gl) {
		gl.drawImage( mGR.mImg_LevelBG ,0,0,0);
		gl.drawImage(mGR.mTexAbtUsTxt ,XPos(0),YPos(0),Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.version ,XPos(0),YPos(0)-20,Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_Button ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		gl.drawImage(mGR.mImg_Menu2[0] ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		if(mGR.mMenuSel==1){
		gl.drawImage(mGR.mImg_Menu2[1] ,XPos(0.8f) ,YPos(-0.8f) ,Graphics.VCENTER|Graphics.HCENTER);
		}
	}

	/**
	 * Action 0 tests the back button at XPos(0.8f), while action 2 tests it at XPos(0.75f). On
	 * action 2, mMenuSel is cleared before the test.
	 */
	boolean HandleAbtUs(int action, int x, int y) {
		if (action == 0) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(0.8f), YPos(-0.85f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {
				mGR.mMenuSel = 1;
			}

		}

		if (action == 2) {
			mGR.mMenuSel = 0;
			if (CircRectsOverlap(XPos(0.75f), YPos(-0.85f), mGR.mImg_Button.getWidth()/2, mGR. mImg_Button.getHeight()/2, x, y, 5)) {

				GameConstants.GameScreen = GameConstants.GameMenu;
			}

		}
		
		return true;
	}
}
