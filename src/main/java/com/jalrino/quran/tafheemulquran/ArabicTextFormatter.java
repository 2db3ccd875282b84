/*
 * Turns text into the characters used for display. formatText puts a space at each change between
 * digits and other characters and around two quote characters, then shapes each line through
 * shapeWords, which shapes each word through shapeWord. shapeWord builds a list of ArabicGlyph
 * objects from glyphForms. joinLetters then drops zeroWidthChars entries, merges a glyph that
 * isLam with a following one that isAlef, and sets each glyph's form from its neighbours, and the
 * forms are read back as chars. The static tables are filled once at class load and only read
 * afterwards.
 */
package com.jalrino.quran.tafheemulquran;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class ArabicTextFormatter
{
  /**
   * Letter codes that joinLetters deletes from a word wherever they appear; holds a single value.
   */
  private static final List zeroWidthChars;
  /**
   * Letter codes that joinLetters steps over when it looks for the glyphs on either side of the
   * current index.
   */
  private static final List diacriticChars;
  /**
   * Maps a boxed letter code to its ArabicGlyph entry; shapeWord only reads from it.
   */
  private static final Map glyphForms;

/**
 * Runs once when the class loads, so all three tables are full before any formatText call reads
 * them.
 */
static
  {
	zeroWidthChars = new ArrayList();
	zeroWidthChars.add(Integer.valueOf(8204));

	diacriticChars = new ArrayList();
    diacriticChars.add(Integer.valueOf(1611));
    diacriticChars.add(Integer.valueOf(1612));
    diacriticChars.add(Integer.valueOf(1613));
    diacriticChars.add(Integer.valueOf(1614));
    diacriticChars.add(Integer.valueOf(1615));
    diacriticChars.add(Integer.valueOf(1616));
    diacriticChars.add(Integer.valueOf(1617));
    diacriticChars.add(Integer.valueOf(1618));
    diacriticChars.add(Integer.valueOf(1619));
    diacriticChars.add(Integer.valueOf(1620));
    diacriticChars.add(Integer.valueOf(1621));
    diacriticChars.add(Integer.valueOf(1622));
    diacriticChars.add(Integer.valueOf(1623));
    diacriticChars.add(Integer.valueOf(1624));
    diacriticChars.add(Integer.valueOf(1625));
    diacriticChars.add(Integer.valueOf(1626));
    diacriticChars.add(Integer.valueOf(1627));
    diacriticChars.add(Integer.valueOf(1628));
    diacriticChars.add(Integer.valueOf(1629));
    diacriticChars.add(Integer.valueOf(1630));
    diacriticChars.add(Integer.valueOf(1648));
    diacriticChars.add(Integer.valueOf(1750));
    diacriticChars.add(Integer.valueOf(1751));
    diacriticChars.add(Integer.valueOf(1752));
    diacriticChars.add(Integer.valueOf(1753));
    diacriticChars.add(Integer.valueOf(1754));
    diacriticChars.add(Integer.valueOf(1755));
    diacriticChars.add(Integer.valueOf(1756));
    diacriticChars.add(Integer.valueOf(1757));
    diacriticChars.add(Integer.valueOf(1758));
    diacriticChars.add(Integer.valueOf(1759));
    diacriticChars.add(Integer.valueOf(1760));
    diacriticChars.add(Integer.valueOf(1761));
    diacriticChars.add(Integer.valueOf(1762));
    diacriticChars.add(Integer.valueOf(1763));
    diacriticChars.add(Integer.valueOf(1764));
    diacriticChars.add(Integer.valueOf(1765));
    diacriticChars.add(Integer.valueOf(1766));
    diacriticChars.add(Integer.valueOf(1767));
    diacriticChars.add(Integer.valueOf(1768));
    diacriticChars.add(Integer.valueOf(1769));
    diacriticChars.add(Integer.valueOf(1770));
    diacriticChars.add(Integer.valueOf(1771));
    diacriticChars.add(Integer.valueOf(1772));
    diacriticChars.add(Integer.valueOf(1773));

    glyphForms = new Hashtable();
    glyphForms.put(Integer.valueOf(1570), new ArabicGlyph(1570, 65153, 65153, 65154, 65154, 2));
    glyphForms.put(Integer.valueOf(1571), new ArabicGlyph(1571, 65155, 65155, 65156, 65156, 2));
    glyphForms.put(Integer.valueOf(1572), new ArabicGlyph(1572, 65157, 65157, 65158, 65158, 2));
    glyphForms.put(Integer.valueOf(1573), new ArabicGlyph(1573, 65159, 65159, 65160, 65160, 2));
    glyphForms.put(Integer.valueOf(1574), new ArabicGlyph(1574, 65161, 65163, 65164, 65162, 4));
    glyphForms.put(Integer.valueOf(1575), new ArabicGlyph(1575, 65165, 65165, 65166, 65166, 2));
    glyphForms.put(Integer.valueOf(1576), new ArabicGlyph(1576, 65167, 65169, 65170, 65168, 4));
    glyphForms.put(Integer.valueOf(1577), new ArabicGlyph(1577, 65171, 65171, 65172, 65172, 2));
    glyphForms.put(Integer.valueOf(1578), new ArabicGlyph(1578, 65173, 65175, 65176, 65174, 4));
    glyphForms.put(Integer.valueOf(1579), new ArabicGlyph(1579, 65177, 65179, 65180, 65178, 4));
    glyphForms.put(Integer.valueOf(1580), new ArabicGlyph(1580, 65181, 65183, 65184, 65182, 4));
    glyphForms.put(Integer.valueOf(1581), new ArabicGlyph(1581, 65185, 65187, 65188, 65186, 4));
    glyphForms.put(Integer.valueOf(1582), new ArabicGlyph(1582, 65189, 65191, 65192, 65190, 4));
    glyphForms.put(Integer.valueOf(1583), new ArabicGlyph(1583, 65193, 65193, 65194, 65194, 2));
    glyphForms.put(Integer.valueOf(1584), new ArabicGlyph(1584, 65195, 65195, 65196, 65196, 2));
    glyphForms.put(Integer.valueOf(1585), new ArabicGlyph(1585, 65197, 65197, 65198, 65198, 2));
    glyphForms.put(Integer.valueOf(1586), new ArabicGlyph(1586, 65199, 65199, 65200, 65200, 2));
    glyphForms.put(Integer.valueOf(1587), new ArabicGlyph(1587, 65201, 65203, 65204, 65202, 4));
    glyphForms.put(Integer.valueOf(1588), new ArabicGlyph(1588, 65205, 65207, 65208, 65206, 4));
    glyphForms.put(Integer.valueOf(1589), new ArabicGlyph(1589, 65209, 65211, 65212, 65210, 4));
    glyphForms.put(Integer.valueOf(1590), new ArabicGlyph(1590, 65213, 65215, 65216, 65214, 4));
    glyphForms.put(Integer.valueOf(1591), new ArabicGlyph(1591, 65217, 65219, 65220, 65218, 4));
    glyphForms.put(Integer.valueOf(1592), new ArabicGlyph(1592, 65221, 65223, 65224, 65222, 4));
    glyphForms.put(Integer.valueOf(1593), new ArabicGlyph(1593, 65225, 65227, 65228, 65226, 4));
    glyphForms.put(Integer.valueOf(1594), new ArabicGlyph(1594, 65229, 65231, 65232, 65230, 4));
    glyphForms.put(Integer.valueOf(1600), new ArabicGlyph(1600, 1600, 1600, 1600, 1600, 4));
    glyphForms.put(Integer.valueOf(1601), new ArabicGlyph(1601, 65233, 65235, 65236, 65234, 4));
    glyphForms.put(Integer.valueOf(1602), new ArabicGlyph(1602, 65237, 65239, 65240, 65238, 4));
    glyphForms.put(Integer.valueOf(1604), new ArabicGlyph(1604, 65245, 65247, 65248, 65246, 4));
    glyphForms.put(Integer.valueOf(1605), new ArabicGlyph(1605, 65249, 65251, 65252, 65250, 4));
    glyphForms.put(Integer.valueOf(1606), new ArabicGlyph(1606, 65253, 65255, 65256, 65254, 4));
    glyphForms.put(Integer.valueOf(1607), new ArabicGlyph(1607, 65257, 65259, 65260, 65258, 4));
    glyphForms.put(Integer.valueOf(1608), new ArabicGlyph(1608, 65261, 65261, 65262, 65262, 2));
    glyphForms.put(Integer.valueOf(1609), new ArabicGlyph(1609, 65263, 65267, 65268, 65264, 4));
    // Carries the same form values as the 1609 entry, as does 1740 below, so these three keys
    // shape alike.
    glyphForms.put(Integer.valueOf(1610), new ArabicGlyph(1610, 65263, 65267, 65268, 65264, 4));
    glyphForms.put(Integer.valueOf(1603), new ArabicGlyph(1603, 65241, 65243, 65244, 65242, 4));
    glyphForms.put(Integer.valueOf(1649), new ArabicGlyph(1649, 64336, 64336, 64337, 64337, 2));
    glyphForms.put(Integer.valueOf(1657), new ArabicGlyph(1657, 64358, 64360, 64361, 64359, 4));
    glyphForms.put(Integer.valueOf(1662), new ArabicGlyph(1662, 64342, 64344, 64345, 64343, 4));
    glyphForms.put(Integer.valueOf(1670), new ArabicGlyph(1670, 64378, 64380, 64381, 64379, 4));
    glyphForms.put(Integer.valueOf(1672), new ArabicGlyph(1672, 64392, 64392, 64393, 64393, 2));
    glyphForms.put(Integer.valueOf(1681), new ArabicGlyph(1681, 64396, 64396, 64397, 64397, 2));
    glyphForms.put(Integer.valueOf(1688), new ArabicGlyph(1688, 64394, 64394, 64395, 64395, 2));
    glyphForms.put(Integer.valueOf(1705), new ArabicGlyph(1705, 64398, 64400, 64401, 64399, 4));
    glyphForms.put(Integer.valueOf(1711), new ArabicGlyph(1711, 64402, 64404, 64405, 64403, 4));
    glyphForms.put(Integer.valueOf(1722), new ArabicGlyph(1722, 64414, 64414, 64415, 64415, 2));
    glyphForms.put(Integer.valueOf(1726), new ArabicGlyph(1726, 64426, 64428, 64429, 64427, 4));
    glyphForms.put(Integer.valueOf(1729), new ArabicGlyph(1729, 64422, 64424, 64425, 64423, 4));
    glyphForms.put(Integer.valueOf(1730), new ArabicGlyph(1730, 64420, 64420, 64421, 64421, 2));
    glyphForms.put(Integer.valueOf(1740), new ArabicGlyph(1740, 65263, 65267, 65268, 65264, 4));
    glyphForms.put(Integer.valueOf(1746), new ArabicGlyph(1746, 64430, 64430, 64431, 64431, 2));
    glyphForms.put(Integer.valueOf(8216), new ArabicGlyph(8216, 1564, 1564, 1564, 1564, 1));
    glyphForms.put(Integer.valueOf(8217), new ArabicGlyph(8217, 1565, 1565, 1565, 1565, 1));
}

/**
 * Returns null for null input. Each shaped word is followed by one space (see shapeWords), so even
 * a one-word input comes back with a trailing space.
 */
public static String formatText(String s)
{
  	String result = null;
  	if(s != null)
        {
      			result = "";
      			boolean afterDigit = false;
      			boolean afterNonDigit = true;
               if (s.length() > 0 && Character.isDigit(s.charAt(0)))
                  s = "\uFE7F " + s;
      			for(int i = 0; i < s.length(); i++)
      			{
          			String before = "";
          			String after = "";
          			// A space goes in at every change between digits and other characters, e.g.
          			// "ab12c" becomes "ab 12 c".
          			if(!Character.isDigit(s.charAt(i)))
          			{
              			if(afterDigit)
                  			before = " ";
              			afterDigit = false;
              			afterNonDigit = true;
          			} else
          			{
              			if(afterNonDigit)
                  			before = " ";
              			afterDigit = true;
              			afterNonDigit = false;
          			}
          			if(s.charAt(i) == '\u2019')
              			after = " ";
          			if(s.charAt(i) == '\u2018')
              			before = " ";
          			result = result + before + s.substring(i, i + 1) + after;
      			}

      			StringBuffer stringbuffer = new StringBuffer();
      			// Shaping runs per line; split drops trailing empty strings, so "a\n\n" counts as
      			// one line.
      			String lines[] = result.split("\n");
      			for(int i = 0; i < lines.length; i++)
      			{
          			stringbuffer.append(shapeWords(lines[i]));
  					// A newline follows every line, the last one included, only when there are two
  					// or more lines, so "a" gets none while "a\nb" ends with one.
  					if(lines.length > 1)  
  						stringbuffer.append("\n");
      			}

        
      result = stringbuffer.toString();
        
        }
  return result;
}

/**
 * Sets glyph forms in place, walking right from i (0 when called from shapeWord). The unbraced
 * if/else chain is the while loop's body. Each pass either removes an element and keeps i, or
 * increments i, so the walk ends once i passes the end or the list is empty.
 */
private static void joinLetters(int i, List list)
{
  	ArabicGlyph previous = null;
  	ArabicGlyph current = null;
  	while(list != null && list.size() != 0)
  	if(i == 0)
  	{
      // A zeroWidthChars entry at the front is removed and index 0 is checked again.
      if(zeroWidthChars.contains(Integer.valueOf(((ArabicGlyph)list.get(i)).letter)))
      {
          list.remove(i);
      } else
      {
          // The first glyph takes its startForm only if isComplete; otherwise its form is left as
          // is.
          if(((ArabicGlyph)list.get(i)).isComplete)
              ((ArabicGlyph)list.get(i)).form = ((ArabicGlyph)list.get(i)).startForm;
          i++;
      }
  	} else
  	if(i < list.size())
  	{
      // previous becomes the nearest glyph before i that is not in diacriticChars, or list[0] if
      // all are. Example: with a letter at 1 and diacritics at 2 and 3, i=4 gives the glyph at 1.
      previous = (ArabicGlyph)list.get(i - 1);
      for(int k = i - 1; k >= 0; k--)
      {
          if(!diacriticChars.contains(Integer.valueOf(previous.letter)))
              break;
          previous = (ArabicGlyph)list.get(k);
      }

      // current becomes the nearest glyph at or after i that is not in diacriticChars, or the last
      // glyph if there is none.
      current = (ArabicGlyph)list.get(i);
      for(int l = i; l < list.size(); l++)
      {
          if(!diacriticChars.contains(Integer.valueOf(current.letter)))
              break;
          current = (ArabicGlyph)list.get(l);
      }

      ArabicGlyph next = null;
      if(i + 1 < list.size())
          next = (ArabicGlyph)list.get(i + 1);
      int j = i + 1;
      while(next != null && j < list.size() && diacriticChars.contains(Integer.valueOf(next.letter)))
      {
          next = (ArabicGlyph)list.get(j);
          j++;
      }
      // Removal keeps i, so the glyph that moves into slot i is handled on the next pass.
      if(zeroWidthChars.contains(Integer.valueOf(current.letter)))
      {
          list.remove(i);
      } else
      if(current.isAlef() && previous.isLam())
      {
          list.set(i - 1, previous.withLigature(current.letter));
          list.remove(current);
      } else
      {
          // A current glyph that is not isComplete keeps its form, and the walk moves on.
          if(!current.isComplete)
              i++;
          else
          if(!previous.isComplete)
          {
              current.form = current.startForm;
              i++;
          } else
          {
              // With both complete, previous is moved on by advanceForm, and current takes
              // startForm or separateForm by previous.hasTwoForms().
              previous.advanceForm();
              current.form = previous.hasTwoForms() ? current.startForm : current.separateForm;
              i++;
          }
      }
  	} else
  	{
      return;
  	}
}

/**
 * Splits on single whitespace characters and appends a space after each shaped word. Tabs
 * therefore become spaces, two spaces in a row survive as an empty word, and an empty line becomes
 * " ". A null line gives "".
 */
private static String shapeWords(String s)
{
  String words[];
  if(s != null)
  {
      words=s.split("\\s");
  } else
  {
      words=new String[0];
  }
  StringBuffer stringbuffer = new StringBuffer("");
  for(int i=0;i<words.length;i++)
  {
      stringbuffer.append(shapeWord(words[i]));
      stringbuffer.append(" ");
  }

  return stringbuffer.toString();
}

/**
 * Builds one glyph per char, lets joinLetters set the forms, then reads them back; the result can
 * be shorter than the word because joinLetters removes entries.
 */
private static String shapeWord(String s)
{
  char chars[] = s.toCharArray();
  ArrayList glyphs = new ArrayList();
  for(int i = 0; i < chars.length; i++)
  {
      char c = chars[i];
      ArabicGlyph glyph = (ArabicGlyph)glyphForms.get(Integer.valueOf(c));
      if(glyph == null)
          glyphs.add(new ArabicGlyph(c));
      else
          glyphs.add(glyph.copy());
  }

  joinLetters(0, glyphs);
  char shaped[] = new char[glyphs.size()];
  for(int j = 0; j < glyphs.size(); j++)
      shaped[j] = (char)((ArabicGlyph)glyphs.get(j)).form;

  return new String(shaped);
}

}
