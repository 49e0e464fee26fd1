/*
 * Runs the main menu and its sub-pages as a small state machine in which handleKey and paint both
 * switch on the same state field. State 1 is the menu, 3 the about text, 5 help, 4 a page showing
 * Sound.isOn, and 6 and 7 the exit images; 0 and 2 draw nothing and accept no keys. loadResources,
 * called from LoadThread, loads the menu images and enters state 1. release drops those images and
 * the singleton, so the next getInstance starts over at state 0 with the cursor on entry 0.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainScreen
{
  private static MainScreen instance;
  private int menuIndex;
  private int state;
  private Image startImage;
  private Image menuImage;
  private Image exitImage;
  private Image lastImage;

  private MainScreen()
  {
  }

  public static MainScreen getInstance()
  {
    if (instance == null)
      instance = new MainScreen();
    return instance;
  }

  public final void handleKey(int key)
  {
    switch (this.state)
    {
    case 1:
      // menu entries 2 and 4 are skipped while moving the cursor
      if ((key & 0x10) != 0){
        // Moving down from 5 gives 4, which becomes 3, and moving down from 3 gives 2, which
        // becomes 1; the skip works only because the index changes by one per key.
        this.menuIndex -= 1;
        if (this.menuIndex == 4){
          this.menuIndex = 3;
        }
        if (this.menuIndex == 2){
          this.menuIndex = 1;
        }
      }
      else if ((key & 0x40) != 0){
        this.menuIndex += 1;
        if (this.menuIndex == 4){
          this.menuIndex = 5;
        }
        if (this.menuIndex == 2){
          this.menuIndex = 3;
        }
      }

      // Wraps the index around the range 0 to 6: 0 minus one becomes 6, and 6 plus one becomes 0.
      if (this.menuIndex > 6)
        this.menuIndex = 0;
      else if (this.menuIndex < 0)
        this.menuIndex = 6;
      if ((key & 0x100) != 0)
      {
        Option option;
        switch (this.menuIndex)
        {
        case 0:
          if ((option = OptionStore.current()) != null)
            Ui.selected = option.value;
          // 4 and 8 are the ids LoadThread uses to release MainScreen and load Ui; state 0 leaves
          // this screen inert afterwards.
          Screen.getInstance().setState(4, 8);
          this.state = 0;
          return;
        case 1:
          MainMIDlet.exiting = true;
          try {
            MainMIDlet.instance.platformRequest("  ");
          } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
          }
          MainMIDlet.instance.notifyDestroyed();
          return;
        case 5:
          this.state = 3;
          AboutScreen about = AboutScreen.getInstance();
          about.lines = TextUtil.wrap(TextUtil.readText("/txt/about.txt"), 150, Ui.font, true);
          about.firstLine = 0;
          about.lastLine = Screen.height / Ui.font.getHeight() - 7;
          if (about.lastLine > about.lines.length - 1)
            about.lastLine = about.lines.length - 1;
          return;
        case 3:
          this.state = 5;
          HelpScreen.getInstance().open();
          return;
        case 2:
          this.state = 4;
          return;
        case 4:
          return;
        case 6:

          try
          {
            // exitImage is loaded on entering state 6 and dropped on leaving it, so it is held
            // only while it is shown.
            this.exitImage = Image.createImage("/logo/exit.png");
          }
          catch (IOException ex)
          {
            ex.printStackTrace();
          }

          this.state = 6;
          return;
        }
        return;
      }
      break;
    case 2:
    case 4:
    default:
      return;
    case 5:
    {
      HelpScreen help = HelpScreen.getInstance();
      if ((key & 1) != 0) {
        // Scrolling moves firstLine and lastLine together, so the window keeps its size and stays
        // within the lines array.
        if (help.firstLine > 0) {
          help.firstLine -= 1;
          help.lastLine -= 1;
        }
      }
      else if ((key & 4) != 0 && help.lastLine < help.lines.length - 1) {
        help.firstLine += 1;
        help.lastLine += 1;
      }
      if ((key & 0x800) != 0) {
        getInstance().state = 1;
        help.close();
      }
      return;
    }
    case 3:
    {
      AboutScreen about = AboutScreen.getInstance();
      if ((key & 1) != 0) {
        if (about.firstLine > 0) {
          about.firstLine -= 1;
          about.lastLine -= 1;
        }
      }
      else if ((key & 4) != 0 && about.lastLine < about.lines.length - 1) {
        about.firstLine += 1;
        about.lastLine += 1;
      }
      if ((key & 0x800) != 0) {
        getInstance().state = 1;
        about.close();
      }
      return;
    }
    case 6:
      if ((key & 0x400) != 0) {
        try
        {
          this.lastImage = Image.createImage("/logo/last.png");
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }

        this.state = 7;
        this.exitImage = null;
      }
      // The two key checks are independent, so if both bits are set the state ends at 1, not 7.
      if ((key & 0x800) != 0) {
        this.state = 1;
        this.exitImage = null;
      }
      break;
    case 7:
      if ((key & 0x400) != 0) {
        try {
          MainMIDlet.instance.platformRequest("  ");
        }
        catch (Exception ex) {
        }
        MainMIDlet.instance.notifyDestroyed();
      }

      if ((key & 0x800) != 0) {
        MainMIDlet.instance.notifyDestroyed();
      }
      break;
    }
  }

  public final void paint(Graphics g)
  {
    switch (this.state)
    {
    case 2:
    default:
      break;
    case 1:
      g.drawImage(this.startImage, 0, 0, 0);
      // The clip is one 27-pixel row, and the menu image is shifted up by menuIndex rows so only
      // that entry shows; menuIndex 3 lifts the image 81 pixels, which brings its fourth band into
      // the window.
      g.setClip(0, Screen.height - 60, Screen.width, 27);
      g.drawImage(this.menuImage, Screen.width >> 1, Screen.height - 60 - this.menuIndex * 27, Graphics.HCENTER | Graphics.TOP);
      Ui.drawFrame(g, Screen.width >> 1, 265, 150);
      break;
    case 5:
      HelpScreen.getInstance().paint(g);
      break;
    case 3:
    {
      AboutScreen about = AboutScreen.getInstance();
      // Resets the clip, which the menu state leaves set to its single row.
      g.setClip(0, 0, Screen.width, Screen.height);
      g.setColor(16776960);
      for (int line = about.firstLine; line <= about.lastLine; line++)
        g.drawString(about.lines[line], Screen.width >> 1, 15 + (line - about.firstLine) * (Ui.font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
      Ui.drawFooter(g, -1, 0);
      break;
    }
    case 4:
      g.setColor(14540032);
      g.drawString("音乐开关:", Screen.width >> 1, 100, Graphics.HCENTER | Graphics.TOP);
      if (Sound.isOn())
        g.drawString("开", Screen.width >> 1, 140, Graphics.HCENTER | Graphics.TOP);
      else
        g.drawString("关", Screen.width >> 1, 140, Graphics.HCENTER | Graphics.TOP);
      Ui.drawFrame(g, Screen.width >> 1, 140, 80);
      Ui.drawFooter(g, -1, 0);
      break;
    case 6:
      g.drawImage(this.exitImage, 0, 0, 0);
      break;
    case 7:
      g.drawImage(this.lastImage, 0, 0, 0);
    }
  }

  public final void loadResources(LoadingScreen loadingScreen)
  {
    loadingScreen.message = "加载图片...";
    try {
      this.startImage = Image.createImage("/start/start.png");
      this.menuImage = Image.createImage("/start/menu.png");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    // Sets the menu state even when an image failed to load, leaving that field null.
    this.state = 1;
  }

  public final void release()
  {
    this.startImage = null;
    this.menuImage = null;
    instance = null;
  }
}
