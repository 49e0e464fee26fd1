/*
 * Plays an intro in phases, with update advancing the shared phase field and paint drawing from
 * it. A logo shows for 21 updates. Then three clipped bars slide in, spin with rising speed and
 * slow to a stop, after which the code asks Screen to switch away. Each bar keeps a position, a
 * speed and a frame index into logoFrames; the position is a downward offset inside a 60-pixel
 * window, so 0 shows the frame fully and 60 hides it. release drops the images and the singleton,
 * so a later getInstance loads them again.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen
{
  private static SplashScreen instance;
  private Image logoImage;
  private Image bgImage;
  private int phase;
  private int frameCount = 0;

  private int startX = 0;

  private int startY = 0;

  private int bgX = 33;

  private int bgY = 60;

  private Image[] logoFrames;
  private int[] barXs = { 44, 96, 148 };
  private int barY = 126;
  private int[] barOffsets = { 16, 16, 12, 16, 16, 0, 0, 0 };
  private int clipWidth = 50;
  private int clipHeight = 60;
  private int[] barPos = new int[3];
  private int[] barFrames = new int[3];
  private int[] barSpeeds = { 10, 10, 10 };

  private SplashScreen()
  {
    this.barFrames[0] = 2;
    this.barFrames[2] = 1;

    loadImages();
  }

  public static SplashScreen getInstance()
  {
    if (instance == null)
      instance = new SplashScreen();
    return instance;
  }

  public final void loadImages() {
    this.logoFrames = new Image[8];
    try {
      this.logoImage = Image.createImage("/logo/logoGame.png");
      Image.createImage("/logo/soundAsk.png");
      this.bgImage = Image.createImage("/logo/bg.png");
      for (int i = 0; i < this.logoFrames.length; i++)
        this.logoFrames[i] = Image.createImage("/logo/logo" + i + ".png");
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public final void update()
  {
    switch (this.phase) {
    case 0:
      // The post-increment makes the test true on the 21st call, when frameCount was 20.
      if (this.frameCount++ >= 20) {
        this.phase = 1;
        return;
      }
      break;
    case 1:
      // barPos[0] is 0 only before the first slide step, so this pause happens once.
      if (this.barPos[0] == 0) {
        try {
          Thread.sleep(500L);
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }

      for (int i = 0; i < 3; i++)
        this.barPos[i] += this.barSpeeds[i];
      // At 10 per call, the bars reach 60 after six calls.
      if (this.barPos[0] >= 60) {
        for (int i = 0; i < 3; i++)
        {
          this.barFrames[i] = 2;
        }
        this.barSpeeds[0] = -5;
        this.barSpeeds[1] = 15;
        this.barSpeeds[2] = 5;

        this.phase += 1;
        return;
      }
      break;
    case 2:
    {
      for (int i = 0; i < 3; i++) {
        this.barPos[i] -= this.barSpeeds[i];
        if (this.barPos[i] <= -90)
          this.barPos[i] = 90;
        this.barSpeeds[i] += 2;
        if (this.barSpeeds[i] >= 30)
          switch (this.barSpeeds[i] / 4 % 5) {
          case 0:
            this.barFrames[i] = 6;
            this.barPos[i] = 6;
            break;
          case 1:
            this.barFrames[i] = 5;
            this.barPos[i] = 6;
            break;
          case 2:
            this.barFrames[i] = 7;
            this.barPos[i] = 6;
            break;
          case 3:
          case 4:
            this.barPos[i] = 60;
          }
      }
      boolean allFast = true;
      for (int i = 0; i < 3; i++)
        if (this.barSpeeds[i] < 60) {
          allFast = false;
          break;
        }
      if (allFast) {
        for (int i = 0; i < 3; i++) {
          this.barSpeeds[i] = ((i + 1) * 10);
          this.barPos[i] = 60;
        }
        this.barFrames[0] = 3;
        this.barFrames[1] = 2;
        this.barFrames[2] = 4;
        this.phase += 1;
        return;
      }
      break;
    }
    case 3:
      for (int i = 0; i < 3; i++) {
        this.barPos[i] -= this.barSpeeds[i];
        if (this.barPos[i] <= -90)
          this.barPos[i] = 90;
        this.barSpeeds[i] -= 2;
        // Speeds bottom out at 2, and a bar is pinned at rest only after its position passes below
        // zero.
        if (this.barSpeeds[i] <= 2) {
          this.barSpeeds[i] = 2;
          if (this.barPos[i] < 0) {
            this.barSpeeds[i] = 0;
            this.barPos[i] = 0;

            // advance once every bar has come to rest
            boolean allStopped = true;
            // This stop check runs only in the call where a bar gets pinned, and it needs every
            // other bar at speed 0 and position 0 at that moment.
            for (int j = 0; j < 3; j++) {
              if ((this.barSpeeds[j] != 0) || (this.barPos[j] != 0)) {
                allStopped = false;
                break;
              }
            }
            if (allStopped) {
              try {
                Thread.sleep(1500L);
              } catch (InterruptedException ex) {
                ex.printStackTrace();
              }
              this.phase += 1;
            }
          }

        }
      }
      return;
    case 4:
      // 1 and 4 are the ids LoadThread uses to release SplashScreen and load MainScreen; phase
      // stays 4, so this call repeats on each update.
      Screen.getInstance().setState(1, 4);
      break;
    }
  }

  public final void paint(Graphics g) {
    switch (this.phase)
    {
    case 0:
      g.drawImage(this.logoImage, 0, 0, 0);
      break;
    case 1:
    case 2:
    case 3:
      g.drawImage(this.bgImage, this.startX + this.bgX, this.startY + this.bgY, 0);
      for (int i = 0; i < 3; i++)
      {
        // The clip top drops by the frame's offset and its height shrinks by the same amount, so
        // its bottom always stays at barY + 60.
        g.setClip(this.startX + this.barXs[i], this.startY + this.barY + this.barOffsets[this.barFrames[i]], this.clipWidth, this.clipHeight - this.barOffsets[this.barFrames[i]]);
        g.drawImage(this.logoFrames[this.barFrames[i]], this.startX + this.barXs[i], this.startY + this.barY + this.barPos[i] + this.barOffsets[this.barFrames[i]], 0);
      }
    }
  }

  public final void release() {
    this.logoImage = null;
    this.bgImage = null;
    this.logoFrames = null;
    instance = null;
  }
}
