/*
 * Drives the menu with raw key codes from a freshly loaded menu, then checks the outcome through
 * screen colours, the public fields of the text screens and Ui, and direct calls to TextUtil.wrap.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class MenuTest
{
  @Before
  public void menu() throws InterruptedException
  {
    Phone.menu();
  }

  @Test
  public void cursorSkipsTwoAndFourAndWraps() throws InterruptedException
  {
    // LEFT then FIRE must reach the exit colour, and the right soft key there must lead back to
    // the menu.
    Phone.press(Phone.LEFT, Phone.FIRE);
    Phone.waitFor(Phone.EXIT);
    Phone.press(Phone.SOFT_RIGHT);
    Phone.waitFor(Phone.MENU);
    // Opening fills lines and closing nulls them, so each assertNull shows that the previous text
    // screen was closed before the next one opened.
    Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
    assertNotNull(HelpScreen.getInstance().lines);
    Phone.press(Phone.SOFT_RIGHT, Phone.RIGHT, Phone.FIRE);
    assertNull(HelpScreen.getInstance().lines);
    assertNotNull(AboutScreen.getInstance().lines);
    Phone.press(Phone.SOFT_RIGHT, Phone.LEFT, Phone.FIRE);
    assertNotNull(HelpScreen.getInstance().lines);
    Phone.press(Phone.SOFT_RIGHT);
    Phone.waitFor(Phone.MENU);
  }

  @Test
  public void startShowsTheStoredOptionAndGoesBack() throws Exception
  {
    // Before any option record is written, the start entry must leave selected at 0.
    Phone.press(Phone.FIRE);
    Phone.waitFor(Phone.LOADING);
    Phone.waitFor(Phone.TEXT);
    assertEquals(0, Ui.selected);
    Phone.press(Phone.SOFT_RIGHT);
    Phone.waitFor(Phone.MENU);

    // Writes 7 as a four-byte big-endian int, which is the layout that OptionStore.current reads
    // back with readInt from record 1.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new DataOutputStream(bytes).writeInt(7);
    RecordStore store = RecordStore.openRecordStore("option", true);
    store.addRecord(bytes.toByteArray(), 0, 4);
    store.closeRecordStore();
    Phone.press(Phone.FIRE);
    Phone.waitFor(Phone.LOADING);
    Phone.waitFor(Phone.TEXT);
    // The second start must reload the option rather than keep the earlier 0.
    assertEquals(7, Ui.selected);
    Phone.press(Phone.SOFT_RIGHT);
    Phone.waitFor(Phone.MENU);
    Phone.press(Phone.LEFT, Phone.FIRE);
    Phone.waitFor(Phone.EXIT);
  }

  @Test
  public void aboutScrollsWithinItsText() throws InterruptedException
  {
    Phone.press(Phone.LEFT, Phone.LEFT, Phone.FIRE);
    AboutScreen about = AboutScreen.getInstance();
    for (int i = 0; i < about.lines.length; i++)
      assertTrue(about.lines[i], Ui.font.stringWidth(about.lines[i]) <= 150);
    // shown is the window size minus one; the text must be longer than the window, or no scrolling
    // would happen.
    int shown = about.lastLine - about.firstLine;
    assertTrue(about.lastLine < about.lines.length - 1);
    for (int i = 0; i < about.lines.length; i++)
      Phone.press(Phone.DOWN);
    assertEquals(about.lines.length - 1, about.lastLine);
    assertEquals(shown, about.lastLine - about.firstLine);
    for (int i = 0; i < about.lines.length; i++)
      Phone.press(Phone.UP);
    assertEquals(0, about.firstLine);
    Phone.press(Phone.SOFT_RIGHT);
    // close must null lines before the load back to the menu completes.
    assertNull(about.lines);
    Phone.waitFor(Phone.MENU);
  }

  @Test
  public void helpScrollsWithinItsText() throws InterruptedException
  {
    Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
    HelpScreen help = HelpScreen.getInstance();
    // Help is checked the same way as about, but without the width and window-size checks.
    assertTrue(help.lastLine < help.lines.length - 1);
    for (int i = 0; i < help.lines.length; i++)
      Phone.press(Phone.DOWN);
    assertEquals(help.lines.length - 1, help.lastLine);
    for (int i = 0; i < help.lines.length; i++)
      Phone.press(Phone.UP);
    assertEquals(0, help.firstLine);
    Phone.press(Phone.SOFT_RIGHT);
    assertNull(help.lines);
    Phone.waitFor(Phone.MENU);
  }

  @Test
  public void wrapCutsToWidthAndKeepsLineBreaks()
  {
    // The expected arrays assume these characters share one width, so each line holds three of
    // them: seven characters give 3, 3 and 1.
    int width = Ui.font.stringWidth("一二三");
    assertArrayEquals(new String[] { "一二三", "四五六", "七" }, TextUtil.wrap("一二三四五六七", width, Ui.font, true));
    // \r is skipped, and each \n ends a line, so the doubled break gives an empty line; the final
    // \n emits 二三 itself, and the empty remainder is not added.
    assertArrayEquals(new String[] { "一", "", "二三" }, TextUtil.wrap("一\r\n\n二三\n", width, Ui.font, true));
    // Without keepBreaks the break is dropped, so 一二三 fill one line and 四 wraps.
    assertArrayEquals(new String[] { "一二三", "四" }, TextUtil.wrap("一二\n三四", width, Ui.font, false));
    // Empty text yields no lines rather than one empty line.
    assertEquals(0, TextUtil.wrap("", width, Ui.font, true).length);
  }
}
