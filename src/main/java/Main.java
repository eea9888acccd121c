/*
 * Runs a grid-based bird game on a full-screen MIDP canvas: the constructor loads the images, the
 * two digit fonts and one sound, builds the bird objects, seeds or reads the record store and
 * fetches a remote ad. Input is routed by the shared GameConstants.GameScreen value to the
 * main-menu handler, the ad handlers or Game.TouchEvent, and paint clears the screen to black and
 * lets Game draw. run asks for a repaint every 50 ms. Game is built with a reference to this
 * canvas. initGame, setLevel, setTLevel and gameReset rebuild the 7x7 level grid and the bird
 * positions for each level from the GameLevel tables.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Main extends Canvas implements Runnable
{
    MIDlet  mid;
    /**
     * Holds a single player created by loadSound, so index 0 is the only valid argument to
     * SoundPlay, BgSoundPlay and SoundStop.
     */
    protected Player[] mp3player;
    Game    mGame       = null;
    Display dis;
    Random  mRand = new Random();
    /**
     * Receives the platformRequest result from moregames; in MIDP, true means the MIDlet must exit
     * before the request can be served.
     */
    boolean more = false;
    /**
     * Set on the first pointer press and never cleared in this class.
     */
    boolean Istouch = false;
    GameLevel mGameLevel;
    /**
     * Fifteen birds, one per non-zero cell of the current level grid, so a level table may hold at
     * most 15 non-zero cells before the fill loops run past the array.
     */
    Bird[] mBall;
    /**
     * One bird per cell of the 7x7 grid, each placed at its cell centre with the last set argument
     * true; ResetAnimation puts a single cell back there.
     */
    Bird[][] tBall;
   
    Image mTex_Logo;
    Image mTex_Splash;
    Image mTexAbtUsTxt;
    Image mImg_Bg[];
    Image mImg_Box;
    Image mImg_Bird[];
    /**
     * Indexed [bird kind][rotation slot], where kinds 0 to 2 follow the first, second and third
     * bird images.
     */
    Image mImg_Circle[][];
    Image mImg_GameWin;
    Image mImg_LevelBG;
    Image mImg_TestBird[][];
    Image mImg_Button;
    Image mImg_Back[];
    Image mImg_Refresh;
    Image  mImg_MButton;
    Image  mImg_PauseB;
    Image  mImg_Test;
    Image mImg_levellock[];
    Image mImg_Play[];
    Image mImg_Help[];
    Image mImg_Option[];
    Image mImg_AbtUs[];
    Image mImg_Exit[];
    Image mImg_HighScore[];
    Image mImg_TimeZone[];
    Image mImg_Arcade[];
    Image mImg_Mode;
    Image mImg_Menu2[];
    Image mImg_PlayBorad;
    Image mImg_Panle;
    Image mImg_Watch;
    Image mImg_Watchin;
    Image mImg_Replay[];
    Image mImg_Level;
    Image mImg_HighS;
    Image mImg_Score;
    Image mImg_Pause[];
    Image mImg_Reset[];
    /**
     * Rows 0 to 2 each hold ten copies of a digit image at shrinking sizes, while row 3 holds only
     * the go image, in slot 0.
     */
    Image mImg_Count[][];
    Image mImg_FontW[];
    Image  mImg_NewHighScore;
    Image  mImg_Congr;
    Image mImg_LevelD;
    Image mImg_Failed;
    Image mImg_Next[];
    Image mImg_Resume[];
    Image mImg_Menu1[];
    Image mImg_SoundOn;
    Image mImg_Cross;
    Image mImg_Achi;
    Image mImg_playedtime;
    Image mImg_ALevel;
    Image mImg_BigBu;
    Image mImg_Credit;
    Image mImg_CreditB[];
    Image mImg_LArrow[];
    Image mImg_RArrow[];
    Image  mImg_Cloud[];
    Image mImg_BirdBack[][];
    Image mImg_HelPText;
    /**
     * Ten equal-width glyphs cut from one strip by LoadFont; index i is the i-th slice from the
     * left.
     */
    Image []mTex_Font ;
    Image []mTex_FontWhite;
    
    int     mMenuSel = 0;
    public int     mplaySel;
    public int     mHighSel;
    public int     mOptionSel;
    public int     mHelpSel;
    public int     mAbtUsSel;
    public int     mExitSel;
    
    /**
     * Screen size read in the constructor after full-screen mode is on; TX and TY hold the same
     * values for the ad hit tests.
     */
    int     mMaxX, mMaxY ;
    int ChangeDire = 0;
   
    int direction;
    int ccount = 0;
    int ccount1 = 0;
    
    int tcount1 = 0;
    int tcount =0;
    
    float StartX;
    float StartY;
    float changeX;
    float changeY;
    
    int SPosX;
    int SPosY;
    
    int LPosX;
    int LPosY;
    
    int row,col;
    
    int totalBall ;
    public int WorldofLevels = 0;
  
    public int clearLevel;
    public int value;
    public int vcount;
    public int MaxSocre;
    StarAnimation mStarAni[];
    StarAnimation mWingAni;
    /**
     * Sixty high-score slots, filled from the record store by InitDataBase.
     */
    int  mHscore[] = new int[60];
    
    boolean isChangeR;
    boolean isChangeL;
    boolean isChangeU;
    boolean isChangeD;
    public boolean isNew;
    public boolean isBlast;
    public boolean isAngle;
    public float BlastX;
    public float BlastY;
    
    public int  BlastCounter ;
    public int  BlastLimit;
 
    public int timecount;
    public int mLsel;
	public int mRsel;
	public int MoveBall;
	public int tempMoveBall;
    
    /**
     * The live 7x7 board, copied cell by cell from a GameLevel table; a zero cell holds no bird.
     */
    public int [][]level = new int[7][7];
	/**
	 * One random angle per bird slot, refilled by initGame and gameReset.
	 */
	public int []Direction = new int[15];
        
    public float mWingx[] = new float[5];
	public float mWingy[] = new float[5];
        
    public int GameMode;
    public int mScore;
    public int bgcount;
    public int mLevel;
    public int mTLevel;
  
    int posi =0;
    int posj= 0;
    int pos = 0;
    database mDb;
    
    String newCallbackId;
    String ZONEID = "100";
    String incomming;
    String outgoing;
    Image mTexAdd2;
    Image mTexAdd1;
    String URL;
    Image  download;
    Image skip;
    Image exitad;
    public boolean morelink;
    public boolean Adlink;
    boolean exitch;
    int TX,TY;
    Image helicopter;
    Image []heli_blades;
    Image version;
   
    /**
     * The helicopter starts each level off the left edge at x = -65, at a random height chosen by
     * gameReset.
     */
    int heli_X;
    int heli_Y =-10;
    int heli_cnt;
     Image []mImg_line;
   /**
    * Shared through static fields so the end-of-app ad is configured and started at most once per
    * run, whichever input path reaches it first.
    */
   static Hashtable configHashTable;
   static MIDlet vservMidlet;
   static boolean isEndInstanceRunning;
   
    public Main(MIDlet midlet)
    {
        mid         = midlet;
        // Full-screen mode must be set before getWidth and getHeight are read, because it can
        // enlarge the canvas and the stored sizes would otherwise be the smaller framed area.
        this.setFullScreenMode(true);
        mMaxX=TX= this.getWidth();
        mMaxY=TY=this.getHeight();
        GameConstants.GameScreen= GameConstants.GameLogo;
        try
        {
            // Any exception from loading is swallowed, so a failure part-way leaves later fields
            // null and the canvas still shows, with whatever was loaded.
            load();
            LoadFont();
            loadSound();
        }
        catch(Exception e)
        {
        }
    }
    /**
     * Loads every bundled image, builds the birds and the board, then fetches the remote ad and
     * opens the record store. The order matters: mGame and mImg_Box must exist before initGame,
     * which calls mGame.XPos and reads the box size. A missing image becomes null through add and
     * surfaces only when it is drawn or measured.
     */
    void load()
    {
       try
      {
        // Created first because initGame, further down, calls mGame.XPos and mGame.YPos.
        mGame           =   new Game(this);
        mTex_Logo         = add("gameneeti.jpg");
        version = add("version.png");
        mImg_Bg         = new Image[4];
        
       // Four backgrounds for the game board.
       mImg_Bg[0]      =  add("bg.jpg");    
       mImg_Bg[1]      =  add("2.jpg");    
       mImg_Bg[2]      =  add("3.jpg");    
       mImg_Bg[3]      =  add("4.jpg");    
       
       mImg_Box	= add("box.jpg");	
       mImg_Bird = new Image[3];
       mImg_Circle = new Image[3][4];
       mImg_BirdBack = new Image[3][4];
       mImg_TestBird = new Image[3][4];
       mImg_Bird[0]   = add("first_bird_0.png");
       mImg_Bird[1]   = add("sec_bird_0.png");
       mImg_Bird[2]   = add("third_bird_0.png");
      
       mImg_Circle[0][0] = add("first_bird_2.png");
      // Slots 0 to 3 hold 0, 180, 90 and 270 degrees, not angle order. The same slot order holds
      // for mImg_BirdBack and mImg_line.
      mImg_Circle[0][1] = addRotate(mImg_Circle[0][0],Sprite.TRANS_ROT180);
      mImg_Circle[0][2] = addRotate(mImg_Circle[0][0],Sprite.TRANS_ROT90);
      mImg_Circle[0][3] = addRotate(mImg_Circle[0][0],Sprite.TRANS_ROT270);
      
       mImg_Circle[1][0] = add("sec_bird_2.png");
       mImg_Circle[1][1] = addRotate(mImg_Circle[1][0],Sprite.TRANS_ROT180);
      mImg_Circle[1][2] = addRotate(mImg_Circle[1][0],Sprite.TRANS_ROT90);
      mImg_Circle[1][3] = addRotate(mImg_Circle[1][0],Sprite.TRANS_ROT270);
      
       mImg_Circle[2][0] = add("third_bird_2.png");
       mImg_Circle[2][1] = addRotate(mImg_Circle[2][0],Sprite.TRANS_ROT180);
      mImg_Circle[2][2] = addRotate(mImg_Circle[2][0],Sprite.TRANS_ROT90);
      mImg_Circle[2][3] = addRotate(mImg_Circle[2][0],Sprite.TRANS_ROT270);
       
       mImg_BirdBack[0][0] = add("first_bird_1.png");
       mImg_BirdBack[0][1] = addRotate(mImg_BirdBack[0][0],Sprite.TRANS_ROT180);
       mImg_BirdBack[0][2] = addRotate(mImg_BirdBack[0][0],Sprite.TRANS_ROT90);
      mImg_BirdBack[0][3] = addRotate(mImg_BirdBack[0][0],Sprite.TRANS_ROT270);
      
       mImg_BirdBack[1][0] = add("sec_bird_1.png");
       mImg_BirdBack[1][1] = addRotate(mImg_BirdBack[1][0],Sprite.TRANS_ROT180);
      mImg_BirdBack[1][2] = addRotate(mImg_BirdBack[1][0],Sprite.TRANS_ROT90);
      mImg_BirdBack[1][3] = addRotate(mImg_BirdBack[1][0],Sprite.TRANS_ROT270);
      
       mImg_BirdBack[2][0] = add("third_bird_1.png");
       mImg_BirdBack[2][1] = addRotate(mImg_BirdBack[2][0],Sprite.TRANS_ROT180);
       mImg_BirdBack[2][2] = addRotate(mImg_BirdBack[2][0],Sprite.TRANS_ROT90);
      mImg_BirdBack[2][3] = addRotate(mImg_BirdBack[2][0],Sprite.TRANS_ROT270);
       
       helicopter = add("helicoptor.png");
       heli_blades = new Image[3];
       heli_blades[0] = add("helicopter0.png");
       heli_blades[1] = add("helicopter1.png");
       heli_blades[2] = add("helicopter2.png");
       
       mImg_line  = new Image[4];
       
      mImg_line[0] = add("line.png");
      mImg_line[1] = addRotate(mImg_line[0],Sprite.TRANS_ROT180);
      mImg_line[2] = addRotate(mImg_line[0],Sprite.TRANS_ROT90);
      mImg_line[3] = addRotate(mImg_line[0],Sprite.TRANS_ROT270);
       
       mImg_LArrow  = new Image[2];
       mImg_LArrow[0]  = add("left0.png");
       mImg_LArrow[1]  = add("left1.png");
       
       mImg_RArrow  = new Image[2];
       // The right arrows are the left arrows turned 180 degrees, which turns the image upside
       // down as well as reversing it.
       mImg_RArrow[0]  = addRotate(mImg_LArrow[0],Sprite.TRANS_ROT180);
       mImg_RArrow[1]  = addRotate(mImg_LArrow[1],Sprite.TRANS_ROT180);
       
       mImg_Achi          = add("achi.png");    
       mImg_playedtime          = add("playedtime.png"); 
       mImg_Refresh          = add("retry.png");    
       mTex_Splash    = add("splash.jpg");
       mImg_LevelBG   = add("levelbg.jpg");
       mImg_levellock = new Image[2];
       mImg_levellock[0] = add("nest0.png");
       mImg_levellock[1] =add("nest1.png");
       mImg_Button   = add("button.png");
       mImg_Back      =new Image[2];
       mImg_Back[0]   = add("back0.png");
       mImg_Back[1]   = add("back1.png");
       
       mImg_MButton   =     add("menubutton.png");
       mImg_Play	=	new Image[2];
       mImg_Play[0]	    =   add("play0.png");
       mImg_Play[1]	    =   add("play1.png");
       mImg_Option	=	new Image[2];
       mImg_Option[0]     = add("option0.png");
       mImg_Option[1]	    =   add("option1.png");
       mImg_HighScore =    new Image[2];
       mImg_HighScore[0]  =   add("highscore0.png");
       mImg_HighScore[1]  =   add("highscore1.png");
       mImg_Help =   new Image[2];
       mImg_Help[0]       = add("help0.png");
       mImg_Help[1]	    =   add("help1.png");
       mImg_AbtUs=   new Image[2];
       mImg_AbtUs[0]      = add("aboutus0.png");
       mImg_AbtUs[1]      = add("aboutus1.png");
       mImg_Exit=  new Image[2];
       mImg_Exit[0]     =  add("exit0.png");
       mImg_Exit[1]     =  add("exit1.png");
       mImg_TimeZone =  new Image[2];
       mImg_TimeZone[0]   =add("timezone0.png");
       mImg_TimeZone[1]   =  add("timezone1.png");
       mImg_Arcade =   new Image[2];
       mImg_Arcade[0]      = add("arcade0.png");
       mImg_Arcade[1]      =add("arcade1.png");
       mImg_Mode    = add("mode.png");
       mImg_Menu2      = new Image[2];
       mImg_Menu2[0]  =add("menu2.png");
       mImg_Menu2[1]  =add("menu22.png");
        mImg_PlayBorad    = add("board2.png");
        mImg_Panle        = add("panel.png");
        mImg_Watch        = add("watch.png");
        mImg_Watchin      = add("watchin.png");
        mImg_Replay	=	new Image[2];
        mImg_Replay[0]         = add("retry0.png");
        mImg_Replay[1]         = add("retry1.png");
       
        mImg_Level         = add("level.png");
        mImg_HighS         = add("highscore.png");
        mImg_Score         = add("score.png");
        
        mImg_Pause = new Image[2];
        mImg_Pause[0] = add("pause0.png");
        mImg_Pause[1] = add("pause1.png");
        mImg_LevelD      = add("leveldone.png");
        mImg_Failed      = add("failed.png");
        mImg_Next	=	new Image[2];
        mImg_Next[0]         = add("next0.png");
        mImg_Next[1]         = add("next1.png");
        mImg_PauseB          = add("pauseboard.png");
        mImg_Resume	=	new Image[2];
        mImg_Resume[0]      = add("resume0.png");
        mImg_Resume[1]       = add("resume1.png");
        mImg_Menu1          = new Image[2];
        
        mImg_Menu1[0]      = add("menu0.png");
        mImg_Menu1[1]       = add("menu1.png");
        
        mImg_SoundOn       = add("soundon.png");
        mImg_BigBu         =add("bigbu.jpg");
        mImg_Cross         = add("cross.png");
        mImg_Count      = new Image[4][10];
         // Slot j is the digit scaled to 1 - 0.06j of its width and 1 - 0.05j of its height. For
         // example, j = 4 gives 76% by 80%, and j = 9 gives 46% by 55%, so a 100-pixel-wide digit
         // ends up 46 pixels wide.
         for(int j=0; j<10 ; j++)
        {
            mImg_Count[0][0]  = add("01.png");
            mImg_Count[0][j]  = rescaleImage(mImg_Count[0][0],1.0f-j*0.06f,1.0f-j*0.05f);        
            
            mImg_Count[1][0]  = add("02.png");
            mImg_Count[1][j]  = rescaleImage(mImg_Count[1][0],1.0f-j*0.06f,1.0f-j*0.05f);        
            
            mImg_Count[2][0]  = add("03.png");
            mImg_Count[2][j]  = rescaleImage(mImg_Count[2][0],1.0f-j*0.06f,1.0f-j*0.05f);
        }
         mImg_Count[3][0]    = add("go.png");        
         mImg_Credit         = add("credits.png");
         mImg_HelPText       =add("help.png");
         mImg_CreditB        = new Image[2];
         mImg_CreditB[0]      =add("credits0.png");
         mImg_CreditB[1]      =add("credits1.png");
         mImg_ALevel         = add("thlevel.png");
         mImg_NewHighScore       = add("newhigh.png");
         mImg_Congr             = add("congra.png");
          mImg_Cloud  = new Image[8];
          
        for(int i=0;i<8;i++)
        {
      mImg_Cloud[i] = add("cloud"+i+".png");
        }
     
      // Five hundred star animations are allocated here, and the array is allocated again after
      // initGame.
      mStarAni = new StarAnimation[500];
    
      for(int i=0;i<mStarAni.length;i++)
      {	
             mStarAni[i] = new StarAnimation();
      }
      
      // Level tables are read by initGame, setLevel and setTLevel, so this must exist before
      // initGame runs.
      mGameLevel =  new GameLevel();
       mBall    = new Bird[15];
      for(int i=0;i<mBall.length;i++)
      {	
             mBall[i] = new Bird();
      }
      tBall = new Bird[7][7];
      for(int i=0;i<7;i++)
      {
      for(int j=0;j<7;j++)
      {	
             tBall[i][j] = new Bird();
      }
      }
      
      mWingAni = new StarAnimation();
  
     // Needs mImg_Box, mGameLevel, mBall, tBall and mGame, all set above.
     initGame();
     
     mStarAni = new StarAnimation[500];
    
      for(int i=0;i<mStarAni.length;i++)
      {	
             mStarAni[i] = new StarAnimation();
      }
     // Makes network calls on the constructor's thread, so construction waits for the ad server
     // round-trips or their failure.
     LoadADImg();
     
      // Created after initGame, and InitDataBase fills mHscore and clearLevel from it.
      mDb = new database();
  	  InitDataBase();
      
       }
      catch(Exception e)
      {
      }
    }
     /**
      * Cuts each font strip into ten slices of width stripWidth/10 using integer division. For a
      * 205-pixel strip, each slice is 20 wide and slice 9 starts at 9*205/10 = 184, so the last
      * pixel column is left over. Throws if either strip fails to load, because add returns null.
      */
     void LoadFont()
    {		

    mTex_Font = new Image[10];
	mTex_FontWhite = new Image[10];
    
	Image b = add("fontstrip.png");
	for (int i = 0; i < mTex_Font.length; ++i)
		mTex_Font[i] = Image.createImage(
                    b,
		i * b.getWidth() / mTex_Font.length, 0,
		b.getWidth() / mTex_Font.length,
		b.getHeight(), Sprite.TRANS_NONE);

	b = add("fontwhite.png");
	for (int i = 0; i < mTex_FontWhite.length; ++i)
		mTex_FontWhite[i] = Image.createImage(
                    b,
		i * b.getWidth() / mTex_FontWhite.length, 0,
		b.getWidth() / mTex_FontWhite.length,
		b.getHeight(), Sprite.TRANS_NONE);
    
	}  

     /**
      * Decodes the bundled WAV into player 0; failures propagate to the constructor, which ignores
      * them.
      */
     public void loadSound() throws IOException, MediaException {
         mp3player = new Player[1];
        mp3player[0] = Manager.createPlayer(getClass().getResourceAsStream("/col.WAV"), "audio/x-wav");
     }
    /**
     * Event code 0 means press, 1 drag and 2 release, the same codes HandleMenu, backHandleAd and
     * Game.TouchEvent take.
     */
    public  void pointerPressed(int x, int y) 
    {
      Istouch = true;
      if(GameConstants.GameScreen == GameConstants.GameMenu)
        HandleMenu(0, x, y);
      else if(GameConstants.GameScreen ==GameConstants.GameADD1 ||GameConstants.GameScreen == GameConstants.GameADD2)
               backHandleAd(0,x, y);
      else
        mGame.TouchEvent(0, x, y);
    }
    
    /**
     * Drags always go to Game, on every screen, including the menu and ad screens.
     */
    protected void pointerDragged(int x, int y)
    {
        mGame.TouchEvent(1, x, y);
    }
    public void pointerReleased(int x, int y)
    {
       if(GameConstants.GameScreen == GameConstants.GameMenu)
           HandleMenu(2, x, y);
       else if(GameConstants.GameScreen ==GameConstants.GameADD1||GameConstants.GameScreen == GameConstants.GameADD2)
           backHandleAd(2,x, y);
       else
        mGame.TouchEvent(2, x, y);
    }
    
    /**
     * On the ad screens the key code goes in as KeyX; HandleAD has only a default branch, so the 0
     * passed as KeyY picks nothing.
     */
    protected void keyReleased(int key)
    {
      if(GameConstants.GameScreen ==GameConstants.GameADD1||GameConstants.GameScreen == GameConstants.GameADD2)
          HandleAD(key, 0, 2);
    }
    /**
     * Clears the whole canvas to black each frame, then lets Game draw over it once it exists.
     */
    public void paint(Graphics g)
    {
     if(GameConstants.GameScreen == GameConstants.GameHelp||GameConstants.GameScreen == GameConstants.GameAbtUs||GameConstants.GameScreen == GameConstants.GameLevelMenu||GameConstants.GameScreen == GameConstants.GameCredit)
       g.setColor(0, 0, 0);
     else
         g.setColor(0, 0, 0);
    
    g.fillRect(0, 0,this.getWidth(), this.getHeight());
     if(mGame != null)
      mGame.draw(g);
    }
    /**
     * Loops until the application ends, asking for a repaint about every 50 ms, or roughly 20
     * frames a second; an interrupt only skips one wait.
     */
    public void run()
    {
        while(true)
        {
            try
            {
                Thread.sleep(50);
                
                repaint();
            }
            catch(InterruptedException ex) {}
        }
    }
    
      public void SoundPlay(int i) 
      {
            try
            {
               // Plays only while GameConstants.setValue is true.
               if(GameConstants.setValue)
                mp3player[i].start();
            }catch(Exception e){}
      }
       /**
        * A loop count of -1 in the media API asks for endless repetition; any exception, including
        * a bad index, is swallowed.
        */
       public void BgSoundPlay(int i) 
       {
            try
            {
              if(GameConstants.setValue)
              {
                mp3player[i].start();
                mp3player[i].setLoopCount(-1);
              }
            }catch(Exception e){}
      }
      /**
       * Stops the player whatever the sound setting; errors are ignored.
       */
      public void SoundStop(int i)
      {
          try
          {
                 mp3player[i].stop();
        }
        catch(Exception e)
        {
        }                  
     }

    /**
     * Resolves the name from the root of the application's resources by adding a leading slash. On
     * failure it prints the name and returns null rather than throwing.
     */
    Image add(String ID)
    {
                try
                {
                  return Image.createImage("/"+ID);
                }
                catch(Exception e)
                {
                    System.out.println(" EORROR in images    "+ID);
                }
		return null;
	}
    /**
     * Copies the whole image through a Sprite transform; 90- and 270-degree turns swap width and
     * height. A null source throws inside the try, which then returns null.
     */
    Image addRotate(Image img,int Rotate)
    {
        try
        {
           return Image.createImage(img,0,0,img.getWidth(),img.getHeight(),Rotate);
        }
                catch(Exception e)
                {
                  
                }
                return null;
    }
    
    /**
     * Press and release hit-test the same five buttons, stacked at XPos(0) and starting at
     * YPos(0.5), each spaced by the button height plus 20. For a 40-pixel button, button 2 is
     * centred 120 pixels below the first. On press, the last button hit sets mMenuSel to its index
     * plus 1 and raises one flag. On release, the action comes from that flag, so the finger only
     * needs to land on some button. Always returns true.
     */
    boolean HandleMenu(int event, int x, int y)
	{
            // Every flag is cleared first, so a press that misses all buttons leaves nothing
            // selected.
            if(event == 0)
            {
		  mMenuSel =0;
                    mplaySel =0;
                    mHelpSel =0;
                    mAbtUsSel =0;
                    mOptionSel =0;
                    mExitSel =0;
                    mHighSel = 0;
        
                for(int i = 0; i < 5;i++)
                {	
                    // Buttons 1 and 3 (high score and help) take the second branch; i never
                    // reaches 5 here.
                    if(i!=1&&i!=3&&i!=5)
                    {    
                        if (mGame.CircRectsOverlap(mGame.XPos(0.0f),mGame.YPos(0.5f)+ i*(mImg_MButton.getHeight()+20), 
                           mImg_MButton.getWidth()/2,mImg_MButton.getHeight()/2,x, y, 5))
                                mMenuSel = i+1;
                    }
                    else
                    {
                        if (mGame.CircRectsOverlap(mGame.XPos(0.0f),mGame.YPos(0.5f)+ i*(mImg_MButton.getHeight()+20), 
                           mImg_MButton.getWidth()/2,mImg_MButton.getHeight()/2,x, y, 5))
                                mMenuSel = i+1;
                    }
                }  
                 // Maps 1 to 5 onto play, high score, options, help and about; mExitSel is never
                 // raised by this code.
                 if(mMenuSel ==1)
                    mplaySel =1; 
                else if(mMenuSel ==2)
                    mHighSel =1;        
                else if(mMenuSel ==3)
                    mOptionSel =1; 
                else if(mMenuSel ==4)
                    mHelpSel =1; 
                else if(mMenuSel ==5)
                    mAbtUsSel =1; 
             }
            if(event == 2)
            {
                for(int i = 0; i < 5;i++)
                {	
                   if(i!=1&&i!=3&&i!=5)
                    {    
                        if (mGame.CircRectsOverlap(mGame.XPos(0.0f),mGame.YPos(0.5f)+ i*(mImg_MButton.getHeight()+20), 
                           mImg_MButton.getWidth()/2,mImg_MButton.getHeight()/2,x, y, 5))
                        {			
                            // Play opens the new-game menu, options opens the options screen, and
                            // the about flag leads to the exit ad screen, GameADD2.
                            if(mplaySel==1)
                                GameConstants.GameScreen = GameConstants.GameNewMenu;
                            else if(mOptionSel==1)
                                GameConstants.GameScreen = GameConstants.GameOption;
                            else if(mAbtUsSel==1)
                                GameConstants.GameScreen = GameConstants.GameADD2;
                        }
                    }
                    else
                    {
                        if (mGame.CircRectsOverlap(mGame.XPos(0.0f),mGame.YPos(0.5f)+ i*(mImg_MButton.getHeight()+20), 
                           mImg_MButton.getWidth()/2,mImg_MButton.getHeight()/2,x, y, 5))
                        {			
                      	    // The high-score flag opens an external store page through
                      	    // platformRequest rather than changing the screen.
                      	    if(mHighSel==1)
                            {
                               moregames("http://store.ovi.com/publisher/SampleStudio");  
                            }
                            if(mHelpSel==1)
                                GameConstants.GameScreen = GameConstants.GameHelp;
                        }
                    }   
                }      
            
                // Cleared after every release, hit or miss, so the next press starts fresh.
                mMenuSel =0;
                mplaySel =0;
                mHelpSel =0;
                mAbtUsSel =0;
                mOptionSel =0;
                mExitSel =0;
                mHighSel = 0;
            }
	return true;
	}
    /**
     * Sets up the first board with rows and columns at 7 and mGameLevel._X set to one box width.
     * Birds are placed from level1 before setLevel runs, so their positions follow level1 even
     * when mLevel names another table. mLevel starts at 0, which no setLevel case matches, so the
     * grid then stays as level1.
     */
    public void initGame()
    {
        int k  =0;
        row = 7;
        col = 7;
        
       MoveBall		=   -1;
       mLsel			=   0;
	   mRsel			=   0;
       BlastLimit		=	0;
        
       BlastX 				   =	-1;
       BlastY                  =	-1;
	   bgcount                 =	0;
      
       MaxSocre				=	60;
        timecount			=	3;
        WorldofLevels       =   0;
       tempMoveBall		=	-1;
       
       mGameLevel._X = mImg_Box.getWidth();
       mGameLevel._Y = 0;
       for(int i=0;i<15;i++)
        {
        // nextInt() can be negative, and Java's % keeps the sign, so results range from -4 to 4.
        // For example, -7 % 5 = -2 falls to the default 0. Only 0 to 3 reach the 90, 180, 270 and
        // 360 cases, so 0 is the most likely result.
        switch(mRand.nextInt()%5)
        {
            case 0:
                Direction[i] =90;
                break;
            case 1:
                Direction[i] =180;
                break;
            case 2:
                Direction[i] =270;
                break;
            case 3:
                Direction[i] =360;
                break;
            default:
        Direction[i] = 0;
        break;
        }
        }
      
        for(int i=0;i<row;i++)
        {
            for(int j=0;j<col;j++)
            {
               level[i  ][j]= mGameLevel.level1[i][j];
                // Cell centre: x = XPos(-1) + _X + boxW/2 + j*boxW and y = YPos(0.9) + boxH/2 +
                // i*boxH. With a 30-pixel box, column 2 is centred at XPos(-1) + 30 + 15 + 60 =
                // XPos(-1) + 105.
                tBall[i][j].set(mGame.XPos(-1) +mGameLevel._X+ mImg_Box.getWidth()/2+j*mImg_Box.getWidth(),
			    				mGame.YPos(0.9f)+mImg_Box.getHeight()/2+i*mImg_Box.getHeight(),0,0,true);
            }
        }
        for(int i=0;i<row;i++)
        {
            for(int j=0;j<col;j++)
            {
                if(level[i][j]!=0)
                {
                mBall[k].set(mGame.XPos(-1) +mGameLevel._X+ mImg_Box.getWidth()/2+j*mImg_Box.getWidth(),
			    				mGame.YPos(0.9f)+mImg_Box.getHeight()/2+i*mImg_Box.getHeight(),0,0,false);
                 // nextInt(4) yields 0 to 3.
                 mBall[k].mRotate = Math.abs(mRand.nextInt(4));
                k++;
                } 
            }
        }
       mScore =0;
	   value =90;
	   vcount =0;
	   BlastCounter			=	0;
   
        mplaySel		=	0;
	    mHighSel		=	0;
        mOptionSel		=	0;
        mHelpSel		=	0;
        mAbtUsSel       =	0;
        
	    GameMode		=	1;
    // Number of birds placed, counted over the non-zero cells of level1.
    totalBall = k;
    
      isBlast = false;
      isNew   = false;
      
      isChangeD = false;
      isChangeU= false;
      isChangeL = false;
      isChangeR =false;
    setLevel();  
    }
    
    /**
     * Copies the table named by mLevel, from 1 to 30, into the live grid; any other value matches
     * no case and leaves the grid unchanged.
     */
    void setLevel()
    {
       for(int i=0;i<row;i++)
        {
          for(int j=0;j<col;j++)
            {
           switch(mLevel)
           {
           
             case 1:
             level[i  ][j]= mGameLevel.level1[i][j];
             break;

             case 2:
             level[i  ][j]= mGameLevel.level2[i][j];
             break;

             case 3:
             level[i  ][j]= mGameLevel.level3[i][j];
             break;

             case 4:
             level[i  ][j]= mGameLevel.level4[i][j];
             break;

             case 5:
             level[i  ][j]= mGameLevel.level5[i][j];
             break;

             case 6:
             level[i  ][j]= mGameLevel.level6[i][j];
             break;

             case 7:
             level[i  ][j]= mGameLevel.level7[i][j];
             break;

             case 8:
             level[i  ][j]= mGameLevel.level8[i][j];
             break;

             case 9:
             level[i  ][j]= mGameLevel.level9[i][j];
             break;

             case 10:
             level[i  ][j]= mGameLevel.level10[i][j];
             break;

             case 11:
             level[i  ][j]= mGameLevel.level11[i][j];
             break;

             case 12:
             level[i  ][j]= mGameLevel.level12[i][j];
             break;

             case 13:
             level[i  ][j]= mGameLevel.level13[i][j];
             break;

             case 14:
             level[i  ][j]= mGameLevel.level14[i][j];
             break;

             case 15:
             level[i  ][j]= mGameLevel.level15[i][j];
             break;

             case 16:
             level[i  ][j]= mGameLevel.level16[i][j];
             break;

             case 17:
             level[i  ][j]= mGameLevel.level17[i][j];
             break;

             case 18:
             level[i  ][j]= mGameLevel.level18[i][j];
             break;

             case 19:
             level[i  ][j]= mGameLevel.level19[i][j];
             break;

             case 20:
             level[i  ][j]= mGameLevel.level20[i][j];
             break;

             case 21:
             level[i  ][j]= mGameLevel.level21[i][j];
             break;

             case 22:
             level[i  ][j]= mGameLevel.level22[i][j];
             break;

             case 23:
             level[i  ][j]= mGameLevel.level23[i][j];
             break;

             case 24:
             level[i  ][j]= mGameLevel.level24[i][j];
             break;

             case 25:
             level[i  ][j]= mGameLevel.level25[i][j];
             break;

             case 26:
             level[i  ][j]= mGameLevel.level26[i][j];
             break;

             case 27:
             level[i  ][j]= mGameLevel.level27[i][j];
             break;

             case 28:
             level[i  ][j]= mGameLevel.level28[i][j];
             break;

             case 29:
             level[i  ][j]= mGameLevel.level29[i][j];
             break;

             case 30:
             level[i  ][j]= mGameLevel.level30[i][j];
             break;

                }
             }
        }
    }
    /**
     * The timed-mode counterpart of setLevel, choosing from the Tlevel tables by mTLevel; values
     * outside 1 to 30 leave the grid unchanged.
     */
    void setTLevel()
    {
       for(int i=0;i<row;i++)
        {
          for(int j=0;j<col;j++)
            {
           switch(mTLevel)
           {
           
             case 1:
             level[i  ][j]= mGameLevel.Tlevel1[i][j];
             break;

             case 2:
             level[i  ][j]= mGameLevel.Tlevel2[i][j];
             break;

             case 3:
             level[i  ][j]= mGameLevel.Tlevel3[i][j];
             break;

             case 4:
             level[i  ][j]= mGameLevel.Tlevel4[i][j];
             break;

             case 5:
             level[i  ][j]= mGameLevel.Tlevel5[i][j];
             break;

             case 6:
             level[i  ][j]= mGameLevel.Tlevel6[i][j];
             break;

             case 7:
             level[i  ][j]= mGameLevel.Tlevel7[i][j];
             break;

             case 8:
             level[i  ][j]= mGameLevel.Tlevel8[i][j];
             break;

             case 9:
             level[i  ][j]= mGameLevel.Tlevel9[i][j];
             break;

             case 10:
             level[i  ][j]= mGameLevel.Tlevel10[i][j];
             break;

             case 11:
             level[i  ][j]= mGameLevel.Tlevel11[i][j];
             break;

             case 12:
             level[i  ][j]= mGameLevel.Tlevel12[i][j];
             break;

             case 13:
             level[i  ][j]= mGameLevel.Tlevel13[i][j];
             break;

             case 14:
             level[i  ][j]= mGameLevel.Tlevel14[i][j];
             break;

             case 15:
             level[i  ][j]= mGameLevel.Tlevel15[i][j];
             break;

             case 16:
             level[i  ][j]= mGameLevel.Tlevel16[i][j];
             break;

             case 17:
             level[i  ][j]= mGameLevel.Tlevel17[i][j];
             break;

             case 18:
             level[i  ][j]= mGameLevel.Tlevel18[i][j];
             break;

             case 19:
             level[i  ][j]= mGameLevel.Tlevel19[i][j];
             break;

             case 20:
             level[i  ][j]= mGameLevel.Tlevel20[i][j];
             break;

             case 21:
             level[i  ][j]= mGameLevel.Tlevel21[i][j];
             break;

             case 22:
             level[i  ][j]= mGameLevel.Tlevel22[i][j];
             break;

             case 23:
             level[i  ][j]= mGameLevel.Tlevel23[i][j];
             break;

             case 24:
             level[i  ][j]= mGameLevel.Tlevel24[i][j];
             break;

             case 25:
             level[i  ][j]= mGameLevel.Tlevel25[i][j];
             break;

             case 26:
             level[i  ][j]= mGameLevel.Tlevel26[i][j];
             break;

             case 27:
             level[i  ][j]= mGameLevel.Tlevel27[i][j];
             break;

             case 28:
             level[i  ][j]= mGameLevel.Tlevel28[i][j];
             break;

             case 29:
             level[i  ][j]= mGameLevel.Tlevel29[i][j];
             break;

             case 30:
             level[i  ][j]= mGameLevel.Tlevel30[i][j];
             break;

                }
             }
        }
    }
    /**
     * Rebuilds the board for the current mode and level and puts every per-level counter and flag
     * back to its start value. Birds are placed only on non-zero cells, in row-major order, with
     * totalBall set to their count.
     */
    public void gameReset()
    {
        heli_X = -65;
    // nextInt(n) needs n > 0, so this needs a screen taller than 60 pixels.
    heli_Y = mRand.nextInt(mMaxY - 60);
    int k =0;
        mGame.DelCnt = 10;
       mScore =0;
       bgcount++;
        for(int i=0;i<15;i++)
        {
        switch(mRand.nextInt()%5)
        {
            case 0:
                Direction[i] =90;
                break;
            case 1:
                Direction[i] =180;
                break;
            case 2:
                Direction[i] =270;
                break;
            case 3:
                Direction[i] =360;
                break;
            default:
        Direction[i] = 0;
        break;
        }
        }
       // Timers are zeroed outside timed mode, or when tcount has reached 60. In mode 2 with
       // tcount at 35 they carry over to the next level; at exactly 60 they restart.
       if(2  != GameMode||tcount== 60 )
       {
       tcount1 = 0;
       tcount = 0;
       ccount = 0;
       ccount1 = 0;
       }
       // Mode 1 loads a normal table and mode 2 a timed one; any other mode keeps whatever grid is
       // already there.
       if(GameMode ==1)
       {
           setLevel();
       }
        if(GameMode ==2)
	   {
             setTLevel();
	   }
       boolean s = true;
	   for(int i=0;i<row;i++)
        {
            for(int j=0;j<col;j++)
            {
                // pos counts every cell scanned up to and including the first non-zero one, and it
                // is not reset here, so it adds up over resets.
                if(s)
                pos++;
                
                if(level[i][j]!=0)
                {
                    if(s)
                    {
                        s = false;
                        posi = i;
                        posj =j;
                    }
                 // Same cell-centre formula as initGame, but adding mGameLevel._Y to the y
                 // position.
                 mBall[k].set(mGame.XPos(-1) +mGameLevel._X+ mImg_Box.getWidth()/2+j*mImg_Box.getWidth(),
			    mGame.YPos(0.9f)+mGameLevel._Y+mImg_Box.getHeight()/2+i*mImg_Box.getHeight(),0,0,false);
                 mBall[k].mRotate = Math.abs(mRand.nextInt(4));    
                k++;
                }
            }
        }
	   
	   BlastCounter			=	0;
       BlastLimit			=	0;
       totalBall            =   k;
       tempMoveBall = -1;
       MoveBall		=   -1;
       LPosY = -1;
       LPosX =-1;
       posj=-1;
       posi = -1;
      timecount = 3;
       BlastX 				   =	-1;
       BlastY                  =	-1;
       isBlast = false;
       isNew   = false;
       isChangeD = false;
      isChangeU= false;
      isChangeL = false;
      isChangeR =false;
    }
 
    /**
     * Moves the bird of cell (i, j) back to its cell centre, using the same formula as gameReset,
     * with the final flag true.
     */
    void ResetAnimation(int i,int j)
    {
         tBall[i][j].set(mGame.XPos(-1) +mGameLevel._X+ mImg_Box.getWidth()/2+j*mImg_Box.getWidth(),
			    				mGame.YPos(0.9f)+mGameLevel._Y+mImg_Box.getHeight()/2+i*mImg_Box.getHeight(),0,0,true);
  }
    /**
     * Nearest-neighbour resize that steps through the source with whole steps plus an error term,
     * keeping alpha. The ratios must leave both new sizes at 1 or more, or the divisions fail. A
     * 20x20 image at 0.5 gives 10x10 with XD = 2, XR = 0 and YD = 2*20 - 20 = 20, so every other
     * pixel of every other row is kept.
     */
    public static Image rescaleImage(Image original, double XRatio, double YRatio) 
    {
      int originalWidth = original.getWidth();
      int originalHeight = original.getHeight();
      
      int newWidth = (int) (XRatio * originalWidth);
      int newHeight = (int) (YRatio * originalHeight);
      
      int [] rawInput = new int [originalHeight * originalWidth];
      original.getRGB(rawInput, 0, originalWidth, 0, 0, originalWidth, originalHeight);
      
      int [] rawOutput = new int [newWidth * newHeight];
      
      // After one output row the input offset has already moved about one source row, so YD adds
      // the remaining whole rows of the step minus that one row.
      int YD = (originalHeight / newHeight) * originalWidth - originalWidth;
      int YR = originalHeight % newHeight;
      int XD = originalWidth / newWidth;
      int XR = originalWidth % newWidth;
      int outOffset = 0;
      int inOffset = 0;
      
      int YE = 0;
      for (int y = newHeight; y > 0; y--) 
      {
         int XE = 0;
         for (int x = newWidth; x > 0; x--) 
         {
            rawOutput[outOffset++] = rawInput[inOffset];
            inOffset += XD;
            // When the leftover fractions add up to a whole new-width unit, one more source pixel
            // is skipped, spreading the remainder evenly across the row.
            XE += XR;
            if (XE >= newWidth) 
            {
               XE -= newWidth;
               inOffset++;
            }
         }
         inOffset += YD;
         YE += YR;
         if (YE >= newHeight) 
         {
            YE -= newHeight;
            inOffset += originalWidth;
         }
      }
      return Image.createRGBImage(rawOutput, newWidth, newHeight, true);
   }
    public void moregames(String str)
    {
        try {
            more = mid.platformRequest(str);
        } catch (Exception e) {
        }
    }
    /**
     * A READ_db result of 0 is taken as a first run, which seeds the store with a level of 1, one
     * score entry per mHscore slot and a timed level of 0. Scores and the cleared level are then
     * read back every time.
     */
    public void InitDataBase()
    {
			if(mDb.READ_db()==0)
			{
				mDb.INSERT_db("1");
				mDb.INSERT_LEVEL("1");
				for(int i=0;i<mHscore.length;i++)
                                mDb.writeScore();   // one score entry per slot
				mDb.INSERT_TLEVEL("0");
			}

			for(int i=0;i<mHscore.length;i++)
			{
				mHscore[i] =mDb.Read_Score(i);
			}
			
			clearLevel= mDb.READ_LEVEL();
			mDb.READ_TLEVEL(); 
	}
    /**
     * Rotates about the image centre with sine and cosine in 8.8 fixed point, scaled by 256 and
     * shifted right by 8, keeping the source size. Source points that fall outside are clamped to
     * the nearest edge pixel, so corners repeat the border. At 0 degrees isa = 0 and ica = 256,
     * giving srcx = mx and srcy = my plus the centre offsets, an exact copy.
     */
    public Image rotateImage(Image src, float angle) 
    {
		int[] srcData = new int[src.getWidth() * src.getHeight()];
		int sw = src.getWidth();
		int sh = src.getHeight();
		src.getRGB(srcData, 0, sw, 0, 0, sw, sh);

		int[] dstData = new int[src.getWidth() * src.getHeight()];

		double rads = angle * Math.PI / 180;
		float sa = (float) Math.sin(rads), ca = (float) Math.cos(rads);
		// At 90 degrees ica truncates to 0 and isa is 256, so srcx = my and srcy = -mx around the
		// centre.
		int isa = (int) (sa * 256), ica = (int) (ca * 256);

		int my = -(sh >> 1);
		for (int i = 0; i < sh; i++) {
			int mx = -(sw >> 1);
			for (int j = 0; j < sw; j++) {
				int srcx = (mx * ica + my * isa) >> 8;
				int srcy = (-mx * isa + my * ica) >> 8;
				srcx += (sw >> 1);
				srcy += (sh >> 1);
				if (srcx < 0) {
					srcx = 0;
				}
				if (srcy < 0) {
					srcy = 0;
				}
				if (srcx > sw - 1) {
					srcx = sw - 1;
				}
				if (srcy > sh - 1) {
					srcy = sh - 1;
				}
				dstData[j + i * sw] = srcData[srcx + srcy * sw];
				mx++;
			}
			my++;
		}
		return Image.createRGBImage(dstData, sw, sh, true);
	}
    /**
     * Opens the same store page as the high-score button and stores the platformRequest result in
     * morelink.
     */
    public void MoreLink()
    {
		try
		{
			morelink=mid.platformRequest("http://store.ovi.com/publisher/SampleStudio"); 
		}
		catch(Exception e)
		{
			
		}
	}
    /**
     * Builds the ad request from the Ad-URL application property, the zone id and a cache-busting
     * id. It then takes the first two quoted values that start with the ad server's path as the
     * click link and the image address, and downloads the image. Any failure is swallowed and
     * leaves mTexAdd2 null, so GameAD and adlink fall back to bundled content.
     */
    public void ADNetworkLoad()
	{
		newCallbackId = Long.toString(System.currentTimeMillis(), 16);
		if (newCallbackId.length() > 6) 
		{
			// Keeps the last six hex digits; for example, "abcdef123" becomes "def123".
			newCallbackId = newCallbackId.substring(newCallbackId.length() - 6);
		}
		try 
		{
		URL = mid.getAppProperty("Ad-URL") + "?zoneid=" + ZONEID + "&cb=" + newCallbackId;

		String allStrings[] = split(getDataFromUrl(URL), "'");
		int k=0;
		for (int i = 0; i < allStrings.length; i++) {
			if (allStrings[i].startsWith("http://www.aditute.com/openx-server/www/")) 
			{
				// The first match is the outgoing click target and the second the image; any later
				// matches are counted but ignored.
				if(k==0)
					outgoing = allStrings[i];
				if(k==1)
					incomming = allStrings[i];
				
				++k;
			}
		}
		mTexAdd2 = loadImage(incomming);
		} 
		catch (Exception e) 
		{
		}
	}
    /**
     * Returns the text after each delimiter, so the piece count equals the delimiter count and
     * anything before the first delimiter is dropped. "a'b'c" becomes ["b", "c"]. The search from
     * index + 1 is written for one-character delimiters like the quote used here.
     */
    public String[] split(String str, String delimiter) 
    {
		int delimiterCount = 0;
		String tmpStr = str;

		int index;
		while ((index = tmpStr.indexOf(delimiter)) != -1) 
		{
			tmpStr = tmpStr.substring(index + delimiter.length());
			delimiterCount++;
		}
		String[] splittedList = new String[delimiterCount];
		int nextIndex;
		index = 0;
		int counter = 0;
		tmpStr = str;
		while ((index = tmpStr.indexOf(delimiter)) != -1)
		{
			nextIndex = tmpStr.indexOf(delimiter, index + 1);
			if (nextIndex != -1) {
				splittedList[counter++] = tmpStr.substring(index
						+ delimiter.length(), nextIndex);
				tmpStr = tmpStr.substring(nextIndex);
		} else {
				splittedList[counter++] = tmpStr.substring(index
						+ delimiter.length());
				tmpStr = tmpStr.substring(index + 1);
			}
		}

		return splittedList;
	}
    /**
     * Reads the whole response into memory in 1 KB chunks and decodes it as an image. Errors
     * propagate to the caller; the connection and stream are closed either way.
     */
    public Image loadImage(String url) throws IOException 
	{
		HttpConnection hpc = null;
		DataInputStream dis = null;
		try 
		{
			hpc = (HttpConnection) Connector.open(url);
			dis = new DataInputStream(hpc.openInputStream());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = dis.read(buf)) != -1)
			{
				out.write(buf, 0, n);
			}
			byte[] data = out.toByteArray();
			return Image.createImage(data, 0, data.length);
		} 
		finally 
		{
			if (hpc != null) 
			{
				hpc.close();
			}
			if (dis != null) 
			{
				dis.close();
			}
		}
	}
    /**
     * Reads the body one byte at a time, casting each byte straight to a char, so multi-byte text
     * is not decoded. A response other than 200 throws, which ADNetworkLoad catches.
     */
    public String getDataFromUrl(String url) throws IOException 
	{

		StringBuffer b = new StringBuffer();
		InputStream is = null;
		HttpConnection c = null;
		long len = 0;
		int ch = 0;

		try 
		{
			c = (HttpConnection) Connector.open(url);
			is = c.openInputStream();
			len = c.getLength();
			int rc = c.getResponseCode();
			if (rc != HttpConnection.HTTP_OK)
				throw new IOException("HTTP response code: " + rc);

			// With a known length it reads at most that many bytes; otherwise it reads until end
			// of stream.
			if (len != -1) 
			{
				for (int i = 0; i < len; i++)
					if ((ch = is.read()) != -1) 
					{
						b.append((char) ch);
					}
			}
			else 
			{
				while ((ch = is.read()) != -1) 
				{
					len = is.available();
					b.append((char) ch);
				}
			}
		}
		finally 
		{
			if (is != null) 
			{
				is.close();
			}
			if (c != null) 
			{
				c.close();
			}
		}

		return b.toString();
	}
    /**
     * Opens the downloaded ad's click link when the ad image loaded, and a fixed store page when
     * it did not.
     */
    public void adlink()
	{
			try
			{
				if(mTexAdd2 !=null)
					Adlink=mid.platformRequest(outgoing);
				else
					Adlink=mid.platformRequest("http://store.ovi.com/content/000000");
			}
			catch(Exception e)
			{
				
			}
	}
    /**
     * Puts the screen back to the logo state, loads the bundled fallback ad and its buttons, then
     * tries the network ad.
     */
    public void LoadADImg()
	{
		GameConstants.GameScreen=GameConstants.GameLogo;
			download=add("downloadAD.png");
			skip=add("skipAD.png");
			mTexAdd1 = add("add0.jpg");
			exitad = add("ExitAD.png");
			ADNetworkLoad();
	}
    public void GameAD(Graphics g)		// draws the full-screen ad for screens 16 and 17
	{	
		g.setColor(0,0,0);
		g.fillRect(0, 0, mMaxX, mMaxY);
		if(mTexAdd2 !=null)
			drawImgInt(g,mTexAdd2,mMaxX/2,mMaxY/2);
		else
			drawImgInt(g,mTexAdd1,mMaxX/2,mMaxY/2);
		// The download button sits at the bottom-left corner. The skip or exit image sits at the
		// bottom-right, placed by the skip image's size in both cases, which backHandleAd's hit
		// box also uses.
		DrawImg(g,download,0,mMaxY-download.getHeight());
		
		if(GameConstants.GameScreen==GameConstants.GameADD1)
			DrawImg(g,skip,mMaxX-skip.getWidth(),mMaxY-skip.getHeight());
		if(GameConstants.GameScreen==GameConstants.GameADD2)
			DrawImg(g,exitad,mMaxX-skip.getWidth(),mMaxY-skip.getHeight());

	}
    void drawImgInt(Graphics gl, Image img, int x, int y)
	{
		gl.drawImage(img, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
    void DrawImg(Graphics gl, Image img, int x, int y) 
	{
		gl.drawImage(img, x, y, 0);
	}
    public void backHandleAd(int event,int x, int y)	//	Handle Interstial Ad	
	{
		// Only releases act. Hit boxes use TX and TY, the screen size captured at construction.
		if(event==2)
		{
			if(check_touch(x, y, 0, TY - download.getHeight(),download.getWidth(), download.getHeight()))
			{
				adlink();
			}
			if(check_touch(x, y, TX - skip.getWidth(), TY - skip.getHeight(),skip.getWidth(), skip.getHeight()))
			{
				// Skipping the opening ad zeroes Game's Counter and moves to the splash screen.
				if(GameConstants.GameScreen==GameConstants.GameADD1)
				{
                                   mGame.Counter =0;
                                  GameConstants.GameScreen = GameConstants.Gamesplash; 
				}
				if(GameConstants.GameScreen==GameConstants.GameADD2) // exit ad: show the end-of-app static ad once
				{
					 vservMidlet = mid;
					 // The static flag stops a second end-ad instance from starting, even if the
					 // exit area is tapped again.
					 if (isEndInstanceRunning)
					 {
					   return;
					 }
					 isEndInstanceRunning = true;
					configHashTable = new Hashtable();
					configHashTable.put("staticAdOnlyOnFailure","false");
					configHashTable.put("zoneId","YOUR_ZONE_ID");
					configHashTable.put("viewMandatory","true");
					configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
					configHashTable.put("supportedScreens",
						     "352x288|300x250|216x162|168x126|120x90");
					configHashTable.put("staticAdPosition","0");
					configHashTable.put("staticAdTemplate", "staticAd_end.txt");
					configHashTable.put("showAds","true");
					new VservManager(vservMidlet,configHashTable).showAtEnd();
					return;
				}
			}
			else if(check_touch(x, y, 0, 0,TX, TY))
			{
				adlink();
			}
		}
	}
    public void HandleAD(int KeyX, int KeyY, int Type)	//	Handle Softkey                   
    {
        switch(KeyY)
        {
            default:	//----->Softkey of a phone
					// The left soft key opens the ad link; the right one acts like the skip or
					// exit button.
					if(KeyX==GameConstants.LEFT)
					{
						adlink();
					}
					if(KeyX==GameConstants.RIGHT) 
					{
						if(GameConstants.GameScreen==GameConstants.GameADD1)
						{
							mGame.Counter =0;
							GameConstants.GameScreen = GameConstants.Gamesplash;
						}
						if(GameConstants.GameScreen == GameConstants.GameADD2) 
						{
							 vservMidlet = mid;
							 if (isEndInstanceRunning)
							 {
							   return;
							 }
							 isEndInstanceRunning = true;
							configHashTable = new Hashtable();
							configHashTable.put("staticAdOnlyOnFailure","false");
							configHashTable.put("zoneId","YOUR_ZONE_ID");
							configHashTable.put("viewMandatory","true");
							configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
							configHashTable.put("supportedScreens",
								     "352x288|300x250|216x162|168x126|120x90");
							configHashTable.put("staticAdPosition","0");
							configHashTable.put("staticAdTemplate", "staticAd_end.txt");
							configHashTable.put("showAds","true");
							new VservManager(vservMidlet,configHashTable).showAtEnd();
							return;
						}
					}
                return;
        }
    }
    /**
     * Edges are exclusive: with x = 0 and dx = 50, only x1 from 1 to 49 counts, so a touch on the
     * very first pixel column misses.
     */
    public boolean check_touch(int x1,int y1,int x,int y,int dx,int dy)
	{
		if((x1>x && x1<(x+dx)))
		{
			if((y1>y && y1<(y+dy)))
				return true;
			else
				return false;
		}
		else
			return false;
	}
}
