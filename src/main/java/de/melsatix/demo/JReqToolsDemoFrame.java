/*
 * Builds a Swing demo window whose grid of buttons each open one requester dialog and print the
 * chosen value to standard output, plus menus for about, tip of the day, quit and several message
 * helpers. Each requester is created once as a field, so a value entered in one click stays its
 * state for the next click. The progress button runs the inner Task under a ProgressTracker, which
 * reads the task's counter through its getters while run advances it. The frame and three
 * requesters are registered with one static preferences object, which is saved only when quit is
 * confirmed. Closing the window is routed to quit because the default close action is switched
 * off.
 */
package de.melsatix.demo;

import de.melsatix.jreqtools.AbstractRequester;
import de.melsatix.jreqtools.ByteRequester;
import de.melsatix.jreqtools.ColorRequester;
import de.melsatix.jreqtools.DoubleRequester;
import de.melsatix.jreqtools.FileFilter;
import de.melsatix.jreqtools.FileRequester;
import de.melsatix.jreqtools.FloatRequester;
import de.melsatix.jreqtools.FontRequester;
import de.melsatix.jreqtools.IntegerRequester;
import de.melsatix.jreqtools.JReqTools;
import de.melsatix.jreqtools.LoginRequester;
import de.melsatix.jreqtools.LongRequester;
import de.melsatix.jreqtools.LookAndFeelRequester;
import de.melsatix.jreqtools.PasswordRequester;
import de.melsatix.jreqtools.ProgressTask;
import de.melsatix.jreqtools.ProgressTracker;
import de.melsatix.jreqtools.SelectRequester;
import de.melsatix.jreqtools.ShortRequester;
import de.melsatix.jreqtools.StringRequester;
import de.melsatix.jreqtools.TextRequester;
import de.melsatix.jreqtools.TipOfTheDay;
import de.melsatix.swing.HFrame;
import de.melsatix.system.ApplicationPreferences;
import de.melsatix.system.UIPreferences;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class JReqToolsDemoFrame
	extends HFrame
{
	/**
	 * Static and shared: the constructor registers this frame and the colour, font and file
	 * requesters under fixed keys, and quit calls save on this same object before exiting.
	 */
	private final static ApplicationPreferences prefs = new ApplicationPreferences("JavaGPE");

	ColorRequester    colorRequester    = new ColorRequester   (Helper.GRS("JReqTools.SelectColor"), Color.red);
	JButton           colorRequesterB   = new JButton          (Helper.GRS("JReqTools.Color"));
	/**
	 * Field initializers run after super("JReqTools") returns, so getFont() here reads whatever
	 * font the frame has at that moment, not a font set later in the constructor.
	 */
	FontRequester     fontRequester     = new FontRequester    (Helper.GRS("JReqTools.SelectFont"), getFont());
	JButton           fontRequesterB    = new JButton          (Helper.GRS("JReqTools.Font"));
	FileRequester     fileRequester     = new FileRequester    (Helper.GRS("JReqTools.SelectFile"));
	JButton           fileRequesterB    = new JButton          (Helper.GRS("JReqTools.File"));
	/**
	 * Each numeric requester starts at the largest value of its type, for example 127 for byte or
	 * 2147483647 for int.
	 */
	ByteRequester     byteRequester     = new ByteRequester    (Helper.GRS("JReqTools.EnterByte"), Byte.MAX_VALUE);
	JButton           byteRequesterB    = new JButton          (Helper.GRS("JReqTools.Byte"));
	ShortRequester    shortRequester    = new ShortRequester   (Helper.GRS("JReqTools.EnterShort"), Short.MAX_VALUE);
	JButton           shortRequesterB   = new JButton          (Helper.GRS("JReqTools.Short"));
	IntegerRequester  integerRequester  = new IntegerRequester (Helper.GRS("JReqTools.EnterInteger"), Integer.MAX_VALUE);
	JButton           integerRequesterB = new JButton          (Helper.GRS("JReqTools.Integer"));
	LongRequester     longRequester     = new LongRequester    (Helper.GRS("JReqTools.EnterLong"), Long.MAX_VALUE);
	JButton           longRequesterB    = new JButton          (Helper.GRS("JReqTools.Long"));
	FloatRequester    floatRequester    = new FloatRequester   (Helper.GRS("JReqTools.EnterFloat"), Float.MAX_VALUE);
	JButton           floatRequesterB   = new JButton          (Helper.GRS("JReqTools.Float"));
	DoubleRequester   doubleRequester   = new DoubleRequester  (Helper.GRS("JReqTools.EnterDouble"), Double.MAX_VALUE);
	JButton           doubleRequesterB  = new JButton          (Helper.GRS("JReqTools.Double"));
	StringRequester   stringRequester   = new StringRequester  (Helper.GRS("JReqTools.EnterString"), "");
	JButton           stringRequesterB  = new JButton          (Helper.GRS("JReqTools.String"));
	TextRequester     textRequester     = new TextRequester    (Helper.GRS("JReqTools.EnterText"), "");
	JButton           textRequesterB    = new JButton          (Helper.GRS("JReqTools.Text"));
    PasswordRequester passwordRequester = new PasswordRequester(Helper.GRS("JReqTools.EnterPassword"));
	JButton           passwordRequesterB= new JButton          (Helper.GRS("JReqTools.Password"));
	LoginRequester    loginRequester    = new LoginRequester   (Helper.GRS("JReqTools.LoginM"),Helper.GRS("JReqTools.Login1"),Helper.GRS("JReqTools.Login2"));
	JButton           loginRequesterB   = new JButton          (Helper.GRS("JReqTools.Login"));
	/**
	 * The last argument repeats the second item's key, so the preset value is one of the three
	 * listed choices.
	 */
	SelectRequester   selectRequester   = new SelectRequester  (Helper.GRS("JReqTools.PleaseSelect"),new String[]{Helper.GRS("JReqTools.Item1"),Helper.GRS("JReqTools.Item2"),Helper.GRS("JReqTools.Item3")},Helper.GRS("JReqTools.Item2"));
	JButton           selectRequesterB  = new JButton          (Helper.GRS("JReqTools.Selection"));
	LookAndFeelRequester lookandfeelRequester = new LookAndFeelRequester(Helper.GRS("JReqTools.PleaseSelectLookAndFeel"));
	JButton           lookandfeelRequesterB  = new JButton (Helper.GRS("JReqTools.LookAndFeel"));
	JButton           progressTrackerB  = new JButton (Helper.GRS("JReqTools.ProgressTracker"));
	/**
	 * Built once with three tip strings; the Tip menu item only makes it visible again, and its
	 * root window is also refreshed after a look-and-feel change.
	 */
	TipOfTheDay       tipOfTheDay       = new TipOfTheDay( Helper.GRS("JReqTools.Tip.Title"),new String[]{
			Helper.GRS("JReqTools.Tip.1"),
			Helper.GRS("JReqTools.Tip.2"),
			Helper.GRS("JReqTools.Tip.3")},0,true);

	/**
	 * Work item for the ProgressTracker: run advances current from 0 to max while the tracker
	 * reads getCurrent, getMinimum, getMaximum and getCurrentText, and cancel stops the loop at
	 * its next step.
	 */
	private class Task
		extends ProgressTask
	{
	    /**
	     * The loop in run goes up to and including max, so a finished run leaves current at 500
	     * and the text ends in "500/500".
	     */
	    int     max     = 500;
	    int     current = 0;
	    /**
	     * Volatile so that a write made by cancel on any thread is seen by the loop condition in
	     * run.
	     */
	    volatile boolean cancelled = false;

		public void cancel()
		{
			cancelled = true;
		}

		public int getCurrent()
		{
			return current;
		}


		/**
		 * Appends the counter to the looked-up label, for example current 120 gives the label
		 * followed by " 120/500".
		 */
		public String getCurrentText()
		{
			return Helper.GRS("JReqTools.Loading")+" "+current+"/"+max;
		}


		public int getMaximum()
		{
			return max;
		}


		public int getMinimum()
		{
			return 0;
		}


		/**
		 * The cancelled flag is tested before each step, so after cancel the loop ends with
		 * current still holding the last step it reached.
		 */
		public void run() 
		{
			for (int i=0;(i<=max)&&!cancelled;i++)
			{
				current = i;

				// The empty loop of 2,000,000 iterations only spends time, so each of the 501
				// steps is slow enough for the progress display to move.
				for (int j=0;j<2000000;j++)
				{
				}// so that our task takes longer
			}

			// Waits about a second after the loop, also after a cancel; an interrupt just ends the
			// wait early and is ignored.
			try{Thread.sleep(1050);}catch (InterruptedException e) { }
		}
	}// of class Task



    public JReqToolsDemoFrame()
    {
		super("JReqTools");
        
        // Hands this frame to the look-and-feel requester through setAfterSelection.
        lookandfeelRequester.setAfterSelection(this);

		// Adds three suffix filters, so the file dialog offers .class, .txt and .java choices,
		// each with its own looked-up description.
		fileRequester.addChoosableFileFilter(new FileFilter.SuffixFileFilter(".class",Helper.GRS("JReqTools.JavaClassFiles")));
		fileRequester.addChoosableFileFilter(new FileFilter.SuffixFileFilter(".txt",Helper.GRS("JReqTools.TextFiles")));
		fileRequester.addChoosableFileFilter(new FileFilter.SuffixFileFilter(".java",Helper.GRS("JReqTools.JavaSourceFiles")));

		// Gives the byte requester three preset choices: -128, 127 and 0.
		byteRequester.setDefaultChoices(new Object[]{ new Byte(Byte.MIN_VALUE), new Byte(Byte.MAX_VALUE), new Byte((byte)0) });

		byteRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// Same pattern for every requester button: show the dialog modally over this frame
				// and print the value only when the result is not CANCEL.
				if (byteRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+byteRequester.getByte()+"'");
				}
			}
		});

		shortRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (shortRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+shortRequester.getShort()+"'");
				}
			}
		});

		integerRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (integerRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+integerRequester.getInteger()+"'");
				}
			}
		});

		longRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (longRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+longRequester.getLong()+"'");
				}
			}
		});

		floatRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (floatRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+floatRequester.getFloat()+"'");
				}
			}
		});

		doubleRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (doubleRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+doubleRequester.getDouble()+"'");
				}
			}
		});

		stringRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (stringRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+stringRequester.getString()+"'");
				}
			}
		});

		textRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (textRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+textRequester.getText()+"'");
				}
			}
		});

        passwordRequesterB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) 
            {
                if (passwordRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					// getPassword returns a char array, which is turned into a String here only so
					// it can be printed.
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+new String(passwordRequester.getPassword())+"'");
				}
			}
        });

		loginRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (loginRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouEntered")+" '"+loginRequester.getLogin()+"' and '"+new String(loginRequester.getPassword())+"'");
				}
			}
		});

		selectRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (selectRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouSelected")+" '"+selectRequester.getSelectedValue()+"'");
				}
			}
		});

		colorRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (colorRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL )
				{
					System.out.println(Helper.GRS("JReqTools.YouSelected")+" '"+colorRequester.getColor()+"'");
				}
			}
		});

		fontRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (fontRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL)
				{
					System.out.println(Helper.GRS("JReqTools.YouSelected")+" '"+fontRequester.getFont()+"'");
				}
			}
		});

		fileRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				if (fileRequester.request(JReqToolsDemoFrame.this) != AbstractRequester.CANCEL)
				{
					System.out.println(Helper.GRS("JReqTools.YouSelected")+" '"+fileRequester.getFile()+"'");
				}
			}
		});

		lookandfeelRequesterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// CANCEL from request() is handled alike in every handler here: no
				// value is read or printed in that case.
				if (lookandfeelRequester.request(JReqToolsDemoFrame.this) == AbstractRequester.CANCEL )
				{
					return;
				}

				System.out.println(Helper.GRS("JReqTools.YouSelected")+" '"+lookandfeelRequester.getLookAndFeel()+"'");

				// Components built earlier, such as the tip-of-the-day window, keep their old UI
				// delegates until updateComponentTreeUI walks their root; pack then resizes this
				// frame to the new look's preferred sizes.
				SwingUtilities.updateComponentTreeUI(SwingUtilities.getRoot(tipOfTheDay));
				
				pack();
			}
		});

		progressTrackerB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// A new Task per click, so each run starts with current at 0 and cancelled false;
				// the tracker gets a cancel button and this frame as parent.
				ProgressTracker p = new ProgressTracker(Helper.GRS("JReqTools.ProgressTrackerMessage"),new Task());
				p.addCancelButton(true);
				p.start(JReqToolsDemoFrame.this);
			}
		});

    	// Four rows with the column count left at zero, so GridLayout derives it from the 16
    	// buttons: 4 columns, filled row by row in the order added below, with 5-pixel gaps.
    	JPanel panel = new JPanel(new GridLayout(4,0,5,5));

		panel.add(byteRequesterB);
		panel.add(shortRequesterB);
		panel.add(integerRequesterB);
		panel.add(longRequesterB);
		panel.add(floatRequesterB);
		panel.add(doubleRequesterB);
		panel.add(passwordRequesterB);
		panel.add(loginRequesterB);
		panel.add(stringRequesterB);
		panel.add(textRequesterB);
		panel.add(selectRequesterB);
		panel.add(colorRequesterB);
		panel.add(fontRequesterB);
		panel.add(fileRequesterB);
		panel.add(lookandfeelRequesterB);
		panel.add(progressTrackerB);

    	// A vertical box around the grid, with a 10-pixel empty border on every side.
    	JPanel cp = new JPanel();cp.setLayout(new BoxLayout(cp,BoxLayout.Y_AXIS));
    	cp.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    	cp.add(panel);

		JMenuBar menu = new JMenuBar();
		
		JMenu javagpe = new JMenu("JReqTools");
		menu.add(javagpe);

		JMenuItem about = new JMenuItem(Helper.GRS("JReqTools.About"));
		about.addActionListener(JReqTools.getAboutAction(this,Helper.GRS("JReqTools.AboutText")));
		// KeyStroke.getKeyStroke(String) returns null for a string it cannot parse, which leaves
		// the item without an accelerator.
		about.setAccelerator(KeyStroke.getKeyStroke(Helper.GRS("JReqTools.VK_About")));
		javagpe.add(about);

    JMenuItem tipOfTheDayItem = new JMenuItem(Helper.GRS("JReqTools.Tip"));
    tipOfTheDayItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
			  tipOfTheDay.setVisible(true);
			}
		});
		tipOfTheDayItem.setAccelerator(KeyStroke.getKeyStroke(Helper.GRS("JReqTools.VK_Tip")));
		javagpe.add(tipOfTheDayItem);

		javagpe.addSeparator();

		JMenuItem quit = new JMenuItem(Helper.GRS("JReqTools.Quit"));
		quit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				quit();
			}
		});
		quit.setAccelerator(KeyStroke.getKeyStroke(Helper.GRS("JReqTools.VK_Quit")));
		javagpe.add(quit);

		// Each item in this menu calls one static JReqTools helper, and the item labels are
		// literal method names rather than looked-up keys.
		JMenu jmenu = menu.add(new JMenu(Helper.GRS("JReqTools.Misc")));

		JMenuItem item = jmenu.add(new JMenuItem("JReqTools.showError()"));
		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				JReqTools.showError(JReqToolsDemoFrame.this,Helper.GRS("JReqTools.Misc.Error"));
			}
		});

		item = jmenu.add(new JMenuItem("JReqTools.showException()"));
		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				JReqTools.showException(JReqToolsDemoFrame.this,new IllegalArgumentException());
			}
		});

		item = jmenu.add(new JMenuItem("JReqTools.showMessage()"));
		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				JReqTools.showMessage(JReqToolsDemoFrame.this,Helper.GRS("JReqTools.Misc.Message"));
			}
		});

		item = jmenu.add(new JMenuItem("JReqTools.showNotYetImplemented()"));
		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				JReqTools.showNotYetImplemented(JReqToolsDemoFrame.this);
			}
		});
		
		item = jmenu.add(new JMenuItem("JReqTools.showQuestion()"));
		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// The boolean answer is ignored here; quit uses the same call and acts on its
				// result.
				JReqTools.showQuestion(JReqToolsDemoFrame.this,Helper.GRS("JReqTools.Misc.Question"));
			}
		});



		// The content pane and menu bar are set before pack, so the packed size includes the menu
		// bar.
		setContentPane(cp);
		setJMenuBar(menu);

    // The close button does nothing by itself; main adds a window listener that calls quit, so a
    // refused confirmation keeps the window open.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		setLocation(100,100);

		pack();	

    // Registration happens at the end of construction, once the frame and the three requesters are
    // fully set up.
    prefs.add("JReqToolsDemoFrame",this);
    prefs.add("JReqToolsDemoFrame.ColorRequester",colorRequester);
    prefs.add("JReqToolsDemoFrame.FontRequester",fontRequester);
    prefs.add("JReqToolsDemoFrame.FileRequester",fileRequester);
	}


	public static void main(String[] args)
	{
		// UIPreferences.init is called before the frame exists, so every component built in the
		// constructor is created after that call.
		UIPreferences.init();

    	final JReqToolsDemoFrame frame = new JReqToolsDemoFrame();

		frame.setVisible(true);

		// The listener is what makes the close button work, since default close handling was
		// turned off in the constructor.
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				frame.quit();
			}
		});
	}

  /**
   * Shared by the Quit menu item and the window-closing listener: only a true answer from
   * showQuestion saves the preferences and exits with status 0; otherwise nothing changes.
   */
  public void quit()
  {
    if (JReqTools.showQuestion(this,Helper.GRS("JReqTools.AskQuit")))
    {
      prefs.save();
      System.exit(0);
    }
  }
	
}// of JReqToolsDemoFrame
