/*
 * Presents an OK/cancel color chooser in which three RGB sliders (0 to 255) and three HSB sliders
 * (0 to 100) drive a preview panel and each other. Per its javadoc, the requester superclass calls
 * prepareForRequest to load the stored color into the sliders, getUserPanel to build the two-tab
 * layout, and ok to turn the RGB slider values back into the stored color. Each slider's change
 * listener runs one changed* handler, which recomputes the other color model and writes both its
 * sliders and the read-only text fields. The shared handleEvent flag keeps those programmatic
 * slider updates from starting the opposite handler.
 */
package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HTextField;
import de.melsatix.system.UIPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A requester to get a new color.
 */
public class ColorRequester2 extends OkCancelRequester {

	private static final boolean DEBUG = false;

	/**
	 * The color handed in by the constructor or setColor, read by prepareForRequest to seed the
	 * sliders and replaced in ok(); it must be non-null before prepareForRequest runs, since
	 * getRed is called on it.
	 */
	private Color color = null;
	/**
	 * Preview swatch whose background each changed* handler sets to the current slider color; its
	 * minimum, maximum and preferred sizes are all set to 100 by 100 in the constructor.
	 */
	private JPanel colorfield = new JPanel();
	/**
	 * HSB sliders use a percent scale: the float HSB components in 0..1 are multiplied by 100 and
	 * truncated on the way in, and divided by 100f on the way back.
	 */
	private JSlider hueslider = new JSlider(JSlider.HORIZONTAL, 0,100, 0);
	private JSlider saturationslider = new JSlider(JSlider.HORIZONTAL, 0,100, 0);
	private JSlider brightnessslider = new JSlider(JSlider.HORIZONTAL, 0,100, 0);
	/**
	 * RGB sliders use the full 0 to 255 range of each Color channel; ok() reads the result only
	 * from these three.
	 */
	private JSlider redslider = new JSlider(JSlider.HORIZONTAL, 0,255, 0);
	private JSlider greenslider = new JSlider(JSlider.HORIZONTAL, 0,255, 0);
	private JSlider blueslider = new JSlider(JSlider.HORIZONTAL, 0,255, 0);

	/**
	 * Read-only numeric echoes of the six sliders, kept in step by the handlers and by
	 * prepareForRequest.
	 */
	private HTextField redtext = new HTextField();
	private HTextField greentext = new HTextField();
	private HTextField bluetext = new HTextField();
	private HTextField huetext = new HTextField();
	private HTextField saturationtext = new HTextField();
	private HTextField brightnesstext = new HTextField();

	/**
	 * Reentrancy guard shared by all six handlers: a handler clears it before setting the other
	 * model's sliders, so the change events those setValue calls fire return at once. Without it,
	 * a green change that yields hue 33 would run changedHue, which turns hue 0.33 back into about
	 * (5, 255, 0) and overwrites a red slider the user never touched.
	 */
	private boolean handleEvent = true;
	
	/**
	 * Index of the tab selected when the panel is built; 0 is the RGB tab, which getUserPanel adds
	 * first.
	 */
	private int tabindex = 0;
	
	/**
	 * Constructs a ColorRequester with "JReqTools: ColorRequester" title.
	 * 
	 * @param message the message
	 * @param color the initial color
	 */
	public ColorRequester2(String message, Color color) {
		this("JReqTools: ColorRequester", message, color);
	}

	/**
	 * Constructs a ColorRequester.
	 * 
	 * @param title the title
	 * @param message the message
	 * @param color the initial color
	 */
	public ColorRequester2(String title, String message, Color color) {
		super(title, message, HIconFactory.getIcon("selectcolor"));
		
		this.color = color;
		this.colorfield.setMinimumSize(new Dimension(100, 100));
		this.colorfield.setMaximumSize(new Dimension(100, 100));
		this.colorfield.setPreferredSize(new Dimension(100, 100));
		this.colorfield.setBorder(BorderFactory.createLineBorder(Color.black));
		// The preview starts with the constructor color; after this, only the changed* handlers
		// set its background.
		this.colorfield.setBackground(this.color);
		this.colorfield.setPreferredSize(new Dimension(100, 100));
		// All six text fields are display-only, so values enter only through the sliders and no
		// text parsing is needed.
		this.huetext.setEditable(false);
		this.saturationtext.setEditable(false);
		this.brightnesstext.setEditable(false);
		this.redtext.setEditable(false);
		this.greentext.setEditable(false);
		this.bluetext.setEditable(false);
		// Each listener only forwards to its handler; all syncing between the models happens
		// there.
		this.redslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					changedRed();
				}
			}
		);
		this.greenslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					changedGreen();
				}
			}
		);
		this.blueslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					changedBlue();
				}
			}
		);
		this.hueslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					changedHue();
				}
			}
		);
		this.saturationslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					changedSaturation();
				}
			}
		);
		this.brightnessslider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					changedBrightness();
				}
			}
		);
	}
	
	/**
	 * Handles an RGB slider move: reads all three channels, paints the preview, refreshes only the
	 * blue text since the other channels did not move, then converts to HSB and pushes percentages
	 * into the HSB sliders and texts. Example: (255, 128, 0) gives hue about 0.502 / 6 = 0.084, so
	 * h = 8, s = 100, brightness = 100.
	 */
	private void changedBlue() {
		if (!this.handleEvent)
			return;
		
		// Cleared before any setValue below, so the HSB sliders' listeners return at once instead
		// of converting back to RGB.
		this.handleEvent = false;
		
		int r, g, b;
		int h, s, brightness;
		r = this.redslider.getValue();
		g = this.greenslider.getValue();
		b = this.blueslider.getValue();
		Color c = new Color(r,g,b);
		this.colorfield.setBackground(c);

		this.bluetext.setText(""+b);
		
		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		// Truncation, not rounding: a hue of 0.999 becomes 99, never 100.
		h = (int)(100.0 * hsb[0]);
		s = (int)(100.0 * hsb[1]);
		brightness = (int)(100.0 * hsb[2]);
		this.hueslider.setValue(h);
		this.saturationslider.setValue(s);
		this.brightnessslider.setValue(brightness);
		this.huetext.setText(""+h);
		this.saturationtext.setText(""+s);
		this.brightnesstext.setText(""+brightness);

		// Restored only after every dependent slider has been set, so all of their events were
		// ignored.
		this.handleEvent = true;
	}

	/**
	 * Handles an HSB slider move: converts the three percentages back to 0..1 floats, lets
	 * Color.HSBtoRGB build the packed RGB, paints the preview and writes the channels into the RGB
	 * sliders and texts. Example: h = 50, s = 100, brightness = 100 gives hue 0.5, which is (0,
	 * 255, 255).
	 */
	private void changedBrightness() {
		if (!this.handleEvent)
			return;
		
		this.handleEvent = false;
		
		int r, g, b;
		int h, s, brightness;
		h = this.hueslider.getValue();
		s = this.saturationslider.getValue();
		brightness = this.brightnessslider.getValue();

		// Dividing by 100f keeps float division; integer h/100 would be 0 for every value below
		// 100.
		Color c = new Color(Color.HSBtoRGB(h/100f,
										   s/100f,
										   brightness/100f));
		this.colorfield.setBackground(c);
		r = c.getRed();
		g = c.getGreen();
		b = c.getBlue();

		// Only the moved slider's own text is set here; the hue and saturation texts already match
		// their sliders.
		this.brightnesstext.setText(""+brightness);
		
		this.redslider.setValue(r);
		this.greenslider.setValue(g);
		this.blueslider.setValue(b);
		this.redtext.setText(""+r);
		this.greentext.setText(""+g);
		this.bluetext.setText(""+b);
		
		this.handleEvent = true;
	}

	/**
	 * Same RGB-to-HSB sync as changedBlue, with the green text refreshed instead.
	 */
	private void changedGreen() {
		if (!this.handleEvent)
			return;
		
		this.handleEvent = false;
		
		int r, g, b;
		int h, s, brightness;
		r = this.redslider.getValue();
		g = this.greenslider.getValue();
		b = this.blueslider.getValue();
		Color c = new Color(r,g,b);
		this.colorfield.setBackground(c);

		this.greentext.setText(""+g);
		
		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		h = (int)(100.0 * hsb[0]);
		s = (int)(100.0 * hsb[1]);
		brightness = (int)(100.0 * hsb[2]);
		this.hueslider.setValue(h);
		this.saturationslider.setValue(s);
		this.brightnessslider.setValue(brightness);
		this.huetext.setText(""+h);
		this.saturationtext.setText(""+s);
		this.brightnesstext.setText(""+brightness);

		this.handleEvent = true;
	}

	/**
	 * Same HSB-to-RGB sync as changedBrightness, refreshing the hue text. A hue of 100 maps to
	 * 1.0, which HSBtoRGB treats like 0, so both ends of the slider give the same color.
	 */
	private void changedHue() {
		if (!this.handleEvent)
			return;
		
		this.handleEvent = false;
		
		int r, g, b;
		int h, s, brightness;
		h = this.hueslider.getValue();
		s = this.saturationslider.getValue();
		brightness = this.brightnessslider.getValue();

		Color c = new Color(Color.HSBtoRGB(h/100f,
										   s/100f,
										   brightness/100f));
		this.colorfield.setBackground(c);
		r = c.getRed();
		g = c.getGreen();
		b = c.getBlue();

		this.huetext.setText(""+h);
		
		this.redslider.setValue(r);
		this.greenslider.setValue(g);
		this.blueslider.setValue(b);
		this.redtext.setText(""+r);
		this.greentext.setText(""+g);
		this.bluetext.setText(""+b);
		
		this.handleEvent = true;
	}

	/**
	 * Same RGB-to-HSB sync as changedBlue, refreshing the red text. Grey inputs such as (128, 128,
	 * 128) give saturation 0 and hue 0, so the hue slider jumps to 0 whatever it showed before.
	 */
	private void changedRed() {
		if (!this.handleEvent)
			return;
		
		this.handleEvent = false;
		
		int r, g, b;
		int h, s, brightness;
		r = this.redslider.getValue();
		g = this.greenslider.getValue();
		b = this.blueslider.getValue();
		Color c = new Color(r,g,b);
		this.colorfield.setBackground(c);

		this.redtext.setText(""+r);
		
		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		h = (int)(100.0 * hsb[0]);
		s = (int)(100.0 * hsb[1]);
		brightness = (int)(100.0 * hsb[2]);
		this.hueslider.setValue(h);
		this.saturationslider.setValue(s);
		this.brightnessslider.setValue(brightness);
		this.huetext.setText(""+h);
		this.saturationtext.setText(""+s);
		this.brightnesstext.setText(""+brightness);

		this.handleEvent = true;
	}

	/**
	 * Same HSB-to-RGB sync as changedBrightness, refreshing the saturation text; at saturation 0
	 * every hue yields the same grey.
	 */
	private void changedSaturation() {
		if (!this.handleEvent)
			return;
		
		this.handleEvent = false;
		
		int r, g, b;
		int h, s, brightness;
		h = this.hueslider.getValue();
		s = this.saturationslider.getValue();
		brightness = this.brightnessslider.getValue();

		Color c = new Color(Color.HSBtoRGB(h/100f,
										   s/100f,
										   brightness/100f));
		this.colorfield.setBackground(c);
		r = c.getRed();
		g = c.getGreen();
		b = c.getBlue();

		this.saturationtext.setText(""+s);
		
		this.redslider.setValue(r);
		this.greenslider.setValue(g);
		this.blueslider.setValue(b);
		this.redtext.setText(""+r);
		this.greentext.setText(""+g);
		this.bluetext.setText(""+b);
		
		this.handleEvent = true;
	}

	/**
	 * Gets the approved color.
	 * 
	 * @return the color
	 */
	public Color getColor() {
		// Returns the constructor or setColor value until ok() replaces it with the RGB slider
		// color; HSB edits reach it only through the RGB sliders they updated.
		return this.color;
	}

	/**
	 * invoked by okCancelRequester - to create the user panel
	 * 
	 * @return the JPanel
	 */
	protected JPanel getUserPanel(){
		// Builds a preview on the left and a two-tab pane on the right, with one grid per color
		// model holding label, slider and text in three columns. Every field of the shared
		// constraints object is reset before each add, so no value from the previous cell carries
		// over.
		JTabbedPane rgbtabbedpane = new JTabbedPane();
		
		GridBagConstraints gridbagconstraints = UIPreferences.getGridBagConstraints();

		JPanel rgbpanel = new JPanel(new GridBagLayout());
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(new JLabel(JReqTools.getResourceString("Red")), gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		// Slider weightx 10 against 1 for the text field gives the slider most of any extra width.
		gridbagconstraints.weightx = 10.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(this.redslider, gridbagconstraints);
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(this.redtext, gridbagconstraints);
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(new JLabel(JReqTools.getResourceString("Green")), gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 10.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(this.greenslider, gridbagconstraints);
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(this.greentext, gridbagconstraints);
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(new JLabel(JReqTools.getResourceString("Blue")), gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 10.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(this.blueslider, gridbagconstraints);
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		rgbpanel.add(this.bluetext, gridbagconstraints);

		JPanel hsbpanel = new JPanel(new GridBagLayout());
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(new JLabel(JReqTools.getResourceString("Hue")), gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 10.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(this.hueslider, gridbagconstraints);
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(this.huetext, gridbagconstraints);
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(new JLabel(JReqTools.getResourceString("Saturation")), gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 10.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(this.saturationslider, gridbagconstraints);
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(this.saturationtext, gridbagconstraints);
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(new JLabel(JReqTools.getResourceString("Brightness")), gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 10.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(this.brightnessslider, gridbagconstraints);
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 0.0;
		gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
		hsbpanel.add(this.brightnesstext, gridbagconstraints);
		
		rgbtabbedpane.addTab(JReqTools.getResourceString("RGBModel"), rgbpanel);
		rgbtabbedpane.addTab(JReqTools.getResourceString("HSBModel"), hsbpanel);
		rgbtabbedpane.setSelectedIndex(this.tabindex);
		
		// Outer grid: the swatch has weightx 0 and only fills vertically, while the tabs take both
		// extra width and height.
		JPanel panel = new JPanel(new GridBagLayout());
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 1.0;
		gridbagconstraints.fill = GridBagConstraints.VERTICAL;
		panel.add(this.colorfield, gridbagconstraints);
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 0;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 1.0;
		gridbagconstraints.fill = GridBagConstraints.BOTH;
		panel.add(rgbtabbedpane, gridbagconstraints);
		return panel;
	}

	/**
	 * invoked by okCancelRequester when ok is clicked
	 *
	 */
	protected void ok() {
		// Builds the result from the RGB sliders alone; each HSB handler has already written its
		// result into them, so they hold the color the preview shows.
		this.color = new Color(this.redslider.getValue(),this.greenslider.getValue(),this.blueslider.getValue());
	}

	/**
	 * invoked by okCancelRequester before request
	 *
	 */
	protected void prepareForRequest() {
		// Loads the stored color into all six sliders and texts before the requester is shown, so
		// the dialog opens on that color. h, s and brightness use the same truncating percent
		// scale as the handlers.
		int r, g, b;
		int h, s, brightness;
		// handleEvent stays true for the RGB sliders, whose handlers set the preview and the HSB
		// sliders; it is off for the HSB sliders, so they do not recompute RGB from partly updated
		// HSB values.
		r = this.color.getRed();
		g = this.color.getGreen();
		b = this.color.getBlue();

		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		h = (int)(100.0 * hsb[0]);
		s = (int)(100.0 * hsb[1]);
		brightness = (int)(100.0 * hsb[2]);
		// The texts are written directly here rather than left to the handlers that the slider
		// updates may run.
		this.redtext.setText(""+r);
		this.greentext.setText(""+g);
		this.bluetext.setText(""+b);
		this.huetext.setText(""+h);
		this.saturationtext.setText(""+s);
		this.brightnesstext.setText(""+brightness);
		// Each RGB setValue can run an RGB handler while the other channels still hold older
		// values, for example a new red with the last request's green and blue; the HSB values set
		// below replace whatever those partial runs produced.
		this.redslider.setValue(r);
		this.greenslider.setValue(g);
		this.blueslider.setValue(b);
		this.handleEvent = false;
		this.hueslider.setValue(h);
		this.saturationslider.setValue(s);
		this.brightnessslider.setValue(brightness);
		this.handleEvent = true;
	}

	/**
	 * Sets the color which will be displayed.
	 * 
	 * @param color the color
	 */
	public void setColor(Color color) {
		// Only stores the color; the sliders pick it up in prepareForRequest, not here.
		this.color = color;
	}
}
