package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HSeparator;
import de.melsatix.system.UIPreferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
* The <code>TipOfTheDay</code> frame window can be used to give the user
* helpful hints and tips at startup.
* It is a non modal JFrame window.
*
* @see java.awt.Frame
*/

public class TipOfTheDay extends JFrame {
    private static final boolean DEBUG = false;
    
    private JCheckBox           show = new JCheckBox(
                                    JReqTools.getResourceString("ShowNextTime"),
                                    true);
    private JTextArea           tipArea = new JTextArea();
    /**
     * The placeholder text gives the label a width for up to three-digit counts when the frame is
     * packed; setTip replaces it before pack().
     */
    private JLabel              counter = new JLabel("999/999");
    private int                 lastTip = 0;
    private String[]            tips = null;


    /**
    * This method construct a new TipOfTheDay Object.
    *
    * @param title Application title
    * @param tips String array with tips
    * @param lastTip last shown tip
    * @param showNextTime show flag
    */
    public TipOfTheDay(String title, String[] tips, 
                       int lastTip, 
                       boolean showNextTime) {
        super(title);
        this.tips = tips;
        // Not range-checked here; setTip below shows tip 0 for an index that is too large and
        // resets this value to 0.
        this.lastTip = lastTip;
        
        // buttons
        JButton     next = new JButton(
                            HIconFactory.getIcon("arrowRight"));
        JButton     previous = new JButton(
                            HIconFactory.getIcon("arrowLeft"));;
        JButton     close = new JButton(
                                    JReqTools.getResourceString("CloseTip"),
                                    HIconFactory.getButtonIcon("cancel"));
        
        JScrollPane tipPane = new JScrollPane(tipArea);
        JLabel      titleLabel = new JLabel(
                                    JReqTools.getResourceString("TipOfTheDayTitle"), 
                                    SwingConstants.LEFT);

        // set title
        titleLabel.setFont(UIPreferences.getMessageFont());
        
        // tip area
        tipArea.setEditable(false);
        tipPane.setPreferredSize(new Dimension(200,100));

        // internal checkbox
        show.setSelected(showNextTime);
        next.setMargin(new Insets(1,1,1,1));
        previous.setMargin(new Insets(1,1,1,1));
        
        // Limits the button to its preferred size.
        close.setMaximumSize(close.getPreferredSize());

        // close button
        close.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            setVisible(false);
                                        }
                                });

        // next button
        next.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        // Wraps past the last tip back to 0, for example 4 -> 0
                                        // with five tips. An empty tips array throws
                                        // ArithmeticException here.
                                        TipOfTheDay.this.lastTip = (TipOfTheDay.this.lastTip + 1) % TipOfTheDay.this.tips.length;
                                        setTip(TipOfTheDay.this.lastTip);
                                    }
                                });

        // previous button
        previous.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                        // Wraps from the first tip to the last; only -1 is caught,
                                        // so a starting index below 0 goes further negative and
                                        // makes tips[...] throw.
                                        --TipOfTheDay.this.lastTip;
                                        if (TipOfTheDay.this.lastTip == -1)
                                            TipOfTheDay.this.lastTip = TipOfTheDay.this.tips.length - 1;
                                        setTip(TipOfTheDay.this.lastTip);
                                   }
                                });

        // construction
        GridBagConstraints  frameConstraints;
        GridBagConstraints  tipConstraints;

        tipConstraints      = UIPreferences.getGridBagConstraints();
        // Zero side insets so the tip area lines up with the title label in the outer panel.
        tipConstraints.insets.left = 0;
        tipConstraints.insets.right = 0;
        // tip panel
        JPanel              tipPanel = new JPanel(new GridBagLayout());
        
        // tip Pane
        tipConstraints.gridx         = 0;
        tipConstraints.gridy         = 0;
        tipConstraints.gridwidth     = 4;
        tipConstraints.gridheight    = 1;
        tipConstraints.weightx       = 1.0;
        // The large weight gives the tip area nearly all of the extra height, keeping the button
        // row at its natural height.
        tipConstraints.weighty       = 10.0;
        tipConstraints.fill          = GridBagConstraints.BOTH;
        tipPanel.add(tipPane, tipConstraints);
        
        // previous button
        tipConstraints.gridx         = 0;
        tipConstraints.gridy         = 1;
        tipConstraints.gridwidth     = 1;
        tipConstraints.gridheight    = 1;
        tipConstraints.weightx       = 0.0;
        tipConstraints.weighty       = 0.0;
        tipConstraints.fill          = GridBagConstraints.NONE;
        tipPanel.add(previous, tipConstraints);

        // counter
        tipConstraints.gridx         = 1;
        tipConstraints.gridy         = 1;
        tipConstraints.gridwidth     = 1;
        tipConstraints.gridheight    = 1;
        tipConstraints.weightx       = 0.0;
        tipConstraints.weighty       = 0.0;
        tipConstraints.fill          = GridBagConstraints.HORIZONTAL;
        tipPanel.add(counter, tipConstraints);
        
        // next button
        tipConstraints.gridx         = 2;
        tipConstraints.gridy         = 1;
        tipConstraints.gridwidth     = 1;
        tipConstraints.gridheight    = 1;
        tipConstraints.weightx       = 0.0;
        tipConstraints.weighty       = 0.0;
        tipConstraints.fill          = GridBagConstraints.NONE;
        tipPanel.add(next, tipConstraints);
        
        // spacing panel
        tipConstraints.gridx         = 3;
        tipConstraints.gridy         = 1;
        tipConstraints.gridwidth     = 1;
        tipConstraints.gridheight    = 1;
        tipConstraints.weightx       = 1.0;
        tipConstraints.weighty       = 0.0;
        tipConstraints.fill          = GridBagConstraints.HORIZONTAL;
        // This filler takes the extra width so the arrows and the counter stay on the left.
        tipPanel.add(new JPanel(), tipConstraints);

        // base panel
        JPanel              framePanel;
        frameConstraints    = UIPreferences.getGridBagConstraints();
        framePanel = new JPanel(new GridBagLayout());
        framePanel.setBorder(UIPreferences.getFrameBorder());
    
        JLabel      icon = new JLabel(HIconFactory.getIcon("tipoftheday"));
        icon.setHorizontalAlignment(SwingConstants.LEFT);
        icon.setVerticalAlignment(SwingConstants.TOP);
        
        frameConstraints.gridx         = 0;
        frameConstraints.gridy         = 0;
        frameConstraints.gridwidth     = 1;
        frameConstraints.gridheight    = 1;
        frameConstraints.weightx       = 0.0;
        frameConstraints.weighty       = 0.0;
        frameConstraints.fill          = GridBagConstraints.NONE;
        framePanel.add(icon, frameConstraints);
        
        // title label
        frameConstraints.gridx         = 1;
        frameConstraints.gridy         = 0;
        frameConstraints.gridwidth     = 3;
        frameConstraints.gridheight    = 1;
        frameConstraints.weightx       = 1.0;
        frameConstraints.weighty       = 0.0;
        frameConstraints.fill          = GridBagConstraints.HORIZONTAL;
        framePanel.add(titleLabel, frameConstraints);

        // content
        frameConstraints.gridx         = 1;
        frameConstraints.gridy         = 1;
        frameConstraints.gridwidth     = 3;
        frameConstraints.gridheight    = 1;
        frameConstraints.weightx       = 1.0;
        // Weight 10 gives the tip panel the extra height of the frame.
        frameConstraints.weighty       = 10.0;
        frameConstraints.fill          = GridBagConstraints.BOTH;
        framePanel.add(tipPanel, frameConstraints);
        
        // spacing line
        frameConstraints.gridx         = 0;
        frameConstraints.gridy         = 2;
        frameConstraints.gridwidth     = 4;
        frameConstraints.gridheight    = 1;
        frameConstraints.weightx       = 1.0;
        frameConstraints.weighty       = 0.0;
        frameConstraints.fill          = GridBagConstraints.HORIZONTAL;
        framePanel.add(new HSeparator(), frameConstraints);

        // spacing panel
        frameConstraints.gridx         = 0;
        frameConstraints.gridy         = 3;
        frameConstraints.gridwidth     = 2;
        frameConstraints.gridheight    = 1;
        // This filler pushes the checkbox and the close button to the right edge.
        frameConstraints.weightx       = 10.0;
        frameConstraints.weighty       = 0.0;
        frameConstraints.fill          = GridBagConstraints.HORIZONTAL;
        framePanel.add(new JPanel(), frameConstraints);

        // show checkbox
        frameConstraints.gridx         = 2;
        frameConstraints.gridy         = 3;
        frameConstraints.gridwidth     = 1;
        frameConstraints.gridheight    = 1;
        frameConstraints.weightx       = 0.0;
        frameConstraints.weighty       = 0.0;
        frameConstraints.fill          = GridBagConstraints.HORIZONTAL;
        framePanel.add(show, frameConstraints);

        // close button        
        frameConstraints.gridx         = 3;
        frameConstraints.gridy         = 3;
        frameConstraints.gridwidth     = 1;
        frameConstraints.gridheight    = 1;
        frameConstraints.weightx       = 0.0;
        frameConstraints.weighty       = 0.0;
        frameConstraints.fill          = GridBagConstraints.HORIZONTAL;
        framePanel.add(close, frameConstraints);
        
        // add panel
        this.setContentPane(framePanel);
        
        // initialize with tips
        setTip(lastTip);
        
        // Tip text and counter are set before pack() so the frame is sized for real content.
        pack();
        
        // check for minimum size
        if (getWidth() < 400)
            setSize(400,getHeight());
            
        // position at center screen
        Dimension   screenSize = getToolkit().getScreenSize();
        Dimension   size = getSize();

        // Centred on the screen; for example a 400x300 frame on a 1280x1024 screen is placed at
        // 440,362.
        setLocation((screenSize.width - size.width) /2,(screenSize.height - size.height) / 2);
    }
    
    
    /**
     * This method returns true if you want to show the next time.
     *
     * @return show next time enable
     */
    public boolean getShowNextTime() {
        return show.isSelected();
    }
    

    /**
     * This method returns the last selected tip.
     *
     * @return last tip selected
     */
    public int getTip() {
        return lastTip;
    }
    

    /**
     * This method sets the show next time value.
     * Set it to true and the <code>TipOfTheDay</code> window will be
     * displayed next time.
     *
     * @param set set show next time value
     */
    public void setShowNextTime(boolean set) {
        show.setSelected(set);
    }
    

    /**
     * This method sets the lastTip of the <code>TipOfTheDay</code>
     * window to be displayed.
     *
     * @param tipNumber index of tip to be displayed
     */
    public void setTip(int tipNumber) {
        lastTip = tipNumber;
        // Only indexes that are too large fall back to 0, and lastTip with them; a negative index
        // throws ArrayIndexOutOfBoundsException.
        if (tipNumber >= tips.length)
            tipNumber = lastTip = 0;
        tipArea.setText(tips[tipNumber]);
        // The counter is one-based, for example index 2 of 5 tips shows "3/5".
        counter.setText("" + (tipNumber + 1) + "/" + tips.length);
    }


    public void setVisible(boolean set) {
        super.setVisible(set);

        // Brings the frame in front of other windows whenever it is shown, since it is not modal
        // and could open behind the application.
        if (set) toFront();
    }
}
