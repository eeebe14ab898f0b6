/*
 * Shows an array of messages one after another in a looping fade animation built with the JGoodies
 * animation library. The constructor builds the labels, lays them out, then creates the action
 * that starts a run; run() fires that action, which builds a fresh animation sequence and starts
 * an Animator. A start/stop listener disables the action while an animation plays and, when it
 * stops, re-enables it and starts again if the panel is still showing, so the messages loop while
 * the panel is visible.
 */
package i.animation;

import com.jgoodies.animation.Animation;
import com.jgoodies.animation.AnimationAdapter;
import com.jgoodies.animation.AnimationEvent;
import com.jgoodies.animation.Animations;
import com.jgoodies.animation.Animator;
import com.jgoodies.animation.animations.BasicTextAnimation;
import com.jgoodies.animation.components.BasicTextLabel;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public final class AnimatedTextPanel extends JPanel {
	private static Logger _logger = Logger.getLogger(AnimatedTextPanel.class.getName());
	private BasicTextLabel label1;
	private BasicTextLabel label2;
	private boolean opaque = false;
	private Font font = new Font("Tahoma", Font.BOLD, 18);
	private Color fontColour = Color.DARK_GRAY;
	private String[] text = null;
	private AnimateAction animateAction = null;

	public AnimatedTextPanel(String[] text) {
		// Uses the same defaults as the field initialisers: non-opaque, bold 18-point Tahoma, dark
		// grey.
		this(text, false, new Font("Tahoma", Font.BOLD, 18), Color.DARK_GRAY);
	}
	
	public AnimatedTextPanel(String[] theText, boolean theOpaque, Font theFont, Color theFontColour) {
		//check parameters
		if (theText == null) {
			_logger.error("The text parameter cannot be null");
			throw new IllegalArgumentException("The text parameter cannot be null");
		}
		
		text = theText;
		opaque = theOpaque;
		font = theFont;
		fontColour = theFontColour;
		// The labels must exist before buildPanel, because the preview panel adds label1 and
		// label2 into its layout.
		initComponents();
		buildPanel();
		animateAction = new AnimateAction();
	}
	
	public void run() {
		// The action is disabled while an animation plays, so a call during a run does nothing
		// instead of starting a second Animator.
		if (animateAction.isEnabled()) {
			animateAction.actionPerformed(new ActionEvent(animateAction, 0, null));
		}
	}

	/**
	 * Restarts the animation if the preview panel(s) are visible.
	 */
	private void restartAnimation() {
		// Once the panel is no longer showing, the loop ends at the next stop.
		if (isShowing()) {
			run();
		}
	}

	/**
	 * Builds this panel by constructing a form layout and adding in the panels
	 * made by the panel builders. The panel builders have already made
	 * panels with the correct layouts, so there is no need to layout the nested
	 * panels again.
	 */
	private void buildPanel() {
		FormLayout layout = new FormLayout(
				"fill:pref:grow",
				"fill:pref:grow, p, p");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();

		builder.add(buildPreviewPanel(), cc.xy(1, 1));

		JComponent panel = builder.getPanel();
		panel.setOpaque(opaque);
		add(panel);
	}
	
	/**
	 * A panel that previews the animation.
	 *
	 * @return the built preview panel
	 */
	private JPanel buildPreviewPanel() {
		FormLayout layout = new FormLayout(
				"fill:200dlu:grow",
				"fill:100dlu:grow");

		JPanel panel = new JPanel(layout);
		CellConstraints cc = new CellConstraints();
		panel.setBackground(Color.WHITE);
		panel.add(label1, cc.xy(1, 1));
		// Both labels share cell (1,1), but only label1 receives the animated text.
		panel.add(label2, cc.xy(1, 1));
		panel.setOpaque(opaque);
		return panel;
	}
	
	private void initComponents() {
		label1 = new BasicTextLabel(" ");
		label1.setFont(font);
		label1.setOpaque(false);
		
		label2 = new BasicTextLabel(" ");
		label2.setFont(font);
		label2.setOpaque(false);
		
		setOpaque(false);
	}
	
	private Animation createAnimation() {
		Animation[] animationSequence = new Animation[text.length * 2];
		
		// Each message gets two slots: with two messages the array is [pause, fade text0, pause,
		// fade text1], and index*0.5 maps index 0 to text0 and index 2 to text1.
		for (int index = 0; index < text.length * 2; index += 2) { 			
			animationSequence[index] = Animations.pause(1000);
			animationSequence[index + 1] = BasicTextAnimation.defaultFade(label1, 2500, text[(int)(index * 0.5)], fontColour);			
		}
		
		// Each message takes a 1 s pause plus a 2.5 s fade, so two messages run for 7 s.
		return Animations.sequential(animationSequence);
	}
	
	private final class StartStopHandler extends AnimationAdapter {
		public void animationStarted(AnimationEvent e) {
			animateAction.setEnabled(false);
		}

		public void animationStopped(AnimationEvent e) {
			animateAction.setEnabled(true);
			restartAnimation();
		}
	}
	
	private final class AnimateAction extends AbstractAction {
		private AnimateAction() {
			super("Animate");
		}

		public void actionPerformed(ActionEvent e) {
			Animation animation = createAnimation();
			int fps = 30;
			animation.addAnimationListener(new StartStopHandler());
			new Animator(animation, fps).start();
		}
	}
}
