/*
 * Saves and restores the state of Swing components, requesters and plain collections between runs.
 * Saved values come from a properties table read once by the constructor, and add() registers an
 * object under an id and at once pushes its saved values into it, so a component should already
 * hold its tabs or items when it is added. storeData(), reached through snapshot() or save(),
 * walks every registered object and writes its current state back under keys of the form
 * id.keyword, while a Hashtable or Vector is written at once to its own id.serialized file. save()
 * then writes the table to prefs.properties in a directory named '.' plus the application name
 * under the user's home.
 */
package de.melsatix.system;

import de.melsatix.jreqtools.AbstractRequester;
import de.melsatix.jreqtools.FileRequester;
import de.melsatix.jreqtools.TipOfTheDay;
import de.melsatix.swing.HFileChooser;
import de.melsatix.swing.HFileString;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public final class ApplicationPreferences
{
   private static final boolean DEBUG = false;
   /**
    * Holds every saved value as text, filled once by load() and written out only by save(); the
    * typed getters and setters build their keys as id + "." + keyword, while getProperty() and
    * setProperty() use raw keys in the same table.
    */
   private final Properties properties = new Properties();
   /**
    * Registry of every object passed to add(); storeData() walks only this table, so an object not
    * added is never saved, and a second add() with the same id replaces the earlier object.
    */
   private final Hashtable id2object = new Hashtable();
   private String applicationName;

   /**
   * Konstruktor Preferences
   */
   public ApplicationPreferences(final String applicationName)
   {
      // Must be set before load(), because createPrefsFilename() builds the directory name from
      // it.
      this.applicationName = applicationName;
      // On a first run no file exists, the table stays empty, and add() then leaves every
      // component as it is.
      load();
   }
   
   /**
   * add(): add a object located by its ID and update its values
   */
   public void add(final String id, final Object object)
   {
      // A null id or object is ignored, so nothing is registered and nothing is later saved for
      // it.
      if (object == null || id == null) return;
      id2object.put(id, object);
      // The first matching instanceof wins, so a subtype must come before its supertype (JCheckBox
      // before JToggleButton), and this chain must use the same keywords as storeData(id) or saved
      // values are never read back.
      if (object instanceof JFrame)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((JFrame) object).setBounds(bounds);
         final Boolean visible = getBoolean(id, "visible");
         // Only a stored true is applied; a stored false does not hide a frame that is already
         // showing.
         if (visible != null && visible.booleanValue()) ((JFrame) object).setVisible(true);
         // TipOfTheDay is handled inside the JFrame branch, so it gets bounds and visibility as
         // well as its own two values.
         if (object instanceof TipOfTheDay)
         {
            final Boolean boolean_showNextTime = getBoolean(id, "showNextTime");
            if (boolean_showNextTime != null)
               ((TipOfTheDay) object).setShowNextTime(boolean_showNextTime);
            final Integer tipNumber = getInteger(id, "tipNumber");
            if (tipNumber != null)
               ((TipOfTheDay) object).setTip(tipNumber);
         }
      }
      else if (object instanceof JInternalFrame)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((JInternalFrame) object).setBounds(bounds);
         final Boolean visible = getBoolean(id, "visible");
         if (visible != null && visible.booleanValue()) ((JInternalFrame) object).setVisible(true);
      }
      else if (object instanceof JDialog)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((JDialog) object).setBounds(bounds);
      }
      else if (object instanceof JTextComponent)
      {
         final String text = getText(id, "text");
         if (text != null) ((JTextComponent) object).setText(text);
      }
      else if (object instanceof JCheckBox)
      {
         final Boolean selected = getBoolean(id, "selected");
         if (selected != null) ((JCheckBox) object).setSelected(selected.booleanValue());
      }
      else if (object instanceof JCheckBoxMenuItem)
      {
         final Boolean selected = getBoolean(id, "selected");
         if (selected != null) ((JCheckBoxMenuItem) object).setSelected(selected.booleanValue());
      }
      else if (object instanceof JToggleButton)
      {
         final Boolean selected = getBoolean(id, "selected");
         if (selected != null) ((JToggleButton) object).setSelected(selected.booleanValue());
      }
      else if (object instanceof HFileChooser)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((HFileChooser) object).setDialogBounds(bounds);
         final File file = getFile(id, "file");
         if (file != null) ((HFileChooser) object).setSelectedFile(file);
      }
      else if (object instanceof HFileString)
      {
         final File file = getFile(id, "file");
         if (file != null) ((HFileString) object).setFile(file);
         // Registers the file string's requester under a derived id, e.g. "open" gives
         // "open.FileRequester", so it restores and saves its own bounds and file; storeData(id)
         // stores the same id again.
         add(id+".FileRequester", ((HFileString) object).getFileRequester());
      }
      else if (object instanceof JFileChooser)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((JFileChooser) object).setBounds(bounds);
         final File file = getFile(id, "file");
         if (file != null) ((JFileChooser) object).setSelectedFile(file);
      }
      else if (object instanceof JSplitPane)
      {
         // The keyword must stay exactly as written in storeData(id), or values in existing files
         // are no longer found.
         final Integer deviderLocation = getInteger(id, "deviderLocation");
         if (deviderLocation != null) ((JSplitPane) object).setDividerLocation(deviderLocation.intValue());
      }
      else if (object instanceof JSlider)
      {
         final Integer value = getInteger(id, "value");
         if (value != null) ((JSlider) object).setValue(value.intValue());
      }
      else if (object instanceof JTabbedPane)
      {
         // A stored index is used only when the pane already has more tabs than it, e.g. stored 3
         // with 2 tabs is ignored, so tabs must be added before add() is called.
         final Integer selectedTabIndex = getInteger(id, "selectedTab");
            if (selectedTabIndex != null)
               if (((JTabbedPane) object).getTabCount() > selectedTabIndex.intValue())
                  ((JTabbedPane) object).setSelectedIndex(selectedTabIndex.intValue());
      }
      else if (object instanceof JComboBox)
      {
         // A stored item text wins over the index; the index is tried only when no text was
         // stored, and an index the box cannot accept, such as 5 on a three-item box, throws and
         // is swallowed so the selection stays as it was.
         final String selectedItem_String = getText(id, "selectedItem");
         if (selectedItem_String == null)
         {
            final Integer selectedIndex = getInteger(id, "selectedIndex");
            if (selectedIndex != null)
               try
               {
                  ((JComboBox) object).setSelectedIndex(selectedIndex);
               }
               catch (Exception e)
               {
               }
         }
         else
            ((JComboBox) object).setSelectedItem(selectedItem_String);
      }
      else if (object instanceof FileRequester)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((FileRequester) object).setBounds(bounds);
         final File file = getFile(id, "file");
         if (file != null) ((FileRequester) object).setFile(file);
         final Boolean fileHidingEnabled = getBoolean(id, "fileHidingEnabled");
         if (fileHidingEnabled != null) ((FileRequester) object).setFileHidingEnabled(fileHidingEnabled.booleanValue());
      }
      else if (object instanceof AbstractRequester)
      {
         final Rectangle bounds = getBounds(id, "bounds");
         if (bounds != null) ((AbstractRequester) object).setBounds(bounds);
      }
      else if (object instanceof Hashtable)
      {
         // The contents are replaced inside the caller's own table, so references to it see the
         // loaded data; when no serialized file exists it keeps its current entries.
         final Hashtable hashtable = getHashtable(id);
         if (hashtable != null)
         {
            ((Hashtable) object).clear();
            Enumeration enumeration = hashtable.keys();
            while (enumeration.hasMoreElements())
            {
               final Object key = enumeration.nextElement();
               ((Hashtable) object).put(key, hashtable.get(key));
            }
         }
      }
      else if (object instanceof Vector)
      {
         // Same as the Hashtable case: elements are copied into the caller's vector in stored
         // order, and a missing file leaves it unchanged.
         final Vector vector = getVector(id);
         if (vector != null)
         {
            ((Vector) object).clear();
            for (int index = 0; index < vector.size(); index++)
               ((Vector) object).addElement(vector.elementAt(index));
         }
      }
      else
         System.err.println("ApplicationPreferences.add(): not supported: " + object.getClass().getName());
   }
   
   /**
   * createBinaryPrefsFilename()
   */
   private String createBinaryPrefsFilename(final String id)
   {
      // For home /home/u, application "editor" and id "history" this gives
      // /home/u/.editor/history.serialized; a plain file standing where the directory should be is
      // deleted first, and the results of delete() and mkdirs() are not checked, so a failure
      // shows up only when the stream is opened.
      final String userHome = System.getProperty("user.home");
      final String directory = userHome + File.separator + '.' + applicationName;
      final String filename = directory + File.separator + id + ".serialized";
      File prefsFile = new File(directory);
      if (prefsFile.isFile())
         prefsFile.delete();
      prefsFile.mkdirs();
      return filename;
   }
   
   /**
   * createPrefsFilename()
   */
   private String createPrefsFilename()
   {
      // Same directory rule as createBinaryPrefsFilename(), but with the one fixed name
      // prefs.properties.
      final String userHome = System.getProperty("user.home");
      final String directory = userHome + File.separator + '.' + applicationName;
      final String filename = directory + File.separator + "prefs.properties";
      File prefsFile = new File(directory);
      if (prefsFile.isFile())
         prefsFile.delete();
      prefsFile.mkdirs();
      return filename;
   }
   
   /**
   * deserializeObject()
   */
   private Object deserializeObject(final String id)
   {
      // Stays null when the file does not exist or reading fails; only errors other than a missing
      // file are printed.
      Object object=null;
      try
      {
         final String filename = createBinaryPrefsFilename(id);
         final InputStream fileStream = new FileInputStream(filename);
         try
         {
            ObjectInputStream inputStream = new ObjectInputStream(fileStream);
            object = inputStream.readObject();
         }
         finally
         {
            // Closing the file stream also releases the ObjectInputStream that reads from it.
            fileStream.close();
         }
      }
      catch (FileNotFoundException e) {}
      catch (ClassNotFoundException e)
      {
         System.err.println(e);
      }
      catch (IOException e)
      {
         System.err.println(e);
      }
      return object;
   }
   
   public String getApplicationName()
   {
      return applicationName;
   }
   
   Boolean getBoolean(final String id, final String keyword)
   {
      final String object = properties.getProperty(id + "." + keyword);
      // Any text other than "true", ignoring case, gives FALSE; an absent key gives null so
      // callers can leave the component untouched.
      return (object != null) ? new Boolean(object) : null;
   }
   
   Rectangle getBounds(final String id, final String keyword)
   {
      // Expects "x,y,width,height", e.g. "10,20,640,480"; fewer than four tokens throws
      // NoSuchElementException and a non-number throws NumberFormatException, neither caught here,
      // so they pass out through add().
      final String object = properties.getProperty(id + "." + keyword);
      if (object == null) return null;
      final StringTokenizer tokenizer = new StringTokenizer(object, ",");
      int x = Integer.parseInt(tokenizer.nextToken());
      int y = Integer.parseInt(tokenizer.nextToken());
      final int width = Integer.parseInt(tokenizer.nextToken());
      final int height = Integer.parseInt(tokenizer.nextToken());
      // Shift the location for two specific IBM 1.3.0 runtime builds
      final String java_version = System.getProperty("java.fullversion");
      if (java_version != null && java_version.startsWith("J2RE 1.3.0 IBM build cx130-20010207"))
      {
         x = x-5;
         y = y-44;
      }
      else
      {
         if (java_version != null && java_version.startsWith("J2RE 1.3.0 IBM build cx130-20010626"))
         {
            x = x-5;
            y = y-44;
         }
      }
      return new Rectangle(x, y, width, height);
   }
   
   Color getColor(final String id, final String keyword)
   {
      // Expects "red,green,blue", each 0 to 255, or the Color constructor throws
      // IllegalArgumentException.
      final String object = properties.getProperty(id + "." + keyword);
      if (object == null) return null;
      final StringTokenizer tokenizer = new StringTokenizer(object, ",");
      int red = Integer.parseInt(tokenizer.nextToken());
      int green = Integer.parseInt(tokenizer.nextToken());
      int blue = Integer.parseInt(tokenizer.nextToken());
      return new Color(red, green, blue);
   }
   
   File getFile(final String id, final String keyword)
   {
      final String object = properties.getProperty(id + "." + keyword);
      // The path is returned as stored; nothing checks that the file still exists.
      return (object != null) ? new File(object) : null;
   }
   
   Font getFont(final String id, final String keyword)
   {
      // Expects "family,size"; the style is always plain, because setFont() stores no style, so a
      // bold font comes back plain.
      final String object = properties.getProperty(id + "." + keyword);
      if (object == null) return null;
      final StringTokenizer tokenizer = new StringTokenizer(object, ",");
      final String family = tokenizer.nextToken();
      final int size = Integer.parseInt(tokenizer.nextToken());
      return new Font(family, Font.PLAIN, size);
   }
   
   Hashtable getHashtable(final String id)
   {
      // Returns null when no serialized file exists; a file holding some other type throws
      // ClassCastException here.
      return (Hashtable) deserializeObject(id);
   }
   
   Integer getInteger(final String id, final String keyword)
   {
      final String object = properties.getProperty(id + "." + keyword);
      // Text that is not a decimal integer throws NumberFormatException to the caller.
      return (object != null) ? new Integer(object) : null;
   }
   
   public String getProperty(final String key, final String defaultValue)
   {
      // Uses the key as given, without an id prefix, in the same table as the id.keyword entries,
      // so the two kinds of key can collide.
      return properties.getProperty(key, defaultValue);
   }
   
   Rectangle getRectangle(final String id, final String keyword)
   {
      return getBounds(id, keyword);
   }
   
   String getText(final String id, final String keyword)
   {
      return properties.getProperty(id + "." + keyword);
   }
   
   Vector getVector(final String id)
   {
      return (Vector) deserializeObject(id);
   }

   private void load()
   {
      try
      {
         final String filename = createPrefsFilename();
         InputStream inputStream = new FileInputStream(filename);
         try
         {
            // Properties.load() adds to the table; since load() runs only from the constructor,
            // the table starts empty.
            properties.load(inputStream);
         }
         finally
         {
            inputStream.close();
         }
      }
      catch (FileNotFoundException e) {}
      catch (IOException e)
      {
         System.err.println(e);
      }
   }
   
   public void save()
   {
      // Must come first, so the table holds the current component states before it is written; it
      // also rewrites every serialized collection file.
      storeData();
      try
      {
         final String filename = createPrefsFilename();
         // Opening the stream truncates the file, so a failure while storing can leave it shorter
         // than before.
         OutputStream outputStream = new FileOutputStream(filename);
         try
         {
            properties.store(outputStream, "");
         }
         finally
         {
            outputStream.close();
         }
      }
      catch (IOException e)
      {
         System.err.println(e);
      }
   }
   
   private void serializeObject(final String id, final Object object)
   {
      try
      {
         // Also creates the directory when it does not yet exist.
         final String filename = createBinaryPrefsFilename(id);
         final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         ObjectOutputStream outputStream = new ObjectOutputStream(bytes);
         // Every object in the graph must be Serializable, or writeObject throws and the error is
         // only printed. The object is serialized into memory first, so a failure leaves the file
         // of the last save as it was.
         outputStream.writeObject(object);
         outputStream.close();
         final OutputStream fileStream = new FileOutputStream(filename);
         try
         {
            fileStream.write(bytes.toByteArray());
         }
         finally
         {
            fileStream.close();
         }
      }
      catch (IOException e)
      {
         System.err.println(e);
      }
   }
   
   void setBoolean(final String id, final String keyword, Boolean value)
   {
      // A null value removes the key, so a later getBoolean() returns null and add() leaves the
      // component alone.
      if (value == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, value.toString());
   }
   
   void setBoolean(final String id, final String keyword, boolean value)
   {
      // Primitive form, used for values that cannot be null.
      setBoolean(id, keyword, (value ? Boolean.TRUE : Boolean.FALSE));
   }
   
   void setBounds(final String id, final String keyword, Rectangle rectangle)
   {
      if (rectangle == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, rectangle.x + "," + rectangle.y + "," + rectangle.width + "," + rectangle.height);
   }
   
   void setColor(final String id, final String keyword, Color color)
   {
      if (color == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, color.getRed() + "," + color.getGreen() + "," + color.getBlue());
   }
   
   void setFile(final String id, final String keyword, File file)
   {
      if (file == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, file.getAbsolutePath());
   }
   
   void setFont(final String id, final String keyword, Font font)
   {
      if (font == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, font.getName() + "," + font.getSize());
   }
   
   void setHashtable(final String id, final Hashtable hashtable)
   {
      // Writes the file at once rather than waiting for save().
      serializeObject(id, hashtable);
   }
   
   void setInteger(final String id, final String keyword, Integer value)
   {
      if (value == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, value.toString());
   }
   
   public void setProperty(final String key, final String value)
   {
      // Properties.setProperty() throws NullPointerException on a null key or value, unlike the
      // typed setters, which remove the key on null.
      properties.setProperty(key, value);
   }
   
   void setRectangle(final String id, final String keyword, Rectangle rectangle)
   {
      setBounds(id, keyword, rectangle);
   }
   
   void setText(final String id, final String keyword, String text)
   {
      if (text == null)
         properties.remove(id + "." + keyword);
      else
         properties.put(id + "." + keyword, text);
   }
   
   void setVector(final String id, final Vector vector)
   {
      serializeObject(id, vector);
   }
   
   public void snapshot()
   {
      // Updates the table and writes serialized collections, but prefs.properties changes only on
      // the next save().
      storeData();
   }
   
   /**
   * store data from serializable or properties objects to properties structure
   */
   private void storeData()
   {
      // Visits each registered id in Hashtable order; the order does not matter, as each id writes
      // only its own keys or file.
      final Enumeration enumeration = id2object.keys();
      while (enumeration.hasMoreElements())
         storeData((String) enumeration.nextElement());
   }
   
   /**
   * store data from serializable or properties objects to properties structure
   */
   private void storeData(final String id)
   {
      final Object object = id2object.get(id);
      if (object instanceof JFrame)
      {
         setBounds(id, "bounds", ((JFrame) object).getBounds());
         final boolean visible = ((JFrame) object).isVisible();
         // Visibility is saved in both states, but add() only acts on a stored true.
         setBoolean(id, "visible", new Boolean(visible));
         if (object instanceof TipOfTheDay)
         {
            setBoolean(id, "showNextTime", new Boolean(((TipOfTheDay) object).getShowNextTime()));
            setInteger(id, "tipNumber", new Integer(((TipOfTheDay) object).getTip()));
         }
      }
      else if (object instanceof JInternalFrame)
      {
         setBounds(id, "bounds", ((JInternalFrame) object).getBounds());
         final boolean visible = ((JInternalFrame) object).isVisible();
         setBoolean(id, "visible", new Boolean(visible));
      }
      else if (object instanceof JDialog)
         setBounds(id, "bounds", ((JDialog) object).getBounds());
      else if (object instanceof JTextComponent)
         setText(id, "text", ((JTextComponent) object).getText());
      else if (object instanceof JCheckBox)
      {
         final boolean selected = ((JCheckBox) object).isSelected();
         setBoolean(id, "selected", new Boolean(selected));
      }
      else if (object instanceof JCheckBoxMenuItem)
      {
         final boolean selected = ((JCheckBoxMenuItem) object).isSelected();
         setBoolean(id, "selected", new Boolean(selected));
      }
      else if (object instanceof JToggleButton)
      {
         final boolean selected = ((JToggleButton) object).isSelected();
         setBoolean(id, "selected", new Boolean(selected));
      }
      else if (object instanceof HFileChooser)
      {
         setBounds(id, "bounds", ((HFileChooser) object).getDialogBounds());
         setFile(id, "file", ((HFileChooser) object).getSelectedFile());
      }
      else if (object instanceof HFileString)
      {
         setFile(id, "file", ((HFileString) object).getFile());
         // Mirrors add(), which registered the requester under this derived id.
         storeData(id+".FileRequester");
      }
      else if (object instanceof JFileChooser)
      {
         setBounds(id, "bounds", ((JFileChooser) object).getBounds());
         setFile(id, "file", ((JFileChooser) object).getSelectedFile());
      }
      else if (object instanceof JSplitPane)
      {
         final int deviderLocation = ((JSplitPane) object).getDividerLocation();
         setInteger(id, "deviderLocation", new Integer(deviderLocation));
      }
      else if (object instanceof JSlider)
      {
         final int value = ((JSlider) object).getValue();
         setInteger(id, "value", new Integer(value));
      }
      else if (object instanceof JTabbedPane)
      {
         final int selectedTabIndex = ((JTabbedPane) object).getSelectedIndex();
         // Stores -1 when no tab is selected; add() then passes -1 on, because -1 is below any tab
         // count.
         setInteger(id, "selectedTab", new Integer(selectedTabIndex));
      }
      else if (object instanceof JComboBox)
      {
         final int selectedIndex = ((JComboBox) object).getSelectedIndex();
         // Stores -1 when nothing is selected.
         setInteger(id, "selectedIndex", new Integer(selectedIndex));
         final Object selectedItem = ((JComboBox) object).getSelectedItem();
         // The item text is stored only for String items, so other item types are restored by
         // index alone. For any other item a text stored before is removed, so that it does not
         // win over the index.
         setText(id, "selectedItem", selectedItem instanceof String ? (String) selectedItem : null);
      }
      else if (object instanceof FileRequester)
      {
         setBounds(id, "bounds", ((FileRequester) object).getBounds());
         setFile(id, "file", ((FileRequester) object).getFile());
         // Uses the primitive setBoolean() overload, so this value is always written.
         setBoolean(id, "fileHidingEnabled", ((FileRequester) object).isFileHidingEnabled());
      }
      else if (object instanceof AbstractRequester)
         setBounds(id, "bounds", ((AbstractRequester) object).getBounds());
      else if (object instanceof Hashtable)
         setHashtable(id, (Hashtable) object);
      else if (object instanceof Vector)
         setVector(id, (Vector) object);
      else
         System.err.println("ApplicationPreferences.storeData(): not supported: " + object.getClass().getName());
   }
}
