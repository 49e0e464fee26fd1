import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Reads text resources and cuts text into lines that fit a width.
 */
public final class TextUtil
{
  /**
   * Returns the UTF-8 text of a resource in the jar.
   */
  public static String readText(String resource)
  {
    StringBuffer text = new StringBuffer();
    try {
      // Decodes UTF-8, so the Chinese text reads right whatever the phone's default encoding.
      InputStreamReader in = new InputStreamReader(TextUtil.class.getResourceAsStream(resource), "UTF-8");
      for (int c = in.read(); c != -1; c = in.read())
        text.append((char) c);
      in.close();
    } catch (IOException ex) {
      // On a read error the text read so far is returned.
      ex.printStackTrace();
    }
    return text.toString();
  }

  /**
   * Cuts text into lines no wider than width in font, a character at a time, as Chinese has no
   * spaces; with keepBreaks the text's own line breaks start new lines, else they are dropped.
   */
  public static String[] wrap(String text, int width, Font font, boolean keepBreaks)
  {
    Vector lines = new Vector();
    StringBuffer line = new StringBuffer();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Skipped, so "\r\n" counts as one break.
      if (c == '\r')
        continue;
      if (c == '\n') {
        if (keepBreaks) {
          // Kept breaks can give empty rows: "一\n\n二" gives "一", "" and "二".
          lines.addElement(line.toString());
          line.setLength(0);
        }
        continue;
      }
      // The length check lets one character wider than width take a row alone instead of looping
      // on empty rows.
      if (line.length() > 0 && font.stringWidth(line.toString() + c) > width) {
        lines.addElement(line.toString());
        line.setLength(0);
      }
      line.append(c);
    }
    // A trailing break adds no empty row, and empty text gives zero rows.
    if (line.length() > 0)
      lines.addElement(line.toString());
    String[] result = new String[lines.size()];
    lines.copyInto(result);
    return result;
  }
}
